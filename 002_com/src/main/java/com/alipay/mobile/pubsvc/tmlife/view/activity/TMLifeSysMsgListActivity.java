/*
 * Shows a paged list of system messages for one public account. initView checks the user and
 * intent, wires the title bar's clear button and a footer into the list, and starts loadMsgList.
 * loadMsgList hands a LoadSysMsgTask to the presenter's executor. The presenter answers through
 * onListLoaded, which appends a page, and onLoadingChanged, which reports whether clearing worked.
 * The adapter holds the same messages list, so that list is appended to or cleared in place and
 * never replaced.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.widget.ListViewFooterView;
import com.alipay.mobile.pubsvc.tmlife.presenter.BasePresenter2;
import com.alipay.mobile.pubsvc.tmlife.presenter.LoadSysMsgTask;
import com.alipay.mobile.pubsvc.tmlife.presenter.SysMsgListPresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.adapter.SysMsgAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ListCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.ArrayList;
import java.util.List;

public class TMLifeSysMsgListActivity extends TMLifeBaseActivity implements View.OnClickListener, ListCallback {
    protected APListView listView;
    protected APTitleBar titleBar;
    SysMsgListPresenter presenter7;
    private ListViewFooterView footerView;
    private SysMsgAdapter adapter;

    /**
     * List of TMLifeSysMsg items shared with the adapter. Its last element's bTime is the cursor
     * for the next page.
     */
    private List messages;
    String publicId;
    /**
     * Set after each non-null page: true when that page held 20 or more messages, false otherwise.
     */
    boolean hasMore;
    protected AbsListView.OnScrollListener scrollListener;

    public TMLifeSysMsgListActivity() {
        this.messages = new ArrayList();
        this.hasMore = false;
        this.scrollListener = new MsgListScrollListener(this);
    }

    /**
     * Shows the given text with confirm and cancel buttons. Confirming runs
     * ClearMessagesClickListener.
     */
    private void showConfirmDialog(final String title) {
        String confirmStr = getString(StringIds.pub_confirm);
        String cancelStr = getString(StringIds.cancel);
        AUNoticeDialog dialog = new AUNoticeDialog(this, null, title, confirmStr, cancelStr, true);
        dialog.setPositiveListener(new ClearMessagesClickListener(this));
        dialog.show();
    }

    /**
     * loadMsgList uses presenter7's executor, so this must have run before initView starts
     * loading.
     */
    @Override
    protected final BasePresenter2 createPresenter(ChatActivityCallback callback) {
        presenter7 = new SysMsgListPresenter(callback);
        return presenter7;
    }

    protected final void initView() {
        LogCatUtil.debug("PP_TMLifeSysMsgListActivity", "TMLifeSysMsgListActivity: start");
        Intent intent = getIntent();
        // Without a logged-in user or an intent, the screen closes before any view is wired or any
        // load begins.
        if(TextUtils.isEmpty(PubSvcUtil.getCurrentUserId()) || intent == null) {
            LogCatUtil.error("PP_TMLifeSysMsgListActivity", "TMLifeSysMsgListActivity: user is empty or intent is null, finish activity.");
            this.finish();
            return;
        }
        this.publicId = intent.getStringExtra("publicId");
        this.titleBar.getGenericButtonLeftLine().setVisibility(View.INVISIBLE);
        this.titleBar.getGenericButton().setOnClickListener(this);
        // The clear button starts disabled. onListLoaded enables it only once messages are
        // present.
        this.titleBar.getGenericButton().setEnabled(false);
        this.footerView = new ListViewFooterView(this);
        this.footerView.getTextViewLayout().setOnClickListener(this);
        // The footer stays hidden until the first result arrives in onListLoaded.
        this.footerView.setVisibility(View.GONE);
        this.footerView.setBackgroundColor(-1);
        this.footerView.getTextViewLayout().setBackgroundResource(DrawableIds.list_footer_bg);
        this.listView.addFooterView(this.footerView);
        LogCatUtil.debug("PP_TMLifeSysMsgListActivity", "initFootView done");
        MultimediaImageService mms = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        if (mms != null) {
            mms.optimizeView(this.listView, null);
        }
        this.adapter = new SysMsgAdapter(this, messages);
        this.listView.setAdapter(adapter);
        this.listView.setOnScrollListener(scrollListener);
        LogCatUtil.debug("PP_TMLifeSysMsgListActivity", "开始加载数据");
        // The progress dialog is dismissed in onListLoaded or onLoadingChanged.
        showProgressDialog(null);
        loadMsgList();
    }

    public void onListLoaded(final List messages) {
        dismissProgressDialog();
        if (messages != null) {
            this.messages.addAll(messages);
            adapter.notifyDataSetChanged();
            // Example: a page of 20 sets hasMore to true and the footer shows loading. A page of 7
            // sets it to false and hides the footer. A null page leaves hasMore and the list
            // unchanged.
            this.hasMore = messages.size() >= 20 ? true : false;
        }
        footerView.setVisibility(View.VISIBLE);
        // An empty list after loading, including after a null first page, shows the failure footer
        // and keeps clear disabled.
        if (this.messages.isEmpty()) {
            footerView.showFailure();
            titleBar.getGenericButton().setEnabled(false);
        } else {
            titleBar.getGenericButton().setEnabled(true);
            if (this.hasMore) {
                footerView.showLoading();
            } else {
                footerView.hideAll();
            }
        }
    }

    /**
     * true means clearing succeeded, so the local list is emptied and shown as empty. false offers
     * a retry through the same confirm dialog with a fixed retry prompt.
     */
    public void onLoadingChanged(final boolean flag) {
        dismissProgressDialog();
        if (flag) {
            this.messages.clear();
            titleBar.getGenericButton().setEnabled(false);
            footerView.showFailure();
            adapter.notifyDataSetChanged();
        } else {
            showConfirmDialog("清空消息失败，是否重试？");
        }
    }

    protected final void loadMsgList() {
        // The cursor is 0 for the first page. After that it is the last loaded message's bTime, so
        // the next request continues from there.
        long bTime = 0L;
        if (messages != null && !messages.isEmpty()) {
            bTime = ((TMLifeSysMsg) messages.get(messages.size() - 1)).bTime;
        }
        LogCatUtil.debug("PP_TMLifeSysMsgListPresenter", "loadAndShowSysMsgList: publicId=" + publicId);
        // The task runs on the presenter's executor, and its results come back through the
        // ListCallback methods.
        presenter7.executor.execute(new LoadSysMsgTask(presenter7, bTime, publicId));
    }

    public void onClick(View view) {
        if (view == titleBar.getGenericButton()) {
            showConfirmDialog(getString(StringIds.clear_prompt));
        }
        else if (view == footerView.getTextViewLayout()) {
            // A footer tap loads the next page, which also serves as a retry after an empty or
            // failed load.
            footerView.showLoading();
            loadMsgList();
        }
    }
}
