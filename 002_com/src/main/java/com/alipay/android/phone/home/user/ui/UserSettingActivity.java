/*
 * The base settings screen, which holds the UserContainer, the logout view, the services, an IO
 * executor and a main-thread handler. Work is handed to the executor as task objects, and
 * postRefreshUi sends the UI refresh back through the main looper. onStart schedules
 * FetchUserInfoTask each time, but only once appManageService is set. update schedules
 * LoadUserAppsTask for app-change notifications on the user config stage. The subclass assigns
 * appManageService, authService and the views in onViewChanged, and onDestroy removes the observer
 * and all pending handler posts.
 */
package com.alipay.android.phone.home.user.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

public class UserSettingActivity extends BaseFragmentActivity implements Observer {

    final String tag = UserSettingActivity.class.getSimpleName();

    String stubFrom;

    protected UserContainer userContainer;

    protected View logoutView;

    /**
     * Set through markAppDataLoaded and reset to false in UserSettingActivity_.onViewChanged.
     */
    boolean appDataLoaded = false;
    AppManageService appManageService;
    AuthService authService;

    /**
     * Bound to the main looper, so its posts run on the UI thread whatever thread calls them.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both are resolved in field initializers at construction; the executor is the IO-type pool
     * acquired from the schedule service.
     */
    private final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
    final ThreadPoolExecutor executor = taskScheduleService
            .acquireExecutor(TaskScheduleService.ScheduleType.IO);

    /**
     * A raw list of user apps.
     */
    List userApps = new ArrayList();

    /**
     * post the UI refresh to the main thread
     */
    static void postRefreshUi(UserSettingActivity activity) {
        // A static helper taking the activity, so code off the main thread can queue a
        // RefreshUiTask on the UI thread.
        activity.mainHandler.post(new RefreshUiTask(activity));
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean markAppDataLoaded(UserSettingActivity activity) {
        activity.appDataLoaded = true;
        return true;
    }

    /**
     * LogoutService is looked up on each call, and any exception, such as one from a missing
     * service, is only logged.
     */
    protected final void showLogoutDialog() {
        try {
            LogoutService logoutService = (LogoutService) mApp.getMicroApplicationContext().getExtServiceByInterface(LogoutService.class.getName());
            logoutService.showChangeAccountDialog(this);
            SpmLogUtil.logSettingsClick();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(tag, e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.appManageService != null) {
            this.appManageService.removeObserver(this);
        }
        // A null token removes every pending post, including the delayed ShowProgressTask, so none
        // of them run after destroy.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmLogUtil.logPagePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmLogUtil.logPageResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoggerFactory.getTraceLogger().info(tag, "refreshUserSettingAppData");
        // appManageService is null until UserSettingActivity_.onViewChanged finds it, and in that
        // case no fetch is scheduled.
        if (appManageService == null) {
            LoggerFactory.getTraceLogger().info(tag, "refreshUserSettingAppData() return");
            return;
        }

        // The fetch runs on the IO executor, off the main thread.
        executor.execute(new FetchUserInfoTask(this));
    }

    @Override
    public void update(Observable observable, Object obj) {
        // Only MemoryAppsChangeNotify payloads are handled; any other object is ignored.
        if (obj == null || !(obj instanceof MemoryAppsChangeNotify)) {
            return;
        }

        String parentStageCode = ((MemoryAppsChangeNotify) obj).getParentStageCode();
        LoggerFactory.getTraceLogger().debug(tag, "MemoryAppsChangeNotify: parentStageCode =" + parentStageCode);
        // Only changes under the user config stage code trigger a reload of the user apps.
        if (parentStageCode.equals(AlipayHomeConstants.userConfigKey) ) {
            executor.execute(new LoadUserAppsTask(this));
        }
    }
}
