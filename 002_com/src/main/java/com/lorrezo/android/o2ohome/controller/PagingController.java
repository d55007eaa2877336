/*
 * Turns a paging view's auto-runner off and on in response to local pause and resume broadcasts.
 * The first time the "initPauseAndResume" action fires for a PagingView, it creates a receiver
 * bound to that view, stores it as a view tag, and registers it for both broadcasts. An
 * attach-state listener then registers the same receiver again whenever the view attaches to a
 * window and unregisters it on detach. The receiver stops the runner on the pause action and
 * starts it on the resume action.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.paging.PagingView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class PagingController extends O2OItemController {
    public PagingController(MistItem item) {
        super(item);
        registerAction(new InitPauseAndResumeAction());
    }

    private static class InitPauseAndResumeAction implements NodeAction {

        public String name() {
            return "initPauseAndResume";
        }

        @Override
        public void invoke(final NodeEvent event, String name, Object obj) {
            // The cast assumes the event's view is a PagingView; any other view type throws
            // ClassCastException here.
            PagingView pagingView = (PagingView) event.view;
            // The tag works as a once-only marker, so later invocations for the same view add no
            // second receiver or attach listener.
            if (pagingView.getTag(R.id.controller_receiver) != null) {
                return;
            }

            Context context = pagingView.getContext();
            PagingControlReceiver receiver = new PagingControlReceiver();
            receiver.pagingView = pagingView;
            // Setting the tag before registering makes the marker visible to any later call, and
            // it keeps the receiver reachable from the view.
            pagingView.setTag(R.id.controller_receiver, receiver);

            // One filter carries both actions, so a single receiver handles pause and resume.
            IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
            intentFilter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);

            // Follow the view's window attachment: listen while attached, stop listening when detached
            pagingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Re-attaching reuses the receiver and filter captured from invoke, so the
                    // same view keeps being driven.
                    LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(receiver, intentFilter);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unregistering on detach stops broadcasts from reaching a view that has left
                    // its window.
                    LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
                }
            });
        }
    }

    /**
     * Its view field is set once in invoke, and the null checks below guard against a receiver
     * with no view.
     */
    private static class PagingControlReceiver extends BroadcastReceiver {
        PagingView pagingView;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Putting the constant first in equals means a null action matches neither branch and
            // is ignored.
            if ("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause".equals(action)) {
                if (pagingView != null) {
                    O2OLog.getInstance().debug("PagingController", "stop auto runner.");
                    pagingView.stopAutoRunner();
                }
            } else if ("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume".equals(action)) {
                if (pagingView != null) {
                    O2OLog.getInstance().debug("PagingController", "resume auto runner.");
                    pagingView.startAutoRunner();
                }
            }
        }
    }
}
