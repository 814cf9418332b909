// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: the exit dialog's callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback
{
  void onExitConfirm();

  void onExitCancel();
}
