/*
 * Shows and edits the settings of one public account. initData reads the account id and display
 * options from the launching intent, asks PublicAccountManager for the account's settings with
 * this activity as the AccountSetListener, and reads the locally stored follow data. When
 * onResultReceived delivers an OfficialAccountSetResult, updateView works out the follow state and
 * shows or hides the header, third-party account rows, organisation rows and, for followed
 * accounts only, the per-account switches through updateSettings. Follow and third-account results
 * come back through onFollowResult and onApplyThirdResult, which may set needRefresh so that
 * onResume reloads both sources. finish returns RESULT_OK with resultIntent, which carries the
 * flags collected along the way and the sorted third-party account ids.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.app.util.ImageUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.AccountSetListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.model.OfficialAccountSetInfo;
import com.alipay.publiccore.client.model.ThirdPartyAccountInfo;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.client.result.OfficialAccountSetResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 公众账号设置页
 * 
 */
public class SettingActivity extends BaseActivity implements AccountSetListener{
    
    APImageView avatarView = null;
	/**
	 * Set first from the intent's followType and then overwritten from each result; when true,
	 * updateView skips the third-party section and updateHeader may hide the third-party layout.
	 */
	private boolean isPersonal = false;
	private FollowAccountShowModel showModel;
    /**
     * Set from setInfo.isFollow equal to "1" in updateView and changed by a successful
     * onFollowResult; it decides which follow button shows, whether updateSettings runs and what
     * the more-menu contains.
     */
    boolean isFollowed = false;
	/**
	 * Set in onDestroy; together with isFinishing it makes updateView and onFollowResult drop
	 * results that arrive after the page has closed.
	 */
	private boolean isDestroyed = false;
	private FollowAccountBiz followAccountBiz;
    /**
     * Raised by markNeedRefresh and by a successful third-account application, and cleared by
     * onResume once it has started a reload.
     */
    boolean needRefresh = false;
	String publicName;

	TextView descText = null;
    Button followButton = null;
    Button unfollowButton = null;
    
    View unusedDivider = null;
    LinearLayout thirdAccountLayout = null;
    LinearLayout thirdAccountContainer = null;
    APTextView actionText;
    APTextView qrCodeEntry;
	View qrCodeDivider;
    
    TextView nameText;

    TextView followCountText = null;
    APFlowTipView flowTipView;
    
    APTitleBar titleBar = null;
    View contentView = null;
    TextView resultMsgText = null;
    View descDivider = null;
    CheckedTextView topCheck;
    View topDivider;
	CheckedTextView msgSwitch;
	View msgDivider;
	CheckedTextView vipCheck;
	View vipDivider;
	//add for gis
	RelativeLayout gisLayout;
	ToggleButton gisToggle;
	TextView gisLabel;
	TextView gisHint;
	APTextView addThirdText;
	View addThirdLayout;
	View addThirdDivider;
	AULineBreakListItem orgNameItem;
	AULineBreakListItem scopeItem;
	/**
	 * Assigned only by onResultReceived. updateHeader, updateSettings, showMoreMenu and
	 * onMoreMenuItemClick dereference it without a null check, so they must run only after a
	 * result has arrived.
	 */
	OfficialAccountSetResult accountResult;
	PublicAccountManager accountService;
	/**
	 * Mirrors the location toggle: loaded from uploadGisSwitch in updateSettings and re-read or
	 * rolled back in updateGisSwitch.
	 */
	boolean gisChecked;
	String publicId;
	String followType;
	boolean isProxy;
	boolean showTitleBar;
	boolean showToolBar;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Collects the extras handed back to the caller ("isFollowed", "refreshData", "refresh" and,
     * in finish, "thirdPartyIdsStr"); it is sent on every finish, so flags set earlier persist
     * until then.
     */
    Intent resultIntent = new Intent();
	protected MultimediaImageService imageService;
	ChatApiFacade chatApi;
	View.OnClickListener clickListener = new SettingClickListener(this);
	int avatarSize;
	long loadTime = 0;
	final DelayedToggle followCallback = new DisturbSwitchTask(this);
	final DelayedToggle shareCallback = new VipStatusTask(this);
	final DelayedToggle unfollowCallback = new ReceiveSwitchTask(this);

	/**
	 * Builds the drop-down "more" menu under anchor. A share item is added first only when share
	 * info has a medium icon path and the account is followed, and a complaint item is always
	 * added last. onMoreMenuItemClick repeats the same test to map click positions, so the two
	 * conditions must stay identical.
	 */
	static PopupWindow showMoreMenu(SettingActivity activity, View anchor) {
		ArrayList<MessagePopItem> items = new ArrayList<>();
		AUFloatMenu menu = new AUFloatMenu(activity);
		if (activity.accountResult.officialAccountShareInfo != null
				&& !TextUtils.isEmpty(activity.accountResult.officialAccountShareInfo.mediumIconPath)
				&& activity.isFollowed) {
			IconInfo shareIcon = new IconInfo();
			shareIcon.icon = activity.getResources().getString(R.string.iconfont_share);
			items.add(new MessagePopItem(shareIcon, activity.getString(StringIds.share_message)));
		}
		IconInfo feedbackIcon = new IconInfo();
		feedbackIcon.icon = activity.getResources().getString(R.string.iconfont_system_complaint);
		items.add(new MessagePopItem(feedbackIcon, activity.getString(StringIds.feedback_message)));
		menu.setOnClickListener(new FloatMenuItemClickListener(activity, menu));
		menu.showDrop(anchor, items);
		return null;
	}

	/**
	 * Copies a server third-party account into a local bean; memoName becomes mRemarkName and the
	 * public id comes from the activity, not from info.
	 */
	static PubSvcThirdAccountBean toThirdAccountBean(SettingActivity activity, ThirdPartyAccountInfo info) {
		PubSvcThirdAccountBean bean = new PubSvcThirdAccountBean();
		bean.mAgreementId = info.agreementId;
		bean.mDisplayName = info.displayName;
		bean.mPublicId = activity.publicId;
		bean.mRealName = info.realName;
		bean.mThirdAccountId = info.thirdAccountId;
		bean.mRemarkName = info.memoName;
		return bean;
	}

	// 显示分享项时：0 为分享，1 为投诉；否则只有投诉
	static void onMoreMenuItemClick(SettingActivity activity, int position) {
		// Same three-part test as in showMoreMenu: if it holds, position 0 is share and 1 is
		// complaint; otherwise the only item is the complaint entry, so any position opens it.
		if (activity.accountResult.officialAccountShareInfo != null
				&& !TextUtils.isEmpty(activity.accountResult.officialAccountShareInfo.mediumIconPath)
				&& activity.isFollowed) {
			switch (position) {
				case 0:
					if (activity.accountResult.officialAccountShareInfo != null && activity.accountResult != null
							&& activity.accountResult.officialAccountShareInfo != null) {
						// Captures the current avatar as bytes before the share image loads, so
						// the displayer and the download callback both get the same snapshot.
						byte[] avatarBytes = ImageUtil.drawableToBytes(activity.avatarView.getDrawable());
						APImageLoadRequest request = new APImageLoadRequest();
						request.path = activity.accountResult.officialAccountShareInfo.mediumIconPath;
						request.displayer = new ShareDisplayer(activity, avatarBytes);
						request.callback = new ShareImageDownloadCallback(activity, avatarBytes);
						activity.imageService.loadImage(request, "public_platform");
					}
					LogAgentUtil2.logSettingsShare(activity.publicId);
					break;
				case 1:
					activity.openComplaint();
					break;
				default:
					break;
			}
		} else {
			activity.openComplaint();
		}
	}
	
	/**
	 * Shows exactly one of the follow and unfollow buttons according to isFollowed. An isDeletable
	 * value of "disable" (any case) then hides both and leaves them without a listener. Both
	 * buttons share one FollowClickListener.
	 */
	private void updateFollowButtons(OfficialAccountSetInfo accountSetInfo) {
		if (isFollowed) {
            unfollowButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
        }
        else {
            unfollowButton.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        }
        
		FollowClickListener listener = new FollowClickListener(this);
        
        if ("disable".equalsIgnoreCase(accountSetInfo.isDeletable)) {
            followButton.setVisibility(View.GONE);
            unfollowButton.setVisibility(View.GONE);
        }
        else {
            followButton.setOnClickListener(listener);
            unfollowButton.setOnClickListener(listener);
        }
	}
	
	/**
	 * If a result is already on screen, only a short toast is shown. A confirm dialog, whose
	 * listener receives homePage, appears only when accountResult is null and the page is not
	 * finishing. updateView calls this only after accountResult is set, so its calls end in the
	 * toast branch.
	 */
	private void showLoginPrompt(String msg, boolean homePage) {
        if (accountResult != null) {
            toast(getString(StringIds.SettingActivity_497), Toast.LENGTH_SHORT);
        }
        else {
            if (! isFinishing()) {
                PubSvcUtil.showConfirmDialog(this, msg, new FinishOnConfirmListener2(
                        this, homePage));
            }
        }
    }
	
	/**
	 * Reveals the content area and fills the header. The description and its divider show only for
	 * a non-empty desc. A non-empty followCount is shown in followCountText. Otherwise the avatar
	 * is tagged round, the name is shown and loginId, if present, takes the follow-count slot. The
	 * avatar URL is read from accountResult, which callers pass in as accountSetInfo's owner.
	 */
	private void updateHeader(OfficialAccountSetInfo accountSetInfo) {
        flowTipView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(accountSetInfo.desc)) {
            descText.setVisibility(View.GONE);
            descDivider.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descDivider.setVisibility(View.VISIBLE);
            descText.setText(accountSetInfo.desc);
        }

        if (!TextUtils.isEmpty(accountSetInfo.followCount)) {
            followCountText.setVisibility(View.VISIBLE);

            String followCountStr = TextUtils
                    .isEmpty(accountSetInfo.followCount) ? ""
                    : accountSetInfo.followCount;
            followCountText.setText(followCountStr);
        } else {

             /*
        	 * 关注个数控件不显示，需要做样式调整：设置圆形头像，显示昵称
        	 */
            if(isPersonal) {
                // For personal accounts without a follow count, the third-party section is hidden
                // here as well.
                thirdAccountLayout.setVisibility(View.GONE);
            }
        	avatarView.setTag(ViewIds.image_round_tag, true);
        	nameText.setVisibility(View.VISIBLE);
			String nickName = TextUtils.isEmpty(accountSetInfo.name)?"":accountSetInfo.name;
        	nameText.setText(nickName);
            if(!TextUtils.isEmpty(accountSetInfo.loginId)) {
                followCountText.setVisibility(View.VISIBLE);
                followCountText.setText(accountSetInfo.loginId);
            }
        }
        
        String avatarUrl = accountResult.officialAccountSetInfo.avatar;
        if (! TextUtils.isEmpty(avatarUrl)){
			// Loads the avatar at avatarSize by avatarSize, with the default public-platform icon
			// as placeholder; an empty URL leaves the view as it is.
			imageService.loadImage(avatarUrl, avatarView, getResources().getDrawable(DrawableIds.public_platform_default_icon),
					avatarSize, avatarSize, "public_platform");
		}
  
	}

	/**
	 * Sets needRefresh so the next onResume reloads settings and local follow data; the return
	 * value is always true.
	 */
	static boolean markNeedRefresh(SettingActivity activity) {
		activity.needRefresh = true;
		return true;
	}

	/**
	 * isFollowed here is the state the request aimed for; toggleFollow passes the negation of the
	 * current state. On code 200 the field takes it: a new follow records "isFollowed" in the
	 * result, refreshes the switches and swaps the buttons, while an unfollow closes the page
	 * through finish. Codes 400 or 410 while not followed show the server message in an alert. Any
	 * other code, or null, only dismisses the progress dialog.
	 */
	void onFollowResult(PublicResult followResult, boolean isFollowed) {
		// 已经退出页面，不再做处理
		if (isFinishing() || isDestroyed) {
			return;
		}
		
		dismissProgressDialog();
		if (followResult != null) {
			if (followResult.resultCode == 200) {
				this.isFollowed = isFollowed;
				if(this.isFollowed){
					resultIntent.putExtra("isFollowed", true);
					updateSettings();
					unfollowButton.setVisibility(View.VISIBLE);
					followButton.setVisibility(View.GONE);
				}else{
					finish();
				}
			}
            else if (!this.isFollowed && (followResult.resultCode == 400|| followResult.resultCode == 410)) {
                String title = "";
                String message = followResult.resultMsg;
                String okText = getString(StringIds.pub_confirm);
                NoOpDialogClickListener callback = new NoOpDialogClickListener(this);
				alert(title, message, okText, callback, null, null);
			}
		}
	}
	
	/**
	 * Fills the options that only apply to a followed account. If share info is null, the QR entry
	 * keeps its current visibility. The title bar's more button is shown when sharing or feedback
	 * is available, but it is never hidden here. The back listener is set on every call.
	 */
	private void updateSettings() {
		if (accountResult.officialAccountShareInfo != null) {
			// Example: icon path present, followed and isShowQrCode "1" shows the QR entry; with
			// isShowQrCode "0" it is hidden even when followed.
			boolean shouldShowQrCode = !TextUtils.isEmpty(accountResult.officialAccountShareInfo.mediumIconPath)
					&& isFollowed
					&& TextUtils.equals("1", accountResult.officialAccountSetInfo.isShowQrCode);
			if (!shouldShowQrCode) {
				qrCodeEntry.setVisibility(View.GONE);
				qrCodeDivider.setVisibility(View.GONE);
			} else {
				qrCodeEntry.setVisibility(View.VISIBLE);
				qrCodeDivider.setVisibility(View.VISIBLE);
			}
		}

		boolean shouldShowToolMenu = accountResult.officialAccountShareInfo != null
				&& !TextUtils.isEmpty(accountResult.officialAccountShareInfo.mediumIconPath)
				&& isFollowed;
		boolean shouldShowFeedbackIcon = accountResult.officialAccountSetInfo != null
				&& TextUtils.equals(accountResult.officialAccountSetInfo.isShowFeedback, "1");
		// Feedback alone is enough to show the more button, even for an unfollowed account,
		// because the complaint item is always in the menu.
		if(shouldShowToolMenu || shouldShowFeedbackIcon){
			//当开启了举报功能时，无论是不是已关注，也显示此按钮
			titleBar.setGenericButtonIconResource(DrawableIds.selector_titlebar_more_blue);
			titleBar.setGenericButtonVisiable(true);
			titleBar.setGenericButtonListener(new SettingClickListener2(this));
            titleBar.getGenericButton().setContentDescription(
            		getString(StringIds.more_menu));
		}
        titleBar.setBackButtonListener(new FinishClickListener2(this));
        
        if (accountResult != null && (accountResult.officialAccountSetInfo != null) ) {
			updateTopState(showModel);
			OfficialAccountSetInfo setInfo = accountResult.officialAccountSetInfo;
			if (TextUtils.equals("1", setInfo.isShowMsgLable)) {
				msgSwitch.setVisibility(View.VISIBLE);
				msgDivider.setVisibility(View.VISIBLE);
				// Checked only when pushSwitch is exactly "ON"; any other value, including null,
				// leaves it unchecked.
				msgSwitch.setChecked(TextUtils.equals(setInfo.pushSwitch, "ON"));
			} else {
				msgSwitch.setVisibility(View.GONE);
				msgDivider.setVisibility(View.GONE);
			}// end if

			// The location row is hidden only when hideGisSwitch equals "0"; any other value,
			// including null, shows it.
			if (TextUtils.equals("0", accountResult.officialAccountSetInfo.hideGisSwitch)) {
				gisLayout.setVisibility(View.GONE);
				gisHint.setVisibility(View.GONE);
			} else {
				gisLayout.setVisibility(View.VISIBLE);

                // With location permission the toggle reflects uploadGisSwitch. Without it the
                // toggle is hidden and a label and hint appear, and the whole row gets a click
                // listener instead.
                if (LBSCommonUtil.hasLocationPermission()) {
                	LogCatUtil.info("SettingActivity", "has app lbs permission");
					gisChecked = StringUtils.equalsIgnoreCase(accountResult.officialAccountSetInfo.uploadGisSwitch, "ON");
					gisToggle.setVisibility(View.VISIBLE);
					gisHint.setVisibility(View.GONE);
					gisLabel.setVisibility(View.GONE);
					gisToggle.setChecked(gisChecked);
				} else {        	
					LogCatUtil.info("SettingActivity", "no app lbs permission");
					gisToggle.setVisibility(View.GONE);
					gisHint.setVisibility(View.VISIBLE);
					gisLabel.setVisibility(View.VISIBLE);
					gisLayout.setOnClickListener(new PermissionClickListener(this));
				} // end if
			}
			
			updateVip(showModel);
			
		}				
	}
	
    /**
     * Opens the complaint page in the H5 container. bizType falls back to "LIFE_APP" when no set
     * info exists. "LIFE_SUBSCRIPTION" (any case) switches the flow id; otherwise "FWC" is used.
     * The test environment uses a different host. The flow id fills the first three placeholders,
     * publicId the target and an empty content id the last, so publicId "P1" with the default type
     * yields flowId=complain_FWC and complainTargetId=P1.
     */
    final void openComplaint() {
    	String bizType = "LIFE_APP";
    	if (accountResult != null && accountResult.officialAccountSetInfo != null) {
    		bizType = accountResult.officialAccountSetInfo.publicBizType;
    	}
    	String flowId = "FWC";
    	if (StringUtils.equalsIgnoreCase(bizType, "LIFE_SUBSCRIPTION")) {
    		flowId = "life_content_account";
    	}    	    	
    	String urlFormat = "https://service.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&complainType={2}&complainTargetId={3}&complainContentId={4}";
    	if(PubSvcUtil.isTestEnvironment(AlipayApplication.getInstance().getApplicationContext())){
    		urlFormat = "http://service-stable.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&complainType={2}&complainTargetId={3}&complainContentId={4}";
    	}
    	String complainUrl = MessageFormat.format(urlFormat, flowId,flowId,flowId, publicId, "");
    	H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
    	H5Bundle h5Bundle = new H5Bundle();
    	Bundle bundle = new Bundle();
    	// The H5 container reads the page address from the "u" parameter.
    	bundle.putString("u", complainUrl);
    	h5Bundle.setParams(bundle);
    	h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), h5Bundle);
    	LogAgentUtil2.logSettingsComplaint(publicId);
    }

    @Override
	public final void onRefreshStarted() {
		// The refresh is posted to the UI thread because ProgressDialogRunnable shows a dialog.
		this.runOnUiThread(new ProgressDialogRunnable(this));
	}
		
	/*
	 * update user VIP state
	 */
	void updateVipState(FollowAccountBaseInfo followAccount) {
		if (followAccount != null) {
			vipCheck.setVisibility(View.VISIBLE);
			vipDivider.setVisibility(View.VISIBLE);
			vipCheck.setChecked(TextUtils.equals(followAccount.userVip, "1"));
		}
	}
	
	/**
	 * Always shows the pin-to-top row and only sets its check state when a show model exists, so a
	 * missing model keeps the previous state.
	 */
	void updateTopState(FollowAccountShowModel showModel) {
		topCheck.setVisibility(View.VISIBLE);
		topDivider.setVisibility(View.VISIBLE);

		if(showModel != null){
			topCheck.setChecked(showModel.top);
		}
	}

	/**
	 * On code 200 the caller is told to refresh, needRefresh is set for onResume, and the returned
	 * URI is opened with a callback carrying the page title and bar options, but only when set
	 * info has been loaded. Code 806 shows the server message through showLoginPrompt. Other codes
	 * give a long toast, and a null result only dismisses the dialog.
	 */
	void onApplyThirdResult(ApplyThirdAccountRes applyThirdAccountRes) {
		dismissProgressDialog();

		if (applyThirdAccountRes != null) {
			if (applyThirdAccountRes.resultCode == 200) {
				resultIntent.putExtra("refreshData", true);
				String thirdAccountUrl = applyThirdAccountRes.uri;
				needRefresh = true;
				if (accountResult != null && accountResult.officialAccountSetInfo != null) {
					ActionCallback callback = new ActionCallback();
					callback.publicId = publicId;
					callback.publicName = publicName;
					callback.title = publicName;
					callback.showToolBar = showToolBar;
					callback.showTitleBar = showTitleBar;
					PubSvcUtil.handleUrlAction(SettingActivity.this, thirdAccountUrl, callback);
				}
			} else if (applyThirdAccountRes.resultCode == 806) {
				String msg = applyThirdAccountRes.resultMsg;
				showLoginPrompt(msg, false);
			}
			else {
				toast(getString(StringIds.SettingActivity_408), Toast.LENGTH_LONG);
			}
		}
	}

	@Override
	public final void onResultReceived(OfficialAccountSetResult res) {
		accountResult = res;
		updateView();
	}

	/**
	 * Each of these update callbacks keeps the user's optimistic change on success and reverts the
	 * control on failure, for example a failed attempt to check pin-to-top leaves it unchecked.
	 */
	void updateTopCheck(boolean checked, boolean success) {
		if (!success) {
			topCheck.setChecked(!checked);
		}
	}
	
	/**
	 * Requires the views titleBar, nameText and contentView to be bound already. Missing extras
	 * give defaults: the title bar is shown, the tool bar is not and proxy is false. publicId
	 * stays null if absent and is still passed to forPublicId. The chat API is replaced when
	 * absent or bound to another user. Content stays hidden until updateHeader runs for the first
	 * result.
	 */
	final void initData() {
		imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaImageService.class.getName());
		avatarSize = getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
		Intent intent = this.getIntent();
		if (intent != null) {
			try {
				publicId = intent.getStringExtra("publicId");
				publicName = intent.getStringExtra("publicName");
				followType = intent.getStringExtra("followType");
				isProxy = intent.getBooleanExtra("proxy", false);
				showTitleBar = intent.getBooleanExtra("showTitleBar", true);
				showToolBar = intent.getBooleanExtra("showToolBar", false);
			} catch (Exception e) {
				LogCatUtil.error("publicPlatform", e);
			}
		}
		this.accountService = PublicAccountManager.forPublicId(publicId);
		followAccountBiz = new FollowAccountBiz();
		if (chatApi == null || !StringUtils.equals(chatApi.getUserId(), PpChatUtils.getCurrentUserId())) {
			chatApi = PpChatUtils.getChatApi();
		}
		isPersonal = TextUtils.equals(followType, "PERSONAL");
		titleBar.setTitleText(getString(StringIds.pub_setting_detail));
		nameText.setText(publicName);
		contentView.setVisibility(View.GONE);
		loadAccountSet();
		loadLocalFollowInfo();
	}

	void updateVip(FollowAccountShowModel showModel) {
		vipCheck.setVisibility(View.VISIBLE);
		vipDivider.setVisibility(View.VISIBLE);
		if (showModel != null) {
			vipCheck.setChecked(TextUtils.equals(showModel.userVip, "1"));
		}
	}

	void updateMsgSwitch(boolean checked, boolean success) {
		dismissProgressDialog();
		if (!success) {
			msgSwitch.setChecked(!checked);
		}
	}

	/**
	 * The result arrives later through onResultReceived. An RpcException thrown during the call is
	 * handed to the UI thread through RpcErrorRunnable.
	 */
	void loadAccountSet() {
		try {
			accountService.loadAccountSetWithListener(this);
		} catch (RpcException e) {
			runOnUiThread(new RpcErrorRunnable(this, e));
		}
	}

	void updateVipCheck(boolean checked, boolean success) {
		dismissProgressDialog();
		if (!success) {
			vipCheck.setChecked(!checked);
		}
	}

	/**
	 * The lookups are static; the followAccountBiz instance only acts as a sign that initData has
	 * run, and before that both models stay as they are or null. showModel is kept in the field
	 * for later use by updateSettings.
	 */
	void loadLocalFollowInfo() {
		FollowAccountBaseInfo baseInfo = null;
		if (followAccountBiz != null) {
			showModel = FollowAccountBiz.getFollowAccountShowModel(PpChatUtils.getCurrentUserId(), publicId);
			baseInfo = FollowAccountBiz.getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), publicId);
		}
		if (showModel != null) {
			updateTopState(showModel);
		}
		updateVipState(baseInfo);
	}

	/**
	 * Reads the toggle's new position and, on failure, flips both the field and the toggle back.
	 * Example: the user switches it on, the call fails, so gisChecked becomes false and the toggle
	 * is unchecked.
	 */
	void updateGisSwitch(boolean checked, boolean success) {
		dismissProgressDialog();
		gisChecked = gisToggle.isChecked();
		if (!success) {
			gisChecked = !gisChecked;
			gisToggle.setChecked(gisChecked);
		}
	}

	/**
	 * Sends an unfollow when currently followed and a follow otherwise, then passes the outcome to
	 * onFollowResult with the opposite of the current state. Only a new follow reloads the local
	 * follow data. An RpcException dismisses the progress dialog and is rethrown to the caller.
	 */
	void toggleFollow() {
		FollowReq req = new FollowReq();
		req.followObjectId = publicId;
		req.followType = followType;
		try {
			if (isFollowed) {
				PublicResult result = accountService.removeFollow(PpChatUtils.getCurrentUserId(), req);
				onFollowResult(result, !isFollowed);
			} else {
				AddFollowResult result = accountService.addFollow(req);
				onFollowResult(result, !isFollowed);
				loadLocalFollowInfo();
			}
		} catch (RpcException e) {
			dismissProgressDialog();
			throw e;
		}
	}
	
	/**
	 * 更新设置项
	 */
	void updateView(){
		// Stops on a closed page or missing result. A result without set info is treated as a
		// failed load.
		if (isFinishing() || isDestroyed) {
			return;
		}
		dismissProgressDialog();
		if (accountResult == null) {
			return;
		}
		if (accountResult.officialAccountSetInfo == null) {
			showLoginPrompt(getString(StringIds.pub_net_error_retry_tip), true);
			return;
		}
		OfficialAccountSetInfo setInfo = accountResult.officialAccountSetInfo;
		isFollowed = TextUtils.equals(setInfo.isFollow, "1");
		isPersonal = TextUtils.equals(setInfo.followType, "PERSONAL");
		// Code 200 gives the full page, 405 a reduced header with the server message, 400 a
		// "service not in use" dialog, and any other code a prompt followed by an early return
		// that skips the rest of this method.
		if (accountResult.resultCode == 200) {
			updateHeader(setInfo);
			//第三方服务
			if (!isPersonal) {
				List<ThirdPartyAccountInfo> thirdAccounts = accountResult.thirdPartyAccountInfos;
				boolean hasThirdAccounts = thirdAccounts != null && !thirdAccounts.isEmpty();
				if (hasThirdAccounts) {
					thirdAccountLayout.setVisibility(View.VISIBLE);
					// Old rows are removed first, so repeated refreshes do not stack duplicates.
					// Each account gets a divider, inflated straight into the container, followed
					// by its own row.
					thirdAccountContainer.removeAllViews();
					LayoutInflater inflater = getLayoutInflater();
					for (ThirdPartyAccountInfo info : thirdAccounts) {
						inflater.inflate(LayoutIds.activity_setting_divider, thirdAccountContainer);
						APTextView itemView = (APTextView) inflater.inflate(LayoutIds.activity_setting_item,
								thirdAccountContainer, false);
						if (itemView != null) {
							String memoName = info.memoName;
							// The label prefers memoName; otherwise it joins displayName and
							// realName, treating each empty one as "", so "X" and "Y" give "XY".
							if (TextUtils.isEmpty(memoName)) {
								String displayName = info.displayName;
								String realName = info.realName;
								if (TextUtils.isEmpty(displayName)) {
									displayName = "";
								}
								if (TextUtils.isEmpty(realName)) {
									realName = "";
								}
								itemView.setText(displayName + realName);
							} else {
								itemView.setText(memoName);
							}
							// The tag carries the account info for ThirdAccountClickListener.
							itemView.setTag(info);
							itemView.setOnClickListener(new ThirdAccountClickListener(this));
							thirdAccountContainer.addView(itemView);
						}
					}
				} else {
					thirdAccountLayout.setVisibility(View.GONE);
				}
				String isBind = accountResult.officialAccountSetInfo.isBind;
				String isLimitAddThird = accountResult.officialAccountSetInfo.isLimitAddThird;
				// The add-third-account row appears only for PUBLIC follow type with isBind "1"
				// and isLimitAddThird "0". Its divider shows only when account rows sit above it.
				if (TextUtils.equals(setInfo.followType, "PUBLIC") && TextUtils.equals(isBind, "1")
						&& TextUtils.equals(isLimitAddThird, "0")) {
					addThirdLayout.setVisibility(View.VISIBLE);
					addThirdText.setText(getString(StringIds.pub_setting_add) + setInfo.disThirdAccountText);
					addThirdDivider.setVisibility(hasThirdAccounts ? View.VISIBLE : View.GONE);
				} else {
					addThirdLayout.setVisibility(View.GONE);
				}
			}
			this.updateFollowButtons(accountResult.officialAccountSetInfo);
		} else if (accountResult.resultCode == 405) {
			updateHeader(setInfo);
			// Follow buttons are configured only when followed; otherwise they keep whatever
			// visibility they already had.
			if (isFollowed) {
				this.updateFollowButtons(accountResult.officialAccountSetInfo);
			}
			descText.setVisibility(View.GONE);
			thirdAccountLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(accountResult.resultMsg)) {
				resultMsgText.setVisibility(View.VISIBLE);
				resultMsgText.setText(accountResult.resultMsg == null ? null : accountResult.resultMsg.trim());
			} else {
				resultMsgText.setVisibility(View.GONE);
			}
		} else {
			// A 400 code does not return, so the buttons, org rows and switches below are still
			// updated behind the dialog.
			if (accountResult.resultCode != 400) {
				showLoginPrompt(getString(StringIds.pub_net_error_retry_tip), true);
				return;
			}
			PubSvcUtil.showConfirmDialog(this, getString(StringIds.service_not_in_use),
					new ExitConfirmListener(this));
		}
		LogCatUtil.debug("PP_SettingActivity", "updateButtons: info=" + setInfo);
		boolean hasActionButton = !TextUtils.isEmpty(accountResult.buttonName);
		if (hasActionButton) {
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(accountResult.buttonName);
		} else {
			actionText.setVisibility(View.GONE);
		}
		Drawable certifiedIcon = getResources().getDrawable(DrawableIds.account_certified);
		boolean showOrgName = TextUtils.equals(setInfo.isShowOrgName, "1");
		boolean certified = TextUtils.equals(setInfo.certified, "1");
		boolean showScopeDesc = TextUtils.equals(setInfo.isShowScopeDesc, "1");
		if (showOrgName) {
			orgNameItem.setVisibility(View.VISIBLE);
			orgNameItem.setText(getString(StringIds.life_setting_account_body), setInfo.orgName);
			if (certified && certifiedIcon != null) {
				// 认证图标缩放到 15dp 高
				double scale = DensityUtil.dip2px(this, 15.0F) * 1.0 / certifiedIcon.getIntrinsicHeight();
				certifiedIcon.setBounds(0, 0, (int) (certifiedIcon.getIntrinsicWidth() * scale),
						(int) (scale * certifiedIcon.getIntrinsicHeight()));
				orgNameItem.getLeftText().setCompoundDrawables(null, null, certifiedIcon, null);
				int padding = DensityUtil.dip2px(this, 5.0F);
				orgNameItem.getLeftText().setCompoundDrawablePadding(padding);
			} else {
				orgNameItem.getLeftText().setCompoundDrawables(null, null, null, null);
			}
			// Without an info URL the org row shows no arrow and does not react to clicks.
			if (StringUtils.isEmpty(setInfo.orgInfoUrl)) {
				orgNameItem.setArrowVisibility(false);
				orgNameItem.setOnClickListener(null);
				orgNameItem.setClickable(false);
			} else {
				orgNameItem.setArrowVisibility(true);
				orgNameItem.setOnClickListener(new OrgInfoClickListener(this, setInfo));
			}
		} else {
			orgNameItem.setVisibility(View.GONE);
		}
		if (showScopeDesc) {
			scopeItem.setVisibility(View.VISIBLE);
			scopeItem.setText(getString(StringIds.life_setting_business_scope), setInfo.orgScopeDesc);
		} else {
			scopeItem.setVisibility(View.GONE);
		}
		// 更新各类设置选项
		if (isFollowed) {
			updateSettings();
		} else {
			// Not followed: every per-account switch and its divider is hidden.
			topCheck.setVisibility(View.GONE);
			topDivider.setVisibility(View.GONE);
			gisLayout.setVisibility(View.GONE);
			gisHint.setVisibility(View.GONE);
			msgSwitch.setVisibility(View.GONE);
			msgDivider.setVisibility(View.GONE);
			vipCheck.setVisibility(View.GONE);
			vipDivider.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		StringBuilder builder = new StringBuilder();
		if (accountResult != null && accountResult.thirdPartyAccountInfos != null
				&& accountResult.thirdPartyAccountInfos.size() > 0) {
			List<String> thirdAccountIds = new ArrayList<>();
			for (ThirdPartyAccountInfo info : (List<ThirdPartyAccountInfo>) accountResult.thirdPartyAccountInfos) {
				if (info != null) {
					thirdAccountIds.add(info.thirdAccountId == null ? "" : info.thirdAccountId);
				}
			}
			Collections.sort(thirdAccountIds);
			for (String id : thirdAccountIds) {
				builder.append(id);
			}
		}
		resultIntent.putExtra("thirdPartyIdsStr", builder.toString());
		setResult(RESULT_OK, resultIntent);
		super.finish();
	}

	/**
	 * Makes the application call synchronously and passes the result straight to
	 * onApplyThirdResult.
	 */
	void applyThirdAccount() {
		onApplyThirdResult(PubSvcUtil.applyThirdAccount(publicId));
	}

	/**
	 * Opens the calling card only when share info exists, passing the name, QR image path, avatar
	 * and the "longLink_apy" entry of the long-link map, each null where missing. Any exception
	 * while starting it is logged and swallowed.
	 */
	final void openCallingCard() {
		if (accountResult != null && accountResult.officialAccountShareInfo != null) {
			try {
				Intent intent = new Intent(this, PublicCallingCardActivity.class);
				intent.putExtra("publicName", publicName);
				intent.putExtra("qrUrl", accountResult.officialAccountShareInfo.mediumIconPath);
				intent.putExtra("avatarUrl", accountResult.officialAccountSetInfo != null ? accountResult.officialAccountSetInfo.avatar : null);
				intent.putExtra("publicActionUrl", accountResult.officialAccountShareInfo.longLinkMap != null
						? (String) accountResult.officialAccountShareInfo.longLinkMap.get("longLink_apy") : null);
				mApp.getMicroApplicationContext().startActivity(mApp, intent);
			} catch (Exception e) {
				LogCatUtil.error("publicPlatform", e);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 151 with RESULT_OK and data is handled. A failure while reading the extra
		// counts as false; true is passed on to the caller and triggers a reload of settings and
		// local follow data.
		if (requestCode == 151 && resultCode == RESULT_OK && data != null) {
			boolean refreshData;
			try {
				refreshData = data.getBooleanExtra("refreshData", false);
			} catch (Exception e) {
				LogCatUtil.error("publicPlatform", e);
				refreshData = false;
			}
			if (refreshData) {
				resultIntent.putExtra("refreshData", true);
				showProgressDialog(getString(StringIds.loading_dot));
				loadAccountSet();
				loadLocalFollowInfo();
			}
		}
	}

   @Override
	 protected void onDestroy() {
		// The flag is set before super runs, so callbacks that arrive afterwards see it and skip
		// updating the views.
		isDestroyed = true;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads once per raised flag; clearing it after the loads start keeps later resumes from
		// repeating the reload.
		if (needRefresh) {
			resultIntent.putExtra("refresh", true);
			showProgressDialog(getString(StringIds.loading_dot));
			loadAccountSet();
			loadLocalFollowInfo();
			needRefresh = false;
		}
	}

}
