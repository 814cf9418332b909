// Stand-in for a part of the vivo union SDK, which no registry serves: one shortcut entry, ordered by its rank.
// OooOO0() gives its icon address and OooO00o(icon) keeps its icon.
package com.vivo.unionsdk.s;

import android.graphics.drawable.Icon;

public class a_2 implements Comparable<a_2>
{
  public final String id;
  public final String label;
  public final int rank;
  private final String iconAddress;
  public Icon icon;

  public a_2(String id, String label, int rank, String iconAddress)
  {
    this.id = id;
    this.label = label;
    this.rank = rank;
    this.iconAddress = iconAddress;
  }

  public String OooOO0()
  {
    return iconAddress;
  }

  public void OooO00o(Icon icon)
  {
    this.icon = icon;
  }

  @Override
  public int compareTo(a_2 other)
  {
    return Integer.compare(rank, other.rank);
  }
}
