/*
 * Screen for choosing the apps offered in the gesture convenient mode. onCreate fetches the shared
 * GestureConfig, and after the views are bound initAfterViews uses it, so onCreate must run first.
 * initAfterViews reads the user's info to set the adapter's switch item and puts the config into
 * edit mode. It also fills the list from the user's ConvenientMode and builds the click, config
 * and mode listeners. It then posts InitRunnable one second later, and each onResume posts a load
 * runnable with the same delay. onDestroy undoes the shared state: it clears edit mode, detaches
 * the adapter and removes the config listener from ConfigSyncManager.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.data.ConvenientMode;
import com.alipay.mobile.security.gesture.service.BackToFrontListener;
import com.alipay.mobile.security.gesture.service.ConfigSyncManager;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(resName = "gesture_config_convenient")
public class GestureConvenientModeActivity extends BaseActivity {
    /**
     * The adapter keeps a back reference to this activity, which onDestroy clears.
     */
    ConvenientModeAdapter adapter;

    @ViewById(resName = "applist")
    protected APListView appList;

    GestureConfig gestureConfig;
    GestureService gestureService;

    /**
     * Runs once appList is bound and calls methods on gestureConfig, so it depends on onCreate
     * having set that field.
     */
    @AfterViews
    protected final void initAfterViews() {
        gestureService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(GestureService.class.getName());

        adapter = new ConvenientModeAdapter();
        adapter.activity = this;
        // switchItem is the adapter's own item, so calling setOn on it changes the switch the list
        // shows.
        final ConfigItemData switchItem = adapter.switchItem;
        accountService2 = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
        userInfo = accountService2.getUserInfoBySql(null, null);
        // When no user info is returned, userId keeps its field default and the switch item is
        // left as the adapter built it.
        if (userInfo != null) {
            userId = userInfo.getUserId();
            // Only the exact value "convenient" turns the switch on (1); any other value, null
            // included, gives 0.
            if ("convenient".equals(userInfo.getGestureAppearMode())) {
                switchItem.setOn(1);
            } else {
                switchItem.setOn(0);
            }
        }

        // Edit mode is set here and turned off again in onDestroy; the mode read next uses the
        // userId chosen above.
        appList.setAdapter(adapter);
        ((GestureConfigImpl) gestureConfig).setInEditMode(true);
        final ConvenientMode cm = ((GestureConfigImpl) gestureConfig).getBlackMode(userId);
        showConvenientModes(cm);

        // onDestroy removes this listener from ConfigSyncManager.
        gestureConfigListener = new GestureConvenientModeConfigListener(this, (GestureConfigImpl) gestureConfig);

        adapter.footerClickListener = new GestureConvenientModeClickListener(this);

        itemClickListener = new GestureConvenientModeItemClickListener(this);
        appList.setOnItemClickListener(itemClickListener);
        accountService = new ModeSwitchListener(this, (GestureConfigImpl) gestureConfig);
        InitRunnable initRunnable = new InitRunnable(this);
        // postDelayed on the list runs InitRunnable on the UI thread about 1000 ms later.
        appList.postDelayed(initRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The service is fetched after super.onCreate. In the generated subclass this still
        // happens before setContentView triggers initAfterViews.
        gestureConfig = (GestureConfig) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(GestureConfig.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing activity drops the adapter's reference to this destroyed screen.
        if (adapter != null) {
            adapter.activity = null;
            adapter.showFooter = true;
            adapter = null;
        }

        ConfigSyncManager.getInstance().removeListener(gestureConfigListener);
        gestureConfigListener = null;

        if (gestureConfig != null) {
            ((GestureConfigImpl) gestureConfig).setInEditMode(false);
            gestureConfig = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, because logBehavior reports it as the "IN" or "OUT" tag.
        fromInside = GestureDataCenter.getInstance().getIsFromInside();

        GestureConvenientModeLoadRunnable runnable = new GestureConvenientModeLoadRunnable(this);

        // Each resume posts a new load runnable, 1000 ms later, but only if the list has been
        // bound.
        if (appList != null)
            appList.postDelayed(runnable, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        new Handler().removeCallbacksAndMessages(null);
    }

    final void showConvenientModes(ConvenientMode cm) {
        new StringBuilder("adapter:").append(adapter).append(" cm:").append(cm);
        // A null mode leaves the adapter's current items as they are.
        if (cm == null)
            return;
        List<ConfigItemData> itemList = new ArrayList<ConfigItemData>();
        for (Object o : cm.configItem) {
            ConfigItemData d = (ConfigItemData) o;
            // An item is kept only if it has a name and at least one of appId, url or view. For
            // example, name "A" with only view "v" set is kept, and any item with an empty name is
            // dropped.
            if (TextUtils.isEmpty(d.name) || (TextUtils.isEmpty(d.appId) && TextUtils.isEmpty(d.url) && TextUtils.isEmpty(d.view)))
                continue;
            itemList.add(d);
        }

        adapter.setItems(itemList);
    }

    // Logs a click behaviour, tagged with whether the page was opened from inside the app.
    static void logBehavior(GestureConvenientModeActivity activity, String userCaseId, String appId,
            String seedId, String param1, String param2) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(userCaseId);
        behavor.setAppID(appId);
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(activity.fromInside ? "IN" : "OUT");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Stays true until the first onResume reads the value from GestureDataCenter.
     */
    boolean fromInside = true;
    BackToFrontListener gestureConfigListener;
    ModeChangeListener                    accountService;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Used as the user id for getBlackMode when no user info is found.
     */
    String userId = "ooooxxxx";
    protected UserInfo userInfo;
    protected AccountService accountService2;
}
