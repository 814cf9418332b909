/*
 * Routes messages between Unity and Android in both directions. Outgoing calls wrap a key and a
 * string payload in a JSON object and post it to the OnNativeCall method of the Entry object
 * through UnitySendMessage. Incoming calls look up the listener registered under the key in one
 * map and return its result, or a fixed default when no listener holds the key. A shared Instance
 * is provided, but the public constructor also allows other instances, each with its own map.
 */
package com.renrador.sdk.Interactive;

import com.alibaba.fastjson.JSON;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class UnityMessageBridge
{
  // ========================= #region 字段 Begin ========================== //
  // ----------------------- #Region 单例 Begin ------------------------- //
  public static final UnityMessageBridge Instance = new UnityMessageBridge();
  // ----------------------- #EndRegion 单例 Begin ------------------------- //
  /** Unity收到Android消息后，会把方法转发到的MonoBehaviour名称 */
  final String MESSAGE_RECEIVER_NAME = "Entry";
  /** Unity收到Android消息后，会转发到MonoBehaviour的方法 */
  final String MESSAGE_RECEIVER_METHOD_NAME = "OnNativeCall";
  /** 接收到Unity的消息后，通知不同Key的监听者的Listener */
  private HashMap<String, IUnityMessageListener> listeners;
  // ========================= #endregion 字段 End ========================== //
  // ========================= #region 公共方法 Begin ========================== //
  public UnityMessageBridge()
  {
    // 初始化字段
    listeners = new HashMap<>();
  }
  public void SetListener(String key, IUnityMessageListener listener)
  {
    // A later call with the same key replaces the earlier listener.
    listeners.put(key, listener);
  }
  public void UnsetListener(String key, IUnityMessageListener listener)
  {
    // Removes by key only; the listener argument is never compared, so whichever listener holds
    // the key is dropped.
    listeners.remove(key);
  }
  public void SendMessageToUnity(String key, String param)
  {
    NativeCallParam p = new NativeCallParam();
    p.key = key;
    p.param = param;
    // With key "k" and param "p" the payload is {"key":"k","param":"p"}; fastjson omits null
    // fields by default, so a null param yields {"key":"k"}.
    String json = JSON.toJSONString(p);
    if (json == null || json.isEmpty())
    {
      return;
    }
    UnityPlayer.UnitySendMessage(MESSAGE_RECEIVER_NAME, MESSAGE_RECEIVER_METHOD_NAME, json);
  }
  public void SendMessageToUnity(String key, Object param)
  {
    String json = null;
    // If serialization throws, json stays null and the message is still sent, with no param.
    try
    {
      json = JSON.toJSONString(param);
    }
    catch (Exception e)
    {
      // 序列化失败时以null参数发送
    }
    SendMessageToUnity(key, json);
  }
  public void SendMessageToUnity(String key)
  {
    // A bare null matches the String overload as the more specific one, so this goes straight to
    // the JSON envelope path.
    SendMessageToUnity(key, null);
  }
  public void OnUnityCallVoid(String key, String message)
  {
    if (listeners.containsKey(key))
    {
      listeners.get(key).onUnityMessageVoid(key, message);
    }
  }
  public int OnUnityCallInt(String key, String message)
  {
    if (listeners.containsKey(key))
    {
      return listeners.get(key).onUnityMessageInt(key, message);
    }
    // When no listener holds the key, Unity receives -1 here, false for booleans and an empty
    // string for strings.
    return -1;
  }
  public boolean OnUnityCallBoolean(String key, String message)
  {
    if (listeners.containsKey(key))
    {
      return listeners.get(key).onUnityMessageBoolean(key, message);
    }
    return false;
  }
  public String OnUnityCallString(String key, String message)
  {
    if (listeners.containsKey(key))
    {
      return listeners.get(key).onUnityMessageString(key, message);
    }

    return "";
  }


  /**
   * Shape of the JSON envelope sent to Unity; fastjson serializes its public fields.
   */
  static class NativeCallParam
  {
    public String key;
    public String param;
  }
  // ========================= #endregion 公共方法 End ========================== //
}
