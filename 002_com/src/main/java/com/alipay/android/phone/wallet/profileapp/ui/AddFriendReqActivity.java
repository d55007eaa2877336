/*
 * Shows one pending friend request, or a reply thread with another user, and lets the viewer
 * accept, add, reply, ignore or report it. initFromIntent reads a ContactAccount and a
 * RecommendationFriend from the intent, picks title, labels and real-name toggle by fromType,
 * fills the message list and attaches the click listeners. Accepting calls the relation RPC and
 * then writes the local account store. Adding goes through the contact service. A reply is sent
 * over the PB relation RPC and appended to the record's message list, and ignoring deletes the
 * local record. A content observer on the recommendation table is registered in onCreate and
 * removed in onDestroy, and the processing flag blocks repeated accept taps while one is in
 * flight.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.adapter.MessageListAdapter;
import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APAbsTableView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.util.CustomDialogUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcontactsdk.contact.util.AcceptFriendsRpcUtil;
import com.alipay.mobilerelation.biz.shared.req.AddFriendReqPB;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResultPB;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * initFromIntent dereferences the view fields, so it must run only after they are bound; the
 * subclass does this from onViewChanged.
 */
public class AddFriendReqActivity extends SocialBaseActivity implements View.OnClickListener {

    /**
     * titleBar
     */
    protected APTitleBar titleBar;

    /** 回复好友申请 */
    protected APTextView        replyText;

    /** 隐藏真实姓名开关Lay */
    protected APRadioTableView hideRealNameView;

    /** 忽略好友申请 */
    protected APTextView        ignoreText;

    /** 接受好友申请 */
    protected APTextView        acceptText;

    /** 接受好友申请Lay */
    protected APLinearLayout acceptLayout;

    /** 申请人留言列表 */
    protected AutoHeightListView messageListView;
    
    List                        items          = new ArrayList();


    /**
     * Copied from the ContactAccount extra; it keys every recommendation lookup and is the target
     * user of both relation RPCs.
     */
    String userId;

    /**
     * Attached to the real-name row in initFromIntent; switchOn starts from the "switchValue"
     * extra, or false when it is absent.
     */
    APAbsTableView.OnSwitchListener switchListener = new HideRealNameSwitchListener(this);
    boolean                             switchOn;

    /**
     * Created in initFromIntent, so refreshMessageList must not run before it.
     */
    MessageListAdapter                  messageAdapter;

    /**
     * Obtained in onCreate; sendAddFriendRequest dereferences it and so needs onCreate to have
     * run.
     */
    private MobileRelationManagePBService relationService;

    /**
     * Fetched lazily from UserIndependentCache on the first successful accept, then reused.
     */
    private AliAccountDaoOp               aliAccountDao;

    // Reloads the recommendation from the local store, keeping the current one if it is gone
    static void reloadRecommendFriend(AddFriendReqActivity activity) {
        RecommendationFriend friend = activity.getRecommendationFriendDao()
            .getRecommendationFriendById(activity.userId);
        // A null lookup keeps the previous object, so recommendFriend is never cleared here;
        // sendAddFriendRequest reads its fields and markList.
        if (friend != null) {
            activity.recommendFriend = friend;
        }
    }

    /**
     * Looked up once from UserIndependentCache and cached in the field below for later calls.
     */
    final RecommendationFriendDaoOp getRecommendationFriendDao() {
        if (recommendationFriendDao == null) {
            recommendationFriendDao = UserIndependentCache
                .getCacheObj(RecommendationFriendDaoOp.class);
        }
        return recommendationFriendDao;
    }

    private RecommendationFriendDaoOp recommendationFriendDao;

    /**
     * Starts as the intent's copy; its markList holds the recent request messages, kept to at most
     * three by sendAddFriendRequest.
     */
    RecommendationFriend recommendFriend;
    ContactAccount       contactAccount;
    private String       loginId;
    private String       sourceDec;
    /**
     * Stays false when the SOCIAL_CONTACT config is empty, which hides the real-name row on the
     * accept screen.
     */
    private boolean      realNameAcceptEnabled;
    private String       fromType;

    private String sceneName;
    private String groupId;
    private String mySceneName;

    /**
     * A null intent only logs and returns, while a missing contactaccount or recommendfriend extra
     * finishes the activity; both extras are required.
     */
    protected final void initFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            SocialLogger.info("pfap_", "参数错误");
            return;
        }

        contactAccount = (ContactAccount) intent.getSerializableExtra("contactaccount");
        recommendFriend = (RecommendationFriend) intent.getSerializableExtra("recommendfriend");
        if (contactAccount != null && recommendFriend != null) {
            loginId = contactAccount.getLoginId();
            userId = contactAccount.getUserId();
            sourceDec = intent.getStringExtra("sourceDec");
            
            groupId = intent.getStringExtra("groupId");
            
            sceneName = intent.getStringExtra("sceneName");
            mySceneName = intent.getStringExtra("mySceneName");
            
            String jsonStr = SocialConfigManager.getInstance()
                .getString("SOCIAL_CONTACT", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject jSONObject = new JSONObject(jsonStr);
                    // A missing key falls back to 1, so {} enables the toggle,
                    // {"real_name_acceptFriend_profile":0} disables it, and unparsable JSON is
                    // treated as enabled.
                    int isShow = jSONObject.optInt("real_name_acceptFriend_profile", 1);
                    realNameAcceptEnabled = (isShow == 1);
                } catch (Exception e1) {
                    realNameAcceptEnabled = true;
                }
            }

            boolean switchValue = intent.getBooleanExtra("switchValue", false);
            fromType = intent.getStringExtra("fromType");

            //显示接受好友申请foot
            acceptLayout.setVisibility(View.VISIBLE);

            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(getResources().getString(ResString.set_item_report));
            titleBar.setGenericButtonListener(new AddFriendReportListener(this));

            // Any other fromType keeps the layout's title, accept label and real-name row
            // visibility.
            if ("showAccept".equals(fromType)) {
                hideRealNameView.setVisibility(View.VISIBLE);
                titleBar.setTitleText(getResources().getString(ResString.profile_friend_request));

                if (realNameAcceptEnabled) {
                    hideRealNameView.setVisibility(View.VISIBLE);
                } else {
                    hideRealNameView.setVisibility(View.GONE);
                }
                acceptText.setText(ResString.profile_accept);

            } else if ("showReply".equals(fromType)) {
                hideRealNameView.setVisibility(View.GONE);
                titleBar
                    .setTitleText(getResources().getString(ResString.profile_reply_friend));
                acceptText.setText(ResString.profile_add_friend);
            }
            this.switchOn = switchValue;
            // The format string's placeholder is filled with the gender text of the contact, via
            // ProfileNavigator.getGenderText.
            hideRealNameView.setLeftText(String.format(
                getString(ResString.set_item_not_allow_watch_realname),
                ProfileNavigator.getGenderText(this, contactAccount.gender)));
            hideRealNameView.showToggleButton(this.switchOn);
            messageAdapter = new MessageListAdapter(this);
            messageListView.setAdapter(messageAdapter);
            refreshMessageList();

            // Listeners are attached last, so no click can reach a handler before the adapter and
            // the switch state are set.
            ignoreText.setOnClickListener(this);
            acceptText.setOnClickListener(this);
            replyText.setOnClickListener(this);
            hideRealNameView.setOnSwitchListener(switchListener);
        } else {
            SocialLogger.info("pfap_", "无contactaccount或recommendfriend信息");
            finish();
        }
    }

    /**
     * On result code 100 the message is appended to the local record and saved. Any other result
     * toasts resultDesc, or the send_fail string when the result is null. An RpcException is
     * logged and rethrown, other exceptions are only logged, and the progress dialog is dismissed
     * in every case.
     */
    protected void sendAddFriendRequest(String message) {
        try {
            AddFriendReqPB req = new AddFriendReqPB();
            req.source = recommendFriend.sourceDec;
            // The creator flag is inverted into the request: a true creator sends "0" and false
            // sends "1".
            req.creator = (recommendFriend.creator ? "0" : "1");
            req.message = message;
            req.bizType = "2";
            req.targetUserId = userId;
            req.alipayAccount = contactAccount.account;
            req.showRealName = true;

            HandleRelaionResultPB result = relationService.addFriendRequest(req);
            if (result != null && result.resultCode.intValue() == 100) {
                // Keeps the history to three entries: [a, b, c] drops a and then appends the new
                // line, giving [b, c, new].
                if (recommendFriend.markList.size() == 3) {
                    recommendFriend.markList.remove(0);
                }
                recommendFriend.time = System.currentTimeMillis();
                // Stored entries are a fixed prefix and a form-feed separator followed by the
                // text; the list adapter reads the same markList.
                recommendFriend.markList.add("我\f" + message);
                getRecommendationFriendDao().updataRecommendationFriend(recommendFriend, true);
            } else {
                String errMessage = result == null ? getString(ResString.send_fail)
                    : result.resultDesc;
                toast(errMessage, Toast.LENGTH_SHORT);
            }
        } catch (RpcException e) {
            SocialLogger.info("pfap_", e.getMessage());
            throw e;
        } catch (Exception e) {
            SocialLogger.info("pfap_", e.getMessage());
        } finally {
            dismissProgressDialog();
        }
    }

    /**
     * Passes straight through to ProfileInfoHelper.saveExtSettingInfo with the same three
     * arguments.
     */
    protected void reportEvent(String junbao, String name, String op) {
        ProfileInfoHelper.saveExtSettingInfo(junbao, name, op);
    }

    /**
     * Set in onClick before accept or add starts, and cleared in the finally blocks of
     * acceptFriendRequest and startAddFriend.
     */
    private boolean processing;

    /**
     * Packs the contact and the source context into a Bundle and hands it to
     * SocialSdkContactService.addFriend. AddFriendVerifyCallback receives the outcome together
     * with showReportAccount, and nothing happens when the service cannot be found.
     */
    public void startAddFriend(boolean showReportAccount) {
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(SocialSdkContactService.class.getName());
        if (contactService != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("aliaccount", contactAccount);
            bundle.putBoolean("hideTips", false);
            bundle.putBoolean("toProfile", false);
            bundle.putString("source", sourceDec);
            bundle.putString("fromPage", "profile");
            
            // a group id takes precedence over the scene names
            if(!TextUtils.isEmpty(groupId)){
            	bundle.putString("groupId", groupId);
            }else if(!TextUtils.isEmpty(sceneName)){
            	bundle.putString("sceneName", sceneName);
            	bundle.putString("mySceneName", mySceneName);
            }
            
            // Tells the contact service to record the add status for this contact.
            bundle.putBoolean("record_add_status", true);
            try {
                contactService.addFriend(bundle,
                    new AddFriendVerifyCallback(this, showReportAccount));
            } catch (Exception e) {
                // Failures from addFriend are only logged, and processing is cleared in either
                // case so the button works again.
                SocialLogger.error("pfap_",e);
            }finally{
                processing = false;
            }
        }

    }

    /**
     * The local record, which may be null, feeds AcceptFriendsRpcUtil to build the
     * HandleRelationReq sent through the RpcService proxy. The progress dialog is dismissed as
     * soon as the call returns, before the result is examined.
     */
    protected void acceptFriendRequest() {
        RecommendationFriend contact = this.getRecommendationFriendDao().getRecommendationFriendById(
            userId);
        HandleRelationReq req = AcceptFriendsRpcUtil.createAcceptFriendRequest(userId, loginId,
            contact);
        try {
            AlipayRelationManageService svr = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(AlipayRelationManageService.class);
            HandleRelaionResult result = svr.handleRelation(req);
            dismissProgressDialog();
            // Result code 100 is the success path: a behaviour event is logged, the local account
            // row is updated, a toast is shown, and the activity finishes with result 1003.
            if (null != result && result.resultCode == 100) {
                String fromId = "by_rpc_profile";
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("SocialChat");
                behavor.setLoggerLevel(2);
                behavor.setUserCaseID("UC-HB-2016-47");
                behavor.setSeedID("addNewFriend");
                behavor.setParam1(fromId);
                LoggerFactory.getBehavorLogger().event(null, behavor);

                // When there is no local record, no account row is written, but the success toast
                // and finish still happen.
                if (contact != null) {
                    //更新朋友表
                    contact.requestType = 1;
                    // A returned friendVO fills the account fields. Otherwise the contact service
                    // is told about the accept and friendStatus is set to 1 directly.
                    if (null != result.friendVO) {
                        contact.initAliAccount(result.friendVO);
                    } else {
                        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
                            .getInstance().getMicroApplicationContext()
                            .findServiceByInterface(SocialSdkContactService.class.getName());
                        contactService.afterAcceptFriendRequest(fromId, userId);
                        contact.friendStatus = 1;
                    }
                    
                    if (aliAccountDao == null) {
                        aliAccountDao = (UserIndependentCache
                            .getCacheObj(AliAccountDaoOp.class));
                    }
                    aliAccountDao.createOrUpdateAccountInfo(contact);
                }
                //Toast
                String toastString = getString(ResString.add_friend_sucess);
                toast(toastString, Toast.LENGTH_SHORT);
                setResult(1003);
                finish();
            } else {
                // Codes 308 and 344 get a dialog offering add or ignore, any other non-null result
                // shows resultDesc with a confirm button, and a null result shows nothing.
                if (null != result && (result.resultCode == 308 || result.resultCode == 344)) {
                    alert(null, result.resultDesc, getString(ResString.add), new AddFriendReqConfirmListener(
                            this), getString(ResString.profile_igore), new AddFriendCancelListener(this));
                } else if (result != null) {
                    alert(null, result.resultDesc, getString(ResString.confirm), null, null, null);
                }
            }
        } catch (RpcException e) {
            // The dialog is dismissed here too, because the success-path dismissal is skipped when
            // the call throws.
            dismissProgressDialog();
            throw e;
        } finally {
            processing = false;
        }
    }

    /**
     * Only the local recommendation row is removed and the recent list updated; no RPC is made
     * before finishing.
     */
    protected void ignoreFriendRequest() {
        List<String> userIds = new ArrayList<String>();
        userIds.add(userId);
        this.getRecommendationFriendDao().deleteFriendsAndUpdateRecent(userIds);
        finish();
    }

    private DataSetNotificationService dataSetService;
    private String                     contentUri;

    /**
     * Posting to the UI thread lets background tasks and the content observer call this safely
     * from any thread.
     */
    protected final void refreshMessageList() {
        runOnUiThread(new ReplyListRefresher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启动插入数据监听
        relationService = ((RpcService) mMicroApplicationContext
            .findServiceByInterface(RpcService.class.getName()))
            .getRpcProxy(MobileRelationManagePBService.class);
        dataSetService = (DataSetNotificationService) mMicroApplicationContext
            .findServiceByInterface(DataSetNotificationService.class.getName());
        // The observer is registered on this URI with descendants included, so changes below the
        // recommendation_friend path also trigger it.
        contentUri = "content://contactsdb/recommendation_friend";
        dataSetService.registerContentObserver(Uri.parse(contentUri), true, contentObserver);
    }

    /**
     * Field initializers run before onCreate, so the observer is non-null when onCreate registers
     * it.
     */
    private final DataContentObserver contentObserver = new AddFriendReplyObserver(this);

    /**
     * Ignore is not guarded by processing. Accept and add are, and the flag is raised before the
     * work starts so a second tap during the call is dropped.
     */
    @Override
    public void onClick(View v) {
        if (v == ignoreText) {
            ignoreFriendRequest();
        } else if (v == acceptText) {
            if (!processing) {
                processing = true;
                if ("showAccept".equals(fromType)) {
                    showProgressDialog(null);
                    acceptFriendRequest();
                } else {
                    startAddFriend(false);
                }
            }
        } else if (v == replyText) {
            // Opens a dialog titled with the reply string; AddFriendConfirmCallback handles its
            // result.
            CustomDialogUtil.showCustomDialogUtil(AddFriendReqActivity.this,
                new AddFriendConfirmCallback(AddFriendReqActivity.this),
                getString(ResString.reply), null, null, 40, true, true, true, true);
        }
    }

    /**
     * The same observer instance registered in onCreate is unregistered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止插入数据监听
        dataSetService.unregisterContentObserver(contentObserver);
    }
}
