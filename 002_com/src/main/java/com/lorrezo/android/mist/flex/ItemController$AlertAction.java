/*
 * Registered as the "alert" action, this shows the event's param as a short toast on the event's
 * Android context. The stored controller is never read.
 */
package com.lorrezo.android.mist.flex;

import android.widget.Toast;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

class ItemController$AlertAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$AlertAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    // A null param shows the text "null".
    Toast.makeText(nodeEvent.context.context, String.valueOf(param), Toast.LENGTH_SHORT).show();
  }

  public String name()
  {
    return "alert";
  }
}
