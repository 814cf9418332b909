package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * 监听回调-过滤后无可用数据
 */
class NoUsableDataTask extends SafetyTask
{
  final ShortcutsLoadCallback outer;

  NoUsableDataTask(final ShortcutsLoadCallback outer)
  {
    this.outer = outer;
  }

  /**
   * Runs on the UI thread; reports status -5 to the caller, but only when a callback was given.
   */
  @Override
  public void doTask()
  {
    // Unlike -4, data did arrive, but the filter dropped every entry, for example ones with an
    // empty or null label.
    LOG.e("UnionManager", "getDynamicShortcutsData no shortcut left after filter");
    if (outer.callback != null)
    {
      outer.callback.onDynamicShortcutsStatus(-5);
    }
  }
}
