/*
 * Controls the business card area of the payee QR screen. It keeps the before-sign and signed
 * contents parsed from two ad spaces, decides whether incoming ad data changes anything, and
 * builds the before-sign card view. AdSpaceInfoCallback feeds updateSpaceInfo, and a true result
 * leads to addBizContainer, which refreshes the activity's container on the UI thread.
 * addFirstAnimation shows the locally built card before any ad data arrives. The static opened
 * checks combine a per-user local record with the session result's opened flag.
 */
package com.alipay.mobile.payee.controller;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.model.BizInfoSigned;
import com.alipay.mobile.payee.model.BizInfoUnsigned;
import com.alipay.mobile.payee.ui.PayeeQRActivity;
import com.alipay.mobile.payee.util.cache.Cache;
import com.alipay.mobile.payee.util.cache.LazyCache;
import com.alipay.mobile.payee.util.fp.Optional;
import com.alipay.mobile.payee.util.stream.Stream;
import com.alipay.mobile.payee.view.BizContainer;
import com.alipay.transferprod.rpc.result.CreateSessionRes;

/**
 * 业务卡片区控制器:
 *
 *<p>
 * 签约前推广卡片如果命中广告位, 优先用广告位下发的推广文案和跳转信息, 否则使用本地文案.
 *</p>
 */
public class BizController {

    public final PayeeQRActivity activity;
    /**
     * Set from the ad view's direct parent in the constructor, so the ad view must already sit
     * inside a FrameLayout when this controller is built.
     */
    final FrameLayout adContainer;
    public final APAdvertisementView adView;
    public final AdvertisementService adService;
    final MultimediaImageService imageService;

    /**
     * Supplies the clicked flag for activity.userId through SharedPrefsSupplier; createBizView
     * reads it as a Boolean.
     */
    Cache cache = LazyCache.of(new SharedPrefsSupplier(this));

    /**
     * Last accepted content for each ad space; each stays null until valid content arrives, and
     * equal content is dropped by the equals checks in updateSpaceInfo.
     */
    BizInfoUnsigned unsignedInfo;
    BizInfoSigned signedInfo;

    /**
     * A null local record counts as not opened.
     */
    public static boolean isOpenedLocally(String userId) {
        Boolean result = CreateSessionRes.isOpenedLocally(userId);
        return (result != null) && result;
    }

    /**
     * True if either the local record or the session says opened; with a null session, only the
     * local record decides.
     */
    public static boolean isOpened(String userId, CreateSessionRes sessionRes) {
        return isOpenedLocally(userId) || ((sessionRes != null) && sessionRes.opened);
    }

    /**
     * False for a null session and independent of the local record, so it is not the negation of
     * isOpened.
     */
    public static boolean isNotOpened(CreateSessionRes sessionRes) {
        return (sessionRes != null) && !sessionRes.opened;
    }

    public BizController(PayeeQRActivity activity, APAdvertisementView adView) {
        this.activity = activity;
        this.adView = adView;
        this.adContainer = (FrameLayout) adView.getParent();
        // Both services come from the launcher agent's context; BizItemClickListener checks
        // adService for null before sending feedback.
        MicroApplicationContext microApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        adService = (AdvertisementService) microApp.findServiceByInterface(AdvertisementService.class.getName());
        imageService = (MultimediaImageService) microApp.findServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * Shows the locally built before-sign card at once (LocalBizCardRunnable), before any server info
     * has come in. Runs on the UI thread.
     */
    public final void addFirstAnimation(BizContainer container) {
        activity.runOnUiThread(new LocalBizCardRunnable(this, container));
    }

    public final void addBizContainer() {
        final BizContainer container = activity.bizContainer;
        activity.runOnUiThread(new BizContainerRefresher(this, container));
    }

    /**
     * Returns true when a known space's parsed content differs from the stored content, which it
     * then replaces. Null input, a null code, missing bizExtInfo, a null signed parse or equal
     * content all return false and keep the old value. An unrecognised code falls through the
     * switch with infoInvalid still false, so it returns true without storing anything.
     */
    public final boolean updateSpaceInfo(SpaceInfo spaceInfo) {
        boolean infoInvalid = spaceInfo == null || spaceInfo.spaceCode == null;

        if (!infoInvalid) {
            switch (spaceInfo.spaceCode) {
                // 签约前空位
                case "payee_maincode_before_sign":
                    // 如果解析到多个内容对象,取第一个
                    Stream objStream = Stream.of(spaceInfo.spaceObjectList);
                    // With no objects, a newly constructed SpaceObjectInfo is checked instead, so
                    // validity then depends on that object's default bizExtInfo.
                    Optional firstObj = (objStream.items != null && !objStream.items.isEmpty())
                            ? Optional.of(objStream.items.get(0)) : Optional.empty();
                    SpaceObjectInfo unsignedObj = (SpaceObjectInfo) (firstObj.value != null ? firstObj.value : new SpaceObjectInfo());
                    if (unsignedObj.bizExtInfo == null) {
                        infoInvalid = true;
                    } else {
                        BizInfoUnsigned parsed = BizInfoUnsigned.parseExtInfo(unsignedObj.bizExtInfo, unsignedObj.objectId);
                        // Equality decides duplicates, so identical content delivered again
                        // triggers no refresh.
                        if (parsed.equals(unsignedInfo)) {
                            infoInvalid = true;
                        } else {
                            unsignedInfo = parsed;
                        }
                    }

                    break;

                // "签约后二维码"
                case "payee_maincode_signed":
                    BizInfoSigned info = BizInfoSigned.parseSpaceInfo(spaceInfo);
                    if ((info == null) || info.equals(signedInfo)) {
                        infoInvalid = true;
                    } else {
                        signedInfo = info;
                    }

                    break;
            }

        }

        return !infoInvalid;
    }

    /**
     * Inflates against bizContainer only for layout params and does not attach the view; the
     * caller adds it to the container.
     */
    final FrameLayout createBizView() {
        FrameLayout beforeSignView = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.payee_qr_before_sign, activity.bizContainer, false);

        TextView beforeSignTitle = (TextView) beforeSignView.findViewById(R.id.payee_before_sign_title);
        TextView beforeSignDesc = (TextView) beforeSignView.findViewById(R.id.payee_before_sign_desc);
        ImageView beforeSignImg = (ImageView) beforeSignView.findViewById(R.id.payee_before_sign_img);
        ImageView dotImg = (ImageView) beforeSignView.findViewById(R.id.payee_before_sign_red_dot);

        // Without stored ad content, the card uses the title and image URL built locally from
        // resources.
        final BizInfoUnsigned info = unsignedInfo != null ? unsignedInfo : BizInfoUnsigned.getTitleUrlLocally(activity.getResources());

        beforeSignTitle.setText(info.title);

        boolean hasImg = !TextUtils.isEmpty(info.imageUrl);

        // 如果动调有效,
        // 1. 签约前推广区点过,不显示小红点
        // 2. 签约前推广区没点过,显示小红点
        boolean hasDot = (unsignedInfo != null) && !(Boolean) cache.get();

        // The red dot appears only for ad content the user has not clicked, and the cache is read
        // only in that case. The one updater runs at once when there is no image URL; otherwise it
        // goes to the image display and failure callbacks.
        Runnable updateText = new UnsignedTextUpdater(this, beforeSignDesc, info, hasDot, beforeSignImg);

        if (hasImg) {
            APImageLoadRequest request = new APImageLoadRequest();
            request.path = info.imageUrl;
            request.displayer = new BizImageDisplayCallback(this, updateText, beforeSignDesc, info, beforeSignImg, hasDot, dotImg);
            request.callback = new ImageDownloadFallback(this, updateText);
            imageService.loadImage(request, "personal_payee");
        } else {
            updateText.run();
        }

        beforeSignView.setOnClickListener(new BizClickListener(this, info, hasDot, hasImg, dotImg, beforeSignImg));
        beforeSignView.setContentDescription(info.title + ": " + info.subtitle);

        return beforeSignView;
    }

}
