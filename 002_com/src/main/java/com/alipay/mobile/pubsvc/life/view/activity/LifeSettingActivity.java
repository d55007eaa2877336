/*
 * Shows and edits the settings of one account identified by publicId, such as its profile, related
 * services, mini programs, sharing, QR card and follow switches. initialize reads the launch
 * intent and queues a cache load in the background, and the presenter later hands a
 * LifeAccountSetResult to showAccountSet, which stores it in accountResult and calls
 * renderAccountSet to fill the views according to resultCode and the following flag. Switch
 * listeners call the on…Changed methods, which either call the chat API directly or schedule a
 * DelayedToggleTask. The update…SwitchState methods then reset a switch without firing its
 * listener. Several paths set needRefresh, and onResume turns that flag into one new request
 * through submitAccountSet. finish packs accountResult, resultIntent and accountChanged into the
 * result returned to the caller. The render methods assume the view fields are already assigned.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUAssistLabelView;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.ImageUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.ui.PublicCallingCardActivity;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeAccountSetPresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.ShowCacheTask;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.AccountSetView;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.client.model.ExternServiceInfo;
import com.alipay.publiccore.client.model.LifeAccountSetInfo;
import com.alipay.publiccore.client.model.MiniProgramsBaseInfo;
import com.alipay.publiccore.client.model.OfficialAccountShareInfo;
import com.alipay.publiccore.client.model.ThirdPartyAccountInfo;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * 账号设置页
 */
public class LifeSettingActivity extends LifeBaseActivity implements AccountSetView {
	
    /** 结果中返回的消息开关状态 */
    private static final String MSG_SWITCH_STATUS = "MSG_SWITCH_STATUS";
    
    /**
     * onActivityResult reacts only to this request code, and only together with RESULT_OK.
     */
    private static final int REQUEST_CODE_QRCODE = 151; 
    
    /**
     * Read from the launch intent in initialize. It keys the follow cache lookups, the account-set
     * request, the chat top and unTop calls, logging and the removal broadcast.
     */
    String publicId;
    /**
     * Starts as the intent extra and is overwritten with the rendered account name, which then
     * goes to the QR card and the URL action callback.
     */
    String publicName;
    boolean following = false;
    /**
     * Pixel size read from a dimension resource in initialize, used as both width and height when
     * loading the avatar.
     */
    int iconSize;
    /**
     * Mirrors the gis switch. It is set from uploadGisSwitch compared case-insensitively with "ON"
     * when location permission exists, and re-read in updateGisSwitchState.
     */
    private boolean gisUploadOn;
    boolean showToolBar;
    boolean showTitleBar;
    boolean proxy;
    /**
     * Set in onDestroy. While it is true, renderAccountSet does nothing, so a result arriving late
     * does not touch views.
     */
    private boolean destroyed = false;
    /**
     * Consumed by onResume, which sends one new request and then clears it.
     */
    boolean needRefresh = false;
    /**
     * Set only after a successful showPublicResult, and makes finish add "refresh" = true to the
     * result.
     */
    boolean accountChanged = false;
    
    /**
     * The inherited presenter cast in initialize. The cast holds because createPresenter returns
     * this type.
     */
    LifeAccountSetPresenter accountSetPresenter;
    
    PublicAccountManager publicAccountInfo;
    /**
     * Null until the first non-null result reaches showAccountSet. Most readers check it, and its
     * lifeAccountSetInfo, for null first.
     */
    LifeAccountSetResult accountResult;
    /**
     * Only tested for non-null in loadFollowCache, because the lookups there are static calls.
     */
    FollowAccountBiz followCache;
    FollowAccountShowModel followModel;
    /**
     * Replaced in initialize when it is null or belongs to a user id other than the current one.
     */
    ChatApiFacade chatApi;
    /**
     * Bound to the main looper, so runnables posted here touch views on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Collects extras such as "refreshData" during the session. finish copies all of them into the
     * returned result.
     */
    Intent resultIntent = new Intent();
    long lastRefreshTime = 0;


    @Override
    protected final BasePresenter2 createPresenter() {
        // Bound to this view. initialize casts the base presenter field back to this type.
        return new LifeAccountSetPresenter(this);
    }

    /**
     * Builds a square circular image of parentWidth × parentWidth pixels with the given right
     * margin, center-cropped and hidden from accessibility. It is used for each mini program icon
     * and for the trailing more icon.
     */
    private AUCircleImageView createAvatarView(int parentWidth, int rightMargin) {
        AUCircleImageView imageView = new AUCircleImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, parentWidth);
        layoutParams.rightMargin = rightMargin;
        imageView.setLayoutParams(layoutParams);
        imageView.setContentDescription(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return imageView;
    }

    /**
     * 由第三方账号信息生成本地保存的账号数据
     */
    static PubSvcThirdAccountBean toThirdAccountBean(LifeSettingActivity activity, ThirdPartyAccountInfo info) {
        // publicId comes from the activity, not from info, and memoName is stored as the remark
        // name.
        PubSvcThirdAccountBean bean = new PubSvcThirdAccountBean();
        bean.mAgreementId = info.agreementId;
        bean.mDisplayName = info.displayName;
        bean.mPublicId = activity.publicId;
        bean.mRealName = info.realName;
        bean.mThirdAccountId = info.thirdAccountId;
        bean.mRemarkName = info.memoName;
        return bean;
    }

    /**
     * Static bridge so helpers that hold only the activity can trigger a new request. The result
     * passed in matters only for its success flag in submitAccountSet.
     */
    static void refreshAccountSet(LifeSettingActivity activity, LifeAccountSetResult result) {
        activity.submitAccountSet(result);
    }

    /**
     * 更新账号信息
     */
    private void renderAccountInfo(LifeAccountSetInfo lifeAccountSetInfo) {
        // The avatar view is tagged under image_round_tag with Boolean.TRUE before an image is
        // loaded into it.
        avatarView.setTag(ViewIds.image_round_tag, Boolean.TRUE);
        
        nameView.setVisibility(View.VISIBLE);
        // A null or empty name renders as an empty string rather than as the previous text.
        nameView.setText(TextUtils.isEmpty(lifeAccountSetInfo.name) ? "" : lifeAccountSetInfo.name);
        // The follow count row is hidden when the count is empty, but its text is still set.
        followCountView.setVisibility(TextUtils.isEmpty(lifeAccountSetInfo.followCount) ? View.GONE : View.VISIBLE);
        followCountView.setText(lifeAccountSetInfo.followCount);
        // Callers pass accountResult.lifeAccountSetInfo, so this avatar belongs to the same object
        // as the parameter. An empty URL skips loading and leaves the current image.
        String avatarUrl = accountResult.lifeAccountSetInfo.avatar;
		if (!TextUtils.isEmpty(avatarUrl)) {
			// Loads the avatar at iconSize × iconSize with the default icon drawable as
			// placeholder, under the business tag "public_platform".
			MultimediaImageService imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
			imageService.loadImage(avatarUrl, avatarView,
					getResources().getDrawable(DrawableIds.public_platform_default_icon),
					iconSize, iconSize, "public_platform");
		}
        
        // The description and its divider are shown or hidden together.
        if (TextUtils.isEmpty(lifeAccountSetInfo.desc)) {
            descView.setVisibility(View.GONE);
            descDivider.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descDivider.setVisibility(View.VISIBLE);
            descView.setText(lifeAccountSetInfo.desc);
        }

        Drawable certDrawable = getResources().getDrawable(DrawableIds.account_certified);

        // Each flag counts only when it is exactly "1". Null or any other value means false.
        boolean hasDisplayOrgName = TextUtils.equals(lifeAccountSetInfo.isShowOrgName, "1");
        boolean hasDisplayCertified = TextUtils.equals(lifeAccountSetInfo.certified, "1");
        boolean hasDisplayBusinessScope = TextUtils.equals(lifeAccountSetInfo.isShowScopeDesc, "1");

        if (hasDisplayOrgName) {
            orgInfoItem.setVisibility(View.VISIBLE);
            orgInfoItem.setText(getString(StringIds.life_setting_account_body), lifeAccountSetInfo.orgName);
            if (hasDisplayCertified && certDrawable != null) {
                // Scales the badge to a 15dp height. For example, at density 3 the target is 45
                // px, so a 30 px tall badge gets scale 1.5 and a 20 px wide one becomes 30 px
                // wide.
                double scale = DensityUtil.dip2px(this, 15) * 1.0d
                        / certDrawable.getIntrinsicHeight();

                certDrawable.setBounds(
                        0,
                        0,
                        (int) (certDrawable.getIntrinsicWidth() * scale),
                        (int) (certDrawable.getIntrinsicHeight() * scale)
                );
                // setCompoundDrawables uses the bounds set just above, not the intrinsic size, so
                // the bounds must be set first.
                orgInfoItem.getLeftText().setCompoundDrawables(null, null, certDrawable, null);
                orgInfoItem.getLeftText().setCompoundDrawablePadding(DensityUtil.dip2px(this, 5));
            } else {
                // Clears any badge left by an earlier render in which the account was certified.
                orgInfoItem.getLeftText().setCompoundDrawables(null, null, null, null);
            }

            // The row gets an arrow and a click listener only when orgInfoUrl is present.
            if (!StringUtils.isEmpty(lifeAccountSetInfo.orgInfoUrl)) {
                orgInfoItem.setArrowVisibility(true);
                orgInfoItem.setOnClickListener(new OrgInfoUrlClickListener(this, lifeAccountSetInfo));
            } else {
                orgInfoItem.setArrowVisibility(false);
                orgInfoItem.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // turned off after it.
                orgInfoItem.setClickable(false);
            }
        } else {
            orgInfoItem.setVisibility(View.GONE);
        }

        if (hasDisplayBusinessScope) {
            scopeItem.setVisibility(View.VISIBLE);
            scopeItem.setText(getString(StringIds.life_setting_business_scope), lifeAccountSetInfo.orgScopeDesc);
        } else {
            scopeItem.setVisibility(View.GONE);
        }

        // Chooses dividers and position styles from the two flags. Both shown gives org 19 and
        // scope 18; only org gives org 18; only scope gives scope 18; neither shows orgDivider and
        // hides scopeDivider.
        if (hasDisplayOrgName && hasDisplayBusinessScope) {
            orgDivider.setVisibility(View.GONE);
            scopeDivider.setVisibility(View.VISIBLE);
            orgInfoItem.setItemPositionStyle(19);
            scopeItem.setItemPositionStyle(18);
        } else if (hasDisplayOrgName && !hasDisplayBusinessScope) {
            orgDivider.setVisibility(View.GONE);
            scopeDivider.setVisibility(View.VISIBLE);
            orgInfoItem.setItemPositionStyle(18);
        } else if (!hasDisplayOrgName && hasDisplayBusinessScope) {
            orgDivider.setVisibility(View.GONE);
            scopeDivider.setVisibility(View.VISIBLE);
            scopeItem.setItemPositionStyle(18);
        } else {
            orgDivider.setVisibility(View.VISIBLE);
            scopeDivider.setVisibility(View.GONE);
        }

        List<ExternServiceInfo> externServiceInfoList = lifeAccountSetInfo.externServiceInfoList;
        APLinearLayout lifeCreditLayout = (APLinearLayout) findViewById(ViewIds.life_credit_services_container);
        // Old items are removed first, so repeated renders do not duplicate service rows.
        lifeCreditLayout.removeAllViews();
        // A null or empty service list hides the whole container.
        if (externServiceInfoList != null && externServiceInfoList.size() != 0) {
            lifeCreditLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < externServiceInfoList.size(); i++) {
                ExternServiceInfo info = externServiceInfoList.get(i);
                AUSingleTitleListItem externServiceItem = new AUSingleTitleListItem(this);
                externServiceItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                externServiceItem.setLeftText(info.externServiceName);
                externServiceItem.setRightText(info.externServiceDesc);
                // The arrow, click listener and clickable state follow whether an action URL
                // exists. Clickable is set after the listener for the reason given above.
                if (!TextUtils.isEmpty(info.externServiceActionUrl)) {
                    externServiceItem.setArrowVisibility(true);
                    externServiceItem.setOnClickListener(new ExternServiceClickListener(this, info));
                    externServiceItem.setClickable(true);
                } else {
                    externServiceItem.setArrowVisibility(false);
                    externServiceItem.setOnClickListener(null);
                    externServiceItem.setClickable(false);
                }

                // The image service is looked up for each item. When it is null, the logo is
                // simply not loaded.
                MultimediaImageService imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
                if (imageService != null) {
                    APImageLoadRequest request = new APImageLoadRequest();
                    request.path = info.externServiceLogo;
                    // The displayer gets this item so the loaded logo lands on it. A null default
                    // drawable means no placeholder is shown.
                    request.displayer = new LeftIconDisplayer(this, externServiceItem);
                    request.defaultDrawable = null;
                    imageService.loadImage(request, "public_platform");
                }

                // Position style by index. A single item gets 16. With three items the styles are
                // 17, 19 and 18, so the first gets 17, the last 18 and the middle ones 19.
                if (externServiceInfoList.size() == 1)  {
                    externServiceItem.setItemPositionStyle(16);
                } else if (i == 0) {
                    externServiceItem.setItemPositionStyle(17);
                } else if (i == externServiceInfoList.size() - 1) {
                    externServiceItem.setItemPositionStyle(18);
                } else {
                    externServiceItem.setItemPositionStyle(19);
                }
                lifeCreditLayout.addView(externServiceItem);
            }
        } else {
            lifeCreditLayout.setVisibility(View.GONE);
        }
        // Mini programs are rendered from the same info object after the service rows.
        renderMiniPrograms(lifeAccountSetInfo);
    }

    /**
     * APP小程序位
     * @param lifeAccountSetInfo
     */
    private void renderMiniPrograms(LifeAccountSetInfo lifeAccountSetInfo) {
        // These three views are looked up on every render, not cached in fields.
        APRelativeLayout miniProgramsLayout = (APRelativeLayout) findViewById(ViewIds.life_miniprograms_container);
        APLinearLayout miniProgramsIconLayout = (APLinearLayout) findViewById(ViewIds.life_miniprograms_icon_container);
        AUAssistLabelView miniProgramsLabel = (AUAssistLabelView) findViewById(ViewIds.life_miniprograms_name_tag);

        // With no info or no mini programs, the container and label are hidden and the method
        // returns before clearing any old icons.
        if (lifeAccountSetInfo == null
                || lifeAccountSetInfo.miniProgramsInfoList == null
                || lifeAccountSetInfo.miniProgramsInfoList.size() == 0) {

            miniProgramsLayout.setVisibility(View.GONE);
            miniProgramsLabel.setVisibility(View.GONE);
            return;
        }
        miniProgramsLayout.setVisibility(View.VISIBLE);
        miniProgramsLabel.setVisibility(View.VISIBLE);
        // Clears icons from a previous render before adding the new ones.
        miniProgramsIconLayout.removeAllViews();

        // This service comes from the application context lookup, not from MicroServiceUtil as
        // elsewhere in this class.
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());

        int miniProgramsIconSize = DensityUtil.dip2px(this, 32);
        int iconRightMargin = DensityUtil.dip2px(this, 12);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        int offset = DensityUtil.dip2px(this, 47.3F);
        // Number of icon slots that fit across the screen. For example, on a 1080 px screen at
        // density 3, each slot is 96 + 36 = 132 px and the offset is about 142 px, so (1080 − 142)
        // / 132 = 7 by integer division.
        int logoCount = (displayWidth - offset) / (miniProgramsIconSize + iconRightMargin);

        boolean hasMiniProgramsMore = false;
        int count = 0;
        // When the list is larger than the slot count, the last slot is kept for the more icon.
        // With 10 programs and 7 slots, 6 logos plus the more icon are shown. If logoCount is 0 or
        // 1, count is not positive and no logos are drawn.
        if (lifeAccountSetInfo.miniProgramsInfoList.size() > logoCount) {
            hasMiniProgramsMore = true;
            count = logoCount - 1;
        } else {
            count = lifeAccountSetInfo.miniProgramsInfoList.size();
        }
        for (int i = 0; i < count; i++) {
            AUCircleImageView imageView = createAvatarView(miniProgramsIconSize, iconRightMargin);
            miniProgramsIconLayout.addView(imageView);
            APImageLoadRequest request = new APImageLoadRequest();
            // Each icon shows the placeholder drawable until its logo path loads. Only the width
            // is set on the request.
            request.defaultDrawable = getResources().getDrawable(DrawableIds.miniprogram_placeholder);
            request.width = miniProgramsIconSize;
            request.imageView = imageView;
            request.path = lifeAccountSetInfo.miniProgramsInfoList.get(i).logo;
            imageService.loadImage(request, "public_platform");
        }
        // A lone mini program also gets its app name as grey 14dip text beside the icon.
        if (lifeAccountSetInfo.miniProgramsInfoList.size() == 1 && !hasMiniProgramsMore) {
            APTextView textView = new APTextView(this);
            textView.setTextColor(getResources().getColor(R.color.AU_COLOR_SUB_CONTENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setText(lifeAccountSetInfo.miniProgramsInfoList.get(0).appName);
            miniProgramsIconLayout.addView(textView);
        }

        // The more icon is a local drawable, added after the logos so it sits last.
        if (hasMiniProgramsMore) {
            AUCircleImageView imageView = createAvatarView(miniProgramsIconSize, iconRightMargin);
            imageView.setImageResource(DrawableIds.icon_miniprograms_more);
            miniProgramsIconLayout.addView(imageView);
        }
        // The whole container is clickable only when miniProgramsUrl is present, and clickable is
        // turned off after the null listener.
        if (!TextUtils.isEmpty(lifeAccountSetInfo.miniProgramsUrl)) {
            miniProgramsLayout.setClickable(true);
            miniProgramsLayout.setOnClickListener(new MiniProgramClickListener(this, lifeAccountSetInfo));
        } else {
            miniProgramsLayout.setOnClickListener(null);
            miniProgramsLayout.setClickable(false);
        }
    }

    /**
     * 通知首页移除该账号
     */
    static void sendRemoveBroadcast(LifeSettingActivity activity) {
        // Local broadcast with the account id under "objectId". Only receivers registered with
        // LocalBroadcastManager in this process receive it.
        Intent intent = new Intent("com.alipay.mobile.android.main.publichome.remove");
        intent.putExtra("objectId", activity.publicId);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    static boolean markNeedRefresh(LifeSettingActivity activity) {
        // The next onResume will send a new request. The method returns true unconditionally.
        activity.needRefresh = true;
        return true;
    }

    /**
     * 加载分享图片并发起分享
     */
    static void shareAccount(LifeSettingActivity activity) {
        // Sharing runs only when share info exists; otherwise nothing happens and nothing is
        // logged.
        if (activity.accountResult.officialAccountShareInfo != null) {
            // Captures the avatar as it is displayed now, before the asynchronous icon load
            // starts.
            byte[] avatarBytes = ImageUtil.drawableToBytes(activity.avatarView.getDrawable());
            String desc = "";
            // desc falls back to an empty string only when the info object is missing; a present
            // but null desc stays null.
            if (activity.accountResult.lifeAccountSetInfo != null) {
                desc = activity.accountResult.lifeAccountSetInfo.desc;
            }
            APImageLoadRequest request = new APImageLoadRequest();
            request.path = activity.accountResult.officialAccountShareInfo.mediumIconPath;
            request.displayer = new ShareImageDisplayer(activity, desc, avatarBytes);
            // The displayer gets the description and avatar bytes, and the download callback gets
            // the description.
            request.callback = new ShareImageDownloadCallback(activity, desc);
            ((MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class))
                    .loadImage(request, "public_platform");
            // Logged once the load request is issued, whatever its outcome.
            LogAgentUtil2.logSettingsShare(activity.publicId);
        }
    }

    /**
     * 更新置顶开关
     * @param followAccountShowModel
     */
    void updateTopSwitch(FollowAccountShowModel followAccountShowModel) {
        // A null model leaves the top switch as it is; it neither hides nor resets it.
        if (followAccountShowModel != null) {
            topSwitchItem.setVisibility(View.VISIBLE);
            topSwitchItem.setSwitchStatus(followAccountShowModel.top);
        }
    }

    /**
     * 加载本地缓存的关注数据，用于本地操作的数据填充
     */
    void loadFollowCache() {
        // Both lookups use the current user id and publicId. baseInfo stays null when followCache
        // is null.
        FollowAccountBaseInfo baseInfo = null;
        if (followCache != null) {
            followModel = FollowAccountBiz.getFollowAccountShowModel(PpChatUtils.getCurrentUserId(), publicId);
            baseInfo = FollowAccountBiz.getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), publicId);
        }
        final FollowAccountBaseInfo finalBaseInfo = baseInfo;
        if (finalBaseInfo != null) {
            // Switch updates from the base info are posted to the main thread, and only when base
            // info was found.
            mainHandler.post(new UpdateSwitchStatusRunnable(this, finalBaseInfo));
        }
    }

    @Override
    public final void showAccountSet(LifeAccountSetResult result) {
        // Null results are ignored and the previous accountResult is kept.
        if (result != null) {
        	accountResult = result;
            renderAccountSet();
        }
    }

    /**
     * 业务类渲染操作
     */
    void renderAccountSet() {
        // Skips all view work once the activity is finishing or destroyed.
        if (!isFinishing() && !destroyed) {
            // Missing data shows the retry message. Through showErrorMessage this becomes a toast
            // or an exit dialog.
            if (this.accountResult == null || this.accountResult.lifeAccountSetInfo == null) {
                showErrorMessage(getString(StringIds.pub_net_error_retry_tip), true);
            } else {
                if (this.accountResult != null && this.accountResult.lifeAccountSetInfo != null) {
                    LifeAccountSetInfo lifeAccountSetInfo = this.accountResult.lifeAccountSetInfo;
                    publicName = lifeAccountSetInfo.name;
                    // Following counts only when isFollow is exactly "1".
                    following = TextUtils.equals(lifeAccountSetInfo.isFollow, "1");
                    
                    // Result code 200 renders everything. 405 renders the profile without the
                    // third-party account and description. 400 shows a not-in-use alert. Any other
                    // code shows the error and returns, skipping sharing, QR and switches. After
                    // 200, 405 and 400, the code continues to the sections below.
                    if (accountResult.resultCode == 200) {
                        titleBar.setGenericButtonVisiable(true);
                        renderAccountInfo(lifeAccountSetInfo);
                        
                        List<ThirdPartyAccountInfo> thirdPartyAccountInfos = accountResult.thirdPartyAccountInfos;
                        // The third-party account row needs a non-empty list and a followed
                        // account, and it uses only the first entry.
                        boolean hasApyAccount = thirdPartyAccountInfos != null && !thirdPartyAccountInfos.isEmpty();
                        if (hasApyAccount && following) {
                            thirdAccountTable.setVisibility(View.GONE);
                            thirdAccountContainer.setVisibility(View.VISIBLE);
                            
                            ThirdPartyAccountInfo info = thirdPartyAccountInfos.get(0);
                            // The label is memoName, or else displayName followed by realName with
                            // empty parts dropped. For example, a display name of "A" and an empty
                            // real name give "A".
                            String rightText = info.memoName;
                            if (TextUtils.isEmpty(rightText)) {
                                String displayName = info.displayName;
                                String realName = info.realName;
                                rightText =
                                    (TextUtils.isEmpty(displayName) ? "" : displayName)
                                    + (TextUtils.isEmpty(realName) ? "" : realName);
                            }
                            thirdAccountItem.setLeftText(rightText);
                            thirdAccountItem.setOnClickListener(new ThirdAccountClickListener(this, info));
                        } else {
                            thirdAccountContainer.setVisibility(View.GONE);
                        }
                        
                        // 相关第三方账号
                        String isBind = lifeAccountSetInfo.isBind;
                        String isLimitAddThird = lifeAccountSetInfo.isLimitAddThird;
                        // The add-account row, hidden just above, is shown again when isBind is
                        // "1" and isLimitAddThird is "0". Its label is the add prefix string
                        // followed by disThirdAccountText.
                        if (TextUtils.equals(isBind, "1") && TextUtils.equals(isLimitAddThird, "0")) {
                            thirdAccountTable.setVisibility(View.VISIBLE);
                            thirdAccountTable.setLeftText(getString(StringIds.pub_setting_add) + lifeAccountSetInfo.disThirdAccountText);
                        } else {
                            thirdAccountTable.setVisibility(View.GONE);
                        }
                        
                    } else if (accountResult.resultCode == 405) {
                        renderAccountInfo(lifeAccountSetInfo);
                        thirdAccountContainer.setVisibility(View.GONE);
                        descView.setVisibility(View.GONE);
                    } else if (accountResult.resultCode == 400) {
                        ExtViewUtil.simpleAlert(this, getString(StringIds.service_not_in_use), new ServiceNotInUseListener(this)).show();
                    } else {
                        showErrorMessage(getString(StringIds.pub_net_error_retry_tip), true);
                        return;
                    }

                    // 分享入口
                    boolean hasShareEnable = accountResult.officialAccountShareInfo != null
                        && !TextUtils.isEmpty(accountResult.officialAccountShareInfo.mediumIconPath);
                    // The generic title button becomes the share button only when a medium icon
                    // path exists.
                    if (hasShareEnable) {
                        titleBar.setGenericButtonIconResource(DrawableIds.selector_titlebar_share_blue);// 更换分享的icon
                        titleBar.setGenericButtonVisiable(true);
                        titleBar.setGenericButtonListener(new SettingActionClickListener(this));
                        titleBar.getGenericButton().setContentDescription(getString(StringIds.share_message));
                    }
                    
                    // 二维码
                    OfficialAccountShareInfo officialAccountShareInfo = accountResult.officialAccountShareInfo;
                    // The QR row needs all of the following: the account is followed, share info
                    // has an icon path, and isShowQrCode is "1". The table type is 17 with the row
                    // and 16 without it.
                    if (following && officialAccountShareInfo != null
                            && !TextUtils.isEmpty(officialAccountShareInfo.mediumIconPath)
                            && TextUtils.equals("1", lifeAccountSetInfo.isShowQrCode)) {
                        qrTable.setType(17);
                        qrItem.setVisibility(View.VISIBLE);
                    } else {
                        qrTable.setType(16);
                        qrItem.setVisibility(View.GONE);
                    }
                    
                    if (following) {
                        actionLayout.setVisibility(View.VISIBLE);
                        topSwitchItem.setVisibility(View.VISIBLE);
                        messageSwitchItem.setVisibility(View.VISIBLE);
                        locationLayout.setVisibility(View.VISIBLE);
                        if (this.accountResult != null && this.accountResult.lifeAccountSetInfo != null) {
                            // Uses followModel from loadFollowCache. If that has not been filled,
                            // the top switch keeps its current state.
                            updateTopSwitch(this.followModel);
                            // The message switch is on when acceptDynamicMsg is false, and off
                            // when it is true.
                            messageSwitchItem.setSwitchStatus(!this.accountResult.lifeAccountSetInfo.acceptDynamicMsg);
                            
                            topSwitchItem.setType(17);
                            messageSwitchItem.setType(19);
                            
                            //后台控制是否隐藏gis uploading开关
                            if (TextUtils.equals("0", this.accountResult.lifeAccountSetInfo.hideGisSwitch)) {
                                locationLayout.setVisibility(View.GONE); 
                                gisDescView.setVisibility(View.GONE);
                                locationSwitchItem.setType(18);
                            } else {
                                locationLayout.setVisibility(View.VISIBLE); 
                                locationSwitchItem.setType(19);
                                // With location permission, the gis switch shows the server state.
                                // Without it, the switch is replaced by a clickable permission
                                // text and the description.
                                if (LBSCommonUtil.hasLocationPermission()) {
                                    LogCatUtil.info("PP_LifeSettingActivity", "has app lbs permission");
                                    gisUploadOn = StringUtils.equalsIgnoreCase(
                                        this.accountResult.lifeAccountSetInfo.uploadGisSwitch, "ON");
                                    gisSwitch.setVisibility(View.VISIBLE);
                                    permissionText.setVisibility(View.GONE);
                                    gisDescView.setVisibility(View.GONE);
                                    gisSwitch.setChecked(gisUploadOn);
                                } else {
                                    LogCatUtil.info("PP_LifeSettingActivity", "no app lbs permission");
                                    gisSwitch.setVisibility(View.GONE);
                                    permissionText.setVisibility(View.VISIBLE);
                                    gisDescView.setVisibility(View.VISIBLE);
                                    permissionText.setOnClickListener(new PermissionSettingClickListener(this));
                                }
                            }
                            
                            manageButton.setVisibility(View.VISIBLE);
                        }
                        
                        // The listeners are attached after this render has written the switch
                        // states above.
                        topSwitchItem.setOnSwitchListener(new SettingSwitchThreeListener(this));
                        messageSwitchItem.setOnSwitchListener(new TopSwitchListener(this));
                        locationSwitchItem.setOnSwitchListener(new SecondSwitchListener(this));
                        gisSwitch.setOnCheckedChangeListener(new ThirdSwitchListener(this));
                        manageButton.setOnClickListener(new CancelFollowClickListener(this));
                    } else {
                        // For an account that is not followed, every action, switch and the manage
                        // button are hidden.
                        topSwitchItem.setVisibility(View.GONE);
                        locationLayout.setVisibility(View.GONE); 
                        gisDescView.setVisibility(View.GONE);
                        messageSwitchItem.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        manageButton.setVisibility(View.GONE);
                    }
                    // Reached for codes 200, 405 and 400. Other codes return earlier, so the
                    // content is not made visible here.
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 申请第三方账号
     */
    void requestApplyThirdAccount() {
        // The apply result is handed straight to onApplyThirdAccountResult on the same thread.
        ApplyThirdAccountRes res = PubSvcUtil
        	.applyThirdAccount(publicId);
        onApplyThirdAccountResult(res);
    }

    /**
     * 处理第三方账号申请结果
     * @param res 申请结果
     */
    void onApplyThirdAccountResult(ApplyThirdAccountRes res) {
        // The progress dialog is dismissed for every outcome. A null result does nothing further.
        dismissProgressDialog();
        if (res != null) {
            if (res.resultCode == 200) {
                // On success, the caller and onResume are told to refresh before anything else.
                // The URL is opened only when account data is present.
                resultIntent.putExtra("refreshData", true);
                String uri = res.uri;
                needRefresh = true;
                if (this.accountResult == null || this.accountResult.lifeAccountSetInfo == null) {
                    return;
                }
                ActionCallback actionCallback = new ActionCallback();
                actionCallback.publicId = publicId;
                actionCallback.publicName = publicName;
                actionCallback.title = publicName;
                actionCallback.showToolBar = showToolBar;
                actionCallback.showTitleBar = showTitleBar;
                // The callback carries the account id, name and page bar flags for the URL action.
                PubSvcUtil.handleUrlAction(this, uri, actionCallback);
            } else if (res.resultCode == 806) {
                // Code 806 shows the server message, with unfollow set to false. Any other code
                // shows a generic toast.
                showErrorMessage(res.resultMsg, false);
            } else {
                toast(getString(StringIds.SettingActivity_408), 1);
            }
        }
    }

    @Override
    public final void showPublicResult(PublicResult result) {
        // Success sets accountChanged and finishes, so finish adds "refresh" to the result.
        // Failure toasts the server message, and a null result is ignored.
        dismissProgressDialog();
        if (result != null) {
            if (result.success) {
                accountChanged = true;
                this.finish();
            } else {
                toast(result.resultMsg, 1);
            }
        }
    }
    
    /**
     * When a result is already shown, only a fixed toast appears and errorMessage is not used.
     * Otherwise an alert with errorMessage appears, unless the activity is finishing, and its
     * listener gets the unfollow flag.
     */
    private void showErrorMessage(String errorMessage, final boolean unfollow) {
        if (this.accountResult != null) {
            toast(getString(StringIds.SettingActivity_497), 0);
        } else {
        	if(isFinishing()) {
        		return;
        	}
        	
            ExtViewUtil.simpleAlert(this, errorMessage, new ExitDialogClickListener(this, unfollow)).show();
        }
    }

    /**
     * 以当前结果重新请求账号设置数据
     */
    private void submitAccountSet(LifeAccountSetResult result) {
        // Builds a new request for publicId and the current user. The old result contributes only
        // its success flag, which is false when the result is null.
        dismissProgressDialog();
        boolean success = result != null && result.success;
        LifeAccountSetRequest request = new LifeAccountSetRequest();
        request.publicId = publicId;
        request.userId = PubSvcUtil.getCurrentUserId();
        accountSetPresenter.setLifeAccount(request, success);
    }
    
    /**
     * Reads the switch state after the user toggled it and calls top when it is on, unTop when it
     * is off. Both calls are skipped without chatApi. updateTopSwitchState is then called with
     * onClick true, so the switch is not reset.
     */
    final void onTopSwitchChanged() {
    	boolean oldStatus = topSwitchItem.isSwitchOn();
        if (chatApi != null) {
            if (oldStatus) {
                chatApi.top(publicId);
            } else {
                chatApi.unTop(publicId);
            }
        }
        updateTopSwitchState(oldStatus, true);
    }
    
    /**
     * Reads intent extras with defaults (proxy false, showTitleBar true, showToolBar false); an
     * exception is logged and leaves the remaining fields unset. It then sets up the managers and
     * chat API, shows progress, queues ShowCacheTask in the background with this activity's
     * callback, and loads the follow cache on the calling thread. It relies on the inherited
     * presenter being the one from createPresenter.
     */
    final void initialize() {
        iconSize = getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                publicId = intent.getStringExtra("publicId");
                publicName = intent.getStringExtra("publicName");
                proxy = intent.getBooleanExtra("proxy", false);
                showTitleBar =intent.getBooleanExtra("showTitleBar", true);
                showToolBar = intent.getBooleanExtra("showToolBar", false);
            } catch (Exception e) {
                LogCatUtil.error("publicPlatform", e);
            }
        }

        publicAccountInfo = PublicAccountManager.forPublicId(publicId);
        followCache = new FollowAccountBiz();

        if (chatApi == null || !StringUtils.equals(chatApi.getUserId(), PpChatUtils.getCurrentUserId())) {
            chatApi = PpChatUtils.getChatApi();
        }
        
        showProgressDialog(null);
        accountSetPresenter = (LifeAccountSetPresenter) presenter;
        BackgroundExecutor.execute(new ShowCacheTask(accountSetPresenter, publicId, new AccountSetResultCallback(this)));
        loadFollowCache();
    }
    
    /**
     * Shows progress and schedules topSwitchHandler with the switch's current on state and its
     * inverse, then logs the action.
     */
    final void onMessageSwitchChanged() {
    	showProgressDialog("");
    	boolean oldStatus = messageSwitchItem.isSwitchOn();
    	topSwitchHandler.schedule(oldStatus, !oldStatus);
    	LogAgentUtil2.logSettingsMessage(publicId);
    }
    
    /**
     * oldStatus is the inverse of the current state, which is the state before the toggle. For
     * example, a switch now on gives schedule(false, true) on messageSwitchHandler.
     */
    final void onLocationSwitchChanged() {
    	showProgressDialog("");
    	boolean oldStatus = !locationSwitchItem.isSwitchOn();
    	messageSwitchHandler.schedule(oldStatus, !oldStatus);
    }
    
    /**
     * Same inversion as for the location switch, using the gis switch's checked state and
     * gisSwitchHandler, followed by logging.
     */
    final void onGisSwitchChanged() {
    	showProgressDialog("");
    	boolean oldStatus = !gisSwitch.isChecked();
    	gisSwitchHandler.schedule(oldStatus, !oldStatus);
    	LogAgentUtil2.logSettingsLocation(publicId);
    }

    /**
     * 显示二维码
     */
    final void showQrCard() {
        // Needs a result with share info. It opens the calling card with the name, the medium icon
        // path as QR URL, the avatar and the "longLink_apy" link. A null info object or link map
        // throws inside the try and is only logged.
        if (!(accountResult == null || accountResult.officialAccountShareInfo == null)) {
            try {
                Intent intent = new Intent(this, PublicCallingCardActivity.class);
                intent.putExtra("publicName", publicName);
                intent.putExtra("qrUrl", accountResult.officialAccountShareInfo.mediumIconPath);
                intent.putExtra("avatarUrl", accountResult.lifeAccountSetInfo.avatar);
                intent.putExtra("publicActionUrl", (String) accountResult.officialAccountShareInfo.longLinkMap.get("longLink_apy"));
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            } catch (Exception e) {
                LogCatUtil.error("PP_LifeSettingActivity", "showQrCardForm", e);
            }
        }
    }

    /**
     * Only a QR result with RESULT_OK and data counts. A missing extras bundle returns before
     * needRefresh is set. A failed read still sets needRefresh, and a "refreshData" of true also
     * sends a new request immediately.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_QRCODE && resultCode == RESULT_OK) {
            if (data != null) {
                boolean hasResult = false;
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }

                    hasResult = bundle.getBoolean("refreshData", false);
                } catch (Exception e) {
                    LogCatUtil.error("publicPlatform", e);
                }
                needRefresh = true;
                if (hasResult) {
                    resultIntent.putExtra("refreshData", true);
                    showProgressDialog(getString(StringIds.loading_dot));
                    submitAccountSet(this.accountResult);
                }
            }
        }
    }

	@Override
	protected void onDestroy() {
        // Set before super.onDestroy so renderAccountSet ignores any result that arrives
        // afterwards.
        destroyed = true;
		super.onDestroy();
	}

    /**
     * Without account data, it finishes without setting a result. Otherwise it returns RESULT_OK
     * with the message switch status, every extra collected in resultIntent, and "refresh" when
     * accountChanged. super.finish is called on both paths.
     */
    @Override
    public void finish() {
        if (this.accountResult == null || this.accountResult.lifeAccountSetInfo == null) {
            super.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(MSG_SWITCH_STATUS, this.accountResult.lifeAccountSetInfo.acceptDynamicMsg);
        intent.putExtras(resultIntent);
        if (accountChanged) {
            intent.putExtra("refresh", true);
        }
        this.setResult(RESULT_OK, intent);
        super.finish();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// A pending refresh sends exactly one request with the current result, marks "refreshData"
		// for the caller, and clears the flag.
		if (needRefresh) {
			LogCatUtil.debug("PP_LifeSettingActivity", "onResume() need refresh");
			resultIntent.putExtra("refreshData", true);
			showProgressDialog(getString(StringIds.loading_dot));
			submitAccountSet(accountResult);
			needRefresh = false;
		}
	}
	
	/**
	 * Reverts only non-click changes: it sets the switch to the inverse of top while the listener
	 * is detached, then attaches FirstSwitchListener, so the reset does not fire a handler. With
	 * onClick true it does nothing.
	 */
	void updateTopSwitchState(boolean top, boolean onClick) {
        if (!onClick) {
            topSwitchItem.setOnSwitchListener((CompoundButton.OnCheckedChangeListener) null);
            topSwitchItem.setSwitchStatus(!top);
            topSwitchItem.setOnSwitchListener(new FirstSwitchListener(this));
        }
	}

    /**
     * Always dismisses progress. For non-click changes, it sets the switch to the inverse of
     * accept with the listener detached, then attaches FourthSwitchListener.
     */
    void updateMessageSwitchState(boolean accept, boolean onClick) {
        dismissProgressDialog();
        if (!onClick) {
            messageSwitchItem.setOnSwitchListener((CompoundButton.OnCheckedChangeListener) null);
            messageSwitchItem.setSwitchStatus(!accept);
            messageSwitchItem.setOnSwitchListener(new FourthSwitchListener(this));
        }
    }

    /**
     * Always dismisses progress. For non-click changes, it sets the switch to the inverse of
     * notDisturb with the listener detached, then attaches SettingSwitchOneListener.
     */
    void updateLocationSwitchState(boolean notDisturb, boolean onClick) {
        dismissProgressDialog();
        if (!onClick) {
            locationSwitchItem.setOnSwitchListener((CompoundButton.OnCheckedChangeListener) null);
            locationSwitchItem.setSwitchStatus(!notDisturb);
            locationSwitchItem.setOnSwitchListener(new SettingSwitchOneListener(this));
        }
    }

    /**
     * Always dismisses progress and copies the switch state into gisUploadOn. For non-click
     * changes, it flips that value and writes it back with the listener detached, then attaches
     * SettingSwitchTwoListener.
     */
    void updateGisSwitchState(boolean oldGisUploadOn, boolean onClick) {
        dismissProgressDialog();
        gisUploadOn = gisSwitch.isChecked();
        if (!onClick) {
            gisUploadOn = !gisUploadOn;
            gisSwitch.setOnCheckedChangeListener(null);
            gisSwitch.setChecked(gisUploadOn);
            gisSwitch.setOnCheckedChangeListener(new SettingSwitchTwoListener(this));
        }
    }
    
	/**
	 * Each DelayedToggleTask is created with this activity when the activity is constructed. This
	 * one is scheduled by onMessageSwitchChanged.
	 */
	private final DelayedToggleTask topSwitchHandler = new AcceptDynamicMsgTask(this);
	
	/**
	 * Scheduled by onLocationSwitchChanged.
	 */
	private final DelayedToggleTask messageSwitchHandler = new VipSwitchTask(this);
	
	/**
	 * Scheduled by onGisSwitchChanged.
	 */
	private final DelayedToggleTask gisSwitchHandler = new DynamicMsgTask(this);
	
    /**
     * Its generic button is shown for result code 200, and it becomes the share button when share
     * info has an icon path.
     */
    APTitleBar titleBar;
    /**
     * Made visible at the end of every render that reaches the switch section.
     */
    View contentView;
    APImageView avatarView;
    APTextView nameView;
    TextView followCountView;
    View descDivider;
    TextView descView;
    APTableView qrTable;
    AUSingleTitleListItem qrItem;
    APLinearLayout actionLayout;
    AUSwitchListItem topSwitchItem;
    AUSwitchListItem messageSwitchItem;
    AUSwitchListItem locationSwitchItem;
    RelativeLayout locationLayout;
    /**
     * Shown only with location permission. Its listener is attached during rendering and
     * reattached after a reset.
     */
    Switch gisSwitch;
    TextView permissionText;
    TextView gisDescView;
    /**
     * The add-third-party-account row, shown from isBind and isLimitAddThird.
     */
    APTableView thirdAccountTable;
    /**
     * Holds the existing third-party account row, shown only when the account is followed and has
     * an account entry.
     */
    LinearLayout thirdAccountContainer;
    APTableView thirdAccountItem;
    APTableView bottomTable;
    AULineBreakListItem orgInfoItem;
    AULineBreakListItem scopeItem;
    /**
     * Shown only when neither the organisation row nor the business scope row is displayed.
     */
    APView orgDivider;
    APView scopeDivider;
    AUButton manageButton;
}
