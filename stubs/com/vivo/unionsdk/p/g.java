// Stand-in for a part of the vivo union SDK, which no registry serves: the dynamic shortcuts manager. OooooO0
// publishes the entries through Android's ShortcutManager; OooO00o and OooO0OO record that a load
// succeeded or failed.
package com.vivo.unionsdk.p;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.s.a_2;

import java.util.ArrayList;
import java.util.List;

public class g
{
  public boolean loaded;
  public boolean failed;

  public void OooO00o(Context context)
  {
    loaded = true;
  }

  public void OooO0OO(Context context)
  {
    failed = true;
  }

  public void OooooO0(Context context, List list, DynamicShortcutsCallback callback)
  {
    List<ShortcutInfo> shortcuts = new ArrayList<>();
    for (Object entry : list)
    {
      a_2 item = (a_2) entry;
      shortcuts.add(new ShortcutInfo.Builder(context, item.id)
          .setShortLabel(item.label)
          .setIcon(item.icon)
          .setRank(item.rank)
          .setIntent(new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName()))
          .build());
    }
    context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
    if (callback != null)
    {
      callback.onDynamicShortcutsStatus(0);
    }
  }
}
