/*
 * Handles broadcast intents for the app market screen. onReceive passes each intent through the
 * aspect center, and the static handleAppChangeIntent dispatches on the action string. A long
 * click enters edit mode. Add and remove actions change the shared MarketAppDataHelper lists and
 * notify its listeners. A delete action, or an edit-mode notification with code 1, refreshes the
 * apps view. Adds are refused once the home group holds 11 ids, and a toast states that limit.
 */
package com.alipay.android.phone.home.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppChangeReceiver extends BroadcastReceiver {
    /**
     * Describes the execution of onReceive; it is built once in the static block and reused for
     * every join point made in onReceive.
     */
    private static final JoinPoint.StaticPart onReceiveJoinPoint;
    final AppMarketActivity activity;

    AppChangeReceiver(AppMarketActivity activity) {
        this.activity = activity;
    }

    // The receiver body runs through the aspect center as a woven closure.
    @Override
    public void onReceive(Context context, Intent intent) {
        // The join point carries this receiver and both arguments, and the closure is given the
        // same objects together with the join point.
        JoinPoint joinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new AppMarketActivity$1$AjcClosure1(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs once when the class loads, so onReceive never has to build the signature again.
        Factory factory = new Factory("AppMarketActivity.java", AppChangeReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.home.market.AppMarketActivity$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 98);
    }

    /**
     * It is static, so the receiver is passed in explicitly. The intent must not be null, because
     * getAction is called on it first.
     */
    static final void handleAppChangeIntent(AppChangeReceiver appChangeReceiver, Intent intent) {
        String action = intent.getAction();
        if ("long_click_item".equals(action)) {
            appChangeReceiver.activity.enterEditMode();
        } else if ("add_app_item".equals(action) || "remove_app_item".equals(action)) {
            // The extra is cast without a type check, so any other Serializable stored under this
            // key throws ClassCastException.
            Serializable serializableExtra = intent.getSerializableExtra("BaseItemInfo");
            AppItemInfo itemInfo = (AppItemInfo) serializableExtra;
            AppMarketActivity appMarketActivity = appChangeReceiver.activity;
            MarketAppDataHelper marketAppDataHelper = appMarketActivity.dataHelper;
            // Nothing changes when the item is missing or the helper has no view items yet.
            if (itemInfo != null && marketAppDataHelper.viewItems != null && marketAppDataHelper.viewItems.size() != 0) {
                String groupId = itemInfo.sourceId;
                // Items from the recommend stage are removed for both actions, add and remove
                // alike, and are logged as removed from the center.
                if (TextUtils.equals(groupId, MarketAppDataHelper.recommendStageCode)) {
                    marketAppDataHelper.removeApp(itemInfo);
                    marketAppDataHelper.notifyDataChanged();
                    LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", new StringBuilder("changeItemState, remove item from home_group, item = ").append(itemInfo.appId).append(" ;groupId = ").append(groupId).toString());
                    HomeLogAgentUtil.logRemoveTinyFromCenter(itemInfo.appId);
                } else {
                    if (TextUtils.equals(action, "add_app_item")) {
                        // Stays false only when the home group is already full.
                        boolean needRefresh = true;
                        // At 11 or more home ids the add is refused. The toast is formatted with
                        // 11, and no data change is notified.
                        if (marketAppDataHelper.homeAppIds.size() >= 11) {
                            Resources resources = appMarketActivity.getResources();
                            int i = R.string.add_too_much_app_tip;
                            Object[] objArr = new Object[1];
                            objArr[0] = Integer.valueOf(11);
                            AUToast.makeToast(appMarketActivity, 0, resources.getString(i, objArr), 0).show();
                            needRefresh = false;
                        } else if (!marketAppDataHelper.homeAppIds.contains(itemInfo.appId)) {
                            marketAppDataHelper.homeApps.add(itemInfo.app);
                            marketAppDataHelper.homeAppIds.add(itemInfo.appId);
                            // A fresh ViewItems replaces the old edit list, so addAppItems
                            // rebuilds it from homeApps instead of appending to old entries.
                            marketAppDataHelper.editItems = new ViewItems();
                            marketAppDataHelper.addAppItems(marketAppDataHelper.editItems, marketAppDataHelper.homeApps, marketAppDataHelper.currentStage.getStageCode(), marketAppDataHelper.currentStage.getStageName(), 0, true, -1, ViewItemState.EDIT);
                            marketAppDataHelper.refreshItems();
                        }
                        if (needRefresh) {
                            marketAppDataHelper.notifyDataChanged();
                        }
                    } else {
                        // Removal from any group other than the recommend stage uses the same
                        // removeApp and notify pair as above.
                        marketAppDataHelper.removeApp(itemInfo);
                        marketAppDataHelper.notifyDataChanged();
                    }
                    LoggerFactory.getTraceLogger().debug("MarketAppDataHelper", new StringBuilder("changeItemState, ").append(action).append(" item from ").append(itemInfo.sourceId).append(" + itemInfo.getAppId() ").append(itemInfo.appId).toString());
                }
            }
        } else if ("com.alipay.android.phone.openplatform.delete.app".equals(action)) {
            AppMarketActivity.refreshAppsView(appChangeReceiver.activity);
            LoggerFactory.getTraceLogger().info("AppMarketActivity", new StringBuilder("RECENT_APP_INTENT :").append(action).toString());
        } else if ("kHomeEditModeNotification".equals(action) && intent.hasExtra("code") && intent.getIntExtra("code", 0) == 1) {
            AppMarketActivity.refreshAppsView(appChangeReceiver.activity);
            LoggerFactory.getTraceLogger().info("AppMarketActivity", new StringBuilder("RECENT_APP_INTENT :").append(action).toString());
        }
    }
}
