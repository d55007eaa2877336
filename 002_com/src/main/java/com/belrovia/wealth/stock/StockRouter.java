/*
 * Builds deep-link URLs and launches stock screens. The static block picks the scheme prefix and
 * app id once, from StockCompat.isAlipay(), and composes the trade-account and profile URLs from
 * them. jumpToTradeAccount completes the trade-account URL from a Bundle and passes it to
 * JumpHelper.processSchema. startStockDetail maps Bundle fields into a StockDetailsDataBase and
 * starts StockDetailActivity through the owning ActivityApplication. The shared activities list is
 * read by finishMainActivities, which finishes each MainActivity still held and then empties the
 * list.
 */
package com.belrovia.wealth.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivity;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 股票内页面路由/跳转
 *
 */
public class StockRouter {
    /**
     * Shared by all instances. finishMainActivities reads each entry as a WeakReference to an
     * Activity; an entry of any other form throws there, and that exception is caught and logged.
     */
    public static final List activities = new ArrayList();
    private static final String appId;

    /**
     * scheme for trade account 资金账户
     */
    private static final String tradeAccountSchema;

    /**
     * scheme for trade profile 个人信息
     */
    static final String profileSchema;

    /**
     * 跳转使用的scheme
     */
    private static final String scheme;

    String route;
    /**
     *	传递过来的Bundle参数
     */
    Bundle savedArgs;
    /**
     * StockRouter所属的应用抽象
     */
    ActivityApplication application;

    static{
        // Both branches test the same isAlipay() check, so the scheme and the app id always belong
        // to the same host variant.
        if(com.belrovia.wealth.stockcommon.utils.StockCompat.isAlipay()){
            scheme = "alipays";
        }else{
            scheme = "afwealth";
        }

        if(com.belrovia.wealth.stockcommon.utils.StockCompat.isAlipay()){
            appId = "66666722";
        }else{
            appId = "98000025";
        }

        // The URL ends with "type=" so that jumpToTradeAccount can append "open" or "bind"
        // directly.
        tradeAccountSchema = scheme + "://platformapi/startapp?appId=" + appId + "&startMultApp=YES&appClearTop=false&" +
                "titleBarColor=1909288&backgroundColor=16119289&" +
                "bounceTopColor=16119289&bounceBottomColor=16119289&pullRefresh=NO&" +
                "url=/www/tradeaccount.html?type=";
        profileSchema = scheme + "://platformapi/startapp?appId=" + appId + "&startMultApp=YES&appClearTop=false&" +
                "backgroundColor=16119289&" +
                "bounceTopColor=16119289&bounceBottomColor=16119289&pullRefresh=NO&" +
                "url=/www/tradeprofile.html?iswebview=false";
    }

    /**
     * 初始化StockRouter
     *
     * @param application
     */
    public StockRouter(ActivityApplication application) {
        // This application is later passed to startActivity in startStockDetail as the launching
        // app.
        this.application = application;
    }

    /**
     * 跳入"资金账户"
     *
     * @param bundle	跳转参数，由caller约定了"type"字段
     */
    static void jumpToTradeAccount(Bundle bundle) {
        // A null bundle, or one without a "type" key, opens nothing.
        if (bundle != null) {
            try {
                if (bundle.containsKey("type")) {
                    String type = bundle.getString("type");
                    String url = tradeAccountSchema;
                    // The match ignores case, so "OPEN" or "Open" yields type=open; any other
                    // value, including null, yields type=bind.
                    if ("open".equalsIgnoreCase(type)) {
                        url += "open";
                    } else {
                        url += "bind";
                    }

                    com.belrovia.wealth.stockcommon.utils.JumpHelper.processSchema(url);
                }
            } catch (Exception e) {
                // Failures while building or processing the URL are logged under the "stock" tag
                // and not rethrown.
                LoggerFactory.getTraceLogger().warn("stock", e);
            }
        }
    }

    /**
     * remove main activity
     * @param finish				true：标记MainActivity为关闭并隐藏其内容后再finish
     *								false：直接finish
     */
    public static void finishMainActivities(boolean finish) {
        // The size is captured once, so the loop runs for the original count; the two checks below
        // stop early if the list has shrunk in the meantime.
        int size = activities.size();
        Logger.logDebug("StockRouter", "logMainActivity ", "removeMainActivity activities: " + size);
        for (int i = 0; i < size; i++) {
            try {
                if (activities.size() == 0) {
                    Logger.logError("StockRouter", "logMainActivity", "removeMainActivity activities size is 0");
                    return;
                }
                if( i >= activities.size()){
                    Logger.logError("StockRouter", "logMainActivity", "removeMainActivity activities item index is larger than total size");
                    return;
                }
                // get() returns null once the activity has been collected, and null fails the
                // instanceof test below, so that entry is skipped.
                Activity activity = (Activity) ((WeakReference) activities.get(i)).get();
                if (activity instanceof MainActivity) {
                    // Activities that are already finishing are left alone, so finish is not
                    // requested twice.
                    if (!activity.isFinishing()) {
                        Logger.logDebug("StockRouter", "logMainActivity ", "remove main activity: " + activity.getClass().getSimpleName());
                        // With finish true, the activity is marked closed and its content hidden
                        // before finishing, so it does not show while closing; with false it is
                        // simply finished.
                        if (finish) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.isClosed = finish;
                            if (finish) {
                                mainActivity.setContentVisibility(View.GONE);
                            } else {
                                mainActivity.setContentVisibility(View.VISIBLE);
                            }
                        }
                        activity.finish();
                    }
                }
            } catch (Exception e) {
                // An exception for one entry is logged, and the loop goes on with the next index.
                Logger.logError("StockRouter", "logMainActivity", e.getMessage());
            }
        }
        // The list is cleared after the loop, so non-MainActivity entries and collected references
        // are dropped as well, not only the finished ones.
        activities.clear();
        int length = activities.size();
        Logger.logDebug("StockRouter", "logMainActivity ", "logMainActivity activities: " + length);
    }

    static void startMainActivity(Bundle bundle) {
        com.belrovia.wealth.stockcommon.utils.JumpHelper.startActivity(bundle, MainActivity.class);
    }

    /**
     *
     * 打开股票详情页面
     * @param bundle
     */
    final void startStockDetail(Bundle bundle) {
        // The intent is built on the application context rather than an activity, and the launch
        // goes through the micro-application context tied to application.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), StockDetailActivity.class);

        StockDetailsDataBase mStockDetailsDataBase = new StockDetailsDataBase();

        //股票名称
        String name = bundle.getString("name");
        // "name" wins; "stockName" is the fallback when name is null or empty.
        if (TextUtils.isEmpty(name)) {
            name = bundle.getString("stockName");
        }
        mStockDetailsDataBase.stockName = name;

        //股票ID
        mStockDetailsDataBase.stockId = bundle.getString("stockId");

        //股票Code
        String symbol = bundle.getString("symbol");
        mStockDetailsDataBase.stockCode = symbol;

        //所在市场
        String market = bundle.getString("market");
        mStockDetailsDataBase.stockMarket = market;

        //股票完整的Code：代码.市场
        mStockDetailsDataBase.stockCode = mStockDetailsDataBase.stockCode + "." + mStockDetailsDataBase.stockMarket;

        String stockType = bundle.getString("stockType");
        // "stockType" wins; otherwise "type" is used, defaulting to "" when that key is absent.
        if (TextUtils.isEmpty(stockType)) {
            stockType = bundle.getString("type", "");
        }
        mStockDetailsDataBase.stockType = stockType;


        // StockDetailActivity receives the whole model under the "stock_detail_data" extra.
        intent.putExtra("stock_detail_data", mStockDetailsDataBase);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(application, intent);

    }
}
