/*
 * Shows a grid of menu buttons for one account, parsed from a JSON array passed in the intent, and
 * runs a button's action when it is tapped. The account id and the JSON come from the intent
 * extras publicId and ALL_MENUS_JSON, and JSON that is missing or can't be parsed closes the
 * screen. handleMenuAction dispatches a button through ActionType, with a context and log info
 * built from the button, and runMenuActionInBackground hands a button to MoreMenusFollowCheckTask
 * on a background executor. The page is reported to SpmTracker on create, pause, resume and
 * destroy under one page id.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.life.view.adapter.MoreMenuAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ActionLogInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.util.ActionContext;
import com.alipay.publiccore.client.pb.ButtonObject;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreMenusActivity extends LifeBaseActivity {
    /**
     * Read from the intent in onCreate, then used both as the action context and as a parameter in
     * pause tracking.
     */
    String publicId;
    /**
     * Raw list of ButtonObject parsed from the JSON; it stays null when parsing never ran or
     * failed.
     */
    List menuButtons;
    private APGridView menusGridView;

    static void runMenuActionInBackground(MoreMenusActivity activity, ButtonObject object) {
        BackgroundExecutor.execute(new MoreMenusFollowCheckTask(activity, object));
    }

    static void handleMenuAction(MoreMenusActivity activity, ButtonObject object) {
        ActionContext actionContext = new ActionContext();
        actionContext.publicId = activity.publicId;
        // The button's name goes into this bundle under click_menu, and the log info below is
        // tagged with the source lifeMenu.
        Bundle bundle = new Bundle();
        bundle.putString("click_menu", object.name);
        ActionLogInfo logInfo = new ActionLogInfo();
        logInfo.actionParam = object.actionParam;
        logInfo.uniqueId = object.uniqueId;
        logInfo.source = "lifeMenu";
        logInfo.menuId = object.menuId;
        ActionType.handleAction(activity, actionContext, object.actionType, object.actionParam, null, bundle, logInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_more_menus);
        publicId = getIntent().getStringExtra("publicId");
        menusGridView = (APGridView) findViewById(ViewIds.menus_grid_view);
        menusGridView.setOnItemClickListener(new MoreMenusItemClickListener(this));
        String menuJsonString = getIntent().getStringExtra("ALL_MENUS_JSON");
        // When the extra is empty the screen is finished, but the code still goes on to the
        // page-create report below.
        if(StringUtils.isEmpty(menuJsonString)) {
            LogCatUtil.error("PP_MoreMenusActivity", "menu json string is null");
            finish();
        } else {
            Class clazz = ButtonObject.class;
            try {
                menuButtons = JSON.parseArray(menuJsonString, clazz);
            } catch (Exception e) {
                // The parse-failure branch makes its own page-create report and returns, so each
                // path through onCreate reports exactly once.
                LogCatUtil.error("PP_MoreMenusActivity", "convert string to object failed, menuJsonString="+menuJsonString);
                finish();
                SpmTracker.onPageCreate(this, "a138.b1694");
                return;
            }
            // The adapter is set only after a successful parse, so the grid stays empty on both
            // failure paths.
            MoreMenuAdapter menuAdapter = new MoreMenuAdapter(this, menuButtons);
            menusGridView.setAdapter(menuAdapter);
        }

        SpmTracker.onPageCreate(this, "a138.b1694");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpmTracker.onPageDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map params = new HashMap();
        // The account id is sent as the PublicId parameter; it is null when the extra was absent.
        params.put("PublicId", publicId);
        SpmTracker.onPagePause(this, "a138.b1694", "Channels", params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmTracker.onPageResume(this, "a138.b1694");
    }

    @Override
    protected final BasePresenter2 createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
