/*
 * Shows one user's CC messages for a single public account as a paged list, with a footer for
 * loading more and a title-bar button for clearing all. initView checks the user and intent, wires
 * the title bar, footer and adapter, then shows a progress dialog and calls loadMessages.
 * loadMessages queries the chat API from the last loaded message onward, marks the messages read
 * and passes the batch to onMessagesLoaded. onMessagesLoaded parses each message into the shared
 * messages list that the adapter shows, then sets the footer and clear-button state. clearMessages
 * reports to onClearResult in the same way, and CcMsgListActivity_ moves both API calls off the UI
 * thread.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.pubsvc.life.view.adapter.CcMsgListAdapter;
import com.alipay.mobile.pubsvc.life.view.widget.ListViewFooterView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.CcMsgInfo;

import java.util.ArrayList;
import java.util.List;

public class CcMsgListActivity extends LifeBaseActivity implements View.OnClickListener {
    private String publicId;
    protected APListView listView;
    private CcMsgListAdapter adapter;
    private ListViewFooterView footerView;
    /**
     * Backing list handed to the adapter; holds CcMsgInfo in load order, and the last element's
     * messageId is the paging cursor for the next query.
     */
    private List messages = new ArrayList();
    /** 是否正在加载中. */
    boolean loading = false;
    /** A load-more tap is being served; further taps are ignored until its result arrives. */
    private boolean loadingMore = false;
    protected AbsListView.OnScrollListener scrollListener = new CcMsgListScrollListener(this);
    protected APTitleBar titleBar;

    /**
     * No presenter here, so LifeBaseActivity skips its setView and clearView calls for this
     * screen.
     */
    @Override protected final BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * A null batch means the chat API was unavailable: nothing is appended, but the footer is
     * still made visible and loadingMore is reset so the footer can be tapped again.
     */
    protected void onMessagesLoaded(List ppMessages) {
        dismissProgressDialog();
        loadingMore = false;
        if (ppMessages != null) {
            for (Object obj : ppMessages) {
                try {
                    String mData = ((ChatMessage) obj).mData;
                    CcMsgInfo info = JSON.parseObject(mData, CcMsgInfo.class);
                    // The id is copied from the ChatMessage because loadMessages uses the last
                    // item's messageId as the start index of the next page.
                    info.messageId = ((ChatMessage) obj).mId;
                    messages.add(info);//初始化返回结果
                } catch (Exception e) {
                    // A message whose data fails to parse is logged and skipped; the rest of the
                    // batch is still added.
                    LogCatUtil.error("PP_CcMsgListActivity", "mData=" + ((ChatMessage) obj).mData, e);
                }
            }
            adapter.notifyDataSetChanged();
            loading = false;
        }
        footerView.setVisibility(View.VISIBLE);
        // An empty list uses the footer's failure view as the blank page and disables clearing,
        // since there is nothing to clear.
        if (messages.isEmpty()) {
            //没有内容的时候显示空白页
            footerView.showFailure();
            titleBar.getGenericButton().setEnabled(false);
        } else {
            titleBar.getGenericButton().setEnabled(true);
            if (loading) {
                footerView.showLoading();
            } else {
                footerView.hideAll();
            }
        }
    }

    /**
     * On success the list, clear button and footer return to the empty state; on failure the user
     * gets a retry prompt instead.
     */
    protected void onClearResult(boolean success) {
        dismissProgressDialog();
        if (success) {
            messages.clear();
            titleBar.getGenericButton().setEnabled(false);
            footerView.showFailure();
            adapter.notifyDataSetChanged();
        } else {
            showAlert("清空消息失败，是否重试？");
        }
    }

    protected final void initView() {
        LogCatUtil.debug("PP_CcMsgListActivity", "cc message activity start");
        Intent intent = getIntent();
        String userId = UserInfoUtil.getUserId();
        // Without a logged-in user or a launching intent, the screen closes before any view is
        // touched.
        if (TextUtils.isEmpty(userId) || intent == null) {
            LogCatUtil.error("PP_CcMsgListActivity", "user is empty or intent is null, finish activity.");
            finish();
            return;
        }
        publicId = intent.getStringExtra("publicId");
        titleBar = (APTitleBar) findViewById(ViewIds.cc_message_title);
        titleBar.getGenericButtonLeftLine().setVisibility(View.INVISIBLE);
        titleBar.getGenericButton().setOnClickListener(this);
        // Stays disabled until onMessagesLoaded finds at least one message.
        titleBar.getGenericButton().setEnabled(false);
        listView = (APListView) findViewById(ViewIds.cc_message_list);
        //progress layout
        footerView = new ListViewFooterView(this);
        footerView.getTextViewLayout().setOnClickListener(this);
        // Hidden until the first result arrives; onMessagesLoaded makes it visible.
        footerView.setVisibility(View.GONE);
        footerView.setBackgroundColor(Color.WHITE);
        footerView.getTextViewLayout().setBackgroundDrawable(getResources().getDrawable(DrawableIds.list_footer_bg));
        // The footer is added before setAdapter, which ListView on older Android releases
        // requires.
        listView.addFooterView(footerView);
        LogCatUtil.debug("PP_CcMsgListActivity", "initFootView done");
        MultimediaImageService multiService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        // The image service is optional; without it the list works unoptimized.
        if (multiService != null) {
            multiService.optimizeView(listView, null);
        }
        adapter = new CcMsgListAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        LogCatUtil.debug("PP_CcMsgListActivity", "开始加载数据");
        // The dialog is dismissed by onMessagesLoaded once the first page returns.
        showProgressDialog(null);
        loadMessages();
    }

    protected void clearMessages() {
        // Stays false when no chat API is available, so the user sees the failure alert.
        boolean clearSuccess = false;
        ChatApiFacade api = PpChatUtils.getChatApi();
        if (api != null) {
            clearSuccess = api.clearCcMsg(PpChatUtils.getCurrentUserId(), publicId);
        }
        onClearResult(clearSuccess);
    }

    protected void loadMessages() {
        List ppMessages = null;
        ChatApiFacade api = PpChatUtils.getChatApi();
        if (api != null) {
            // Cursor is 0 for the first page, otherwise the messageId of the last loaded item.
            int messageIndex = 0;
            if (!messages.isEmpty()) {
                CcMsgInfo lastMsg = (CcMsgInfo) messages.get(messages.size() - 1);
                messageIndex = lastMsg.messageId;
            }
            String userId = UserInfoUtil.getUserId();
            //默认加载20条记录
            int queryCount = getIntent().getIntExtra("UNREAD_CC_COUNT", 20);
            // Only the first page may use the unread count from the intent; later pages, and
            // non-positive counts, use 20. Example: UNREAD_CC_COUNT 35 loads 35 first, then 20 per
            // tap; a count of 0 loads 20.
            if (queryCount <= 0 || !messages.isEmpty()) {
                queryCount = 20;
            }
            ppMessages = api.queryCcMsg(messageIndex, queryCount, userId, publicId);
            //修改消息表全部已读
            api.markCcMsgRead(userId, publicId);
        }
        onMessagesLoaded(ppMessages);
    }

    @Override public void onClick(View v) {
        // Clearing is confirmed by an alert first rather than done at once.
        if (v == titleBar.getGenericButton()) {//点击清空历史消息
            showAlert(getString(StringIds.pub_confirm));
        } else if (v == footerView.getTextViewLayout()) {//点击加载更多
            // Ignores repeated footer taps until onMessagesLoaded resets loadingMore.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            footerView.showLoading();
            loadMessages();
        }
    }

    /**清空消息确认提醒*/
    private void showAlert(String alertMsg) {
        // The alert's title is the clear prompt and its message is the given text; the positive
        // action goes to CcMsgListDialogListener and the cancel button has no listener.
        alert(getString(StringIds.clear_prompt), null, alertMsg, new CcMsgListDialogListener(this), getString(StringIds.cancel),
                null);
    }
}
