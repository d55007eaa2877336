/*
 * Registered as the "openPage" action, this hands a Map param to the client info provider from the
 * global MistCore config to open a page.
 */
package com.lorrezo.android.mist.flex;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class ItemController$OpenPageAction
  implements NodeAction
{
  final ItemController controller;

  ItemController$OpenPageAction(ItemController controller)
  {
    this.controller = controller;
  }

  public void invoke(NodeEvent nodeEvent, String type, Object param)
  {
    Config.ClientInfoProvider clientInfoProvider = MistCore.getInstance().getConfig().getClientInfoProvider();
    // A param that is not a Map is ignored, though the provider has already been fetched.
    if ((param instanceof Map))
    {
      Map map = (Map)param;
      // A non-String title or non-Serializable data throws ClassCastException here.
      String title = (String)map.get("title");
      Serializable data = (Serializable)map.get("data");
      HashMap parameters = new HashMap();
      // The copy keeps "title" and "data" as entries, so the provider gets them both as arguments
      // and inside parameters.
      parameters.putAll(map);
      clientInfoProvider.openPage(nodeEvent.context.context, title, parameters, data);
    }
  }

  public String name()
  {
    return "openPage";
  }
}
