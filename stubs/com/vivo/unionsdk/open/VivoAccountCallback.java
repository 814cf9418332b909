// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: the account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback
{
  void onVivoAccountLogin(String niceName, String openID, String accessToken);

  void onVivoAccountLogout(int code);

  void onVivoAccountLoginCancel();
}
