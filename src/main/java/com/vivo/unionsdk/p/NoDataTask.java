package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * 监听回调-无数据
 */
class NoDataTask extends SafetyTask
{
  final ShortcutsLoadCallback outer;

  NoDataTask(final ShortcutsLoadCallback outer)
  {
    this.outer = outer;
  }

  /**
   * Runs on the UI thread; reports status -4 to the caller, but only when a callback was given.
   */
  @Override
  public void doTask()
  {
    // Logged even when no callback was given, so an empty load always leaves an error line under
    // UnionManager.
    LOG.e("UnionManager", "getDynamicShortcutsData requestDatas no data");
    if (outer.callback != null)
    {
      outer.callback.onDynamicShortcutsStatus(-4);
    }
  }
}
