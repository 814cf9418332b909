// Replacement for XXPermissions (com.hjq.permissions), which no registry here serves: asks Android
// for runtime permissions from a headless fragment and answers the callback with onGranted for
// the granted ones and onDenied for the denied ones; a partial grant gets both.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions
{
  private final Activity activity;
  private List<String> permissions = new ArrayList<>();

  private XXPermissions(Activity activity)
  {
    this.activity = activity;
  }

  public static XXPermissions with(Activity activity)
  {
    return new XXPermissions(activity);
  }

  public XXPermissions permission(List<String> permissions)
  {
    this.permissions = permissions;
    return this;
  }

  /** The manifest is not checked for the requested permissions. */
  public XXPermissions unchecked()
  {
    return this;
  }

  public void request(OnPermissionCallback callback)
  {
    // This stub always adds the fragment and asks Android, even when every permission is already
    // held. The real XXPermissions answers onGranted at once in that case without asking.
    RequestFragment fragment = new RequestFragment();
    fragment.permissions = permissions.toArray(new String[0]);
    fragment.callback = callback;
    activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
  }

  public static boolean isGranted(Context context, String permission)
  {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean isGranted(Context context, List<String> permissions)
  {
    for (String permission : permissions)
    {
      if (!isGranted(context, permission))
      {
        return false;
      }
    }
    return true;
  }

  public static void startPermissionActivity(Activity activity)
  {
    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null)));
  }

  public static class RequestFragment extends Fragment
  {
    String[] permissions;
    OnPermissionCallback callback;

    @Override
    public void onAttach(Context context)
    {
      super.onAttach(context);
      requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results)
    {
      List<String> granted = new ArrayList<>();
      List<String> denied = new ArrayList<>();
      boolean doNotAskAgain = false;
      for (int i = 0; i < names.length; i++)
      {
        if (results[i] == PackageManager.PERMISSION_GRANTED)
        {
          granted.add(names[i]);
        }
        else
        {
          denied.add(names[i]);
          doNotAskAgain |= !shouldShowRequestPermissionRationale(names[i]);
        }
      }
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      if (!granted.isEmpty())
      {
        callback.onGranted(granted, denied.isEmpty());
      }
      if (!denied.isEmpty())
      {
        callback.onDenied(denied, doNotAskAgain);
      }
    }
  }
}
