/*
 * Shows the recent friend and group sessions as share targets and lets the user search them or
 * pick a new contact. It then sends, forwards or hands off the shared content according to the
 * shareType intent extra. initViews reads the intent and services, wires the views and calls
 * loadData, which opens the recent-session cursor and feeds it to updateCursor. Text changes post
 * a debounced search whose friend and group cursors replace the adapter's cursor, while
 * recentCursor stays open so it can be restored when the box is cleared. A row click builds a
 * RecentSession and handleSessionSelected chooses a dialog or action; external shares report back
 * to the calling app through finishWithResult.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ShareHandler;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.share.BaseResp;
import com.alipay.mobile.personalbase.share.SendMessageToZFB;
import com.alipay.mobile.personalbase.share.ShareConstants;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialchatsdk.chat.widget.OutShareResultDialog;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog.OnShareButtonClickListener;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogForward;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogFund;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogImage;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogStock;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogTaobao;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogText;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWeb;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWebSubTitle;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWithStar;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.adapter.ShareRecentCursorAdapter;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享首页
 */
public class ShareEntryActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    /**
     * titleBar, searchInputBox, contentLayout and listView are never assigned in this class, yet
     * initViews dereferences them, so they must already be bound when it runs.
     */
    protected APTitleBar titleBar;

    protected AUSearchInputBox searchInputBox;
    protected AUEditText searchEditView;

    /** 内容容器 */
    protected APLinearLayout contentLayout;
    protected APListView listView;
    private APTableView openContactView;

    /**
     * Set only in onDestroy; afterTextChanged and searchFriends check it, so a search still queued
     * on the handler does nothing once the cursors are closed.
     */
    private boolean destroyed = false;

    /** 最近会话列表adapter */
    private ShareRecentCursorAdapter cursorAdapter;

    /**
     * Unfiltered recent friend and group sessions, loaded once in loadData and kept open for the
     * activity's life so clearing the search can swap it back; updateCursor never closes it, and
     * onDestroy does through closeCursors.
     */
    private Cursor recentCursor;

    /** 分享类型 */
    private int shareType;
    /**
     * Created in initViews; it debounces searches and delays the success and toast tasks by 500
     * ms.
     */
    Handler handler;

    private MultimediaImageService imageService;

    private SocialSdkChatService chatService;

    /**
     * Taken from chatService in initViews; when it is set, onBackPressed tells it the share was
     * canceled.
     */
    ShareResultCallback shareResultCallback;
    private ShareHandler shareHandler;

    /**
     * May be null, in which case the result dialog's buttons do nothing.
     */
    ShareSelectCallback shareSelectCallback;

    /**
     * Needs a shareType extra; a missing intent, or shareType -1 (also the default when the extra
     * is absent), finishes the activity before any service lookup or view wiring.
     */
    protected final void initViews() {
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
            return;
        }

        shareType = mIntent.getIntExtra("shareType", -1);
        if (shareType == -1) {
            // 出错关闭
            finish();
            return;
        }
        // Must exist before loadData and before any text change, since afterTextChanged and the
        // delayed tasks post to it.
        handler = new Handler();
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        imageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        chatService = (SocialSdkChatService) microApplicationContext.findServiceByInterface(SocialSdkChatService.class.getName());
        shareResultCallback = chatService.getShareResultCallback();
        shareHandler = chatService.getShareHandler();

        shareSelectCallback = chatService.getShareSelectCallback();

        searchEditView = searchInputBox.getSearchEditView();
        searchEditView.addTextChangedListener(this);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Enter or the d-pad center only hides the keyboard; returning false lets the edit text
        // still handle the key itself.
        searchEditView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 隐藏键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    KeyBoardUtil.hideKeyBoard(ShareEntryActivity.this, getWindow().getDecorView());
                }
                return false;
            }
        });
        // The clear button starts hidden and focus is dropped, so the box is not focused when the
        // list first shows.
        searchInputBox.getClearButton().setVisibility(View.GONE);
        searchEditView.clearFocus();

        String shareTitle = mIntent.getStringExtra("shareTitle");

        if (!TextUtils.isEmpty(shareTitle)) {
            ((APTitleBar) findViewById(R.id.title)).setTitleText(shareTitle);
        }
        // The header row opens the contact picker; as a list header it reports id -1, which
        // onItemClick ignores.
        View headerView = getLayoutInflater().inflate(R.layout.header_share_entry, null);
        listView.addHeaderView(headerView);
        openContactView = (APTableView) headerView.findViewById(R.id.open_contact_list);
        openContactView.setLeftText(getString(R.string.text_share_new_conversation));
        // 36 dp converted to pixels for the screen density, e.g. 108 px at density 3.
        int mImagWidth = DensityUtil.dip2px(this, 36);
        openContactView.setIconSize(mImagWidth, mImagWidth);
        LogCatLog.i("Socialsdk_Share", "设置分享点击事件......");
        openContactView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpNewChat();
            }
        });

        listView.setOnItemClickListener(this);
        imageService.optimizeView(listView, null);

        contentLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 防止穿透
            }
        });
        // Read here so finishWithResult can answer the caller even if the user backs out before
        // choosing a session; case 16 reads it again.
        shareModel = (ShareModel)getIntent().getSerializableExtra("shareContent");
        titleBar.getImageBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called last, after searchEditView and listView are wired, because updateCursor reads the
        // search text and sets the list adapter.
        loadData();

    }

    /**
     * 选择联系人发起新会话
     */
    private void setUpNewChat() {
        LogCatLog.i("Socialsdk_Share", "setUpNewChat....");
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        LogCatLog.i("Socialsdk_Share", "service是不是null...." + (contactService == null));
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.choose_contact));
        bundle.putInt("extra_handle_type", 4);
        bundle.putBoolean("with_me", true);
        // The chosen contact comes back through ShareEntryContactCallback, which is built with
        // this activity.
        contactService.setUpNewChatRoom(bundle, new ShareEntryContactCallback(this));
    }

    /**
     * Closes the given cursor and recentCursor, skipping either when null; only onDestroy calls
     * it, after detaching the adapter's cursor.
     */
    protected void closeCursors(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (recentCursor != null) {
            recentCursor.close();
        }
    }

    /**
     * Shows a cursor in the list: the first call creates the adapter around it, and later calls
     * swap it in, getting back the adapter's previous cursor. isSearching also decides how
     * onItemClick parses rows, and position is passed through to the adapter's swap.
     */
    protected void updateCursor(Cursor cursor, boolean isSearching, int position, boolean autoClose) {
        // 搜索框已清空时，丢弃搜索结果
        if (searchEditView.getText().toString().trim().length() == 0 && isSearching) {
            // A late search result arriving after the box was cleared is closed rather than shown,
            // because afterTextChanged has already restored recentCursor.
            cursor.close();
            return;
        }
        searching = isSearching;
        int recordCount = cursor.getCount();
        // 非搜索且无数据时隐藏搜索框；搜索无结果时显示内容容器
        searchInputBox.setVisibility(!isSearching && recordCount == 0 ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(isSearching && recordCount == 0 ? View.VISIBLE : View.GONE);
        // The first call comes from loadData with recentCursor; afterwards the adapter holds
        // whichever cursor is current.
        if (cursorAdapter == null) {
            cursorAdapter = new ShareRecentCursorAdapter(this, imageService, cursor);
            listView.setAdapter(cursorAdapter);
            imageService.optimizeView(listView, null);
            cursorAdapter.notifyDataSetChanged();
        } else {
            Cursor oldCursor = cursorAdapter.swapCursorWithSearching(cursor, position, isSearching);
            // recentCursor is never closed here because it is restored when the search is cleared;
            // autoClose false keeps the old cursor open when the new one still wraps it, as in
            // searchFriends.
            if (recentCursor != oldCursor && oldCursor != null && autoClose) {
                oldCursor.close();
            }
        }
    }
    /**
     * Mirrors the last isSearching passed to updateCursor; onItemClick reads it to decide whether
     * rows carry search columns or recent-session columns.
     */
    private boolean searching = false;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after each edit. Nothing happens when there are no recent sessions, since updateCursor
     * has then hidden the search box.
     */
    public void afterTextChanged(Editable s) {
        if (destroyed || recentCursor == null || recentCursor.getCount() == 0) {
            return;
        }
        // Whitespace-only text counts as empty: the pending search is dropped, recentCursor is
        // restored with autoClose so the current search cursor is closed, and the list scrolls to
        // the top.
        if (s.toString().trim().length() == 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            openContactView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(searchRunnable);
            updateCursor(recentCursor, false, 0, true);
            listView.setSelection(0);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            openContactView.setVisibility(View.GONE);
            // Removing before posting debounces typing: a search starts only when the text stays
            // unchanged for 20 ms, e.g. three letters typed 10 ms apart run one search.
            handler.removeCallbacks(searchRunnable);
            this.handler.postDelayed(searchRunnable, 20);
        }
    }

    /**
     * The shared content from the shareContent extra, set in initViews and again in case 16;
     * finishWithResult reads its extend map.
     */
    ShareModel shareModel;

    /**
     * Fills queryListener, recentCursor and the two mapping tables before the first updateCursor;
     * every later group search reuses the mappings built here.
     */
    protected void loadData() {
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        // 搜索好友用的查询监听
        queryListener = recentSessionDaoOp.getSearchListener();
        recentCursor = recentSessionDaoOp.loadRecentFriendAndGroupCursor();

        // 搜索群时用到的成员与群映射
        GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        groupInfoDaoOp.composeMemberMappingGroup(false, true, memberMapping, groupMapping);

        updateCursor(recentCursor, false, 0, true);
    }

    /**
     * Runs the friend search and shows it at once, then runs the group search and shows friends
     * plus groups, so the group lookup does not delay friend results.
     */
    protected void searchFriends(String filter) {
        // Stops once destroyed, since the cursors may already be closed.
        if (destroyed || queryListener == null) {
            return;
        }

        Cursor queryCursor = queryListener.doSearchFriend(filter);
        final int recordCount = queryCursor.getCount();
        final String key = filter;

        // Wrapping queryCursor in a MergeCursor lets the second update wrap the same cursor again
        // with groups appended.
        final MergeCursor mergeCursor = new MergeCursor(new Cursor[]{queryCursor});
        // runOnUiThread keeps adapter changes on the UI thread, whichever thread calls this.
        runOnUiThread(new Runnable() {
            public void run() {
                updateCursor(mergeCursor, true, 0, true);
            }
        });

        final Cursor groupCursor = queryListener.doSearchGroup(filter, memberMapping, groupMapping);

        // Friends come first, so recordCount is the index where group rows begin; it is passed to
        // updateCursor as position.
        final MergeCursor groupMergeCursor = new MergeCursor(new Cursor[]{queryCursor, groupCursor});
        runOnUiThread(new Runnable() {

            public void run() {
                // 输入已变化时丢弃过期的搜索结果
                String editString = searchEditView.getText().toString().trim();
                // Compared with the filter used for this search; e.g. a search for "ab" that
                // finishes after the text became "abc" is dropped. Only groupCursor is closed,
                // because queryCursor may still be shown through the first merge cursor.
                if (!editString.equals(key)) {
                    groupCursor.close();
                    return;
                }
                // autoClose is false because the cursor being replaced is mergeCursor, and closing
                // a MergeCursor closes queryCursor too, which groupMergeCursor still reads.
                updateCursor(groupMergeCursor, true, recordCount, false);
            }
        });

    }

    /**
     * Sorts msgs in place by localId, forwards them to the session's type and id, then schedules
     * the success task 500 ms later.
     */
    protected void forwardMessages(ArrayList<ChatMsgObj> msgs, RecentSession recentSession) {
        showProgressDialog(null);

        // 按localId升序排列
        for (int i = msgs.size() - 1; i > 0; i--) {
            // Bubble sort: each outer pass moves the largest remaining localId to index i, e.g.
            // localIds 5,2,9 become 2,5,9; empty or single-item lists skip the loops.
            for (int j = 0; j < i; j++) {
                if ((msgs.get(j).localId > msgs.get(j + 1).localId)) {
                    ChatMsgObj msg = msgs.get(j + 1);
                    msgs.set(j + 1, msgs.get(j));
                    msgs.set(j, msg);
                }
            }
        }
        MessageFactory.forwardChatMsgs(msgs, String.valueOf(recentSession.itemType), recentSession.itemId);
        this.handler.postDelayed(new ShareEntrySuccessTask(this, recentSession), 500);
    }

    @Override
    protected void onDestroy() {
        // Set first, so any search still queued on the handler returns without touching the
        // cursors closed below.
        destroyed = true;
        if (chatService != null) {
            chatService.clearCallback();
        }
        Cursor oldCursor = null;
        if (cursorAdapter != null) {
            try {
                // Detaching returns the cursor the adapter held; a failure is logged and oldCursor
                // stays null, so recentCursor is still closed.
                oldCursor = cursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        }
        closeCursors(oldCursor);
        super.onDestroy();
    }

    /**
     * Shown after an external share is sent; button presses go to shareSelectCallback and are
     * ignored when it is null.
     */
    protected void showOutShareResult(ShareModel shareModel){
        OutShareResultDialog outShareResultDialog = new OutShareResultDialog(this, shareModel);
        ShareDialog dialogWraper = outShareResultDialog.setOnClickListener(new OnShareButtonClickListener() {
            @Override
            public void onClick(ShareModel shareModel, String content, int index) {
                if(shareSelectCallback!=null){
                    if(index==0){//分享到微信好友
                        shareSelectCallback.onShareToWX(true,shareModel);
                    }else if(index==1){//分享到朋友圈
                        shareSelectCallback.onShareToWX(false,shareModel);
                    }else{//返回支付宝好友
                        shareSelectCallback.onShareComplete();
                    }
                }
            }
        });
        safelyShowDialog(dialogWraper);
    }


    /**
     * Blocks while an image thumbnail uploads, then sends the share; external shares end with the
     * result dialog, and all others with a toast task 500 ms later.
     */
    protected void sendShare(final RecentSession session, final ShareModel shareModel, String memo) {
        // Uploads only when image bytes are present and no thumb is set; a null response or an
        // empty cloud id leaves the thumb empty, and the share goes on without it.
        if (shareModel.getImageByte() != null && shareModel.getImageByte().length > 0 && TextUtils.isEmpty(shareModel.getThumb())) {
            // 同步上传缩略图
            MultimediaImageService multimediaImageService = (MultimediaImageService)
                    mApp.getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            APImageUpRequest request = new APImageUpRequest();
            // Synchronous upload, so the cloud id is read straight from the returned task.
            request.isSync = true;
            request.fileData = shareModel.getImageByte();
            APMultimediaTaskModel imageResponse = multimediaImageService.uploadImage(request, MultiCleanTag.ID_OTHERS);
            if (imageResponse != null && !TextUtils.isEmpty(imageResponse.getCloudId())) {
                shareModel.setThumb(imageResponse.getCloudId());
            }
        }
        MessageFactory.shareMessage(session.itemId, String.valueOf(session.itemType), shareModel, memo);

        // 外部应用发起的分享展示分享结果弹窗
        if(shareType==16 && (shareModel.getExtendMaps().get("localShare")==null || !(Boolean)shareModel.getExtendMaps().get("localShare"))){
            // A missing localShare entry counts as external; the progress dialog is closed here
            // because this branch posts no success task.
            dismissProgressDialog();
            showOutShareResult(shareModel);
        }else{
            this.handler.postDelayed(new ShareEntryToastSuccessTask(this, session), 500);
        }
	}

	/**
	 * Reports errCode back to the app that requested the share, then finishes; onBackPressed
	 * passes -2. Missing or internal share content just finishes.
	 */
	private void finishWithResult(int errCode){
		if (shareModel == null) {
			finish();
			return;
		}
		
		// 内部分享直接结束
		if (shareModel.getExtendMaps().get("localShare")!=null && (Boolean)shareModel.getExtendMaps().get("localShare")) {
			finish();
			return;
		}

        // Both values come from the share request's extend map and are echoed in the result intent
        // and folded into the checksum.
        String packageName = (String) shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME);
        int sdkVersion = (Integer) shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_SDK_VERSION);
        
        //share resp
        BaseResp resp = new SendMessageToZFB.Resp();
        resp.errCode = errCode;
        resp.errStr = null;
        Intent resultIntent = new Intent();
        Bundle resultData = new Bundle();
        resp.toBundle(resultData);
        resultIntent.putExtras(resultData);
        resultIntent.putExtra(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME, packageName); // 分享请求方的包名
        resultIntent.putExtra(ShareConstants.EXTRA_MESSAGE_SDK_VERSION, sdkVersion);  // 分享请求传过来的sdkVersion;
        
        // 带上校验和
        StringBuffer checkRaw = new StringBuffer();
        checkRaw.append(sdkVersion);
        checkRaw.append(packageName);
        checkRaw.append("alipay");
        // The checksum is the MD5 hex of characters 1 to 8 of sdkVersion + packageName + "alipay";
        // e.g. 12 and com.example.app give "12com.example.appalipay", whose substring(1, 9) is
        // "2com.exa".
        byte[] checkSum = md5Hex(checkRaw.toString().substring(1, 9).getBytes()).getBytes();
        resultIntent.putExtra(ShareConstants.EXTRA_MESSAGE_CHECK_SUM, checkSum);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // With an empty package name, no target component is set on the intent.
        if (!TextUtils.isEmpty(packageName)) {
            resultIntent.setClassName(packageName, packageName + ".apshare.ShareEntryActivity");
        }
        try {
            // startActivity 经由切面调用
            JoinPoint joinPoint = Factory.makeJP(startActivityPointcut, this, this, resultIntent);
            // The state array is {this, this, intent, joinPoint}; the closure reads indexes 1 and
            // 2 to call doStartActivity when the aspect center runs it.
            AliAspectCenter.aspectOf().doAspect(new ShareEntryActivity$AjcClosure1(
                    new Object[]{this, this, resultIntent, joinPoint}).linkClosureAndJoinPoint(4112));
            // Moves the task to the back after the result is sent; this is skipped if the start
            // throws, but finish still runs.
            moveTaskToBack(true);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
		}
        finish();
	}
	
    /**
     * Exceptions thrown by show are logged and swallowed, so a failed dialog does not end the
     * flow.
     */
    private static void safelyShowDialog(Dialog dialog) {
        if (dialog == null) {
            LogCatLog.e("SocialSdk_PersonalBase", "safelyshowDialog error dialog is null ");
        }
        try {
            dialog.show();
        } catch (Exception e) {
            LogCatLog.e("SocialSdk_PersonalBase", e.toString(), e);
        }
    }

    /**
     * Picks the dialog class from the model's type, 1 to 8; any other type, or a null model, shows
     * nothing and the listener is never attached.
     */
    private void showShareDialog(ShareModel shareModel, OnShareButtonClickListener listener) {
        if (shareModel == null) {
            return;
        }
        int shareModelType = shareModel.getType();
        ShareDialog dialog = null;
        switch(shareModelType) {
            case 1:
                dialog = new ShareDialogText(this, shareModel);
                break;
            case 3:
                dialog = new ShareDialogWeb(this, shareModel);
                break;
            case 4:
                dialog = new ShareDialogWebSubTitle(this, shareModel);
                break;
            case 5:
                dialog = new ShareDialogWithStar(this, shareModel);
                break;
            case 2:
                dialog = new ShareDialogImage(this, shareModel);
                break;
            case 6:
                dialog = new ShareDialogStock(this, shareModel);
                break;
            case 7:
                dialog = new ShareDialogTaobao(this, shareModel);
                break;
            case 8:
                dialog = new ShareDialogFund(this, shareModel);
                break;
        }
        if (dialog != null) {
            dialog.setOnClickListener(listener);
            safelyShowDialog(dialog);
        }
    }

    /**
     * The listener passed in decides what happens when the dialog's button is pressed.
     */
    private void showForwardDialog(RecentSession recentSession, ShareDialog.OnShareButtonClickListener listener) {
        ShareDialogForward dialog = new ShareDialogForward(this, recentSession);
        dialog.setOnClickListener(listener);
        safelyShowDialog(dialog);
    }

    /**
     * 选中item后的事件
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        KeyBoardUtil.hideKeyBoard(this, searchEditView);
        // Header rows such as the new-conversation entry report id -1 and are ignored.
        if (id == -1) {
            return;
        }
        Adapter adapter = parent.getAdapter();
        // Returns the adapter's cursor moved to this row, or null, in which case nothing happens.
        Cursor cursor = (Cursor) adapter.getItem(position);
        if (cursor == null) {
            return;
        }
        String itemId = cursor.getString(cursor.getColumnIndex("_id"));

        RecentSession session = null;
        // Search cursors lack the recent-session layout, so the session is built column by column;
        // the name prefers nameNoTag over displayName, and groupCount is parsed only when
        // non-empty, e.g. "12" becomes 12.
        if (searching) {
            session = new RecentSession();
            String itemType = cursor.getString(cursor.getColumnIndex("itemType"));
            session.itemType = RecentSession.getItemType(itemType);
            session.itemId = itemId;

            String nameNoTags = cursor.getString(cursor.getColumnIndex("nameNoTag"));
            if (nameNoTags != null) {
                session.displayName = nameNoTags;

            } else {
                session.displayName = cursor.getString(cursor.getColumnIndex("displayName"));
            }
            session.icon = cursor.getString(cursor.getColumnIndex("icon"));
            String count = cursor.getString(cursor.getColumnIndex("groupCount"));
            if (!TextUtils.isEmpty(count)) {
                session.groupCount = Integer.parseInt(count);
            }
        } else {
            // Recent rows map straight onto RecentSession; the row id is also stored as sessionId,
            // which the search branch leaves unset.
            session = (RecentSession) CursorVoHelper.cursor2VO(cursor, RecentSession.class);
            session.sessionId = itemId;
        }
        handleSessionSelected(session);
    }

    /**
     * Dispatches on shareType; values not listed fall to default, and the tap does nothing.
     */
    void handleSessionSelected(RecentSession session) {
        Intent it = getIntent();
        switch (shareType) {
            case 1:
                showForwardDialog(session, new ShareEntryForwardListener(this, session));
                break;
            case 16:
                shareModel = (ShareModel) getIntent().getSerializableExtra("shareContent");
                // A null model, or a localShare flag that is missing or false, takes the external
                // path through showShareDialog, which returns at once for a null model; only
                // localShare true shows the forward dialog.
                if (shareModel==null || shareModel.getExtendMaps().get("localShare")==null || !(Boolean)shareModel.getExtendMaps().get("localShare")){
                    showShareDialog(shareModel,
                            new ShareEntryModelListener(this, session));
                }else{
                    showForwardDialog(session, new ShareEntrySessionListener(this,session));
                }
                break;
            case 17:
                this.showForwardDialog(session, new ShareEntryCompleteListener(this, session));
                break;
            case 273:
                ShareModel sharePersonModel = (ShareModel) getIntent().getSerializableExtra("shareContent");
                // Common-theme person shares use the forward dialog with the model attached;
                // otherwise the type-specific share dialog is shown, or nothing when the extra is
                // absent.
                if (sharePersonModel != null && sharePersonModel.isCommonShareTheme()){
                    this.showForwardDialog(session, new ShareEntryModelPersonListener(this,session,sharePersonModel));
                }else{
                    showShareDialog(sharePersonModel,
                            new ShareEntryPersonSelectListener(this,session));
                }
                break;
            case 256:
                Bundle bundle;
                // The caller's extras are reused when present, so the started app gets them plus
                // the chosen session's id and type, e.g. itemType 1 becomes tUserType "1".
                if (it != null && it.getExtras() != null) {
                    bundle = it.getExtras();
                } else {
                    bundle = new Bundle();
                }
                bundle.putString("tUserId", session.itemId);
                bundle.putString("tUserType", session.itemType + "");

                AlipayApplication.getInstance().getMicroApplicationContext()
                .startApp(mApp.getAppId(), "20000167", bundle);
                // Uses a fresh Handler rather than the field; the finish task runs 500 ms after
                // the app start is requested.
                new Handler().postDelayed(new ShareEntryFinishAppTask(this), 500);
                break;
            case 257:
                // Finishes only when the share handler exists and reports that it handled the
                // share; otherwise the activity stays open.
                if(shareHandler!=null && shareHandler.share(this, String.valueOf(session.itemType), session.itemId)){
                    finish();
                }
                break;
            case 272:
                showForwardDialog(session, new ShareEntryLoggingForwardListener(this, session));
                break;
            default:
                break;
        }
    }

    /**
     * Member-to-group and group tables, filled once in loadData and handed to every group search.
     */
    private final HashMap memberMapping = new HashMap();

    private final HashMap groupMapping = new HashMap();

    /**
     * Set in loadData; searchFriends does nothing while it is null.
     */
    private SocialQueryListener queryListener;

    /**
     * A single instance, so removeCallbacks in afterTextChanged cancels exactly the runnable that
     * postDelayed queued.
     */
    private final Runnable searchRunnable = new ShareEntrySearchRunnable(this);

    /**
     * Back reports a cancel whenever a callback exists; for external shares (type 16) it first
     * sends errCode -2 to the caller and finishes, before the default back handling.
     */
    @Override
    public void onBackPressed() {
        if(shareResultCallback != null){
            shareResultCallback.onShareCanceled();
        }
        if(shareType==16){
            this.finishWithResult(-2);
        }
        KeyBoardUtil.hideKeyBoard(this, searchEditView);
        super.onBackPressed();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of bytes, high nibble first; e.g. a digest byte
     * 0xAB gives "ab". If MD5 is unavailable, the exception is swallowed and null is returned.
     */
    private static String md5Hex (byte[] bytes) {
        char hexDigits[] = {'0','1','2','3','4','5',
                '6','7','8','9','a','b','c','d','e','f'};
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] encodebytes = md.digest();
            int length = encodebytes.length;
            char str[] = new char[length * 2];
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte byte0 = encodebytes[i];
                // byte0 is sign-extended, so the mask keeps only the high nibble: -85 (0xAB) >>> 4
                // & 0xf is 10, giving 'a'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            resultString = new String(str);
        } catch (Exception e){}

        return resultString;
    }
    
    private static final JoinPoint.StaticPart startActivityPointcut;
    
    static {
    	// Builds, once per class load, the static join point that describes the
    	// startActivity(Intent) call made in finishWithResult.
    	Factory $JoinPointImpl = new Factory("ShareEntryActivity.java", ShareEntryActivity.class);
    	startActivityPointcut = $JoinPointImpl.makeSJP("method-call", $JoinPointImpl.makeMethodSig("1041", "startActivity", "com.alipay.mobile.socialchatsdk.chat.ui.ShareEntryActivity", "android.content.Intent", "x0", "", "void"), 775);
    }

    /**
     * Target of the closure's run; it performs the actual startActivity for the intent built in
     * finishWithResult.
     */
    static final void doStartActivity(ShareEntryActivity shareEntryActivity, Intent intent) {
        shareEntryActivity.startActivity(intent);
    }
}
