/*
 * Registered as the "postNotification" action, this turns a TemplateObject param into a local
 * broadcast. Its "name" chooses the intent action through the controller's item, and its "params"
 * object goes along as an extra.
 */
package com.lorrezo.android.mist.flex;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;

class ItemController$PostNotificationAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$PostNotificationAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    if ((param instanceof TemplateObject))
    {
      TemplateObject templateObject = (TemplateObject)param;
      // String.valueOf turns a null value into the text "null" instead of failing.
      String notificationName = String.valueOf(templateObject.getValueAt("name"));
      TemplateObject params = (TemplateObject)templateObject.getValueAt("params");
      MistContext mistContext = nodeEvent.context;
      Intent intent = new Intent(controller.mistItem.getIntentActionByNotificationName(notificationName));
      intent.putExtra("params", params);
      // LocalBroadcastManager delivers only to receivers registered within this app process.
      LocalBroadcastManager.getInstance(mistContext.context).sendBroadcast(intent);
    }
  }

  public String name()
  {
    return "postNotification";
  }
}
