/*
 * Registered as the "dismiss" action, this closes the dialog held by the event's item. When the
 * item has no dialog interface, the action does nothing.
 */
package com.lorrezo.android.mist.flex;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

class ItemController$DismissAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$DismissAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    if (nodeEvent.context.item.getDialogInterface() != null)
      nodeEvent.context.item.getDialogInterface().dismiss();
  }

  public String name()
  {
    return "dismiss";
  }
}
