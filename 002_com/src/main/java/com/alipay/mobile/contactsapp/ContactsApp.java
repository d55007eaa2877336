/*
 * Routes each launch of the contacts micro-app to one page or contact-service call, chosen by the
 * Bundle's actionType string. onCreate stores the launch Bundle in mParams and onStart passes it
 * to checkSdkBeforeDispatch, while onRestart passes its new Bundle straight through with onRestart
 * set. checkSdkBeforeDispatch makes sure the contact SDK is loaded first: it dispatches at once
 * when it is, or hands the work to SdkLoadAndDispatchTask, which loads and then calls
 * dispatchParams. dispatchParams tests actionType against the constants in a fixed order, so the
 * first match wins, and it falls back to the main contact page for unknown or missing input.
 */
package com.alipay.mobile.contactsapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.contactsapp.ui.AddFriendActivity_;
import com.alipay.mobile.contactsapp.ui.ChatRoomTypeActivity_;
import com.alipay.mobile.contactsapp.ui.CreateFundsGroupActivity;
import com.alipay.mobile.contactsapp.ui.FacingCreateChatRoom_;
import com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity;
import com.alipay.mobile.contactsapp.ui.GroupSingleSelectActivity;
import com.alipay.mobile.contactsapp.ui.KickPeopleOutActivity_;
import com.alipay.mobile.contactsapp.ui.LabelListActivity_;
import com.alipay.mobile.contactsapp.ui.NewFriendsActivity_;
import com.alipay.mobile.contactsapp.ui.PersonalLabEditActivity_;
import com.alipay.mobile.contactsapp.ui.RecommendPersonList_;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.socialcontactsdk.contact.ui.ChatRoomSelectPeopleActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.ContactMainPageActivity;
import com.alipay.mobile.socialcontactsdk.contact.ui.SignaturePageActivity_;

/**
 * @ClassName: ContactsApp
 * @Description: 联系人相关页面的入口，按 actionType 分发
 */
public class ContactsApp extends ActivityApplication {

    public static final String ACTION_SIMPLEPROFILE = "simple_profile";                         //  资料页
    /**
     * dispatchParams handles this by forwarding the whole Bundle to another app and, when not
     * restarting, destroying this one.
     */
    public static final String ACTION_NEW_PROFILE = "profile";                                  //  进入新的资料页
    /**
     * Differs from addfriendPage and addFriendPage only by letter case; since matching uses
     * equals, each of the three reaches a different branch.
     */
    public static final String ACTION_ADD_FRIEND = "addfriend";                                 //  加朋友
    public static final String ACTION_ADD_FRIEND_PAGE = "addfriendPage";                        //  加朋友首页
    public static final String ACTION_SIGNATURE = "signature";                                  //  口令
    public static final String ACTION_KICK_PEOPLE = "kickMember";                               //  踢人
    public static final String ACTION_AD_NEW_GROUP = "groupHome";                               //  新建群
    public static final String ACTION_AD_ADD_FRIEND = "addFriendPage";                          //  添加朋友
    public static final String ACTION_AD_CREATEGROUP = "creategroup";                           //  创建群
    public static final String ACTION_AD_QRCODEGROUP = "qrcodegroup";                           //  扫码建群
    /**
     * Shares a branch with ACTION_NEW_FACING_CHAT_ROOM, so both open FacingCreateChatRoom_ with no
     * extras.
     */
    public static final String ACTION_AD_ONSITE = "onsite";                                     //  当面进群

    // 直接进入对应的主页面
    public static final String ACTIONTYPE_MOBILEPAGE = "actionTypeContactPage";
    /**
     * Routes to the same startPhoneBookPage call as ACTIONTYPE_MOBILEPAGE.
     */
    public static final String ACTIONTYPE_MOBILEPAGE_FOR_OUT = "phoneBookContacts";
    public static final String ACTIONTYPE_ADDFRIENDMAIN = "actionTypeMainPage";
    public static final String ACTIONTYPE_ADDFRIENDSEARCH = "actionTypeSearchPage";

    /**
     * Bundle key whose string value selects the branch in dispatchParams; a missing key gives
     * null, which no action test matches, so the main page opens unless the app id test applies.
     */
    public static final String ACTIONTYPE = "actionType";

    public static final String ACTIONTYPE_RECOMMENDATION = "newFriends";

    public static final String ACTIONTYPE_LABEL = "userLabel";

    // 跳转推荐好友列表
    public static final String ACTIONTYPE_RECOMMEND_LIST = "recommendList";
    // 个人标签管理
    public static final String ACTIONTYPE_PERSONAL_LABEL = "personal_labels";
    // 群通用转让
    public static final String SPECIAL_GROUP_TYPE_TRANSFEROWNER = "transferOwner";
    // 群组类型:活动群，美食群，基金群，基金管理群
    public static final String SPECIAL_GROUP_TYPE_ACTIVITY_GROUP = "specialGroupType_activity_group";                   //    活动群
    public static final String SPECIAL_GROUP_TYPE_CHOWHOUND_GROUP = "specialGroupType_chowhound_group";                 //    美食群
    /**
     * Fund and Fund_Manager are compared exactly, so a value such as "fund" falls through to the
     * main page.
     */
    public static final String SPECIAL_GROUP_TYPE_FUND_GROUP = "Fund";                                   //    基金群
    public static final String SPECIAL_GROUP_TYPE_FUND_MANAGER = "Fund_Manager";                         //    基金管理群
    public static final String ACTIONTYPE_NEW_DEFAULT_GROUP = "actionNewDefaultGroup";

    // 直接进面对面建群页
    public static final String ACTION_NEW_FACING_CHAT_ROOM = "actionCreateFacingChatRoom";
    // 直接跳转好友选人建群页
    public static final String ACTION_CHOOSE_BUILD_NEW_GROUP = "actionBuildNewGroup";

    /**
     * Launch Bundle kept from onCreate for onStart and dropped in onDestroy; onRestart ignores it
     * and uses the Bundle it receives.
     */
    private Bundle mParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onCreate");

        mParams = params;
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onStart");

        // onRestart is false here, so a profile launch from a fresh start ends this app after
        // forwarding.
        checkSdkBeforeDispatch(mParams, false);
    }

    @Override
    protected void onStop() {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onStop");
    }

    @Override
    protected void onDestroy(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onDestroy");

        mParams = null;
    }

    @Override
    protected void onRestart(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onRestart");

        // Passes the restart Bundle rather than mParams, and true so the profile branch keeps this
        // app alive.
        checkSdkBeforeDispatch(params, true);
    }

    private void checkSdkBeforeDispatch(Bundle params, boolean onRestart) {
        // Looks up the SDK load service in the framework's service registry by interface name.
        SocialSdkLoadService sdkLoadService = (SocialSdkLoadService) getMicroApplicationContext().findServiceByInterface(SocialSdkLoadService.class.getName());

        // Without the load service nothing can be checked, so the app ends itself and no page is
        // opened.
        if (sdkLoadService == null) {
            destroy(null);

            return;
        }

        // Fast path: dispatch on the calling thread. Otherwise the task loads the SDK and
        // dispatches from inside the executor, so dispatchParams may run off this thread.
        if (sdkLoadService.sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED)) {
            dispatchParams(params, onRestart);
        } else {
            ThreadExecutorUtil.acquireUrgentExecutor().execute(new SdkLoadAndDispatchTask(this, sdkLoadService, params, onRestart));
        }
    }

    /**
     * Package-private so SdkLoadAndDispatchTask can call it after loading. Only one branch runs
     * per call, and order matters where inputs overlap: with app id 20000290, an actionType of
     * personal_labels is caught by the recommend-list test first.
     */
    final void dispatchParams(Bundle params, boolean onRestart) {
        if (params != null) {
            // 首先获取action
            String actionType = params.getString(ACTIONTYPE);
            LoggerFactory.getTraceLogger().debug("ContactsApp", "actionType ＝ " + actionType);

            if (ACTIONTYPE_ADDFRIENDMAIN.equals(actionType)) {
                // Starts AddFriendActivity_ without the launch extras; CLEAR_TOP lets an existing
                // instance be reused with the activities above it closed.
                Intent addFriendIntent = new Intent(getMicroApplicationContext().getApplicationContext(), AddFriendActivity_.class);
                addFriendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, addFriendIntent);

                // 提前加载联系人SDK
                SocialSdkLoadService SdkLoadService = SocialSdkLoadService.getService();
                // The page is started first; the load service is then fetched again through
                // getService, extra SDK support is enabled and loadSdk is called.
                SdkLoadService.enableExtraSdk();
                SocialSdkLoadService.getService().loadSdk(false, true, null);

            } else if (ACTIONTYPE_ADDFRIENDSEARCH.equals(actionType)) {
                // Same page as the main add-friend action, but here every launch extra is copied
                // onto the intent.
                Intent addFriendIntent = new Intent(getMicroApplicationContext().getApplicationContext(), AddFriendActivity_.class);
                addFriendIntent.putExtras(params);
                addFriendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, addFriendIntent);

            } else if (ACTIONTYPE_MOBILEPAGE.equals(actionType) || ACTIONTYPE_MOBILEPAGE_FOR_OUT.equals(actionType)) {
                startPhoneBookPage(params);

            } else if (ACTIONTYPE_RECOMMENDATION.equals(actionType)) {
                Intent recomendationIntent = new Intent(getMicroApplicationContext().getApplicationContext(), NewFriendsActivity_.class);
                recomendationIntent.putExtras(params);
                recomendationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, recomendationIntent);

            } else if (ACTION_CHOOSE_BUILD_NEW_GROUP.equals(actionType)) {
                // Opens the group-type page with no extras; goGroupHomeViaAd also lands here when
                // the config value is not 1.
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), ChatRoomTypeActivity_.class);
                getMicroApplicationContext().startActivity(this, intent);

            } else if (ACTIONTYPE_NEW_DEFAULT_GROUP.equals(actionType)) {
                // Builds a new Bundle from scratch; the launch params are not passed to
                // setUpNewChatRoom.
                Bundle buildNewChatroomParams = new Bundle();
                buildNewChatroomParams.putInt("extra_handle_type", 2);
                buildNewChatroomParams.putString("biz_type", "0");
                SocialSdkContactService contactService = (SocialSdkContactService) getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
                // A null callback is passed, so no follow-up step is supplied for the new chat
                // room.
                contactService.setUpNewChatRoom(buildNewChatroomParams, null);

            } else if (SPECIAL_GROUP_TYPE_FUND_GROUP.equals(actionType)) {//基金群
                // Fund group pages receive all launch extras but no CLEAR_TOP flag.
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), CreateFundsGroupActivity.class);
                intent.putExtras(params);
                getMicroApplicationContext().startActivity(this, intent);

            } else if (SPECIAL_GROUP_TYPE_FUND_MANAGER.equals(actionType)) {//基金管理群
                Intent gintent = new Intent(getMicroApplicationContext().getApplicationContext(), GroupFundManagerActivity.class);
                gintent.putExtras(params);
                getMicroApplicationContext().startActivity(this, gintent);

            } else if (SPECIAL_GROUP_TYPE_TRANSFEROWNER.equalsIgnoreCase(actionType)) {//转让群
                // Reached by transferOwner in any letter case, since only this test uses
                // equalsIgnoreCase; for example, TransferOwner lands here.
                Intent gintent = new Intent(getMicroApplicationContext().getApplicationContext(), GroupSingleSelectActivity.class);
                gintent.putExtras(params);
                getMicroApplicationContext().startActivity(this, gintent);

            } else if (ACTION_NEW_FACING_CHAT_ROOM.equals(actionType) || ACTION_AD_ONSITE.equals(actionType)) {
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), FacingCreateChatRoom_.class);
                getMicroApplicationContext().startActivity(this, intent);

            } else if (ACTION_NEW_PROFILE.equals(actionType)) {
                // 参数直接抛出
                getMicroApplicationContext().startApp("20000186", "20000283", params);
                // 自己唤起的APP，直接退出
                if (!onRestart) {
                    // Skipped on restart, so an app that was already running is not destroyed by a
                    // later profile request.
                    destroy(null);
                }

            } else if (ACTION_ADD_FRIEND.equals(actionType)) {
                // alert must be exactly "true"; a missing key, "TRUE" or any other value takes the
                // queued addFriend path.
                String mustShowDialog = params.getString("alert");
                boolean bMust = "true".equals(mustShowDialog) ? true : false;

                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        SocialSdkContactService.class.getName());
                if (bMust) {
                    contactService.addFriendDialog(params, null); // 弹对话框的方式
                } else {
                    // addFriend runs on the urgent executor rather than in this call, and the
                    // Bundle is handed over as is.
                    ThreadExecutorUtil.acquireUrgentExecutor().execute(new AddFriendTask(this, contactService, params));
                }

            } else if (ACTION_ADD_FRIEND_PAGE.equals(actionType)) {
                // 跳转到添加好友
                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        SocialSdkContactService.class.getName());
                // AddFriendToProfileTask adds a toProfile flag to this same Bundle before calling
                // addFriend.
                ThreadExecutorUtil.acquireUrgentExecutor().execute(new AddFriendToProfileTask(this, params, contactService));

            } else if (ACTION_SIGNATURE.equals(actionType)) {
                //进入口令填写页面
                Intent signaturerIntent = new Intent(getMicroApplicationContext().getApplicationContext(), SignaturePageActivity_.class);
                signaturerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                signaturerIntent.putExtras(params);
                getMicroApplicationContext().startActivity(this, signaturerIntent);

            } else if (ACTION_KICK_PEOPLE.equals(actionType)) {
                Intent gintent = new Intent(getMicroApplicationContext().getApplicationContext(), KickPeopleOutActivity_.class);
                gintent.putExtras(params);
                gintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, gintent);

            } else if (ACTION_AD_NEW_GROUP.equals(actionType)) {
                goGroupHomeViaAd();
            } else if (ACTION_AD_ADD_FRIEND.equals(actionType)) {
                // Unlike addfriendPage, this branch opens the page directly and forwards no
                // extras.
                Intent addFriendIntent = new Intent(getMicroApplicationContext().getApplicationContext(), AddFriendActivity_.class);
                addFriendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, addFriendIntent);

            } else if (ACTION_AD_CREATEGROUP.equals(actionType) || ACTION_AD_QRCODEGROUP.equals(actionType)) {
                // Both creategroup and qrcodegroup start the same friend-only chat-room setup; the
                // no-op callback returns false for every user step.
                Bundle friendParams = new Bundle();
                friendParams.putString("dataType", "onlyFriend");
                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        SocialSdkContactService.class.getName());
                contactService.setupChatRoomFromCombined(friendParams, new NoOpNextOpCallback(this));

            } else if (TextUtils.equals(ACTIONTYPE_LABEL, actionType)) {
                // A missing action key yields null, which falls to the label list.
                String subAction = params.getString("action");

                if (TextUtils.equals(subAction, "create_label")) {
                    createNewLabel();
                } else {
                    Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), LabelListActivity_.class);
                    intent.putExtras(params);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getMicroApplicationContext().startActivity(this, intent);
                }

            } else if (TextUtils.equals("20000290", getAppId()) || TextUtils.equals(ACTIONTYPE_RECOMMEND_LIST, actionType)) {
                //推荐好友列表
                LogCatLog.i("ContactsApp", "跳转到推荐好友列表");
                // Entered when the app id is 20000290 whatever the actionType, or for
                // recommendList under any app id, as long as no earlier branch matched.
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), RecommendPersonList_.class);
                intent.putExtras(params);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getMicroApplicationContext().startActivity(this, intent);

            } else if (TextUtils.equals(ACTIONTYPE_PERSONAL_LABEL, actionType)) {
                //标签编辑
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), PersonalLabEditActivity_.class);
                // Unlike most page branches, no CLEAR_TOP flag is set here.
                intent.putExtras(params);
                getMicroApplicationContext().startActivity(this, intent);

            } else {
                // 不知道是什么，进到主Tab页
                startMainPage(params);
            }

        } else {
            // 没有任何参数，进到主Tab页
            startMainPage(null);
        }
    }

    /**
     * Asks the contact service for a multi-account picker of type multi_add_group with withMe set
     * to false; LabelCreateCallback then opens the label editor with the picked members.
     */
    private void createNewLabel() {
        LabelCreateCallback labelCreateCallback = new LabelCreateCallback(this);
        Bundle bundle = new Bundle();
        bundle.putString("type", "multi_add_group");
        bundle.putBoolean("withMe", false);
        SocialSdkContactService contactService = (SocialSdkContactService) getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        contactService.selectMultiAccount(bundle, labelCreateCallback);
    }

    /**
     * Picks the create-group entry from SocialConfigManager: a SOCIAL_FRIEND/create_group value of
     * exactly 1 opens the people picker with handle type 2 and biz type "0", while 0 (the default
     * when unset) or any other value opens ChatRoomTypeActivity_.
     */
    private void goGroupHomeViaAd() {
        int limit = SocialConfigManager.getInstance().getInt("SOCIAL_FRIEND",
                                                             "create_group", 0);
        Bundle friendParams = new Bundle();
        Intent intent = null;
        if (limit == 1) {
            friendParams.putInt("extra_handle_type", 2);
            friendParams.putString("biz_type", "0");
            intent = new Intent(getMicroApplicationContext().getApplicationContext(), ChatRoomSelectPeopleActivity_.class);
            intent.putExtras(friendParams);
        } else {
            friendParams.putString(ACTIONTYPE, ACTION_CHOOSE_BUILD_NEW_GROUP);
            intent = new Intent(getMicroApplicationContext().getApplicationContext(), ChatRoomTypeActivity_.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(this, intent);
    }

    /**
     * Fallback for an unknown or missing actionType; params may be null, and then no extras are
     * copied.
     */
    private void startMainPage(Bundle params) {
        // 进到主Tab页
        Intent contactMainIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ContactMainPageActivity.class);

        if (params != null) {
            contactMainIntent.putExtras(params);
        }

        // CLEAR_TOP is set unless the appClearTop extra is exactly "false"; with null params the
        // extra is absent, so the flag is set.
        String appClearTop = contactMainIntent.getStringExtra("appClearTop");
        if (!TextUtils.equals("false", appClearTop)) {
            contactMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        getMicroApplicationContext().startActivity(this, contactMainIntent);
    }

    /**
     * Shared target of both phone-book action types; opens AddFriendActivity_ with every launch
     * extra and CLEAR_TOP. dispatchParams reaches it only inside its null check, so params is
     * non-null here.
     */
    private void startPhoneBookPage(Bundle params) {
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), AddFriendActivity_.class);
        intent.putExtras(params);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(this, intent);
    }
}
