/*
 * Runs the add-friend main page. Once its view fields are set, init caches the host activity and
 * the micro-app context, and initView sends every entry's clicks to onClick, except the search
 * edit view, which has its own listener. onClick ignores a click that comes within 500 ms of the
 * last accepted one. It then picks a branch by view id: start another app, switch the host
 * activity's page, or call a host activity method, usually logging a SpmLogger click. onResume and
 * onPause open and close page tracking under one SPM page id.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.ui.AddFriendActivity;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

public class AddFriendMainPage extends Fragment implements View.OnClickListener {
    /**
     * These eight view fields are assigned outside this class before init runs; in this document
     * the subclass's onViewChanged assigns them. initView dereferences every one of them, so any
     * field left null makes it throw.
     */
    protected AUSearchInputBox searchInputBox;
    protected APLinearLayout zhiCodeLayout;
    protected AUDoubleTitleListItem publicTableItem;
    protected AUDoubleTitleListItem ftfTableItem;
    protected AUDoubleTitleListItem phoneContactItem;
    protected AUDoubleTitleListItem scanTableItem;
    protected AUDoubleTitleListItem recommendPersonItem;
    protected APLinearLayout scanCodeLayout;

    /**
     * Set in init by casting getActivity(), so a host of any other activity type throws
     * ClassCastException there.
     */
    protected AddFriendActivity addFriendActivity;

    /**
     * Time of the last accepted click. Starting at 0 makes the first click's period very large, so
     * the first click always passes the 500 ms check.
     */
    private long lastClickTime = 0;

    private MicroApplicationContext microContext;

    protected void init() {
        addFriendActivity = (AddFriendActivity) getActivity();
        microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        initView();
    }

    protected void initView() {
        // With focus and long-press disabled, a tap on the edit view fires its click listener
        // instead of starting text entry on this page.
        searchInputBox.getSearchEditView().setFocusable(false);
        searchInputBox.getSearchEditView().setOnClickListener(new AddFriendMainSearchClickListener(this));
        searchInputBox.getSearchEditView().setLongClickable(false);
        // A tap on the box outside the edit view goes to onClick's add_friend_searchArea branch,
        // which switches to AddFriendSearchPage.
        searchInputBox.setOnClickListener(this);
        scanCodeLayout.setOnClickListener(this);
        zhiCodeLayout.setOnClickListener(this);
        ftfTableItem.setOnClickListener(this);
        scanTableItem.setOnClickListener(this);
        publicTableItem.setOnClickListener(this);
        phoneContactItem.setOnClickListener(this);
        recommendPersonItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        long period = time - lastClickTime;
        // Example: last accepted click at 10 000 ms and a new click at 10 300 ms give period 300,
        // so the click is dropped and lastClickTime stays 10 000. A period of zero or below is not
        // treated as a repeat.
        if(period < 500 && period > 0){//重复点击,避免重复打开页面
            return;
        }
        lastClickTime=System.currentTimeMillis();
        if (v.getId() == R.id.scancode) {
            Bundle b = new Bundle();
            b.putBoolean("isAlertStyle", true);
            microContext.startApp("20000186", "20000085", b);
            SpmLogger.spmClick("a21.b377.c9473.d17002", null, null, null, null);
        } else if (v.getId() == R.id.zhicode) {
            microContext.startApp("20000186", "20000817", null);
            SpmLogger.spmClick("a21.b377.c9474.d17003", null, null, null, null);
        } else if (v.getId() == R.id.add_friend_searchArea) {
            LoggerFactory.getTraceLogger().debug("ContactsApp", "search_bar_inputbox");
            addFriendActivity.showPage("AddFriendSearchPage", null, true);
            SpmLogger.spmClick("a21.b377.c9472.d17001", null, null, null, null);
        }else  if (v.getId() == R.id.ftf_TableView) {
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            String hideRealnameCheck = SocialConfigManager.getInstance().getString("hide_group_realname_check", "");
            // Proceeds when getIsCertified() is "Y" or the config value hide_group_realname_check
            // is "Y"; the empty default means a missing value never skips the check. Otherwise
            // only an alert appears, its confirm handled by CertifyDialogClickListener, and no
            // click is logged.
            if (!TextUtils.equals("Y", userInfo.getIsCertified())&&!TextUtils.equals("Y",hideRealnameCheck)) {
                addFriendActivity.alert(null,getString(R.string.create_group_unrealname),getString(R.string.make_up_realname)
                        ,new CertifyDialogClickListener(AddFriendMainPage.this),getString(com.alipay.mobile.socialcontactsdk.R.string.cancel),null);
            }else {
                Bundle b2 = new Bundle();
                b2.putString("actionType","actionCreateFacingChatRoom");
                microContext.startApp("20000186","20000166",b2);
                SpmLogger.spmClick("a21.b377.c9475.d17005", null, null, null, null);
            }
        } else if (v.getId() == R.id.scan_TableView) {
            microContext.startApp("20000186","10000007",null);
            SpmLogger.spmClick("a21.b377.c9476.d17006", null, null, null, null);
        } else if (v.getId() == R.id.phonecontact_TableView) {
            addFriendActivity.showPage("MobileContactPage",null,true);
            SpmLogger.spmClick("a21.b377.c9611.d17182", null, null, null, null);
        } else if (v.getId() == R.id.public_TableView){
            addFriendActivity.startMobileContactApp();
            SpmLogger.spmClick("a21.b377.c9477.d17007", null, null, null, null);
        } else if (v.getId() == R.id.recommend_person_table) {
            addFriendActivity.openRecommendPersonList();
            SpmLogger.spmClick("a21.b377.c4029.d17004", null, null, null, null);
        }
    }

    /**
     * Closes the tracking opened in onResume, passing the same page id and this fragment so the
     * start and end calls refer to one page.
     */
    public void onPause() {
        super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b377", this,"SocialChat", null);
    }
    @Override
    public void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b377", this);
    }

}
