/*
 * Static entry points that wrap a caller's Bundle in an Intent for one of two activities and start
 * it through the given application's micro-application context. Account-manager and trade requests
 * both open AccountCheckActivity, and the account_manager_flag extra tells them apart.
 */
package com.alipay.mobile.stocktrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.stocktrade.activity.AccountCheckActivity;
import com.alipay.mobile.stocktrade.activity.CreateStockSignUrlActivity;

public class StockInnerApi {
    public static void openSignUrlPage(ActivityApplication application, Context context, Bundle bundle) {
        Intent intent = new Intent(context, CreateStockSignUrlActivity.class);
        intent.putExtra("sign_url_param", bundle);
        application.getMicroApplicationContext().startActivity(application, intent);
    }

    /**
     * Falls back to open_type_simple when the bundle is null or lacks the flag. A key that is
     * present but holds null passes null on, and AccountCheckActivity also maps that to
     * open_type_simple.
     */
    public static void openAccountManager(ActivityApplication application, Context context, Bundle bundle) {
        String str = "open_type_simple";
        if (bundle != null && bundle.containsKey("account_manager_flag")) {
            str = bundle.getString("account_manager_flag");
        }
        Intent intent = new Intent(context, AccountCheckActivity.class);
        intent.putExtra("account_manager_flag", str);
        application.getMicroApplicationContext().startActivity(application, intent);
    }

    public static void openTrade(ActivityApplication application, Context context, Bundle bundle) {
        Intent intent = new Intent(context, AccountCheckActivity.class);
        intent.putExtra("account_manager_flag", "open_type_trade");
        intent.putExtra("trade_param_bundle", bundle);
        application.getMicroApplicationContext().startActivity(application, intent);
    }
}
