/*
 * Binds the "openUrl" action name to the owning controller's openUrl, so a subclass that overrides
 * that method changes what this action does.
 */
package com.lorrezo.android.mist.flex;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

class ItemController$OpenUrlAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$OpenUrlAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    controller.openUrl(nodeEvent, param);
  }

  public String name()
  {
    return "openUrl";
  }
}
