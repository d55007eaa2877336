/*
 * Registers the name "expression" with an empty invoke, so invokeAction finds it registered and
 * returns true without doing anything.
 */
package com.lorrezo.android.mist.flex;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

class ItemController$ExpressionAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$ExpressionAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
  }

  public String name()
  {
    return "expression";
  }
}
