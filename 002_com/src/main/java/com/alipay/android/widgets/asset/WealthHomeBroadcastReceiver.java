package com.alipay.android.widgets.asset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.rpc.AssetDynamicDataProcessor;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.asset.common.view.AssetHomeView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * “我的资产”首页的登录、退出登录广播：登录后重新加载首页信息，退出登录后清空首页信息。
 * AssetWidgetGroup registers it with the local broadcast manager for "com.alipay.security.login"
 * and "com.alipay.security.logout". Each broadcast is handled on the main thread (ReceiverIntentTask).
 * No login advert is requested (no advert space code is known); an advert reply given to
 * WealthHomeAdCallback would be shown as a TaskScheduleService transaction (SpaceInfoTransaction)
 * whose H5 page ends it when it is closed (H5PageListener).
 */
public class WealthHomeBroadcastReceiver extends BroadcastReceiver {
    static final String TAG = "WealthHomeBroadcastReceiver";
    private static final String ACTION_LOGIN = "com.alipay.security.login";
    private static final String ACTION_LOGOUT = "com.alipay.security.logout";

    /**
     * When the last advert request started; a reply later than rpcTimeout seconds after it is kept
     * but not shown. 0 before the first request.
     */
    static long rpcStartTime = 0L;

    final AssetWidgetGroup widgetGroup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    AssetHomeView homeView;
    AccountService accountService;
    /**
     * The wealth home's data processor: newRpcProcess resets and loads the cached info,
     * homeInfoLoader runs the login load; both are the one AssetDynamicDataProcessor.
     */
    AssetDynamicDataProcessor newRpcProcess;
    AssetDynamicDataProcessor homeInfoLoader;

    /**
     * The advert reply must come within this many seconds of the request to be shown.
     */
    int rpcTimeout = 3;
    boolean needShowAdvert = false;
    SpaceInfo spaceInfo;
    /**
     * The id of the advert transaction running now, removed when its H5 page is destroyed.
     */
    String transactionId;

    public WealthHomeBroadcastReceiver(AssetWidgetGroup widgetGroup) {
        this.widgetGroup = widgetGroup;
    }

    static String getLogTag() {
        return TAG;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        AssetLogger.logDebug(TAG, "onReceive, " + intent.getAction());
        this.handler.post(new ReceiverIntentTask(this, intent));
    }

    /**
     * Takes the home's view and data processor from the widget group and looks up the account
     * service; what is still missing is looked up again with the next broadcast.
     */
    final void ensureInitialized() {
        this.homeView = this.widgetGroup.assetHomeView;
        if (this.accountService == null) {
            this.accountService = (AccountService) getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
        }
        if (this.newRpcProcess == null) {
            this.newRpcProcess = this.widgetGroup.newRpcProcess != null ? this.widgetGroup.newRpcProcess : AssetDynamicDataProcessor.getInstance();
        }
        this.homeInfoLoader = this.newRpcProcess;
    }

    /**
     * Login: the home info is loaded again ("LOGON", "login"), from a reset state when the account
     * was switched. Logout: the home info is reset; a user
     * logged in again by now gets his cached info.
     */
    final void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_LOGIN.equals(action)) {
            // A bad extra counts as a login to the same account.
            boolean switchAccount = false;
            try {
                switchAccount = intent.getBooleanExtra("switchaccount", false);
            } catch (Exception e) {
                AssetLogger.logError(TAG, "SECURITY_LOGIN reject " + e);
            }
            AssetLogger.logDebug(TAG, "login, switchaccount:" + switchAccount);
            UserInfoCacher.getInstance().refreshUserInfo();
            this.handler.post(new LoadHomeRunnable(this, switchAccount));
        } else if (ACTION_LOGOUT.equals(action)) {
            AssetLogger.logDebug(TAG, "logout");
            UserInfo userInfo = null;
            if (this.accountService != null && !TextUtils.isEmpty(this.accountService.getCurrentLoginUserId())) {
                userInfo = UserInfoHelper.getInstance().getUserInfo(getMicroApplicationContext());
            }
            this.handler.post(new UserInfoResetLoadTask(this, userInfo));
        }
    }

    /**
     * The advert is shown only while the wealth home is the screen in front.
     */
    static void refreshAdvertState(WealthHomeBroadcastReceiver receiver) {
        receiver.needShowAdvert = receiver.needShowAdvert && receiver.widgetGroup.isCurrentActivityShow();
    }

    /**
     * Queues the stored advert as a transaction, so that it waits for the flows queued before it.
     */
    final void showAdvert() {
        if (this.spaceInfo == null) {
            return;
        }
        this.needShowAdvert = false;
        getTaskScheduleService().addTransaction(new SpaceInfoTransaction(this, this.spaceInfo));
    }

    /**
     * Opens the advert's H5 page (the first object's hrefUrl); the transaction ends when that page
     * is destroyed, or at once when there is no page to open.
     */
    static void handleSpaceInfo(WealthHomeBroadcastReceiver receiver, SpaceInfo info, String id) {
        receiver.transactionId = id;
        String url = null;
        if (info != null && info.spaceObjectList != null && !info.spaceObjectList.isEmpty()) {
            SpaceObjectInfo objectInfo = info.spaceObjectList.get(0);
            if (objectInfo != null) {
                url = objectInfo.hrefUrl;
            }
        }
        MicroApplicationContext microContext = getMicroApplicationContext();
        H5Service h5Service = (H5Service) microContext.getExtServiceByInterface(H5Service.class.getName());
        if (TextUtils.isEmpty(url) || h5Service == null) {
            AssetLogger.logDebug(TAG, "advert has no page, url:" + url);
            getTaskScheduleService().removeTransaction(id);
            return;
        }
        Bundle params = new Bundle();
        params.putString("u", url);
        H5Bundle bundle = new H5Bundle(params);
        bundle.addListener(new H5PageListener(receiver));
        h5Service.startPage(microContext.findTopRunningApp(), bundle);
    }

    private static MicroApplicationContext getMicroApplicationContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    private static TaskScheduleService getTaskScheduleService() {
        return (TaskScheduleService) getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    }
}
