/*
 * Lets the user write and send a friend request to one target user and picks which privacy toggles
 * to show. initViews takes the target from the intent, either a serialized ContactAccount or
 * separate extras. It also takes the service's one-shot result callback and clears it there. It
 * reads the "SOCIAL_CONTACT" config to choose which toggles appear and builds a default message
 * through initVerifyMessage. sendAddFriendRequest sends the RPC with the current toggle state and
 * turns the result code into a callback code. handleAddFriendResult passes that code to the
 * callback and updates local caches. The keyboard is shown in onResume and hidden in onPause.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APButtonInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactDataManager;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.MyAccountInfoUtil;
import com.alipay.mobilerelation.biz.shared.req.AddFriendReqPB;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResultPB;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;

import org.json.JSONObject;

public class FriendVerifyActivity extends BaseActivity {
    /**
     * 单向关系。 字段设置
     * 0:隐藏；1:示
     */
    private int realNameSetting = 0;//不显示
    
    /**
     * 好友申请字段。 字段设置
     * 0:隐藏；1:示
     */
    private int realNameAddFriendSetting = 1;//显示
    /**
     * "0" hides the moments toggle; any other value shows it.
     */
    private String hideMomentsFlag = "1";
    
    /**
     * Sent inverted as showRealName on the request; starts false.
     */
    protected boolean hideMyName = false;
    boolean notShareMoments = false;
    protected String source;
    protected String sourceBizType;
    protected APTitleBar titleBar;
    protected APButtonInputBox messageInputBox;
    protected APTextView realNameTextView;
    protected APRadioTableView hideNameToggle;
    protected APRadioTableView watchDynamicToggle;
    protected String targetUserId;
    protected String account;
    /**
     * Built by initVerifyMessage as a greeting plus an optional group or scene suffix.
     */
    String verifyMessage = "";
    String groupId;
    private String sceneName; //来自
    private String mySceneName;
    private String gender;
    private boolean recordAddStatus;
    private AddFriendVerifyCallBack addFriendCallback;

    /**
     * Blocks a second request while one is running; the finally block resets it, even when the RPC
     * throws.
     */
    private boolean addFriendInProgress = false;
    
    private boolean showRealName = false;
    
    protected final void initViews() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // The callback is taken and then cleared on the service, so it reaches only this activity;
        // the result is null if none was set.
        addFriendCallback = contactService.getAddFriendCallback();
        contactService.clearAddFriendCallback();
        
        ContactAccount contactAccount = (ContactAccount) intent.getSerializableExtra("aliaccount");
        groupId = intent.getStringExtra("groupId");
        source = intent.getStringExtra("source");
        sourceBizType = intent.getStringExtra("source_biz_type");
        sceneName = intent.getStringExtra("sceneName");
        mySceneName = intent.getStringExtra("mySceneName");
        // Only the exact value "Y" turns this on; a missing extra means false.
        if(TextUtils.equals(intent.getStringExtra("addReqSetShowRealName"), "Y")){
            showRealName = true;
        }else{
            showRealName = false;
        }
        recordAddStatus = intent.getBooleanExtra("record_add_status", false);
        // With a ContactAccount, an intent "source" wins over the account's sourceDec; without
        // one, the target comes from "userId" and the account from "loginId".
        if (contactAccount != null) {
            targetUserId = contactAccount.userId;
            account = contactAccount.account;
            gender = contactAccount.gender;
            if (TextUtils.isEmpty(source)) {
                source = contactAccount.sourceDec;
            }
        } else {
            targetUserId = intent.getStringExtra("userId");
            source = intent.getStringExtra("source");
            account = intent.getStringExtra("loginId");
        }
        
        // Present config overrides all three defaults; optInt yields 0 for a missing key, so a
        // config without "real_name" hides the name toggle.
        JSONObject scmContactJson = SocialConfigManager.getInstance().getJSONObject("SOCIAL_CONTACT");
        if (scmContactJson != null) {
            SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_CONTACT = " + scmContactJson.toString());
            hideMomentsFlag = scmContactJson.optString("hide_moments", "1");
            realNameSetting = scmContactJson.optInt("real_name");
            realNameAddFriendSetting = scmContactJson.optInt("real_name_addFriend");
        }
        
        titleBar.setGenericButtonText(getString(R.string.add_friend_verify_send));
        titleBar.setGenericButtonVisiable(true);

        messageInputBox.requestFocus();
        // Caps the verification message at 80 characters.
        messageInputBox.setLength(80);
        initVerifyMessage();

        titleBar.setGenericButtonListener(new FriendVerifyClickListener(this));

        MyAccountInfoModel myAccountInfoModel = contactService.getMyAccountInfoModelByLocal();
        // The real-name text is hidden only when showRealName is on and the local account info is
        // missing or not public. With showRealName false it is always shown.
        if (showRealName && (myAccountInfoModel == null || (myAccountInfoModel != null && !myAccountInfoModel.isPublicMyRealName))) {
        	//好友申请不显示真名
            realNameTextView.setVisibility(View.GONE);
        } else {
        	//好友申请显示真名
            realNameTextView.setVisibility(View.VISIBLE);
        }

        // The name toggle appears only when both settings are non-zero. For example,
        // real_name_addFriend=1 with real_name=0 still hides it.
        if (realNameAddFriendSetting == 0) {
        	//隐藏“将真实姓名展示给对方”开关
            hideNameToggle.setVisibility(View.GONE);
        } else {
            if (realNameSetting == 0) {
            	//隐藏“将真实姓名展示给对方”开关
                hideNameToggle.setVisibility(View.GONE);
            } else {
                hideNameToggle.setLeftText(String.format(getString(R.string.hide_myname_to_him), MyAccountInfoUtil.getGenderText(this,gender)));
                hideNameToggle.showToggleButton(true);
                hideNameToggle.setArrowImageVisibility(View.GONE);
                hideNameToggle.getToggleButton().setChecked(false);
                hideNameToggle.showToggleButton(hideMyName);
                hideNameToggle.setOnSwitchListener(new FriendVerifyFirstSwitchListener(this));
            }
        }

        //是否允许对方查看我的新动态
        if (hideMomentsFlag.equalsIgnoreCase("0")) {
        	//隐藏动态开关
            watchDynamicToggle.setVisibility(View.GONE);
        } else {
            watchDynamicToggle.setVisibility(View.VISIBLE);
            watchDynamicToggle.showToggleButton(notShareMoments);
            watchDynamicToggle.setLeftText(String.format(getString(R.string.not_allow_watch_my_dynamic), MyAccountInfoUtil.getGenderText(this,gender)));
            watchDynamicToggle.setOnSwitchListener(new FriendVerifySecondSwitchListener(this));
        }
    }

    protected void sendAddFriendRequest(String verifyMsg) {
    	// Re-entrant calls return silently while a request is outstanding.
    	if (addFriendInProgress) { //已有请求在进行中
    		return;
    	}
    	
        addFriendInProgress = true;
        
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        MobileRelationManagePBService service = rpcService.getRpcProxy(MobileRelationManagePBService.class);
        AddFriendReqPB pb = new AddFriendReqPB();
        pb.showRealName = !hideMyName;
        // An empty source is sent as "by_search".
        pb.source = TextUtils.isEmpty(source) ? "by_search" : source;
        pb.message = verifyMsg;
        pb.bizType = "3";
        pb.targetUserId = targetUserId;
        pb.notShareMoments = notShareMoments;
        pb.sourceBizType = sourceBizType;
        // The remark name is added only when the target is in the local account cache.
        ContactAccount contact = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(targetUserId);
        if (contact != null) {
            pb.remarkName = contact.remarkName;
        }
        pb.alipayAccount = account;
        
        try {
            HandleRelaionResultPB result = service.addFriendRequest(pb);
            // Dismissed before the result is handled, and also on the RpcException path.
            dismissProgressDialog();
            // 306 marks the local friend status and reports code 4. 100 marks the recommendation
            // as touched, reports 2 and closes the screen. 324 shows the server text in a dialog
            // and reports 3. Any other code reports 3 and shows the text as a toast.
            if (result.resultCode == 306) {
            	AliAccountDaoOp accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            	accountDao.updateFriendStatusById(targetUserId);
            	handleAddFriendResult(4);//清除申请状态
            } else if (result.resultCode == 100) {//添加好友成功
                RecommendationFriendDaoOp dao = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
                dao.markTouch(targetUserId, true);
                handleAddFriendResult(2);
                toast(getString(R.string.add_friend_button_success), 0);                
                finish();
            } else if (result.resultCode == 324) {
                alert(null, result.resultDesc, getString(R.string.confirm), null, null, null);
                handleAddFriendResult(3);
            } else {
                handleAddFriendResult(3);
                toast(result.resultDesc, 0);
            }

            // Every code except 100 and 306 is logged as a failure, including 324.
            if (result.resultCode != 100 && result.resultCode != 306) {//添加好友失败
                LogAgentUtil.onFriendRequestFailed(String.valueOf(result.resultCode), result.resultDesc);
            }
        } catch (RpcException e) {
        	LogAgentUtil.onFriendRequestFailed(e.getClass().getSimpleName(), null);            
        	handleAddFriendResult(3);
            this.dismissProgressDialog();
            // Rethrown after reporting code 3, so the caller still sees the RPC failure; the
            // finally block still clears the in-progress flag.
            throw e;
        } finally {
        	addFriendInProgress = false;
        }
    }

    /**
     * Callback codes are 2 for success, 3 for failure and 4 for the 306 case. Code 4 or 5 clears
     * the request-sent state. Any code but 3 removes the target from recommendations, and errors
     * there are only logged. Code 2 with recordAddStatus marks the request as sent. For example, 2
     * notifies the callback, drops the recommendation and records the send.
     */
    private void handleAddFriendResult(int result) {
        if (addFriendCallback != null) {
            // Always gets a new empty Bundle.
            addFriendCallback.addFriendButtonCallBack(targetUserId, result, new Bundle());
        }
        
        if (result == 4 || result == 5) {
            ContactDataManager.getInstance().clearRequestSendState(targetUserId);
        }
        
        if (result != 3) {
            try {
                UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class).removeRecommendById(targetUserId);
            } catch (Exception e) {
                LogCatLog.e("SocialSdk_Sdk",e);
            }
        }

        if (recordAddStatus && result == 2) {
            ContactDataManager.getInstance().onRequestSend(targetUserId);
        }
    }

    /**
     * The nickname is chosen in this order: the group nickname (relation.data3) when a groupId is
     * set, then mySceneName, then the user's own contact display name, then the account nick, then
     * "". A group suffix takes priority over the scene suffix.
     */
    protected void initVerifyMessage() {
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        AliAccountDaoOp aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        ContactAccount contact = aliAccountDao.getAccountById(userInfo.getUserId());
        String nick = null;
        if (!TextUtils.isEmpty(groupId)) {
            ContactDataRelationDaoOp relationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            DataRelation relation = relationDao.queryGroupNick(groupId, userInfo.getUserId());
            if (relation != null) {
                nick = relation.data3;
            }
        }
        if (TextUtils.isEmpty(nick)) {
            if (!TextUtils.isEmpty(mySceneName)) {
                nick = mySceneName;
            } else if (contact != null) {
                nick = contact.getDisplayName();
            } else if (!TextUtils.isEmpty(userInfo.getNick())) {
                nick = userInfo.getNick();
            } else {
                nick = "";
            }
        }

        verifyMessage = getString(R.string.add_friend_send_msg, nick);
        String str = "";
        // When a groupId is set, sceneName is never used. If the group is not in the cache, no
        // suffix is added at all.
        if (!TextUtils.isEmpty(groupId)) {
            GroupInfoDaoOp groupDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            GroupInfo group = groupDao.queryGroupById(groupId);
            if (group != null) {
                if (TextUtils.isEmpty(group.groupName)) {
                    str = getString(R.string.add_friend_group_name);
                } else {
                    str = String.format(getString(R.string.add_friend_group_name_format), group.groupName);
                }
                verifyMessage = verifyMessage + str;
            }
        } else
        //添加好友来源   
        if (!TextUtils.isEmpty(sceneName)) {
            str = String.format(getString(R.string.add_friend_come_from_format), sceneName);
            verifyMessage = verifyMessage + str;
        }

        // The finished message is handed to the UI thread through FriendVerifyTextRunnable.
        runOnUiThread(new FriendVerifyTextRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen leaves the foreground; onResume shows it again for
        // the input box.
        KeyBoardUtil.hideKeyBoard(this, messageInputBox);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtil.showKeyBoard(this, messageInputBox);
    }
}
