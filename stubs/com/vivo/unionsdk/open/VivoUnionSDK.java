// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves. It signs no one
// in and takes no money: login answers as cancelled and payV2 as failed (-2), unless the caller's
// own setLoginAccount or setPayResult set the answer for the next call. It holds no missed orders.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

public class VivoUnionSDK
{
  /** What the last payV2 and reportRoleInfo calls got. */
  public static VivoPayInfo lastPayInfo;
  public static VivoRoleInfo lastRoleInfo;

  private static VivoAccountCallback accountCallback;
  private static MissOrderEventHandler missOrderEventHandler;
  private static String[] loginAccount;
  private static Integer payResult;

  public static void setLoginAccount(String niceName, String openID, String accessToken)
  {
    loginAccount = new String[] {niceName, openID, accessToken};
  }

  public static void setPayResult(int code)
  {
    payResult = code;
  }

  public static void onPrivacyAgreed(Context context)
  {
  }

  public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler)
  {
    missOrderEventHandler = handler;
  }

  public static void registerAccountCallback(Activity activity, VivoAccountCallback callback)
  {
    accountCallback = callback;
  }

  public static void login(Activity activity)
  {
    String[] account = loginAccount;
    loginAccount = null;
    if (account == null)
    {
      accountCallback.onVivoAccountLoginCancel();
    }
    else
    {
      accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
    }
  }

  public static void queryMissOrderResult(String openID)
  {
    if (missOrderEventHandler != null)
    {
      missOrderEventHandler.process(new ArrayList<OrderResultInfo>());
    }
  }

  public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback)
  {
    lastPayInfo = payInfo;
    int code = payResult == null ? -2 : payResult;
    payResult = null;
    callback.onVivoPayResult(code, new OrderResultInfo(UUID.randomUUID().toString()));
  }

  public static void reportRoleInfo(VivoRoleInfo roleInfo)
  {
    lastRoleInfo = roleInfo;
  }

  public static void exit(Activity activity, final VivoExitCallback callback)
  {
    new AlertDialog.Builder(activity)
        .setMessage("退出游戏？")
        .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
        .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
        .show();
  }
}
