/*
 * The settings screen, built from androidannotations resource names and bound by the
 * UserSettingActivity_ subclass. loadUserApps runs once views are bound: it fetches the services,
 * subscribes to app-list changes, and renders the locally cached "userConfig" stages into
 * UserContainer. onStart refreshes stage and phone data on the IO executor through
 * UserInfoRefresher. A change notice for "userConfig" reloads the stages through UserAppsReloader.
 * appManageService, authService and userStages are package-visible so those runnables can read and
 * replace them, and onDestroy unsubscribes.
 */
package com.alipay.android.phone.home.user.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

@EActivity(resName = "user_setting")
public class UserSettingActivity extends BaseFragmentActivity implements Observer {
    private final String tag = UserSettingActivity.class.getSimpleName();

    @ViewById(resName = "user_container")
    protected UserContainer userContainer;

    @ViewById(resName = "logout")
    protected View logoutView;
    /**
     * The same list object is handed to UserContainer, and UserAppsReloader replaces it with a
     * freshly loaded list.
     */
    List<Stage> userStages = new ArrayList<Stage>();

    /**
     * Both are fetched at construction time. Every background task of this activity runs on this
     * IO executor.
     */
    private final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
        .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    private final ThreadPoolExecutor ioExecutor = taskScheduleService.acquireExecutor(ScheduleType.IO);

    AuthService authService;
    AppManageService appManageService;

    public UserSettingActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Called from UserSettingActivity_.onViewChanged during onCreate, so it runs before onStart.
     * That is why onStart can rely on appManageService already being looked up. It is registered
     * as an observer only when the service exists.
     */
    @AfterViews
    protected final void loadUserApps() {
        appManageService = (AppManageService)AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AppManageService.class.getName());
        if (appManageService != null) {
            appManageService.addObserver(this);
        }
        this.authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());

        // The list is cleared first so a repeat call replaces the rows instead of appending to
        // them. When the service or its data is missing, the container receives an empty list and
        // just removes its views.
        userStages.clear();
        List<Stage> stages = appManageService != null ? appManageService.getUserAppsFromLocal("userConfig") : null;
        if (stages != null) {
            LoggerFactory.getTraceLogger().print(tag, "userConfig.list.size:" + stages.size());
            userStages.addAll(stages);
        }
        userContainer.setAutoStubFrom(tag);
        userContainer.setUserAppList("userConfig", userStages);

        SpmLogUtil.openSettingsPage();
    }

    /**
     * Opens the change-account dialog. Any exception, including a missing LogoutService, is logged
     * instead of being thrown.
     */
    @Click(resName = "logout")
    protected final void onLogoutClick(){
        try {
            LogoutService logoutService = (LogoutService) mApp.getMicroApplicationContext()
                    .getExtServiceByInterface(LogoutService.class.getName());
            logoutService.showChangeAccountDialog(this);
            SpmLogUtil.logSettingsClick();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(tag, e.toString());
        }
    }

    /**
     * Unsubscribes so that change notices no longer schedule reloads for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appManageService != null) {
            appManageService.removeObserver(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoggerFactory.getTraceLogger().info(tag, "refreshUserSettingAppData");
        // Skipping here is required, because UserInfoRefresher calls appManageService without a
        // null check.
        if (appManageService == null) {
            LoggerFactory.getTraceLogger().info(tag, "refreshUserSettingAppData() return");
            return;
        }

        ioExecutor.execute(new UserInfoRefresher(this));
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only MemoryAppsChangeNotify values whose parent stage is "userConfig" trigger a reload.
        // The reload runs on the IO executor, not on the thread that delivered the notice.
        if (data != null && data instanceof MemoryAppsChangeNotify) {
            MemoryAppsChangeNotify parentNotify = (MemoryAppsChangeNotify) data;
            String parentStageCode = parentNotify.getParentStageCode();
            LoggerFactory.getTraceLogger().debug(tag, "MemoryAppsChangeNotify: parentStageCode =" + parentStageCode );
            if (parentStageCode.equals("userConfig")) {
                ioExecutor.execute(new UserAppsReloader(this));
            }
        }
    }
}
