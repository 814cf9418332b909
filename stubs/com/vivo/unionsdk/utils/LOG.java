// Stand-in for a part of the vivo union SDK, which no registry serves: its logger.
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LOG
{
  public static void e(String tag, String message)
  {
    Log.e(tag, message);
  }
}
