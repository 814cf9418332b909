/*
 * Task that passes the trimmed shortcut list, together with the context and callback held by its
 * ShortcutsLoadCallback, to the owner's OooooO0 once it runs on the UI thread.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.List;

class ApplyShortcutsTask extends SafetyTask
{
  final ShortcutsLoadCallback outer;
  final List list;

  ApplyShortcutsTask(final ShortcutsLoadCallback outer, final List list)
  {
    this.outer = outer;
    this.list = list;
  }

  @Override
  public void doTask()
  {
    outer.owner.OooooO0(outer.context, list, outer.callback);
  }
}
