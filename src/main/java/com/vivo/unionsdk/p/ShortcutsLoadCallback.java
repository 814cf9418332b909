/*
 * Receives the result of a shortcut data request and decides which task to post to the UI thread.
 * On failure it posts LoadFailedTask. On success it first calls the owner's OooO00o. It then posts
 * NoDataTask for null or empty data and NoUsableDataTask if the list is empty after OooO0O0 and
 * sorting. Otherwise it cuts the sorted list to maxCount, updates each item and posts
 * ApplyShortcutsTask.
 */
package com.vivo.unionsdk.p;

import android.content.Context;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class ShortcutsLoadCallback implements com.vivo.unionsdk.q.b
{
  final g owner;
  final Context context;
  final DynamicShortcutsCallback callback;
  final int maxCount;

  ShortcutsLoadCallback(final g owner,
      final Context context,
      final DynamicShortcutsCallback callback,
      final int maxCount)
  {
    this.owner = owner;
    this.context = context;
    this.callback = callback;
    this.maxCount = maxCount;
  }

  @Override
  public void onDataLoadFailed(com.vivo.unionsdk.q.a_2 error)
  {
    ThreadUtils.runOnUiThread(new LoadFailedTask(this, error));
  }

  @Override
  public void onDataLoadSucceeded(com.vivo.unionsdk.q.h result)
  {
    owner.OooO00o(context);
    List list = (List) result.OooO0O0();
    if (list == null || list.isEmpty())
    {
      ThreadUtils.runOnUiThread(new NoDataTask(this));
      return;
    }

    com.vivo.unionsdk.s.c.OooO0O0(context, list);
    // Sorting uses the items' natural order, so the elements must be Comparable.
    Collections.sort(list);
    if (list.isEmpty())
    {
      ThreadUtils.runOnUiThread(new NoUsableDataTask(this));
    }
    else
    {
      if (list.size() >= maxCount)
      {
        // With maxCount 5 and 8 items, only the first 5 sorted items remain; subList is a view
        // backed by the original list.
        list = list.subList(0, maxCount);
      }

      Iterator it = list.iterator();
      while (it.hasNext())
      {
        com.vivo.unionsdk.s.a_2 item = (com.vivo.unionsdk.s.a_2) it.next();
        // Each kept item receives the result of OooO00o on a fresh f instance, applied to the
        // item's own OooOO0 value.
        item.OooO00o(new com.vivo.unionsdk.q.f().OooO00o(item.OooOO0()));
      }

      // The list can only be empty here when maxCount is 0; then no task is posted and the
      // callback hears nothing.
      if (!list.isEmpty())
      {
        ThreadUtils.runOnUiThread(new ApplyShortcutsTask(this, list));
      }
    }
  }
}
