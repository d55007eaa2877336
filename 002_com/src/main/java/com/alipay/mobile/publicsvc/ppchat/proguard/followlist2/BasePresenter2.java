/*
 * Base for the presenters in this package. It holds the view that callbacks and tasks check before
 * they touch the UI, and it lazily caches one executor per presenter instance. Views are attached
 * by setView or by direct assignment in a subclass constructor and detached by clearView; after
 * that, isViewAttached returns false and late results are ignored.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.ChatView;

import java.util.concurrent.ThreadPoolExecutor;

public class BasePresenter2 {
    /**
     * Null means detached. Subclasses and callbacks cast it to the concrete view type they expect.
     */
    protected ChatView view;
    private ThreadPoolExecutor executor;

    // Lazily acquires the shared NORMAL executor from the framework's task schedule service.
    protected final ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        }
        return executor;
    }

    public final void setView(ChatView view) {
        this.view = view;
    }

    public final void clearView() {
        this.view = null;
    }

    public final boolean isViewAttached() {
        return view != null;
    }
}
