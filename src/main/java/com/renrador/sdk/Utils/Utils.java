/*
 * Static helpers for Android UI and logging: show a toast, put plain text on the primary
 * clipboard, and write debug, warning or error logs under the shared tag.
 */
package com.renrador.sdk.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.renrador.sdk.Defines.Defines;

public class Utils
{
  public static void ShowToast(Context context, String text, int duration)
  {
    Toast.makeText(context, text, duration).show();
  }
  public static boolean CopyTextToClipboard(Context context, String text)
  {
    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // "data" is the clip's label, not its content.
    ClipData mClipData = ClipData.newPlainText("data", text);
    cm.setPrimaryClip(mClipData);
    // True is returned whenever the steps above complete without throwing.
    return true;
  }
  public static void LogD(String msg)
  {
    Log.d(Defines.LOG_TAG, msg);
  }
  public static void LogW(String msg)
  {
    Log.w(Defines.LOG_TAG, msg);
  }
  public static void LogE(String msg)
  {
    Log.e(Defines.LOG_TAG, msg);
  }
}
