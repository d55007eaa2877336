/*
 * Shared helpers for building operation page views. The static initialiser looks up the task
 * schedule service once; executeOnRpcPool hands background work to its RPC executor, and
 * runOnMainThread posts work back through a handler on the context's main looper. The constructor
 * copies the activity, dynamic code service and background colour from OperationContext, so
 * OperationApi's refresh must have set them first. The static text helpers style a code line and
 * attach a CopyLongClickListener.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.graphics.Typeface;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.util.concurrent.ThreadPoolExecutor;

public class OperationViewFactory {
    /**
     * Static, so all instances share it, and each new factory overwrites it with the current
     * OperationContext value.
     */
    static CreateDynamicCodeService dynamicCodeService;
    private static TaskScheduleService taskScheduleService;
    TagLogger logger = TagLogger.forClass(OperationViewFactory.class);
    ActivityApplication activity;
    int backgroundColor;
    Context context;
    LayoutInflater layoutInflater;
    private Handler mainHandler;

    static {
        // Runs once per class load; with no application context the service stays null and
        // executeOnRpcPool drops every task.
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        TaskScheduleService service;
        if (microApplicationContext == null) {
            service = null;
        } else {
            service = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        }
        taskScheduleService = service;
    }

    public OperationViewFactory(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mainHandler = new Handler(context.getMainLooper());
        this.activity = OperationContext.activityApplication;
        dynamicCodeService = OperationContext.dynamicCodeService;
        // Throws NullPointerException when OperationContext.viewModel has not been set.
        this.backgroundColor = OperationContext.viewModel.bgColor;
    }

    /**
     * A code is shown on one line in a fixed-width face, so its digit groups line up.
     */
    public static void applyCodeTextStyle(TextView textView) {
        if (textView != null) {
            textView.setSingleLine(true);
            textView.setTypeface(Typeface.MONOSPACE);
        }
    }

    public static void attachLongClickListener(TextView textView) {
        // Null views are ignored; otherwise the listener is built with the view's own context.
        if (textView != null) {
            textView.setOnLongClickListener(new CopyLongClickListener(textView.getContext(), textView));
        }
    }

    static void executeOnRpcPool(Runnable runnable) {
        // Work is dropped silently when the service or the RPC executor is missing, so callers
        // cannot count on the runnable running.
        if (taskScheduleService == null) {
            return;
        }
        ThreadPoolExecutor acquireExecutor = taskScheduleService.acquireExecutor(ScheduleType.RPC);
        if (acquireExecutor != null) {
            acquireExecutor.execute(runnable);
        }
    }

    final void runOnMainThread(Runnable runnable) {
        // Posting queues the runnable even when already on the main thread, so it runs after the
        // current message.
        this.mainHandler.post(runnable);
    }
}
