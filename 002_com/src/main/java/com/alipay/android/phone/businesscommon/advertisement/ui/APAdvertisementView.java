/*
 * A layout that shows an ad for a space code. Every constructor ends in initView, which may read
 * the code from XML attributes and then calls loadSpace. A space found in the shared announcement
 * cache is shown at once; otherwise the ad service is asked for it through a
 * SpaceInfoLoadCallback, and a change callback is registered under the code joined with the
 * context's class name. showAd posts a ShowAdOnUiThreadRunnable to the activity's UI thread, which
 * passes rendering on to AdHelper. Later reloads come through updateSpaceCode, which runs
 * loadSpace again with the hosting context as the activity.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.config.AdSpaceConfig;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.antui.basic.banner.BannerView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class implements the control
 */
public class APAdvertisementView extends APRelativeLayout {
    /**
     * The current space code. loadSpace replaces it with any non-empty input, and it is part of
     * the callback registration key.
     */
    private String spaceCode;
    /**
     * Sent to the parent on every touch dispatch; true asks the ancestors not to intercept, so a
     * scrolling parent cannot take gestures from the ad.
     */
    private boolean scrollDisable;
    /**
     * Optional listener told whether a show succeeded; while it is null, results are only logged.
     */
    private APAdvertisementView.IonShowNotify onShowNotify = null;
    /**
     * Read by setRotationViewRunning when it decides whether a Lottie child may resume.
     */
    public SpaceInfo lastShowSpaceInfo;
    public Map lastShowInfos;
    /**
     * Set to true by ShowAdOnUiThreadRunnable before rendering is scheduled; nothing in this class
     * resets it.
     */
    public boolean isInitial;
    /**
     * Cleared on each showAd, so every newly shown space can be reported once more.
     */
    private List feedbackSpaceCodes = new ArrayList();// space codes already reported by feedbackRotationShow
    /**
     * The constructor function
     *
     * @param context
     */
    public APAdvertisementView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * The constructor function
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public APAdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * The constructor function
     *
     * @param context
     * @param attrs
     */
    public APAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public APAdvertisementView(Context context, String spaceCode) {
        super(context);
        // This must come before initView, because initView starts a load right away using the
        // stored code.
        setSpaceCode(spaceCode);
        initView(context, null);
    }

    public APAdvertisementView(Context context, String spaceCode, APAdvertisementView.IonShowNotify onShowNotify) {
        super(context);
        // The listener and the code are set before initView so the load it starts can use both.
        setOnShowNotify(onShowNotify);
        setSpaceCode(spaceCode);
        initView(context, null);
    }

    /**
     * Empty input keeps the stored code, and if both are empty nothing loads. For example, with
     * stored code "X", input "" loads "X"; with a null stored code it returns at once. useCache is
     * passed through to the service unchanged.
     */
    private void loadSpace(final Activity activity, String spaceCodeInput, Map extParam, boolean useCache) {
        if (StringUtils.isEmpty(spaceCodeInput)) {
            if (StringUtils.isEmpty(spaceCode)) {
                return;
            }
        } else {
            spaceCode = spaceCodeInput;
        }
        //need sync info first
        SpaceInfo localSpace = getLocalAnnouncementSpaceInfo();
        // A cached announcement space is shown without a service request and without registering a
        // change callback.
        if (localSpace != null) {
            AdLog.logDebug("APAdvertisementView showLocalSpace " + localSpace);
            showAd(activity, localSpace);
        } else {
            if (null == AdvertisementServiceImpl.getInstance()) {
                //should not happen
                AdLog.logWarn("AdvertisementServiceImpl.getInstance() null");
            } else {
                // The service replies through SpaceInfoLoadCallback, which either shows the space
                // or reports the failure to the listener.
                AdvertisementServiceImpl.getInstance().getSpaceInfoByCode(spaceCode, extParam, useCache, new SpaceInfoLoadCallback(this, activity));
                // Registers for later data changes to this code, which come back as
                // updateSpaceCode calls.
                registerAdvertisementViewCallBack(spaceCode);
            }
        }
    }

    /**
     * The space code is read from XML before the first load. A context that is not an Activity
     * loads with a null activity.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the styled attributes holds the space code; when the attribute is absent,
            // getString returns null and the stored code becomes null.
            TypedArray a = context.obtainStyledAttributes(attrs, AdSpaceConfig.ad);
            setSpaceCode(a.getString(0));
            // recycle hands the TypedArray back to the system, so it must not be read after this
            // line.
            a.recycle();
        }
        AdLog.logDebug("APAdvertisementView initView spaceCode:" + spaceCode);
        // With a null activity, showAd does nothing, so a view built from another context fetches
        // and registers but never shows a space here.
        loadSpace(context instanceof Activity ? (Activity) context : null, null, null, false);

    }

    /**
     * Looks up the shared cache map by the current code and returns null when the code is null or
     * has no entry.
     */
    private SpaceInfo getLocalAnnouncementSpaceInfo() {
        SpaceInfo uiAdSpaceInfo = null;

        if (spaceCode != null) {
            uiAdSpaceInfo = (SpaceInfo) AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap
                    .get(spaceCode);
        }
        return uiAdSpaceInfo;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The flag is sent on every event, so the parent's interception follows scrollDisable as
        // it is at the time of each touch.
        if (getParent() != null ) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(scrollDisable);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reports a show to the service at most once per space code until showAd clears the list;
     * empty codes and repeats are ignored. For example, two calls with "A" send one feedback, and
     * after a new showAd, "A" is sent again.
     */
    public void feedbackRotationShow(String rpcId, String spaceCode, String memo) {
        if (!TextUtils.isEmpty(spaceCode) && !feedbackSpaceCodes.contains(spaceCode)) {
            feedbackSpaceCodes.add(spaceCode);
            AdLog.logDebug("feedbackRotationShow:" + spaceCode);
            // The code was recorded already, so if the service is missing this show is not
            // reported on a later call either.
            if (AdvertisementServiceImpl.getInstance() != null) {
                AdvertisementServiceImpl.getInstance().userFeedback(rpcId, spaceCode, memo);
            }
        }
    }

    public Map getLastShowInfos() {
        return lastShowInfos;
    }

    public APAdvertisementView.IonShowNotify getOnShowNotify() {
        return onShowNotify;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public boolean isScrollDisable() {
        return scrollDisable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLog.logDebug("onAttachedToWindow " + getSpaceCode());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLog.logDebug("onDetachedFromWindow " + getSpaceCode());
    }

    //register an AdvertisementViewCallBack to ad sdk
    public void registerAdvertisementViewCallBack(String spaceCode) {
        // The key is the code plus the context's simple class name, so "X" in MainActivity becomes
        // "X+MainActivity". The unregister methods must build the same key.
        if (!TextUtils.isEmpty(spaceCode)) {
            if (AdvertisementServiceImpl.getInstance() != null)
                AdvertisementServiceImpl.getInstance().registerAdvertisementViewCallBack(spaceCode + "+" + getContext().getClass().getSimpleName(), new APAdvertisementView$AdViewDataChangedCallback(spaceCode, APAdvertisementView.this));
        }
    }

    /**
     * Forwards the result to the listener if one is set, then logs it.
     */
    public void returnShowResult(boolean isSuccess) {
        if (getOnShowNotify() != null) {
            getOnShowNotify().onShow(isSuccess);
        }
        AdLog.logDebug("APAdvertisementView show success?" + isSuccess + " spaceCode:" + spaceCode);
    }

    public void setOnShowNotify(APAdvertisementView.IonShowNotify onShowNotify) {
        this.onShowNotify = onShowNotify;
    }

    // starts or stops the banner rotation or the lottie animation of the first child
    public boolean setRotationViewRunning(boolean running) {
        boolean ret = false;
        try {
            // Expects child 0 to be a container whose own child 0 is a BannerView or a
            // LottieAnimationView; any other layout gives false.
            if (this.getChildCount() > 0 && this.getChildAt(0) instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) this.getChildAt(0);
                if (parentGroup == null) {
                    AdLog.logDebug("setRotationViewRunning fail");
                    return false;
                }
                if (parentGroup.getChildCount() <= 0) {
                    AdLog.logDebug("setRotationViewRunning fail");
                    return false;
                }
                View childView = parentGroup.getChildAt(0);
                if (childView instanceof BannerView) {
                    BannerView foreBannerView = (BannerView) childView;
                    if (running) {
                        foreBannerView.startRotation();
                    } else {
                        foreBannerView.stopRotation();
                    }
                    ret = true;
                    AdLog.logDebug("setRotationViewRunning success running:" + running);
                    return ret;
                } else if (childView instanceof LottieAnimationView) {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) childView;
                    // resume only when running and the device check for the last shown space passes
                    if (running && !AdvertisementUtils.logPoorDeviceEvent(lastShowSpaceInfo)) {
                        lottieAnimationView.resumeAnimation();
                    } else {
                        lottieAnimationView.pauseAnimation();
                    }
                    ret = true;
                    AdLog.logDebug("setLottieViewRunning success running:" + running);
                    return ret;
                }
            }
        } catch (Exception e) {
            AdLog.logError("setRotationViewRunning", e);
        }
        AdLog.logDebug("setRotationViewRunning fail");
        return ret;
    }

    public void setScrollDisable(boolean disable) {
        this.scrollDisable = disable;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public void showAd(final Activity activity, final SpaceInfo spaceInfo) {
        // Does nothing when either argument is null. Otherwise it resets the feedback list and
        // tags the view with the space's code.
        if (activity != null && spaceInfo != null) {
            feedbackSpaceCodes.clear();
            setTag(spaceInfo.spaceCode);
            // Images are pre-decoded on the calling thread before the render is posted to the UI
            // thread.
            final Map extInfo = AdHelper.preDecodeImages(spaceInfo);
            activity.runOnUiThread(new ShowAdOnUiThreadRunnable(this, activity, spaceInfo, extInfo));
        }
    }

    /**
     * Builds its key from the stored code, so it only matches a registration made while the code
     * and context were the same.
     */
    public void unregisterAdvertisementViewCallBack() {
        if (AdvertisementServiceImpl.getInstance() != null)
            AdvertisementServiceImpl.getInstance().unregisterAdvertisementViewCallBack(spaceCode + "+" + getContext().getClass().getSimpleName());
    }

    /**
     * The same key form with a code from the caller, for removing a registration made under a code
     * other than the current one.
     */
    public void unregisterAdvertisementViewCallBack(String spaceCode) {
        if (AdvertisementServiceImpl.getInstance() != null)
            AdvertisementServiceImpl.getInstance().unregisterAdvertisementViewCallBack(spaceCode + "+" + getContext().getClass().getSimpleName());
    }

    /**
     * Called by AdViewDataChangedCallback: it reloads with no extra parameters and with useCache
     * set to false.
     */
    public void updateSpaceCode(String spaceCode) {
        updateSpaceCode(spaceCode, null, false);
    }

    /**
     * isImmediately becomes loadSpace's useCache argument, and the hosting context is passed as
     * the activity.
     */
    public void updateSpaceCode(String spaceCode, Map extParam, boolean isImmediately) {
        AdLog.logDebug("APAdvertisementView updateSpaceCode:" + spaceCode + " extInfo:" + extParam + " immediately:" + isImmediately);
        loadSpace((Activity) getContext(), spaceCode, extParam, isImmediately);
    }

    public interface IonShowNotify {

        /*
         *show a notify when the spaceCode have been showed.
         *@param boolean true:show success.     false:show fail.
         */
        public void onShow(boolean success);
    }
}
