/*
 * Extends a paging controller with a "GifManage" node action that pauses and resumes an image
 * node's animated GIF when a local broadcast arrives whose action ends with the widget group's
 * onPause or onResume string. The action works per image view. On the first call it creates a
 * receiver bound to that view and stores it in the view's tag, so later calls skip setup. It then
 * registers the receiver with the LocalBroadcastManager and adds an attach-state listener that
 * registers it again on attach and unregisters it on detach.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.image.MistImageView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class AdScrollController extends PagingController {
    public AdScrollController(MistItem item) {
        super(item);

        registerAction(new GifManageAction(this));
    }

    /**
     * Handles the pause and resume broadcasts for one image view. GifManageAction assigns
     * imageView before registering the receiver, and onReceive reads it on every broadcast.
     */
    static class GifControlReceiver extends BroadcastReceiver {
        MistImageView imageView;
        final AdScrollController controller;

        GifControlReceiver(AdScrollController controller) {
            this.controller = controller;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Matching uses endsWith, so any action string with this suffix counts. Only an
            // APMGifDrawable is paused or restarted; any other drawable is left alone.
            if (intent.getAction().endsWith("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                if (imageView.getDrawable() instanceof APMGifDrawable) {
                    O2OLog.getInstance().debug("AdScrollController", "stop gif.");
                    ((APMGifDrawable)imageView.getDrawable()).pauseAnimation();
                }

            } else if (intent.getAction().endsWith("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")){
                if (imageView.getDrawable() instanceof APMGifDrawable) {
                    O2OLog.getInstance().debug("AdScrollController", "resume gif.");
                    ((APMGifDrawable)imageView.getDrawable()).startAnimation();
                }
            }
        }
    }

    static class GifManageAction implements NodeAction {
        final AdScrollController controller;

        GifManageAction(AdScrollController controller) {
            this.controller = controller;
        }

        @Override
        public void invoke(NodeEvent nodeEvent, String name, Object param) {
            MistImageView imageView = (MistImageView)nodeEvent.view;
            // The tag acts as a once-per-view guard: a view that already holds a receiver is
            // skipped, so repeated invocations on the same view add no further registrations or
            // listeners.
            if (imageView.getTag(R.id.controller_receiver) == null) {
                //注册局部广播
                GifControlReceiver receiver = new GifControlReceiver(controller);
                receiver.imageView = imageView;
                imageView.setTag(R.id.controller_receiver, receiver);
                IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
                filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
                LocalBroadcastManager.getInstance(imageView.getContext())
                        .registerReceiver(receiver, filter);

                // Ties the registration to the window lifecycle. Detaching unregisters the
                // receiver so the manager stops delivering to it, and reattaching registers it
                // again with the same filter.
                receiver.imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        LocalBroadcastManager.getInstance(v.getContext())
                                .registerReceiver(receiver, filter);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        LocalBroadcastManager.getInstance(v.getContext())
                                .unregisterReceiver(receiver);
                    }
                });
            }
        }

        @Override
        public String name() {
            // The name this action is registered under through registerAction in the constructor.
            return "GifManage";
        }
    }
}
