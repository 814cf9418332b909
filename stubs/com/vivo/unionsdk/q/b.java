// Stand-in for a part of the vivo union SDK, which no registry serves: the callback of a shortcut data load.
package com.vivo.unionsdk.q;

public interface b
{
  void onDataLoadFailed(a_2 error);

  void onDataLoadSucceeded(h result);
}
