// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: the result of one order.
package com.vivo.unionsdk.open;

public class OrderResultInfo
{
  private final String transNo;

  public OrderResultInfo(String transNo)
  {
    this.transNo = transNo;
  }

  public String getTransNo()
  {
    return transNo;
  }
}
