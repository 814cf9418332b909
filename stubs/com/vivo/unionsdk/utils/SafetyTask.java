// Stand-in for a part of the vivo union SDK, which no registry serves: a task that runs doTask() and logs
// what it throws instead of letting it out.
package com.vivo.unionsdk.utils;

public abstract class SafetyTask implements Runnable
{
  public abstract void doTask();

  @Override
  public void run()
  {
    try
    {
      doTask();
    }
    catch (Throwable t)
    {
      LOG.e("SafetyTask", t.toString());
    }
  }
}
