// Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: receives missed orders.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler
{
  void process(List<OrderResultInfo> orderResultInfos);
}
