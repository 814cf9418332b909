// Stand-in for a part of the vivo union SDK, which no registry serves: runs a task on the UI thread.
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils
{
  public static void runOnUiThread(Runnable task)
  {
    new Handler(Looper.getMainLooper()).post(task);
  }
}
