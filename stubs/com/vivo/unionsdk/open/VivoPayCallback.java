// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: the payment callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback
{
  void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
