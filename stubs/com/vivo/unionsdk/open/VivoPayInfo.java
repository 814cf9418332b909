// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: the order handed to payV2, filled through its Builder.
package com.vivo.unionsdk.open;

public class VivoPayInfo
{
  public String appId;
  public String cpOrderNo;
  public String orderAmount;
  public String productName;
  public String productDesc;
  public String extUid;
  public String notifyUrl;
  public String extInfo;
  public String vivoSignature;

  public static class Builder
  {
    private final VivoPayInfo info = new VivoPayInfo();

    public void setAppId(String appId)
    {
      info.appId = appId;
    }

    public void setCpOrderNo(String cpOrderNo)
    {
      info.cpOrderNo = cpOrderNo;
    }

    public void setOrderAmount(String orderAmount)
    {
      info.orderAmount = orderAmount;
    }

    public void setProductName(String productName)
    {
      info.productName = productName;
    }

    public void setProductDesc(String productDesc)
    {
      info.productDesc = productDesc;
    }

    public void setExtUid(String extUid)
    {
      info.extUid = extUid;
    }

    public void setNotifyUrl(String notifyUrl)
    {
      info.notifyUrl = notifyUrl;
    }

    public void setExtInfo(String extInfo)
    {
      info.extInfo = extInfo;
    }

    public void setVivoSignature(String vivoSignature)
    {
      info.vivoSignature = vivoSignature;
    }

    public VivoPayInfo build()
    {
      return info;
    }
  }
}
