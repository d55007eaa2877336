/*
 * Shows and edits one contact's relationship settings: remark name, name-card sharing, transfer,
 * star, hiding my real name, hiding moments in both directions, blacklist, report and delete.
 * onCreate reads the contact and the accept-mode inputs from the intent and gets an RPC proxy;
 * refreshViews then fills the tables and ties each switch's change stream to a consumer object.
 * Each set* method makes one blocking relation RPC and, when the result code is 100, writes the
 * new value into contactAccount and the local account cache; otherwise it toasts the server
 * description or a generic failure text and returns false. subscribeSwitch runs a given observable
 * on a worker thread and delivers its outcome on the main thread, and refreshToggleByTag redraws a
 * switch from the stored state.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.support.FriendRelationHelper;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.social.rxjava.Observable;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;
import com.alipay.mobile.social.rxjava.android.schedulers.AndroidSchedulers;
import com.alipay.mobile.social.rxjava.schedulers.Schedulers;
import com.alipay.mobile.social.rxjava.support.RxSocialBaseActivity;
import com.alipay.mobile.social.rxjava.support.rxbinding.RxView;
import com.alipay.mobile.socialchatsdk.chat.util.SecurityReportHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.NameCardMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.util.ChatSessionUtil;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.req.SetBlackedReq;
import com.alipay.mobilerelation.biz.shared.req.SetConfigReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * 个人设置
 */
@EActivity(resName = "profile_activity_more")
public class ProfileSettingActivity extends RxSocialBaseActivity implements View.OnClickListener{

	/**
	 * Bound by resource id from the profile_activity_more layout; refreshViews gives the five
	 * radio tables string tags, and refreshToggleByTag dispatches on those tags.
	 */
	@ViewById(resName = "more_remarkTable")
	protected APTableView remarkTable;
	@ViewById(resName = "more_shareCardTable")
	protected APTableView shareCardTable;
	@ViewById(resName = "more_transferTable")
	protected APTableView transferTable;
	@ViewById(resName = "more_starTable")
	protected APRadioTableView starToggle;
	@ViewById(resName = "more_notAllowWatchRealNameTable")
	protected APRadioTableView realNameToggle;
	@ViewById(resName = "more_notAllowWatchMyDynamicTable")
	protected APRadioTableView momentsToggle;
	@ViewById(resName = "more_notAllowWatchHisDynamicTable")
	protected APRadioTableView hisMomentsToggle;
	@ViewById(resName = "more_blackTable")
	protected APRadioTableView blackToggle;
	@ViewById(resName = "more_reportTable")
	protected APTableView reportTable;
	@ViewById(resName = "more_deleteButton")
	protected APButton deleteButton;
	
	/**
	 * Read from the "key_aliaccount" extra; when null, refreshViews finishes the activity.
	 * reloadRemarkName may replace it with the cached copy, and the set* methods change its fields
	 * in place.
	 */
	ContactAccount contactAccount;
	/**
	 * When true, the initial state of the real-name and moments switches comes from
	 * hideRealNameSwitch and switchConfigJson instead of contactAccount.
	 */
	boolean fromAccept;		//是否是从接受邀请按钮点击过来的
	AlipayRelationManageService relationService;
	private boolean realNameEnabled;			//是否能设置不让对方查看真实信息
	private boolean realNameAcceptFriend;		//接受邀请时，是否可以设置不让XX看实名信息
	private boolean hideMyMomentsAcceptFriend;		//接受邀请时，是否可以设置不让XX看动态
	private boolean hideHisMomentsAcceptFriend;		//接受邀请时，是否可以设置不让XX看他的动态
	/**
	 * Parsed from the "key_switch" extra; stays null when that extra is empty or parsing throws,
	 * and every read then yields false.
	 */
	private JSONObject switchConfigJson;
	/**
	 * From the "key_switch_hiderealname" extra, false when absent; used only in accept mode.
	 */
	private boolean hideRealNameSwitch;
	/**
	 * Paired with 500 in refreshViews, so the debounced switches emit only after half a second
	 * with no further change.
	 */
	private static final TimeUnit debounceUnit = TimeUnit.MILLISECONDS;

    /**
     * Overwritten in onCreate with the "key_sourceDec" extra, which is null when that extra is
     * absent; passed to the report helper.
     */
    private String sourceDesc = "";

	// reloads the contact from the local cache and returns its remark name
	String reloadRemarkName() {
		// Looks the contact up by userId; when the cache has no entry, the current object is kept,
		// so the remark name returned is the one it already held.
		ContactAccount cachedAccount = UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
				.getAccountById(contactAccount.userId);
		if (cachedAccount != null) {
			contactAccount = cachedAccount;
		}
		return contactAccount.remarkName;
	}

	void switchRealName(APRadioTableView tableView, boolean on) {
		subscribeSwitch(new ContactVisibilityObservable(this, on), tableView);
	}

	/**
	 * The observable body runs on the urgent executor and its value or error is delivered on the
	 * main thread to the radio consumers, which receive the table view. doOnTerminate runs
	 * DismissDialogAction on both completion and error, which closes the progress dialog that
	 * switchBlacked shows before unblacking.
	 */
	final void subscribeSwitch(ObservableOnSubscribe observableOnSubscribe, APRadioTableView tableView) {
        Observable.create(observableOnSubscribe)
                .subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor()))  //工作线程
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new DismissDialogAction(this)).subscribe(new RadioViewConsumer(this,tableView), new RadioErrorConsumer(this,tableView));
	}

	/**
	 * The server switch means "show", while the model stores the inverse; e.g. switchStatus false
	 * is sent as showRealName=false and stores hideRealName=true.
	 */
	boolean setShowRealName(boolean switchStatus) {
		SetConfigReq req = new SetConfigReq();
		req.targetUserId = contactAccount.userId;
		req.alipayAccount = contactAccount.account;
		req.switchName = "showRealName";
		req.switchStatus = switchStatus;
		BaseResult result = relationService.setFriendConfig(req);
		// On a null result the fallback request_fail text is toasted, so failure always produces a
		// message.
		if (result != null && result.resultCode == 100) {
			contactAccount.hideRealName = !switchStatus;
			UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
					.createOrUpdateAccountInfo(contactAccount);
			return true;
		}
		toast(result != null ? result.resultDesc : getString(ResString.request_fail), 0);
		return false;
	}

	/**
	 * Shows the progress dialog, runs SettingValueSource on a worker thread and hands the boolean
	 * or the error to the two consumers on the main thread.
	 */
	void deleteFriend() {
		showProgressDialog(null);
		Observable.create(new SettingValueSource(this))
				.subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor()))  //工作线程
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BooleanSettingConsumer(this), new SettingErrorConsumer(this));
	}

	void switchHisMoments(APRadioTableView tableView, boolean on) {
		subscribeSwitch(new FriendMomentsObservable(this, on), tableView);
	}

	/**
	 * Status is inverted for the server: hide=true sends attention_to_lifecircle=false and stores
	 * "Y" in hideFriendMoments.
	 */
	boolean setHideFriendMoments(boolean hide) {
		SetConfigReq req = new SetConfigReq();
		req.targetUserId = contactAccount.userId;
		req.alipayAccount = contactAccount.account;
		req.switchName = "attention_to_lifecircle";
		req.switchStatus = !hide;
		BaseResult result = relationService.setFriendConfig(req);
		if (result != null && result.resultCode == 100) {
			contactAccount.hideFriendMoments = hide ? "Y" : "N";
			UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
					.createOrUpdateAccountInfo(contactAccount);
			return true;
		}
		toast(result != null ? result.resultDesc : getString(ResString.request_fail), 0);
		return false;
	}

	void switchStar(APRadioTableView tableView, boolean on) {
		subscribeSwitch(new SettingQueryObservable(this, on), tableView);
	}

	/**
	 * Uses handleRelation with bizType "2" rather than a config switch. The progress dialog is
	 * dismissed before the result is checked, so it closes on both success and server failure; on
	 * success FriendRelationHelper is told of the deletion by userId.
	 */
	boolean deleteRelation() {
		HandleRelationReq req = new HandleRelationReq();
		req.targetUserId = contactAccount.userId;
		req.bizType = "2";
		req.alipayAccount = contactAccount.account;
		BaseResult result = relationService.handleRelation(req);
		dismissProgressDialog();
		if (result != null && result.resultCode == 100) {
			FriendRelationHelper.onFriendDeleted(contactAccount.userId);
			return true;
		}
		toast(result != null ? result.resultDesc : getResources().getString(ResString.request_fail), 0);
		return false;
	}

	/**
	 * Inverted like setHideFriendMoments: notShare=true sends show_lifecircle=false and stores
	 * "Y".
	 */
	boolean setNotShareMyMoments(boolean notShare) {
		SetConfigReq req = new SetConfigReq();
		req.targetUserId = contactAccount.userId;
		req.alipayAccount = contactAccount.account;
		req.switchName = "show_lifecircle";
		req.switchStatus = !notShare;
		BaseResult result = relationService.setFriendConfig(req);
		if (result != null && result.resultCode == 100) {
			contactAccount.notShareMyMoments = notShare ? "Y" : "N";
			UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
					.createOrUpdateAccountInfo(contactAccount);
			return true;
		}
		toast(result != null ? result.resultDesc : getString(ResString.request_fail), 0);
		return false;
	}

	void switchMyMoments(APRadioTableView tableView, boolean on) {
		subscribeSwitch(new MomentsShareObservable(this, on), tableView);
	}

	/**
	 * Uses its own SetBlackedReq. When blacking succeeds, the user is also removed from
	 * recommended friends and recents through a one-element id list; unblacking only updates the
	 * account record.
	 */
	boolean setBlacked(boolean blacked) {
		AliAccountDaoOp accountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
		SetBlackedReq req = new SetBlackedReq();
		req.targetUserId = contactAccount.userId;
		req.alipayAccount = contactAccount.account;
		req.blacked = blacked;
		BaseResult result = relationService.setBlacked(req);
		if (result != null && result.resultCode == 100) {
			contactAccount.blacked = blacked;
			accountDaoOp.createOrUpdateAccountInfo(contactAccount);
			if (blacked) {
				List<String> userIds = new ArrayList<>(1);
				userIds.add(contactAccount.userId);
				UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class)
						.deleteFriendsAndUpdateRecent(userIds);
			}
			return true;
		}
		toast(result != null ? result.resultDesc : getString(ResString.request_fail), 0);
		return false;
	}

	/**
	 * Blacking first asks for confirmation; RadioConfirmListener carries the value and the table
	 * view, and RadioCancelListener handles the cancel button. The dialog is made non-cancelable
	 * after show, so only its buttons close it; an exception while showing is logged and the
	 * switch is left as the user set it. Unblacking skips the dialog and goes straight to
	 * subscribeSwitch.
	 */
	void switchBlacked(APRadioTableView tableView, boolean blacked) {
		if (blacked) {
			AUNoticeDialog dialog = new AUNoticeDialog(this, getString(ResString.add_to_blacklist),
					getString(ResString.set_to_blacklist_warning), getString(ResString.confirm), getString(ResString.cancel));
			dialog.setPositiveListener(new RadioConfirmListener(this, blacked, tableView));
			dialog.setNegativeListener(new RadioCancelListener(this));
			try {
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
			} catch (Exception e) {
				SocialLogger.error("pb", e);
			}
		} else {
			showProgressDialog("");
			subscribeSwitch(new SettingObservable(this, blacked), tableView);
		}
	}

	/**
	 * Unlike the other setters, success also toasts which way the star state changed.
	 */
	boolean setStarFriend(boolean switchStatus) {
		SetConfigReq req = new SetConfigReq();
		req.targetUserId = contactAccount.userId;
		req.alipayAccount = contactAccount.account;
		req.switchName = "starred";
		req.switchStatus = switchStatus;
		BaseResult result = relationService.setFriendConfig(req);
		if (result != null && result.resultCode == 100) {
			contactAccount.starFriend = switchStatus;
			UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
					.createOrUpdateAccountInfo(contactAccount);
			if (switchStatus) {
				toast(getResources().getString(ResString.has_set_to_star_friend), 0);
			} else {
				toast(getResources().getString(ResString.has_cancel_star_friend), 0);
			}
			return true;
		}
		toast(result != null ? result.resultDesc : getResources().getString(ResString.request_fail), 0);
		return false;
	}

	/**
	 * Runs after view injection, which follows onCreate, so contactAccount has already been read
	 * from the intent.
	 */
	@AfterViews
	protected final void refreshViews(){
		if(contactAccount == null){
			finish();
			return;
		}

		// A key missing from the SOCIAL_CONTACT config defaults to 1, which means enabled; a
		// missing config enables all four flags.
		JSONObject contactConfig = SocialConfigManager.getInstance().getJSONObject("SOCIAL_CONTACT");
		if(contactConfig != null){
			realNameEnabled = contactConfig.optInt("real_name",1) == 1;
			realNameAcceptFriend = contactConfig.optInt("real_name_acceptFriend",1) == 1;
			hideMyMomentsAcceptFriend = contactConfig.optInt("hide_my_moments_acceptfriend",1) == 1;
			hideHisMomentsAcceptFriend = contactConfig.optInt("hide_his_moments_acceptfriend",1) == 1;
			SocialLogger.info("pfap_SocialConfigManager", "SOCIAL_CONTACT,real_name :"+realNameEnabled
				 +",real_name_acceptFriend :"+realNameAcceptFriend+",hide_my_moments_acceptfriend :"
				 +hideMyMomentsAcceptFriend+",hide_his_moments_acceptfriend :"+hideHisMomentsAcceptFriend);	        
        }else {
	        realNameEnabled = true;	        
			realNameAcceptFriend = true;
			hideMyMomentsAcceptFriend = true;
			hideHisMomentsAcceptFriend = true;
        }

		// refStr picks the possessive by gender code: "m" gives profile_his, "f" gives
		// profile_her, anything else, null included, gives profile_ta.
		final String genderStr = ProfileNavigator.getGenderText(ProfileSettingActivity.this, contactAccount.gender);
		final String refStr;
        if (TextUtils.equals("m", contactAccount.gender)) {
            refStr = getString(ResString.profile_his);
        } else if (TextUtils.equals("f", contactAccount.gender)) {
            refStr = getString(ResString.profile_her);
        } else {
            refStr = getString(ResString.profile_ta);
        }
		remarkTable.setOnClickListener(this);
		remarkTable.getRightTextView().setSupportEmoji(true);
		remarkTable.getRightTextView().setSupportEmotion(true);
		// The label resource is a format string filled with the gender text.
		remarkTable.setLeftText(String.format(getResources().getString(ResString.set_item_remark_set), genderStr));
		shareCardTable.setLeftText(String.format(getResources().getString(ResString.set_share_namecard_his), refStr));
		shareCardTable.setOnClickListener(this);
		transferTable.setOnClickListener(this);
		// star
		starToggle.setTag("mSetStar");
		starToggle.showToggleButton(contactAccount.starFriend);
        // Flips within 500 ms of each other collapse into one emission carrying the last state.
        addSubscription(RxView.switchChanges(starToggle).debounce(500,debounceUnit).subscribe(new ProfileSettingsConsumer(this)));

		// real name		
		realNameToggle.setTag("mNotAllowWatchMyRealName");
		realNameToggle.setLeftText(String.format(getResources().getString(ResString.set_item_not_allow_watch_realname), genderStr));
        // In accept mode the state comes from the intent flag, otherwise from the stored contact.
        realNameToggle.showToggleButton(fromAccept ? hideRealNameSwitch : contactAccount.hideRealName);
        addSubscription(RxView.switchChanges(realNameToggle).debounce(500,debounceUnit).subscribe(new RadioStateConsumer(this)));

		// moments
		momentsToggle.setTag("mNotAllowWatchMyDynamic");
		momentsToggle.setLeftText(String.format(getResources().getString(ResString.set_item_not_allow_watch_dynamic), genderStr));
        // Accept mode needs an exact "Y" under notShareMyMoments in the intent JSON; otherwise the
        // contact field is compared ignoring case, so "y" counts only in that path.
        momentsToggle.showToggleButton(fromAccept ? (switchConfigJson != null && TextUtils.equals("Y", switchConfigJson.optString("notShareMyMoments")))
					: (!TextUtils.isEmpty(contactAccount.notShareMyMoments) && contactAccount.notShareMyMoments.equalsIgnoreCase("Y")));
        addSubscription(RxView.switchChanges(momentsToggle).debounce(500,debounceUnit).subscribe(new SettingFieldConsumer(this) ));
		
		// private his moments
		hisMomentsToggle.setTag("mNotWatchHisDynamic");
		hisMomentsToggle.setLeftText(String.format(getResources().getString(ResString.set_item_not_watch_his_dynamic), refStr));
        // Same rule as the moments switch, using the hideFriendMoments key and field.
        hisMomentsToggle.showToggleButton( fromAccept ? (switchConfigJson != null ?  TextUtils.equals("Y", switchConfigJson.optString("hideFriendMoments")) :false)
					: (!TextUtils.isEmpty(contactAccount.hideFriendMoments) && contactAccount.hideFriendMoments.equalsIgnoreCase("Y")) );
        addSubscription(RxView.switchChanges(hisMomentsToggle).debounce(500,debounceUnit).subscribe(new HisMomentsToggleConsumer(this)));
		
		// contact black
        blackToggle.setTag("mAddBlack");
        blackToggle.showToggleButton(contactAccount.blacked);
		// Not debounced, so every change of the blacklist switch reaches BlackToggleConsumer at
		// once.
		addSubscription(RxView.switchChanges(blackToggle).subscribe(new BlackToggleConsumer(this)));

		reportTable.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		// Remark, transfer, blacklist and report stay visible in every case. For a non-friend
		// reached from accepting an invite, share, star and delete are hidden, and each privacy
		// switch is hidden only when its config flag is off; for any other non-friend all switches
		// except the blacklist are hidden along with share and delete. For a friend only the
		// real-name switch depends on config.
		if (!contactAccount.isMyFriend()){
			if (fromAccept) {
				shareCardTable.setVisibility(View.GONE);
				starToggle.setVisibility(View.GONE);
				if (!realNameAcceptFriend) {
					realNameToggle.setVisibility(View.GONE);
				}
				if (!hideMyMomentsAcceptFriend) {
					momentsToggle.setVisibility(View.GONE);
				}
				if (!hideHisMomentsAcceptFriend) {
					hisMomentsToggle.setVisibility(View.GONE);
				}
				deleteButton.setVisibility(View.GONE);
			}else {
				shareCardTable.setVisibility(View.GONE);
				starToggle.setVisibility(View.GONE);
				realNameToggle.setVisibility(View.GONE);
				momentsToggle.setVisibility(View.GONE);
				hisMomentsToggle.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
			}
		}else {
			if (!realNameEnabled) {
				realNameToggle.setVisibility(View.GONE);
			}
		}
	}	
	

    /**
     * Redraws the switch named by the sender's tag from the same sources refreshViews used; it
     * does nothing while finishing, for a null sender or tag, or for an unknown tag. The tag is
     * cast to String and compared ignoring case. In accept mode the real-name switch returns to
     * hideRealNameSwitch, which no setter changes.
     */
    public final void refreshToggleByTag(APRadioTableView sender) {
        if(isFinishing()){
            return;
        }

        if(sender == null){
            return;
        }
        Object tag = sender.getTag();
        if(tag == null){
            return;
        }
        String fieldName = (String)tag;
        if(fieldName.equalsIgnoreCase("mSetStar")){
	        starToggle.showToggleButton(contactAccount.starFriend);
        }else if(fieldName.equalsIgnoreCase("mNotAllowWatchMyRealName")){
            realNameToggle.showToggleButton(fromAccept ? hideRealNameSwitch : contactAccount.hideRealName);
        }else if(fieldName.equalsIgnoreCase("mNotAllowWatchMyDynamic")){
            momentsToggle.showToggleButton(fromAccept ? (switchConfigJson != null && TextUtils.equals("Y", switchConfigJson.optString("notShareMyMoments"))):
						(!TextUtils.isEmpty(contactAccount.notShareMyMoments) && contactAccount.notShareMyMoments.equalsIgnoreCase("Y")));
        }else if(fieldName.equalsIgnoreCase("mNotWatchHisDynamic")){
            hisMomentsToggle.showToggleButton(fromAccept ? (switchConfigJson != null ?  TextUtils.equals("Y", switchConfigJson.optString("hideFriendMoments")):false) :
						(!TextUtils.isEmpty(contactAccount.hideFriendMoments) && contactAccount.hideFriendMoments.equalsIgnoreCase("Y")));
        }else if(fieldName.equalsIgnoreCase("mAddBlack")){
            blackToggle.showToggleButton(contactAccount.blacked);
        }

    }
	
	/**
	 * Does nothing on failure. On success, if the open chat session belongs to this contact, the
	 * app is relaunched and finished through ProfileNavigator; otherwise RESULT_OK is set and only
	 * this activity closes.
	 */
	public  final void handleSessionResult(boolean isSucceed){
		if(isSucceed){
			if(TextUtils.equals(ChatSessionUtil.sChatUserId, contactAccount.userId)) {
                ProfileNavigator.launchAndFinishApp();
            } else{
            	setResult(Activity.RESULT_OK);
            	finish();
            }
		}
	}

	/**
     * click
     */
    @Override
    public void onClick(View v) {
        // Passes the whole contact to SetRemarkNameActivity_; the new remark is picked up when
        // onResume reloads the name.
        if (v == remarkTable) {
            Intent remarkIntent = new Intent(ProfileSettingActivity.this, SetRemarkNameActivity_.class);
            remarkIntent.putExtra("key_aliaccount", contactAccount);
			mApp.getMicroApplicationContext().startActivity(mApp, remarkIntent);
        } else if (v == shareCardTable) {
			NameCardMediaInfo nameCardMediaInfo=new NameCardMediaInfo();
		    nameCardMediaInfo.setI(contactAccount.headImageUrl);
		    nameCardMediaInfo.setUid(contactAccount.userId);
		    nameCardMediaInfo.setN(contactAccount.nickName);			
			// Builds a share message of type 10 whose URL carries this contact's userId and
			// loginId, with userId and display name also put in the extend map.
			ShareModel share = new ShareModel();
			share.setType(10);
		    share.setThumb(contactAccount.headImageUrl);
		    share.setTitle(contactAccount.nickName);
			share.setExtendMapItem("userId",contactAccount.userId);
			share.setExtendMapItem("displayName",contactAccount.getDisplayName());

			share.setUrl("alipays://platformapi/startapp?appId=20000253&actionType=profile&userId=" + contactAccount.getUserId()
					+ "&loginId=" + contactAccount.getLoginId() + "&source=by_visiting_card");
			SocialSdkShareService shareService = (SocialSdkShareService) mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
			Bundle extInfo = new Bundle();
	    	// actionType 2 is passed to the share service with no callback.
	    	extInfo.putInt("actionType", 2);
	    	shareService.shareMessage(share, extInfo, null);
        } else if (v == transferTable) {
			// Opens the transfer app by its id with parameters naming this contact as the
			// peer-to-peer transfer target and this app as the source.
			Bundle startParams = new Bundle();
			startParams.putString("actionType", "toBillLWList");
			startParams.putString("sourceId", mApp.getAppId());
			startParams.putString("contactType", "p2pTransfer");
			startParams.putString("contactId", contactAccount.userId);
			AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000003", startParams);

        } else if (v == reportTable) { //投诉
			// Requests a report token with the contact's userId in both user positions, the page
			// identifiers and the source description from the intent.
			new SecurityReportHelper(ProfileSettingActivity.this).
				getSecurityReportToken(contactAccount.userId, "1", "", "", contactAccount.userId, "SNSPersonalInfoPage",
					"complain_SNSPersonalInfoPage", sourceDesc);
        } else if (v == deleteButton) {
			// Confirms deletion with the contact's display name; ProfileSettingClickListener
			// handles the delete button and ProfileSettingNoopClickListener the cancel button.
			alert(null, String.format(getString(ResString.delete_alert), contactAccount.getDisplayName()), getString(ResString.delete), new ProfileSettingClickListener(this) , getString(ResString.cancel), new ProfileSettingNoopClickListener(this));
        }
    }


    /**
     * All extras are read inside one try, so an exception such as malformed "key_switch" JSON is
     * logged and leaves later fields at their defaults while earlier ones keep the values already
     * read. The relation proxy is fetched only when an intent exists.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else {
			try{
				contactAccount = (ContactAccount) intent.getSerializableExtra("key_aliaccount");
				fromAccept = intent.getBooleanExtra("key_isaccept", false);						
				hideRealNameSwitch = intent.getBooleanExtra("key_switch_hiderealname", false);
	            sourceDesc = intent.getStringExtra("key_sourceDec");
	            String aliAccountSwitch = intent.getStringExtra("key_switch");
	            if (!TextUtils.isEmpty(aliAccountSwitch)){
	                switchConfigJson = new JSONObject(aliAccountSwitch);
	            }
            } catch (Exception e) {
				SocialLogger.error("pb", e);
			}
        }
		relationService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName())).getRpcProxy(AlipayRelationManageService.class);
    }

	/**
	 * Each resume adds a new subscription that runs ProfileNameSubscriber on a worker thread and
	 * passes its value to RightTextConsumer on the main thread.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		addSubscription(Observable.create(new ProfileNameSubscriber(this))
				.subscribeOn(Schedulers.from(ThreadExecutorUtil.acquireUrgentExecutor()))  //工作线程
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RightTextConsumer(this)));

	}


}
