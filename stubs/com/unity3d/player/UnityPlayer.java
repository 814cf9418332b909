// Stand-in for the Unity engine's UnityPlayer: records each message to Unity under the log tag
// "Unity" instead of handing it to a running player.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
  public static void UnitySendMessage(String gameObject, String method, String message)
  {
    Log.i("Unity", gameObject + "." + method + " " + message);
  }
}
