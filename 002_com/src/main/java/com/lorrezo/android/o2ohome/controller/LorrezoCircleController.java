/*
 * Manages a bubble animation view inside a scrolling ad controller. The bubble-manage action runs
 * once per view: it tags the view with a receiver that stops the bubble on the widget group's
 * pause broadcast and starts it on resume. The receiver stays registered with the local broadcast
 * manager only while the view is attached to a window.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.common.view.O2OBubbleView;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class LorrezoCircleController extends AdScrollController {

    public LorrezoCircleController(MistItem mistItem) {
        super(mistItem);

        registerAction(new BubbleManageAction(this));
    }

    /**
     * Holds the bubble view it controls; bubbleView must be set before any broadcast arrives.
     */
    class BubbleControlReceiver extends BroadcastReceiver {
        final LorrezoCircleController controller;
        O2OBubbleView bubbleView;

        BubbleControlReceiver(LorrezoCircleController controller) {
            this.controller = controller;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched by suffix, so any action ending in the pause or resume name
            // triggers it.
            if (intent.getAction().endsWith("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                bubbleView.stop();
                O2OLog.getInstance().debug("LorrezoCircleController", "stop bubble.");
            } else if (intent.getAction().endsWith("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
                bubbleView.start();
                O2OLog.getInstance().debug("LorrezoCircleController", "resume bubble.");
            }
        }
    }

    class BubbleManageAction implements NodeAction {
        final LorrezoCircleController controller;

        BubbleManageAction(LorrezoCircleController controller) {
            this.controller = controller;
        }

        @Override
        public void invoke(NodeEvent event, String eventTypeString, Object args) {
            View view = event.view;

            // The event's view must be an O2OBubbleView, or the cast throws.
            O2OBubbleView bubbleView = (O2OBubbleView) view;
            Object tag = bubbleView.getTag(R.id.controller_receiver);
            // A tag means setup already happened for this view, so rebinding does not register a
            // second receiver.
            if (tag != null) {
                return;
            }

            final BubbleControlReceiver receiver = new BubbleControlReceiver(controller);
            receiver.bubbleView = bubbleView;
            bubbleView.setTag(R.id.controller_receiver, receiver);

            final IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
            filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");

            // Registers at once because the view may already be attached; the listener below
            // handles later attach and detach cycles.
            LocalBroadcastManager.getInstance(bubbleView.getContext()).registerReceiver(receiver, filter);
            receiver.bubbleView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(receiver, filter);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(receiver);
                }
            });
        }

        @Override
        public String name() {
            return "BubbleManage";
        }
    }
}
