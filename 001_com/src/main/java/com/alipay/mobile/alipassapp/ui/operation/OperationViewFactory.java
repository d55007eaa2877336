/*
 * Gives the operation views shared resources. These are a layout inflater and main-thread handler
 * for the given context, plus the screen's application, dynamic code service and background color
 * copied from OperationState at construction. It also offers a static way to run work on the
 * framework's RPC thread pool and a long-press copy listener for text views. OperationState must
 * be filled first, as OperationApi.refreshOperationRegion does; a null OperationState.viewModel
 * makes the constructor throw.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * a factory class that holds the resources shared by the operation views.<p>
 * 
 * @see OperationViewPager 
 * @see OperationState
 *
 */
public class OperationViewFactory {
    TaggedLogger logger = TaggedLogger.forClass(OperationViewFactory.class);
    
    Context context;
    LayoutInflater layoutInflater;
    private Handler handler;
    
    /*
     * shared resources starts here.
     */
    static CreateDynamicCodeService codeService;
    /**
     * Looked up once when the class loads. If the framework context is missing then, it stays null
     * for the life of the class.
     */
    private static TaskScheduleService taskScheduleService = getTaskScheduleService();
    
    /*
     * shared resources ends here.
     */

    ActivityApplication activity;
    int bgColor;

    /**
     * reads the current operation state.
     */
    public OperationViewFactory(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.handler = new Handler(context.getMainLooper());
        
        this.activity = OperationState.application;
        codeService = OperationState.dynamicCodeService;
        bgColor = OperationState.viewModel.bgColor;
    }
    
    private static TaskScheduleService getTaskScheduleService() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (TaskScheduleService) microApplicationContext
                .findServiceByInterface(TaskScheduleService.class.getName());
    }
    
    /**
     * The task is dropped, not queued, when the schedule service or its RPC executor is missing.
     */
    static void executeOnRpcPool(Runnable runnable) {
        if (taskScheduleService == null) {
            return;
        }
        ThreadPoolExecutor executor = taskScheduleService
                .acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    /**
     * attach a copy long click listener to the operation text view
     */
    final void attachLongClick(TextView textView) {
        if (null != textView) {
            textView.setOnLongClickListener(new CopyLongClickListener(this, textView));
        }
    }

    /**
     * Posts to the main looper of the context given at construction, so the task runs after the
     * current main-thread message finishes.
     */
    final void postToMainThread(Runnable task) {
        handler.post(task);
    }

}
