// Replacement for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry
// here serves: receives the answer of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback
{
  void onGranted(List<String> permissions, boolean allGranted);

  void onDenied(List<String> permissions, boolean doNotAskAgain);
}
