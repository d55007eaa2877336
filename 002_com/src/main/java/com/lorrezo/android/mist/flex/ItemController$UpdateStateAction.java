/*
 * Registered as the "updateState" action, this forwards its param to the controller's updateState,
 * which posts it to the item as new state.
 */
package com.lorrezo.android.mist.flex;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

import java.util.Map;

class ItemController$UpdateStateAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$UpdateStateAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    if (("on-notify".equals(nodeEvent.eventName)) && ((param instanceof Map)))
    {
      Map map = (Map)param;
      // The map is changed in place with a fresh nanoTime value, so repeated on-notify events
      // carry maps that differ.
      map.put("_update_token_", Long.valueOf(System.nanoTime()));
    }
    // A param that is not a Map reaches the controller's cast and throws there.
    controller.updateState(nodeEvent, param);
  }

  public String name()
  {
    return "updateState";
  }
}
