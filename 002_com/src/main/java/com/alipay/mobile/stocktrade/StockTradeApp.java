/*
 * Micro-application entry that keeps its launch Bundle and, on each start or restart, dispatches
 * on the bundle's action value to the stock account manager, a buy or sell trade, or the sign-URL
 * page. onCreate only records the parameters. onStart and onRestart call startApp, and onRestart
 * first replaces the parameters, so the action given at creation is acted on at the first start.
 * Any other or missing action opens the account manager in check mode, and exceptions during
 * dispatch are logged, not rethrown.
 */
package com.alipay.mobile.stocktrade;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;
import java.util.Map;

public final class StockTradeApp extends ActivityApplication {
    private static final String TAG = StockTradeApp.class.getSimpleName();
    private static StockTradeApp appInstance = null;
    private Bundle params;

    /**
     * Copies only entries whose getString value is non-empty, so keys holding null, empty strings
     * or non-string values are dropped. A null bundle yields an empty map.
     */
    private static Map bundleToMap(Bundle bundle) {
        Map hashMap = new HashMap();
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                if (!TextUtils.isEmpty(bundle.getString(str))) {
                    hashMap.put(str, bundle.getString(str));
                }
            }
        }
        return hashMap;
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static StockTradeApp getInstance() {
        if (appInstance == null) {
            appInstance = new StockTradeApp();
        }
        return appInstance;
    }

    /**
     * Returns true only when params is set and its action string equals str exactly.
     * TextUtils.equals treats two nulls as equal, which is why a null str is rejected first.
     */
    private Boolean isOpenType(String str) {
        if (str == null) {
            return false;
        }
        return Boolean.valueOf(this.params != null && TextUtils.equals(str, this.params.getString("action")));
    }

    private void startApp() {
        if (this.params != null) {
            LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("action: ").append(this.params.getString("action")).toString());
        }
        try {
            Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
            if (isOpenType("stock_account_manager_activity").booleanValue()) {
                StockInnerApi.openAccountManager(this, applicationContext, this.params);
            } else if (isOpenType("stockTradeBuy").booleanValue()) {
                // isOpenType has already required params to be non-null, so typeTradeBuy can read
                // params without its own check.
                typeTradeBuy(applicationContext);
            } else if (isOpenType("stockTradeSell").booleanValue()) {
                if (this.params != null) {
                    typeTradeSell(applicationContext);
                }
            } else if (isOpenType("sign_url").booleanValue()) {
                if (this.params != null) {
                    StockInnerApi.openSignUrlPage(this, applicationContext, this.params);
                }
            } else {
                // Covers an unknown or absent action and also a null params; the account manager
                // is asked to run in check mode.
                Bundle bundle = new Bundle();
                bundle.putString("account_manager_flag", "open_type_check");
                StockInnerApi.openAccountManager(this, applicationContext, bundle);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LoggerFactory.getTraceLogger().error("StockTradeApp", e.getMessage());
            }
        }
    }

    private void typeTradeBuy(Context context) {
        // The code key only has to be present; if its value is null, the trade bundle carries a
        // null code. Without the key, a long toast is shown and nothing opens.
        if (this.params.containsKey("code")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", this.params.getString("code"));
            bundle.putString("type", "buy");
            StockInnerApi.openTrade(this, context, bundle);
            return;
        }
        APSuperToast.create(context, "\u80a1\u7968\u4e70\u5165\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a", 1).show();
    }

    private void typeTradeSell(Context context) {
        if (this.params.containsKey("code")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", this.params.getString("code"));
            bundle.putString("type", "sell");
            StockInnerApi.openTrade(this, context, bundle);
            return;
        }
        APSuperToast.create(context, "\u80a1\u7968\u5356\u51fa\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a", 1).show();
    }

    public final String getEntryClassName() {
        return null;
    }

    protected final void onCreate(Bundle bundle) {
        this.params = bundle;
    }

    protected final void onDestroy(Bundle bundle) {
    }

    protected final void onRestart(Bundle bundle) {
        this.params = bundle;
        startApp();
    }

    protected final void onStart() {
        startApp();
    }

    protected final void onStop() {
    }
}
