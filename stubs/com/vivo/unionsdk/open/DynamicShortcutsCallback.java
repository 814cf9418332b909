// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: receives the status of a dynamic shortcuts load.
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback
{
  void onDynamicShortcutsStatus(int status);
}
