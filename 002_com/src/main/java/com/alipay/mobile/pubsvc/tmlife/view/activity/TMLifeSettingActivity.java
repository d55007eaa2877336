/*
 * Shows the settings page of one public account and keeps the last successful settings response in
 * settingsResponse for sharing and the QR card. onSettingsLoaded uses that response to set the
 * title bar button and to show or hide each block. The owner (appBelongCuser) gets an edit button
 * and the top switch. Other users get a share button, the complaint block and, if they follow, the
 * unfollow button. onUnfollowResult closes the page with RESULT_OK on success. Both callbacks
 * ignore results once the activity is finishing or destroyed; the subclass TMLifeSettingActivity_
 * binds the views, reads publicId and starts the first load.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.SettingsCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.logging.TMLifeLogger;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.ImageUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.tmlife.presenter.BasePresenter2;
import com.alipay.mobile.pubsvc.tmlife.presenter.SettingPresenter;
import com.alipay.mobile.pubsvc.ui.PublicCallingCardActivity;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsAppInfo;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsBusinessInfo;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The setting page of the life public service
 *
 */
public class TMLifeSettingActivity extends TMLifeBaseActivity implements SettingsCallback {

    /**
     * Log tag, also used by TMLifeSettingActivity_ when reading the intent.
     */
    static final String TAG = "PP_TMLifeSettingActivity";

    // Refresh broadcast receiver
    final BroadcastReceiver refreshReceiver = new TMLifeSettingReceiver(this);

    /** The title bar */
    APTitleBar titleBar;

    /** The public logo */
    APRoundAngleImageView logoImage;

    /** The public name */
    APTextView nameText;

    /** The shopkeeper contact phone number */
    AUSingleTitleListItem contactItem;

    /** The shopkeeper address */
    AULineBreakListItem addressItem;

    // Containing the shopkeeper information of phone number and address
    LinearLayout businessInfoBlock;
    // Containing the sharing and card token information
    LinearLayout shareTokenBlock;
    // Containing the top configuration
    LinearLayout topBlock;
    // Containing the complaint information
    LinearLayout complaintBlock;

    /** The button to unfollow the public */
    AUButton unfollowButton;

    /** Used to control the top status of the public */
    AUSwitchListItem topSwitch;

    /**
     * Hidden when a successful response has no appInfo, made visible otherwise.
     */
    APScrollView scrollView;

    /**
     * Filled from the "publicId" intent extra; setup finishes the page when it is empty, so later
     * code uses it as the key for presenter calls, the local top lookup and share logging.
     */
    String publicId;
    /**
     * Filled from the "sourceId" intent extra together with publicId.
     */
    String sourceId;

    /** The presenter of the setting page */
    SettingPresenter settingPresenter;
    /** The loaded settings info */
    TmLifeQuerySettingsResponse settingsResponse;

    /** Whether refresh is needed */
    private boolean needRefresh = false;
    /** Whether the page already destroy (prevent repeated processing) */
    private boolean destroyed = false;

    /**
     * Keeps the presenter in settingPresenter as well as returning it, because onResume and the
     * subclass call it directly.
     */
    @Override
    protected final BasePresenter2 createPresenter(ChatActivityCallback callback) {
        settingPresenter = new SettingPresenter(callback);
        return settingPresenter;
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering so that any presenter callback arriving later returns early
        // instead of touching views.
        destroyed = true;
        PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is reset after one reload, so later resumes do nothing until it becomes true
        // again.
        if (needRefresh) {
            LogCatUtil.debug(TAG, "onResume() need refresh");
            // Reload the setting info
            showProgressDialog(getString(StringIds.loading_dot));
            // The second argument is true only when a successful response has already been loaded.
            settingPresenter.requestAndShowSettingInfo(publicId, settingsResponse != null && settingsResponse.success);
            needRefresh = false;
        }
    }

    /**
     * Shows the result of unfollowing the public
     */
    @Override
    public void onUnfollowResult(TmLifeDoUnFollowResponse info) {
        LogCatUtil.debug(TAG, "showUnfollowResult: info=" + info);
        dismissProgressDialog();
        // The progress dialog is dismissed first, so it closes even when the result is dropped.
        if (info == null || isFinishing() || destroyed) {
            return;
        }

        // On failure the page stays open and shows the server's resultMsg.
        if (info.success) {
            // Identify the setting status, send information back to the main page
            setResult(RESULT_OK);
            finish();
        } else {
            AUToast.showToastWithSuper(this, R.drawable.toast_exception, info.resultMsg, 0);
        }
    }

    /**
     * To show public setting
     */
    public void onSettingsLoaded(TmLifeQuerySettingsResponse info) {
        LogCatUtil.debug(TAG, "showSettingInfo: info=" + info);
        dismissProgressDialog();
        if (info == null || isFinishing() || destroyed) {
            return;
        }

        // A failed response is only shown as a toast; settingsResponse keeps the earlier data, so
        // sharing and the QR card still work from it.
        if (!info.success) {
            AUToast.showToastWithSuper(this, R.drawable.toast_exception, info.resultMsg, 0);
            return;
        }
        settingsResponse = info;

        // The basic information of public
        TmLifeQuerySettingsResponse setting = settingsResponse;
        // Without appInfo nothing below can be filled, so the whole content is hidden and the
        // method stops.
        if (setting == null || setting.appInfo == null) {
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }
        // The generic title button is always shown, but its content differs. The owner gets the
        // modify text with EditClickListener; others get the share icon with
        // SettingActionClickListener.
        if (setting.appInfo.appBelongCuser) {
            // As the owner public, you can edit the public information
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(getString(StringIds.tmlife_setting_modify));
            titleBar.getGenericButton().setContentDescription(getString(StringIds.tmlife_setting_modify));
            titleBar.setGenericButtonListener(new EditClickListener(this));
        }
        else {
            // It is a follower to the public, you can share the public to friends
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonIconResource(DrawableIds.selector_titlebar_share_blue);
            titleBar.getGenericButton().setContentDescription(getString(StringIds.share_message));
            titleBar.setGenericButtonListener(new SettingActionClickListener(this));
        }

        TmLifeQuerySettingsAppInfo appInfo = setting.appInfo;
        // 48 dp converted to pixels for the screen density; for example, 96 px at density 2.0.
        int defaultLogoSize = DensityUtil.dip2px(this, 48);
        // The public name
        nameText.setVisibility(View.VISIBLE);
        nameText.setText(appInfo.appName);

        // The public logo
        String iconId = appInfo.logoUrl;
        // The logo is requested only when a URL is present and the image service is found.
        // tm_life_default_logo is shown while the image loads.
        if (!TextUtils.isEmpty(iconId)) {
            MultimediaImageService imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(defaultLogoSize)
                    .height(defaultLogoSize).imageScaleType(CutScaleType.SMART_CROP)
                    .showImageOnLoading(ContextCompat.getDrawable(this, DrawableIds.tm_life_default_logo))
                    .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER).build();
            if (imageService != null) {
                imageService.loadImage(iconId, logoImage, options, null, "public_platform");
            }
        }

        // The shopkeeper information
        TmLifeQuerySettingsBusinessInfo businessInfo = setting.businessInfo;
        // The block is hidden when there is no business info or both phone and address are empty;
        // otherwise each item is shown or hidden on its own.
        if (businessInfo == null || TextUtils.isEmpty(businessInfo.contactMobile)
            && TextUtils.isEmpty(businessInfo.fullAddress)) {
            // Example: contactMobile set and fullAddress empty gives a visible block, a visible
            // contact item and a hidden address item.
            businessInfoBlock.setVisibility(View.GONE);
        } else {
            businessInfoBlock.setVisibility(View.VISIBLE);

            // The phone call
            if (TextUtils.isEmpty(businessInfo.contactMobile)) {
                // Each item is hidden separately, so a page with only an address never shows an
                // empty phone row.
                contactItem.setVisibility(View.GONE);
            } else {
                contactItem.setVisibility(View.VISIBLE);
                // The number is shown in the right text; clicks go to PhoneCallClickListener with
                // the whole businessInfo.
                contactItem.getRightTextView().setTextColor(0xFF108EE9);
                contactItem.setOnClickListener(new PhoneCallClickListener(this, businessInfo));
                contactItem.setRightText(businessInfo.contactMobile);
            }
            // The detailed address
            if (TextUtils.isEmpty(businessInfo.fullAddress)) {
                addressItem.setVisibility(View.GONE);
            } else {
                addressItem.setVisibility(View.VISIBLE);
                // Long addresses are limited to two lines in the right text.
                addressItem.getRightText().setMaxLines(2);
                addressItem.setText(getString(StringIds.tmlife_business_address),
                    businessInfo.fullAddress);
            }
            // Set the corner of the two item
            if (!TextUtils.isEmpty(businessInfo.contactMobile)
                && !TextUtils.isEmpty(businessInfo.fullAddress)) {
                // When both items are shown, they get styles 17 and 18. When only one is shown, it
                // gets 16; in the example above, contactItem gets 16.
                contactItem
                    .setItemPositionStyle(17);
                addressItem.setItemPositionStyle(18);
            } else if (!TextUtils.isEmpty(businessInfo.contactMobile)) {
                contactItem.setItemPositionStyle(16);
            } else if (!TextUtils.isEmpty(businessInfo.fullAddress)) {
                addressItem.setItemPositionStyle(16);
            }
        }

        // The share and card token button
        if (setting == null || setting.appInfo == null 
                || TextUtils.isEmpty(setting.appInfo.appName)
                || TextUtils.isEmpty(setting.appInfo.mediumQrCodeUrl)
                || TextUtils.isEmpty(setting.appInfo.homePage)) {
            // The block requires a name, a medium QR code URL and a home page, because
            // showQrCardForm and shareSettingInfo pass these on.
            shareTokenBlock.setVisibility(View.GONE);
        } else {
            shareTokenBlock.setVisibility(View.VISIBLE);
        }

        // The top configuration is only shown when the public belongs to the current user
        boolean belongCuser = setting.appInfo.appBelongCuser;
        // The same owner flag drives the top block, the complaint block and the unfollow button
        // below.
        topBlock.setVisibility(belongCuser ? View.VISIBLE : View.GONE);
        // The listener is removed while the stored state is applied and reattached afterwards, so
        // setting the switch here does not run SettingSwitchListener as though the user had
        // toggled it.
        topSwitch.setOnSwitchListener((CompoundButton.OnCheckedChangeListener) null);
        // The top state comes from the local DAO, keyed by publicId and the current user id, not
        // from the server response; with no record, the switch is off.
        TMLifeAppInfo topInfo = DaoHelper.getTMLifeAppInfoDao().query(publicId, PubSvcUtil.getCurrentUserId());
        boolean checked = topInfo != null && topInfo.top;
        topSwitch.setSwitchStatus(checked);
        topSwitch.setOnSwitchListener(new SettingSwitchListener(this));

        // For the follower to the public, can do complaint
        complaintBlock.setVisibility(belongCuser ? View.GONE : View.VISIBLE);

        // The unfollow button
        boolean followed = setting.appInfo.followed;
        // The button shows only for a non-owner who follows. An owner, or a non-follower, never
        // sees it.
        unfollowButton.setVisibility(!belongCuser && followed ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the public logo and shares the public information with it
     */
    void shareSettingInfo() {
        // settingsResponse.appInfo is used without checks, so this must run only after a
        // successful load with appInfo. Each summary and short-link key gets its own map entry,
        // and all four short links are the same value.
        Map<String, String> summaries = new HashMap<>();
        Map<String, String> shortLinks = new HashMap<>();
        Map<String, String> longLinks = new HashMap<>();
        summaries.put("summary_wx", getString(StringIds.share_token_desc_tmlife));
        summaries.put("summary_pyq", getString(StringIds.share_token_desc_tmlife));
        summaries.put("summary_wb", "\u652f\u4ed8\u5b9d\u7684" + settingsResponse.appInfo.appName
                + "\u771f\u4e0d\u9519,\u63a8\u8350\u7ed9\u5c0f\u4f19\u4f34\u4eec");
        summaries.put("summary_apy", "\u968f\u65f6\u638c\u63e1\u6700\u65b0\u5e97\u94fa\u52a8\u6001");
        String shortLink = settingsResponse.appInfo.shortLink;
        shortLinks.put("shortLink_wx", shortLink);
        shortLinks.put("shortLink_pyq", shortLink);
        shortLinks.put("shortLink_wb", shortLink);
        shortLinks.put("shortLink_apy", shortLink);
        // Only the "apy" channel receives the long link, which is the home page.
        longLinks.put("longLink_apy", settingsResponse.appInfo.homePage);
        Map<String, String> extras = new HashMap<>();
        extras.put("bizType", "TMLIFE_HOME");
        extras.put("desc", getString(StringIds.share_token_desc_tmlife));
        // The bytes come from whatever logoImage shows at this moment, not from the download
        // started below.
        byte[] logoBytes = ImageUtil.drawableToBytes(logoImage.getDrawable());
        APImageLoadRequest request = new APImageLoadRequest();
        request.path = settingsResponse.appInfo.logoUrl;
        // The share data travels with the displayer, which is handed the logo loaded from logoUrl;
        // SettingImageDownloadCallback receives the download callbacks.
        request.displayer = new ShareImageDisplayer(this, summaries, shortLinks, longLinks, logoBytes, extras);
        request.callback = new SettingImageDownloadCallback(this);
        ((MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class))
                .loadImage(request, "public_platform");
        // The share is logged when the request starts, whatever its outcome.
        TMLifeLogger.logShare(publicId);
    }

    /**
     * Opens the QR code card of the public
     */
    final void showQrCardForm() {
        // Does nothing until a response with appInfo has been stored.
        if (settingsResponse != null && settingsResponse.appInfo != null) {
            TmLifeQuerySettingsAppInfo appInfo = settingsResponse.appInfo;
            try {
                Intent intent = new Intent(this, PublicCallingCardActivity.class);
                intent.putExtra("publicName", appInfo.appName);
                intent.putExtra("qrUrl", appInfo.mediumQrCodeUrl);
                intent.putExtra("avatarUrl", appInfo.logoUrl);
                intent.putExtra("publicActionUrl", appInfo.homePage);
                // The card page is started through mApp's micro application context; any exception
                // is logged, not thrown.
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            } catch (Exception e) {
                LogCatUtil.error(TAG, "showQrCardForm", e);
            }
        }
    }

}
