/*
 * UI-thread task for a failed shortcut data load. It logs the error, calls the owner's OooO0OO
 * with the context, and reports status -6 to the callback when one was given.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * 监听回调-获取数据失败
 */
class LoadFailedTask extends SafetyTask
{
  final ShortcutsLoadCallback outer;
  final com.vivo.unionsdk.q.a_2 error;

  LoadFailedTask(final ShortcutsLoadCallback outer, final com.vivo.unionsdk.q.a_2 error)
  {
    this.outer = outer;
    this.error = error;
  }

  @Override
  public void doTask()
  {
    LOG.e("UnionManager", "getDynamicShortcutsData requestDatas error :" + error.toString());
    outer.owner.OooO0OO(outer.context);
    // The callback is optional; a null callback only skips the status report.
    if (outer.callback != null)
    {
      outer.callback.onDynamicShortcutsStatus(-6);
    }
  }
}
