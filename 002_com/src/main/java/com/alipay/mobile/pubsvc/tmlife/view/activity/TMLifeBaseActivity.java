/*
 * Connects each activity to its presenter. onCreate asks the subclass for a presenter, sets itself
 * as the presenter's view, and gives the presenter a NORMAL executor from TaskScheduleService if
 * it has none. onDestroy clears the view so that late presenter callbacks no longer reach a dead
 * activity.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;

import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.pubsvc.tmlife.presenter.BasePresenter2;

public abstract class TMLifeBaseActivity extends BaseActivity implements ChatActivityCallback {
    protected BasePresenter2 presenter;

    protected abstract BasePresenter2 createPresenter(ChatActivityCallback view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the presenter exists before any later creation step
        // uses it.
        presenter = createPresenter(this);
        presenter.view = this;
        // Give the presenter an executor for its background work.
        if (presenter.executor == null) {
            TaskScheduleService scheduleService = MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
            // If the scheduling service is not found, the executor stays null.
            if (scheduleService != null) {
                presenter.executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroy();
    }

}
