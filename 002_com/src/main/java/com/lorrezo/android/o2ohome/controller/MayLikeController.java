/*
 * Handles the "not interested" gesture on recommendation items. The action posts a route message
 * that removes the item, identified by the _index and optional _label in its business data, along
 * with a weak context reference. Unless the event marks a mock removal, it also reports the item
 * type and target id through the headline sync service and shows a toast. Initial state always
 * enables the not-interested option.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.Context;
import android.widget.Toast;

import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.RouteMsgMayLikeRemoveItem;
import com.alipay.android.phone.o2o.o2ocommon.sync.HeadLineSync;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MayLikeController extends O2OItemController {

    public MayLikeController(MistItem mistItem) {
        super(mistItem);
        registerAction(new MarkNotInterestAction(this));
    }

    class MarkNotInterestAction implements NodeAction {
        final MayLikeController controller;

        MarkNotInterestAction(MayLikeController controller) {
            this.controller = controller;
        }

        @Override
        public void invoke(NodeEvent event, String eventTypeString, Object args) {
            // Only map arguments trigger anything; other argument types are ignored.
            if (args instanceof Map) {
                Map<String, Object> bizData = (Map<String, Object>) event.context.item.getBizData();
                RouteMsgMayLikeRemoveItem msgMayLikeRemoveItem = new RouteMsgMayLikeRemoveItem();
                msgMayLikeRemoveItem.context = new WeakReference<Context>(event.context.context);
                // The _index value must be present, since unboxing a missing Integer into the int
                // field throws.
                msgMayLikeRemoveItem._index = (Integer) bizData.get("_index");
                msgMayLikeRemoveItem._label = bizData.containsKey("_label") ? (String) bizData.get("_label") : null;
                RouteManager.getInstance().post(msgMayLikeRemoveItem);

                Map<String, Object> eventArgs = (Map<String, Object>) args;
                // A mock removal still removes the item from the list, but skips the server report
                // and the toast.
                if (Boolean.TRUE.equals(eventArgs.get("mockRemove"))) {
                    KbdLog.d("This is a fake remove action for debug!");
                } else {
                    // String.valueOf turns a missing key into the text "null" rather than failing.
                    String itemType = String.valueOf(eventArgs.get("itemType"));
                    String targetId = String.valueOf(eventArgs.get("targetId"));

                    HeadLineSync.getInstance().unInterest(itemType, targetId);
                    Toast.makeText(event.context.context, "相似内容将减少推荐", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public String name() {
            return "markNotInterest";
        }
    }

    @Override
    public void initialState(TemplateObject initialDataTemplateObject) {
        initialDataTemplateObject.put("showNotInterest", true);
    }
}
