/*
 * Short-lived routing activity that queries the user's bound broker accounts over RPC and forwards
 * to an H5 or sign-URL page chosen from the result. parseParams reads the mode flag and optional
 * trade bundle in onCreate. Every onResume then starts a bind query whose subscriber caches the
 * account model, picks an account and jumps by URL scheme. The subscriber finishes the activity in
 * onException, onFail and onFinishEnd. In trade mode with a usable account, the trade type,
 * institution id and stock code go into the sign URL; otherwise type home is used.
 */
package com.alipay.mobile.stocktrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.stocktrade.R;
import com.alipay.mobile.stocktrade.model.StockAccountItem;
import com.alipay.mobile.stocktrade.model.StockAccountManagerModel;
import com.alipay.mobile.stocktrade.rpc.stock.bind.BindQueryResponse;
import com.alipay.mobile.stocktrade.rpc.stock.bind.StockBind;
import com.alipay.mobile.stocktrade.utils.StockCacheHelper;
import com.alipay.mobile.stocktrade.utils.TradeUtil;

public class AccountCheckActivity extends BaseFragmentActivity implements ActivityStatusBarSupport {
    private static final String TAG;
    /**
     * Mode read from the launch intent; it may be open_type_trade, open_type_check,
     * open_type_simple or any value a caller passed in. Only open_type_trade changes the routing
     * in onSuccess.
     */
    String mFlag;
    /**
     * Trade parameters holding type and code keys, read only in trade mode. A null or empty bundle
     * downgrades the mode to open_type_simple.
     */
    Bundle mTradeBundle;

    class BindQueryRunner implements RpcRunnable {
        /**
         * Called by the RpcRunner, which hands the bind query result to the subscriber's
         * callbacks.
         */
        public BindQueryResponse execute(Object... objArr) {
            return RpcUtil.getRpcProxy(StockBind.class).query();
        }
    }

    static {
        TAG = AccountCheckActivity.class.getName();
    }

    private void getAccountList() {
        performListQueryRpc();
    }

    final void goToNewAccountPage() {
        TradeUtil.jumpToH5("alipays://platformapi/startapp?appId=20000134&path=noAccountCenter", false);
    }

    /**
     * Builds a sign_url scheme from the type and institution id. The stock code is appended only
     * for buy or sell, so home links carry none. Example: type buy, instId X, code Y gives
     * ...&type=buy&instId=X&code=Y.
     */
    final void gotoSignUrlPage(String str, String str2, String str3) {
        String str4;
        if (!"buy".equals(str) && !"sell".equals(str)) {
            str4 = "alipays://platformapi/startapp?appId=20001089&action=sign_url&type=" + str + "&instId=" + str2;
        } else {
            str4 = "alipays://platformapi/startapp?appId=20001089&action=sign_url&type=" + str + "&instId=" + str2 + "&code=" + str3;
        }
        JumpUtil.processSchema(str4);
    }

    private void parseParams() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                this.mFlag = intent.getStringExtra("account_manager_flag");
                // A missing extra, a null value and an empty string all fall back to
                // open_type_simple.
                if (this.mFlag == null || TextUtils.isEmpty(this.mFlag)) {
                    this.mFlag = "open_type_simple";
                }
                if ("open_type_trade".equals(this.mFlag)) {
                    this.mTradeBundle = intent.getBundleExtra("trade_param_bundle");
                    // Trade mode needs parameters; without them the activity behaves as in simple
                    // mode.
                    if (this.mTradeBundle == null || this.mTradeBundle.isEmpty()) {
                        this.mFlag = "open_type_simple";
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading extras also leaves the activity in simple mode.
            this.mFlag = "open_type_simple";
        }
    }

    private void performListQueryRpc() {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        RpcRunner rpcRunner = new RpcRunner(rpcRunConfig, new BindQueryRunner(), new RpcSubscriber<BindQueryResponse>(this) {
            // Shows a long error toast and closes the activity without retrying; the next launch
            // queries again.
            protected void onException(Exception exception, RpcTask rpcTask) {
                LoggerFactory.getTraceLogger().error("onException", "onException");
                APSuperToast.create(AccountCheckActivity.this, "\u7cfb\u7edf\u51fa\u9519,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 1).show();
                AccountCheckActivity.this.finish();
            }

            protected void onFail(BindQueryResponse bindQueryResponse) {
                try {
                    AccountCheckActivity.this.finish();
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(AccountCheckActivity.TAG, "onFail error");
                }
            }

            protected void onFinishEnd() {
                // Closes the activity once the run reports its end. Together with onException and
                // onFail, this keeps the screen from staying open after a query.
                AccountCheckActivity.this.finish();
                LoggerFactory.getTraceLogger().error("end", "RPCEnd");
            }

            public void onFinishStart() {
                LoggerFactory.getTraceLogger().error("onFinishStart", "onFinishStart");
            }

            public void onNetworkException(Exception exception, RpcTask rpcTask) {
                // Only shows a toast; closing is left to the other callbacks.
                APSuperToast.create(AccountCheckActivity.this, "\u7f51\u7edc\u4e0d\u7a33\u5b9a,\u8bf7\u7a0d\u540e\u518d\u8bd5", 1).show();
            }

            protected void onSuccess(BindQueryResponse bindQueryResponse) {
                StockAccountItem stockAccountItem = null;
                if (bindQueryResponse != null) {
                    // The model is cached under account_list_cache_key before routing, so the
                    // cache holds the latest bind list even when no page opens.
                    StockAccountManagerModel stockAccountManagerModel = new StockAccountManagerModel(bindQueryResponse);
                    StockCacheHelper.setObject("account_list_cache_key", stockAccountManagerModel);
                    String str;
                    if (stockAccountManagerModel.getBindItems() == null || stockAccountManagerModel.getBindItems().isEmpty()) {
                        // With no bound accounts, the user goes to the new-account H5 page instead
                        // of a sign URL.
                        AccountCheckActivity.this.goToNewAccountPage();
                    } else if (stockAccountManagerModel.getBindItems().size() == 1) {
                        // With exactly one account, the cached default is ignored. In trade mode a
                        // disabled account only gets a toast; otherwise the home sign URL opens
                        // for it even if it is disabled.
                        StockAccountItem stockAccountItem2 = (StockAccountItem) stockAccountManagerModel.getBindItems().get(0);
                        if ("open_type_trade".equals(AccountCheckActivity.this.mFlag) && AccountCheckActivity.this.mTradeBundle != null) {
                            if (stockAccountItem2.isEnable()) {
                                AccountCheckActivity.this.gotoSignUrlPage(AccountCheckActivity.this.mTradeBundle.getString("type"), stockAccountItem2.getInstId(), AccountCheckActivity.this.mTradeBundle.getString("code"));
                            } else {
                                Toast.makeText(AccountCheckActivity.this, "\u4f60\u7684\u5238\u5546\u8d26\u6237\u6682\u65f6\u4e0d\u53ef\u7528", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            AccountCheckActivity.this.gotoSignUrlPage("home", stockAccountItem2.getInstId(), "");
                        }
                    } else if ("open_type_trade".equals(AccountCheckActivity.this.mFlag) && AccountCheckActivity.this.mTradeBundle != null) {
                        // prefer the cached default account, otherwise fall back to the last enabled one
                        str = StockCacheHelper.getString("default_account_cache_key");
                        // Two passes choose the trade account. Example with items [A off, B on, C
                        // off]: a cached default of B stops the first scan at B, which is enabled
                        // and used. With no cached default, the reverse scan checks C, then stops
                        // at B.
                        StockAccountItem stockAccountItem3 = null;
                        int i;
                        if (str != null && !TextUtils.isEmpty(str)) {
                            i = 0;
                            while (i < stockAccountManagerModel.getBindItems().size()) {
                                stockAccountItem3 = (StockAccountItem) stockAccountManagerModel.getBindItems().get(i);
                                if (stockAccountItem3 != null && stockAccountItem3.getInstId().equals(str)) {
                                    break;
                                }
                                i++;
                            }
                        }
                        if (stockAccountItem3 == null || !stockAccountItem3.isEnable()) {
                            i = stockAccountManagerModel.getBindItems().size() - 1;
                            while (i >= 0) {
                                stockAccountItem3 = (StockAccountItem) stockAccountManagerModel.getBindItems().get(i);
                                if (stockAccountItem3 != null && stockAccountItem3.isEnable()) {
                                    break;
                                }
                                i--;
                            }
                        }
                        // If the reverse scan found no enabled item, the variable holds the first
                        // list item or null, so the toast is shown instead of a jump.
                        if (stockAccountItem3 == null || !stockAccountItem3.isEnable()) {
                            Toast.makeText(AccountCheckActivity.this, "\u4f60\u76ee\u524d\u6ca1\u6709\u53ef\u7528\u4e8e\u4ea4\u6613\u7684\u8bc1\u5238\u8d26\u6237", Toast.LENGTH_LONG).show();
                        } else {
                            AccountCheckActivity.this.gotoSignUrlPage(AccountCheckActivity.this.mTradeBundle.getString("type"), stockAccountItem3.getInstId(), AccountCheckActivity.this.mTradeBundle.getString("code"));
                        }
                    } else {
                        // prefer the cached default account, otherwise the last bound one
                        String string = StockCacheHelper.getString("default_account_cache_key");
                        // Home mode picks the item whose instId matches the cached default;
                        // enablement is not checked here.
                        if (string != null && !TextUtils.isEmpty(string)) {
                            for (int i = 0; i < stockAccountManagerModel.getBindItems().size(); i++) {
                                stockAccountItem = (StockAccountItem) stockAccountManagerModel.getBindItems().get(i);
                                if (stockAccountItem != null && stockAccountItem.getInstId().equals(string)) {
                                    break;
                                }
                            }
                        }
                        // This is null when the cached default is empty, and the last bound item
                        // is then used. Example: items [A, B] with no default open the home page
                        // for B.
                        if (stockAccountItem == null) {
                            stockAccountItem = (StockAccountItem) stockAccountManagerModel.getBindItems().get(stockAccountManagerModel.getBindItems().size() - 1);
                        }
                        AccountCheckActivity.this.gotoSignUrlPage("home", stockAccountItem.getInstId(), "");
                    }
                }
            }
        });
        rpcRunner.start();
    }

    public void checkAccountState() {
        getAccountList();
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.jn_common_center_title_bar_color_night);
    }

    public int getSupportType() {
        return 1;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_check_layout);
        // Zero animation resources disable the enter transition for this routing screen.
        overridePendingTransition(0, 0);
        parseParams();
    }

    protected void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().error("onDestory", "AccountCheckActivity");
    }

    protected void onResume() {
        super.onResume();
        // The query runs on every resume, not only at creation, so coming back to this activity
        // before it finishes starts another RPC.
        checkAccountState();
    }
}
