// Stand-in for a part of the vivo union SDK, which no registry serves: the result of a data load; OooO0O0() gives
// its entry list.
package com.vivo.unionsdk.q;

import java.util.List;

public class h
{
  private final List entries;

  public h(List entries)
  {
    this.entries = entries;
  }

  public List OooO0O0()
  {
    return entries;
  }
}
