/*
 * Presenter for a list of group boxes; it runs removal and reload work as tasks on the executor it
 * gets from BasePresenter2.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Handler;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.f.GroupBoxView;

/**
 * 社区Box列表主要的页面事件处理逻辑类。
 *
 */
public final class GroupBoxPresenter extends BasePresenter2 {
    Handler handler;
    String sceneCode;

    public GroupBoxPresenter(final GroupBoxView mainView,
                             final ActivityResponsable responsable,
                             final GroupApp groupApp) {
        super(mainView, responsable, groupApp);
        sceneCode = "67";
        // A no-argument Handler binds to the looper of the constructing thread, so the presenter
        // must be built on a thread that has a looper.
        handler = new Handler();
    }

    /**
     * 刷新Box列表。
     */
    public final void refreshBox(GroupBox box) {
        getExecutor().execute(new GroupBoxRemoveTask(this, box));
    }

    /**
     * 加载Box列表。
     */
    public final void reload () {
        getExecutor().execute(new LoadBoxesTask(this));
    }
}
