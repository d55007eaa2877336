/*
 * Drives a privacy settings screen: it loads the user's account privacy model from a local store,
 * mirrors its flags into boolean fields, and shows them as switches and navigation rows. initViews
 * first fills the fields from the local copy, attaches one listener per switch and lays out the
 * search rows. It then asks the server again and re-reads the local model afterwards. A switch
 * change is sent by syncSwitchToServer: on success the matching model field is updated and the
 * model is saved back, and on failure the cached flag and its switch are flipped back. Switches
 * changed by code go through applySwitchState, which raises suppressSwitchListener while the view
 * updates.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilerelation.biz.shared.req.SetSocialMetaInfoReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipaySocilaInfoService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import org.json.JSONObject;

/**
 * 隐私设置页，包括：找到我，信任验证，陌生人查看动态，黑名单
 */
public class PrivacyActivity extends SocialBaseActivity implements OnClickListener {


    /**
     * RPC proxy for the switch-setting call; it is obtained in onCreate and used by
     * syncSwitchToServer, so it is null before onCreate runs.
     */
    private AlipaySocilaInfoService socialInfoService;


    /**
     * Local account store: loadAccountInfoLocal reads from it, syncSwitchToServer writes the model
     * back after each accepted change, and loadAccountInfoFromServer asks it to refresh over RPC.
     */
    private SocialSdkContactService contactService;


    protected AUSingleTitleListItem privacyPolicyItem;

    protected AUSwitchListItem needVerifySwitch;//打开时需要验证
    protected AUSingleTitleListItem blockMomentsItem;//朋友圈中状态隐藏的朋友
    protected AUSingleTitleListItem blockFriendsMomentsItem;//对朋友的朋友圈中状态隐藏的朋友
    protected AUSwitchListItem showDynamicSwitch;
    protected AUSingleTitleListItem blacklistItem;
    protected AUSwitchListItem searchByEmailSwitch;
    protected AUSwitchListItem searchByPhoneSwitch;
    protected AUSwitchListItem searchByTbSwitch;
    protected AUSwitchListItem showFriendsSwitch;
    protected AUSingleTitleListItem hideFriendsItem;
    protected AUSingleTitleListItem realNameItem;
    protected AUSingleTitleListItem stopZhiCodeItem;

    protected APTextView searchHintText;

    protected AUSwitchListItem publicRealNameSwitch;

    protected APView realNameDivider;

    protected APTextView friendsHintText;

    protected AUSwitchListItem birthdayRemindSwitch;//生日提醒
    protected APTextView birthdayRemindText;


    /**
     * Cached copies of the model flags; the views and toggleSwitch work from these rather than
     * from accountInfo, and loadAccountInfoLocal overwrites them only when a local model exists.
     */
    boolean needVerify;
    boolean showDynamicToStranger;
    boolean canSearchByEmail;
    boolean canSearchByPhoneNum;
    boolean canSearchByTb;
    boolean haveEmail;
    boolean haveTbName;
    boolean havePhone;
    boolean showFriendsToOthers;
    boolean publicRealName;
    /**
     * Defaults to on, matching loadAccountInfoLocal, which turns it off only for an explicit N.
     */
    boolean birthdayRemind = true;
    /**
     * Not null once loadAccountInfoLocal has run, which substitutes an empty model when the store
     * has none.
     */
    MyAccountInfoModel accountInfo;
    /**
     * True only while applySwitchState changes a switch, marking that change as made by code
     * rather than by the user.
     */
    boolean suppressSwitchListener = false;

    String userId;

    /**
     * Set by updateRealNameHint and passed as the SUBSCOPE extra when the real-name row is
     * clicked.
     */
    private String realNameScope;

    /**
     * Read from the real_name key of the SOCIAL_CONTACT config; only the value 1 can make the
     * real-name rows visible.
     */
    private int realNameStatus = 0;
    /**
     * The same default of 2 is used here and as the optInt fallback, so a missing config and a
     * missing key give the same value.
     */
    int realNameSettingTimes = 2;

    protected final void initViews() {
        boolean fromSetting = false;
        try {
            // Any failure while reading the extra is logged, and the page is then treated as not
            // opened from settings.
            fromSetting = getIntent().getBooleanExtra("fromSetting", false);
        } catch (Exception e) {
            SocialLogger.error("pfap_PrivacyActivity", e);
        }

        userId = BaseHelperUtil.obtainUserId();
        SocialConfigManager configManager = SocialConfigManager.getInstance();
        JSONObject socialContact = configManager.getJSONObject("SOCIAL_CONTACT");
        String sSocialContact = "";
        if(socialContact!=null){
            sSocialContact = socialContact.toString();
            // optInt returns 0 for a missing real_name key, so without that key the real-name rows
            // stay hidden.
            realNameStatus = socialContact.optInt("real_name");
            realNameSettingTimes = socialContact.optInt("real_name_setting_times", 2);
        }
        String publicRealNameDefVal = "";
        String publicRealNamePropertyKey = "SOCIAL_PRI_HIDE_RNAME_SWITCH";
        publicRealNameDefVal = configManager.getString(publicRealNamePropertyKey, publicRealNameDefVal);
        
        // Logs the raw config and the real-name switch value that decide the real-name rows below.
        SocialLogger.info("pfap_SCM", "隐私设置 SOCIAL_CONTACT = " + sSocialContact + " ，公开姓名（" + publicRealNamePropertyKey + "）：" + publicRealNameDefVal);

        // Both conditions must hold. For example, status 1 with an empty config value shows all
        // three views, while status 1 with Y, or status 0 with any value, hides them.
        if(realNameStatus==1 && !TextUtils.equals("Y", publicRealNameDefVal)){
            realNameItem.setVisibility(View.VISIBLE);
            publicRealNameSwitch.setVisibility(View.VISIBLE);
            realNameDivider.setVisibility(View.VISIBLE);
            realNameItem.setType(18);
        }else{
            realNameItem.setVisibility(View.GONE);
            publicRealNameSwitch.setVisibility(View.GONE);
            realNameDivider.setVisibility(View.GONE);
        }

        // Must run before the listeners and updateContactEntries below, because those read the
        // boolean fields this fills.
        loadAccountInfoLocal();//初始化页面
        // Each switch gets its own listener object holding this activity.
        publicRealNameSwitch.setOnSwitchListener(new PrivacySwitchChangeListener(this));
        showFriendsSwitch.setOnSwitchListener(new ShowFriendsCheckListener(this));
        needVerifySwitch.setOnSwitchListener(new VerificationSwitchListener(this));
        showDynamicSwitch.setOnSwitchListener(new ShowDynamicCheckListener(this));
        searchByEmailSwitch.setOnSwitchListener(new SearchByEmailCheckListener(this));
        searchByPhoneSwitch.setOnSwitchListener(new SearchByPhoneCheckListener(this));
        searchByTbSwitch.setOnSwitchListener(new SearchByUsernameCheckListener(this));
        birthdayRemindSwitch.setOnSwitchListener(new BirthdayRemindCheckListener(this));

        updateContactEntries();//根据联系人认证的信息，更新该显示的联系人类型
        refreshViewsOnUiThread();//根据AccountInfo中的信息,刷新隐私设置条目的提示信息

        blacklistItem.setOnClickListener(this);
        realNameItem.setOnClickListener(this);
        stopZhiCodeItem.setOnClickListener(this);
        hideFriendsItem.setOnClickListener(this);//对联系人隐藏的朋友
        blockMomentsItem.setOnClickListener(this);//朋友圈隐藏的朋友
        blockFriendsMomentsItem.setOnClickListener(this);

        privacyPolicyItem.setOnClickListener(this);

        // Coming from settings, the refresh runs without a progress dialog; otherwise the dialog
        // is shown here and loadAccountInfoFromServer dismisses it in its finally block, even if
        // the request fails.
        if(fromSetting){
            loadAccountInfoFromServer(false);
        }else{
            showProgressDialog(null);
            loadAccountInfoFromServer(true);//查询服务器最新的隐私信息
        }
    }

    /**
     * Sets a switch from code, as when a failed request is reverted, with suppressSwitchListener
     * true only for the duration of setSwitchStatus.
     */
    protected void applySwitchState(AUSwitchListItem view, boolean newValue) {
        suppressSwitchListener = true;
        view.setSwitchStatus(newValue);
        suppressSwitchListener = false;
    }

    /**
     * Sends one switch change to the server and waits for the result. A resultCode of exactly 100
     * counts as success; a null response or any other code is a failure. The finally block posts
     * PrivacySwitchEnabler to the UI thread on every path, including the rethrown RpcException.
     */
    protected void syncSwitchToServer(String opName, boolean newValue) {
        try {
            SetSocialMetaInfoReq request = new SetSocialMetaInfoReq();
            request.switchName = opName;
            request.switchStatus = newValue;
            BaseResult resp = socialInfoService.setSocialSwitchInfo(request);

            if (resp == null || resp.resultCode != 100) {
                // toggleSwitch inverts the cached field instead of using newValue, so it restores
                // the previous state only when the field already holds newValue at this point.
                toggleSwitch(opName);

                // Shows the server's description when a response exists, else the generic
                // request-failure text.
                toast(resp != null ? resp.resultDesc : getString(ResString.request_fail), 0);
                SocialLogger.info("pfap_","设置失败"
                        + "item " + opName + " value " + newValue);
                return;
            }

            // Success path: only the model field matching opName changes; an unrecognised name
            // changes no field, but the model is still saved below.
            if ("S_BY_EMAIL".equals(opName)) {
                accountInfo.canSearchByEmail = newValue;
            } else if ("S_BY_PHONE".equals(opName)) {
                accountInfo.canSearchByPhoneNum = newValue;
            } else if ("S_BY_TB".equals(opName)) {
                accountInfo.canSearchByTb = newValue;
            } else if ("A_BY_REQ".equals(opName)) {
                accountInfo.isNeedVerify = newValue;
            } else if ("SHOW_FRIENDS".equals(opName)) {
                accountInfo.isShowFriendsToOthers = newValue;
                // Reads the cached showFriendsToOthers field, not the model value set on the line
                // above.
                updateFriendsVisibility();
            } else if ("SHOW_DYNAMIC".equals(opName)) {
                accountInfo.isShowDynamicToStranger = newValue;
            } else if ("PUBLIC_REALNAME".equals(opName)) {
                // true selects scope notPublicRealName and the hind_myname label; false selects
                // publicRealName.
                updateRealNameHint(newValue);
                accountInfo.isPublicMyRealName = newValue;
            } else if("REC_BIRTHDAY_REMIND".equals(opName)){
                // Stored as Y or N, the strings loadAccountInfoLocal parses back.
                accountInfo.recBirthdayRemind = newValue?"Y":"N";
                // toast is true here, so a confirmation appears only after a successful change and
                // not after a revert.
                updateBirthdayRemindHint(newValue, true);
            }

            // Saves the whole model, so later loadAccountInfoLocal calls see the accepted value.
            contactService.setMyAccountInfoModel(accountInfo);

            // Only the birthday switch records a click behaviour, with param y for on and n for
            // off.
            if (TextUtils.equals("REC_BIRTHDAY_REMIND", opName)) {
                String type = newValue ? "y" : "n";
                Behavor click = new Behavor();
                click.setSeedID("a21.b1309.c2256.d3167");
                click.setBehaviourPro("SocialChat");
                click.setParam1(type);
                LoggerFactory.getBehavorLogger().click(click);
            }

            SocialLogger.info("pfap_","resp.resultCode" + resp.resultCode
                    + " item " + opName
                    + " value " + newValue);
        } catch (RpcException e) {
        	 // Reverts the UI as for a failed result, then rethrows so the caller still sees the
        	 // RPC failure.
        	 toggleSwitch(opName);
        	 SocialLogger.error("pfap_", e);
             throw e;
        } finally {
            runOnUiThread(new PrivacySwitchEnabler(this));
        }
    }

    //请求失败时，将开关切换回原来的状态
    private void toggleSwitch(String opName) {
        // Each branch flips one cached flag and pushes it to its switch; the friends, real-name
        // and birthday branches also refresh their dependent views, the birthday one without a
        // toast. An unknown opName does nothing.
        if ("S_BY_EMAIL".equals(opName)) {
            canSearchByEmail = !canSearchByEmail;
            applySwitchState(searchByEmailSwitch, canSearchByEmail);
        } else if ("S_BY_PHONE".equals(opName)) {
            canSearchByPhoneNum = !canSearchByPhoneNum;
            applySwitchState(searchByPhoneSwitch, canSearchByPhoneNum);
        } else if ("S_BY_TB".equals(opName)) {
            canSearchByTb = !canSearchByTb;
            applySwitchState(searchByTbSwitch, canSearchByTb);
        } else if ("A_BY_REQ".equals(opName)) {
            needVerify = !needVerify;
            applySwitchState(needVerifySwitch, needVerify);
        } else if ("SHOW_FRIENDS".equals(opName)) {
            showFriendsToOthers = !showFriendsToOthers;
            applySwitchState(showFriendsSwitch, showFriendsToOthers);
            updateFriendsVisibility();
        } else if ("SHOW_DYNAMIC".equals(opName)) {
            showDynamicToStranger = !showDynamicToStranger;
            applySwitchState(showDynamicSwitch, showDynamicToStranger);
        } else if ("PUBLIC_REALNAME".equals(opName)) {
            publicRealName = !publicRealName;
            applySwitchState(publicRealNameSwitch, publicRealName);
            updateRealNameHint(publicRealName);
        }else if("REC_BIRTHDAY_REMIND".equals(opName)){
            birthdayRemind = !birthdayRemind;
            applySwitchState(birthdayRemindSwitch, birthdayRemind);
            updateBirthdayRemindHint(birthdayRemind,false);
        }
    }

    /**
     * Picks the open or close tip for the birthday row; with toast true it also shows a short
     * toast with the matching message.
     */
    protected void updateBirthdayRemindHint(boolean isOpen,boolean toast){
        if(isOpen){
            birthdayRemindText.setText(getText(ResString.birthday_remind_open_tip));
            if(toast){
                toast(getText(ResString.birthday_remind_open_toast).toString(), Toast.LENGTH_SHORT);
            }
        }else{
            birthdayRemindText.setText(getText(ResString.birthday_remind_close_tip));
            if(toast){
                toast(getText(ResString.birthday_remind_close_toast).toString(), Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * true gives scope notPublicRealName with the hind_myname label; false gives publicRealName
     * with the public_my_real_name_to_someone label.
     */
    protected void updateRealNameHint(boolean hideRealName) {
        if (hideRealName) {
            realNameScope = "notPublicRealName";
            realNameItem.getLeftTextView().setText(ResString.hind_myname);
        } else {
            realNameScope = "publicRealName";
            realNameItem.getLeftTextView().setText(ResString.public_my_real_name_to_someone);
        }
    }

    /**
     * 更新找到我通道开关的显示
     * 根据联系人认证的信息，更新该显示的联系人类型
     */
    protected void updateContactEntries() {
        // Each row's type depends on which of the three contact kinds exist. For example, email
        // and phone without a TB name give email 17 and phone 18, and hide the TB row.
        if (haveEmail) {
            searchByEmailSwitch.setVisibility(View.VISIBLE);
            if (havePhone || haveTbName) {
                searchByEmailSwitch.setType(17);
            } else {
                searchByEmailSwitch.setType(16);
            }
        } else {
            searchByEmailSwitch.setVisibility(View.GONE);
        }

        if (havePhone) {
            searchByPhoneSwitch.setVisibility(View.VISIBLE);

            // The four branches cover every combination of the other two flags, so a visible phone
            // row always gets a type: both present 19, neither 16, email only 18, TB name only 17.
            if (haveEmail && haveTbName) {
                searchByPhoneSwitch.setType(19);
            } else if (!haveEmail && !haveTbName) {
                searchByPhoneSwitch.setType(16);
            } else if (haveEmail && !haveTbName) {
                searchByPhoneSwitch.setType(18);
            } else if (!haveEmail && haveTbName) {
                searchByPhoneSwitch.setType(17);
            }
        } else {
            searchByPhoneSwitch.setVisibility(View.GONE);
        }

        if (haveTbName) {
            searchByTbSwitch.setVisibility(View.VISIBLE);

            // TB row: 16 when it is the only visible search row, 18 otherwise.
            if (!haveEmail && !havePhone) {
                searchByTbSwitch.setType(16);
            } else {
                searchByTbSwitch.setType(18);
            }
        } else {
            searchByTbSwitch.setVisibility(View.GONE);
        }

        // With no contact kind the hint is hidden. Otherwise the combined hint loses the email,
        // phone or username fragment of each absent kind and the rest is rendered as HTML; with
        // phone only, the email and username fragments are removed.
        if (!haveEmail && !havePhone && !haveTbName) {
            searchHintText.setVisibility(View.GONE);
        } else {
            String hintText = getString(ResString.close_cannot_findyou_by_email_phone_username);
            if (!haveEmail) {
                hintText = hintText.replace(getString(ResString.email_), "");
            }
            if (!havePhone) {
                hintText = hintText.replace(getString(ResString.phone_), "");
            }
            if (!haveTbName) {
                hintText = hintText.replace(getString(ResString.username_), "");
            }
            searchHintText.setText(Html.fromHtml(hintText));
            searchHintText.setVisibility(View.VISIBLE);
        }

    }


    private void loadAccountInfoLocal() {
        MyAccountInfoModel myAccountInfoModel = contactService.getMyAccountInfoModelByLocal();
        // If the store returns null, a fresh empty model is used and the boolean fields keep
        // whatever values they had.
        if (myAccountInfoModel != null) {
            accountInfo = myAccountInfoModel;

            needVerify = accountInfo.isNeedVerify;
            showDynamicToStranger = accountInfo.isShowDynamicToStranger;
            canSearchByEmail = accountInfo.canSearchByEmail;
            canSearchByPhoneNum = accountInfo.canSearchByPhoneNum;
            canSearchByTb = accountInfo.canSearchByTb;
            haveEmail = accountInfo.isHaveEmail;
            haveTbName = accountInfo.isHaveTbName;
            havePhone = accountInfo.isHavePhone;
            showFriendsToOthers = accountInfo.isShowFriendsToOthers;
            publicRealName = accountInfo.isPublicMyRealName;

            // Only N, case-insensitive, turns the reminder off; null, empty, Y or any other value
            // leave it on.
            if(!TextUtils.isEmpty(accountInfo.recBirthdayRemind) && "N".equalsIgnoreCase(accountInfo.recBirthdayRemind)){
                birthdayRemind = false;
            }else{
                birthdayRemind = true;
            }
        } else {
            accountInfo = new MyAccountInfoModel();
        }
    }

    /**
     * Calls the PRIVACY RPC, ignores its return value and rebuilds the screen from the local model
     * read afterwards. Any exception is logged and swallowed, which leaves the screen as it was.
     */
    protected void loadAccountInfoFromServer(boolean dismissProgress) {
        try {
            contactService.getMyAccountBasicInfoModelByRpc("PRIVACY");
            loadAccountInfoLocal();
            updateContactEntries();
            refreshViewsOnUiThread();
        } catch (Exception e) {
            SocialLogger.error("pfap_PrivacyActivity", e);
        } finally {
            if (dismissProgress) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * 在UI线程中刷新隐私设置开关的状态
     */
    private void refreshViewsOnUiThread() {
        // runOnUiThread lets this be called from any thread; the switch states are applied by
        // PrivacySwitchSyncRunnable on the UI thread.
        runOnUiThread(new PrivacySwitchSyncRunnable(this));
    }

    protected void updateFriendsVisibility() {


        // The model's isShowFriendsToOthersSwitch flag decides whether the friends section appears
        // at all; while it is off, showFriendsToOthers has no effect on these views.
        if (!accountInfo.isShowFriendsToOthersSwitch) {
            hideFriendsItem.setVisibility(View.GONE);
            friendsHintText.setVisibility(View.GONE);
        } else {
            friendsHintText.setVisibility(View.VISIBLE);
            // On: the hide-friends row is shown with the close hint. Off: the row is hidden and
            // the open hint is shown.
            if (showFriendsToOthers) {
                showFriendsSwitch.setType(17);
                hideFriendsItem.setVisibility(View.VISIBLE);
                friendsHintText.setText(ResString.privacy_public_friend_close_hint);
            } else {
                // The type is set to 16 here and back to 17 when the switch turns back on.
                showFriendsSwitch.setType(16);
                hideFriendsItem.setVisibility(View.GONE);
                friendsHintText.setText(ResString.privacy_public_friend_open_hint);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Rows are matched by identity against the fields. The member-selection rows below launch
        // the same screen and differ only in their NAME, SCOPE and SUBSCOPE extras.
        if (view == blacklistItem) {
            // The blacklist and real-name rows log a click behaviour carrying the current user id
            // before launching.
            String userid = userId;
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setLoggerLevel(2);
            behavor.setUserCaseID("UC-SJJR-150908-30");
            behavor.setSeedID("blacklist");
            behavor.setParam1(userid);
            LoggerFactory.getBehavorLogger().click(behavor);
            Intent intent = new Intent(this, BlackListActivity_.class);
            mApp.getMicroApplicationContext().startActivity(mApp, intent);
        } else if (view == realNameItem) {
            String userid = userId;
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setUserCaseID("UC-SJJR-150908-31");
            behavor.setSeedID("pseudonym");
            behavor.setParam1(userid);
            LoggerFactory.getBehavorLogger().click(behavor);
            Intent intent = new Intent(this, SelectedMembersActivity_.class);
            intent.putExtra("NAME", "HIDE_REAL_NAME");
            intent.putExtra("SCOPE", "REALNAME");
            // realNameScope holds whatever updateRealNameHint last set, and is null if that has
            // not run yet.
            intent.putExtra("SUBSCOPE", realNameScope);
            mApp.getMicroApplicationContext().startActivity(mApp, intent);
        }
        else if (view == stopZhiCodeItem) {
            Intent intent = new Intent(this, StopZhiCodeActivity_.class);
            mApp.getMicroApplicationContext().startActivity(mApp, intent);
        } else if (view == hideFriendsItem) {//不对朋友公开
            Intent intent = new Intent(this, SelectedMembersActivity_.class);
            intent.putExtra("NAME", "NOT_PUBLIC_FRIENDS");
            intent.putExtra("SCOPE", "FRIENDS");
            intent.putExtra("SUBSCOPE", "hideForOthers");
            mMicroApplicationContext.startActivity(mApp, intent);
        } else if (view == blockMomentsItem) {//朋友圈中隐藏的朋友
            Intent intent = new Intent(this, SelectedMembersActivity_.class);
            intent.putExtra("NAME", "BLOCK_MY_MOMENTS");
            intent.putExtra("SCOPE", "MOMENTS");
            intent.putExtra("SUBSCOPE", "notShareMyMoments");
            mMicroApplicationContext.startActivity(mApp, intent);
        } else if (view == blockFriendsMomentsItem) {//对朋友发布的状态隐藏的朋友
            Intent intent = new Intent(this, SelectedMembersActivity_.class);
            intent.putExtra("NAME", "BLOCK_FRIENDS_MOMENTS");
            intent.putExtra("SCOPE", "MOMENTS");
            intent.putExtra("SUBSCOPE", "hideFriendMoments");
            mMicroApplicationContext.startActivity(mApp, intent);
        } else if (view == privacyPolicyItem) {
            try {
                Bundle param = new Bundle();
                // Parameters for the policy page: its address, a title from the privacy_policy
                // string, and flags passed as YES or NO strings.
                param.putString("url", "https://render.example/p/f/fd-iztnkm19/index.html");
                param.putString("showOptionMenu", "NO");
                param.putString("dt", getString(ResString.privacy_policy));
                param.putString("st", "YES");
                param.putString("sb", "NO");
                AlipayApplication.getInstance().getMicroApplicationContext()
                    .startApp("20000723", "20000067", param);
            } catch (Exception e) {
                // Launch failures for the policy page are logged and ignored, so the click then
                // has no visible effect.
                SocialLogger.error("pfap_", e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services are resolved here after super.onCreate; initViews, syncSwitchToServer and
        // loadAccountInfoFromServer use them, so those must run only after this.
        socialInfoService = ((RpcService) mMicroApplicationContext.findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(AlipaySocilaInfoService.class);

        contactService = (SocialSdkContactService) mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
    }
    
}
