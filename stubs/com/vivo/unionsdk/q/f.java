// Stand-in for a part of the vivo union SDK, which no registry serves: the icon loader; OooO00o(address) makes
// the icon of the image file at that address.
package com.vivo.unionsdk.q;

import android.graphics.drawable.Icon;

public class f
{
  public Icon OooO00o(String address)
  {
    return Icon.createWithFilePath(address);
  }
}
