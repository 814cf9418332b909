/*
 * Holds the shared log tag that Utils passes to every Android log call.
 */
package com.renrador.sdk.Defines;

public class Defines
{
  public static final String LOG_TAG = "FRCS";
}
