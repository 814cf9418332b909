/*
 * Callback contract that UnityMessageBridge calls for a registered key, with one method for each
 * return type a Unity-side call can expect.
 */
package com.renrador.sdk.Interactive;

public interface IUnityMessageListener
{
  void onUnityMessageVoid(String key, String message);
  int onUnityMessageInt(String key, String message);
  boolean onUnityMessageBoolean(String key, String message);
  String onUnityMessageString(String key, String message);
}
