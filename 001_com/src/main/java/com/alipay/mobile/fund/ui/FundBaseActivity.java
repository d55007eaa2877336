/*
 * Base activity that ties each screen to a FundAppManager keyed by app id. The id is restored from
 * saved state when present, otherwise taken from mApp. The matching manager is released on destroy
 * unless mApp is a FundApp, FamilyFundApp or FundRegisterApp.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.app.FamilyFundApp;
import com.alipay.mobile.fund.app.FundApp;
import com.alipay.mobile.fund.app.FundAppManager;
import com.alipay.mobile.fund.app.FundRegisterApp;

/**
 * 支持多应用的基类
 */
public class FundBaseActivity extends BaseFragmentActivity {

    private String appId;

    protected FundAppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved id takes priority, so after the activity is recreated it keeps the manager it
        // had before.
        if (savedInstanceState != null && savedInstanceState.containsKey("appIdKey")) {
            appId = savedInstanceState.getString("appIdKey");
        }
        // A blank or missing saved id falls back to the current application's id.
        if (StringUtils.isBlank(appId)) {
            appId = mApp.getAppId();
        }
        appManager = FundAppManager.getInstance(appId);
    }

    @Override
    protected void onDestroy() {
        // Only managers of applications outside the three listed types are removed; for those
        // three, the instance stays after this activity ends.
        if ((this.appManager != null) && !(mApp instanceof FundApp) && !(mApp instanceof FamilyFundApp) && !(mApp instanceof FundRegisterApp)) {
            FundAppManager.removeInstance(appId);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LoggerFactory.getTraceLogger().debug("fund", "onSaveInstanceState");
        // Stored under the same "appIdKey" that onCreate reads back.
        outState.putString("appIdKey", appId);
    }
}
