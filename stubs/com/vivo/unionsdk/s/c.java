// Stand-in for a part of the vivo union SDK, which no registry serves: the filter that drops the shortcut
// entries that cannot be shown, those with no id or no label.
package com.vivo.unionsdk.s;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class c
{
  public static void OooO0O0(Context context, List list)
  {
    Iterator it = list.iterator();
    while (it.hasNext())
    {
      a_2 item = (a_2) it.next();
      if (TextUtils.isEmpty(item.id) || TextUtils.isEmpty(item.label))
      {
        it.remove();
      }
    }
  }
}
