/*
 * Loads the ad space data for one space code and hands it to AdHelper.showAd on the UI thread,
 * inside a relative layout. A request looks first in the in-memory announcement map of
 * AdDBCacheSingleton. Only when that map has no entry does it ask AdvertisementService
 * asynchronously. Each request also registers a data-change callback with the service, keyed by
 * space code plus the context's class name. When that callback fires, updateSpaceCode runs, which
 * issues a fresh request, so service-side changes flow back into this view. Show failures reach an
 * optional IonShowNotify listener.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.resource.Styleable;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 封装了展位数据刷新接口
 */
public class APAdvertisementView extends APRelativeLayout {
    /**
     * Key for the cache lookup, the service request and the callback key; a null or empty code
     * turns requestAd into a no-op.
     */
    private String                spaceCode;

    private IonShowNotify         onShowNotify = null;
    /**
     * Map from the most recent requestAd, reused by the one-argument updateSpaceCode.
     */
    private Map<String, String>   extInfo      = null;
    /**
     * Forwarded to the parent's requestDisallowInterceptTouchEvent on every dispatched touch
     * event.
     */
    private boolean               scrollDisable;

    public SpaceInfo              lastShowSpaceInfo;           //上次显示的资源位数据

    public APAdvertisementView(Context context) {
        super(context);
        initView(context, null);
    }

    public APAdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);

    }

    public APAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The code is set before initView so that the request made there actually runs; with the bare
     * constructor the code is still null and nothing is requested.
     */
    public APAdvertisementView(Context context, String spaceCode) {
        super(context);
        this.setSpaceCode(spaceCode);
        initView(context, null);
    }

    /**
     * The listener is set before initView, so a failure of the constructor-time request can
     * already be reported.
     */
    public APAdvertisementView(Context context, String spaceCode, IonShowNotify notify) {
        super(context);
        this.setOnShowNotify(notify);
        this.setSpaceCode(spaceCode);
        initView(context, null);
    }

    /*
    展位请求
     */
    private void requestAd(final Activity activity, Map<String, String> extInfo, boolean useCache) {
        // An empty code returns before the tag, the registration and any lookup are done.
        if (StringUtils.isEmpty(this.spaceCode)) {
            return;
        }
        this.extInfo = extInfo;
        setTag(this.spaceCode);
        registerAdvertisementViewCallBack();
        // A local cache hit wins: the service is never queried and useCache is ignored.
        final SpaceInfo spaceInfo = getLocalAnnouncementSpaceInfo();
        if (null != spaceInfo) {
            AdLogger.info("APAdvertisementView showLocalSpace " + spaceInfo);
            showAd(activity, spaceInfo);
        } else {
            AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
            if (advertisementService == null) {
                AdLogger.error("advertisementService == null");
                return;
            }
            advertisementService.getSpaceInfoByCode(spaceCode, extInfo, useCache,
                    new IAdGetSingleSpaceInfoCallBack() {
                        // Once onSuccess has run for this callback, a later onFail no longer
                        // reports false to the listener.
                        boolean succeeded = false;

                        @Override
                        public void onFail() {
                            if (!succeeded) {
                                returnShowResult(false);
                            }
                            AdLogger.info("APAdvertisementView.getSpaceInfoByCode  onFail");
                        }

                        @Override
                        public void onSuccess(SpaceInfo spaceInfo) {
                            succeeded = true;
                            showAd(activity, spaceInfo);
                        }
                    });

        }

    }

    /*
     * 更新view 的基础属性
     */
    private void initView(Context context, AttributeSet attrs) {
        // Attribute index 0 of Styleable.ad supplies the space code, so a view inflated from XML
        // starts loading during construction.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ad);
            setSpaceCode(ta.getString(0));
            ta.recycle();
        }
        AdLogger.info("APAdvertisementView initView spaceCode:" + spaceCode);
        // A non-Activity context passes a null activity, and showAd then drops whatever is found.
        requestAd(context instanceof Activity ? (Activity) context : null, null, false);
        // registerAdvertisementViewCallBack skips only a null code, so an empty code still gets
        // registered here even though requestAd returned early.
        registerAdvertisementViewCallBack();
    }

    /**
     * 获取本地宣传活动信息
     */
    private SpaceInfo getLocalAnnouncementSpaceInfo() {
        if (null != spaceCode) {
            return AdDBCacheSingleton.getInstance().viewAnnouncementSpaceInfoMap.get(spaceCode);
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs on every event, so toggling scrollDisable takes effect on the next touch. True
        // stops ancestors from intercepting the gesture.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scrollDisable);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取展示结果回调
     */
    public IonShowNotify getOnShowNotify() {
        return onShowNotify;
    }

    /**
     * 获取到spaceCode 当前获取的资源位代码
     *
     * @return code
     */
    public String getSpaceCode() {
        return spaceCode;
    }

    /**
     * 是否锁定滑动方向
     */
    public boolean isScrollDisable() {
        return scrollDisable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The key is built from current values, e.g. code "A1" in a context of class MainActivity
     * gives "A1+MainActivity". The callback holds the view only weakly.
     */
    public void registerAdvertisementViewCallBack() {
        if (spaceCode == null)
            return;
        AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLogger.error("advertisementService == null");
            return;
        }
        advertisementService.registerAdvertisementViewCallBack(
                spaceCode + "+" + getContext().getClass().getSimpleName(),
                new AdViewDataChangedCallback(spaceCode, this));
    }

    /**
     * The result is logged whether or not a listener is set.
     */
    public void returnShowResult(boolean result) {
        if (onShowNotify != null)
            onShowNotify.onShow(result);
        AdLogger.info("APAdvertisementView show success?" + result + " spaceCode:"
                + spaceCode);
    }

    /**
     * 设置展示结果回调
     */
    public void setOnShowNotify(IonShowNotify onShowNotify) {
        this.onShowNotify = onShowNotify;
    }

    /**
     * 锁定滑动方向 默认为false
     */
    public void setScrollDisable(boolean scrollDisable) {
        this.scrollDisable = scrollDisable;
    }

    /**
     * 设置资源位代码
     */
    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    /**
     * A null activity or space info is ignored silently. Exceptions thrown by AdHelper are logged
     * and not propagated to the caller.
     */
    public void showAd(final Activity activity, final SpaceInfo spaceInfo) {
        if (activity == null || spaceInfo == null)
            return;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    AdHelper.showAd(activity, APAdvertisementView.this, spaceInfo);
                } catch (Exception e) {
                    AdLogger.exception("showPitView error:", e);
                }
            }
        });
    }

    /**
     * The key is rebuilt from the current code and context, so call this before changing the code
     * to remove the same entry that was registered.
     */
    public void unregisterAdvertisementViewCallBack() {
        AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLogger.error("advertisementService == null");
            return;
        }
        advertisementService.unregisterAdvertisementViewCallBack(spaceCode + "+"
                + getContext().getClass().getSimpleName());
    }

    /**
     * 更新spaceCode
     */
    public void updateSpaceCode(String spaceCode) {
        // Reuses the stored extInfo and passes useCache false.
        updateSpaceCode(spaceCode, extInfo, false);

    }

    /**
     * 更新spaceCode 并重新请求展位
     */
    public void updateSpaceCode( String spaceCode, Map<String, String> extInfo, boolean immediately) {
        AdLogger.info("APAdvertisementView updateSpaceCode:" + spaceCode + " extInfo:" + extInfo
                + " immediately:" + immediately);
        // An empty code is ignored and the current code is kept.
        if (StringUtils.isEmpty(spaceCode))
            return;

        setSpaceCode(spaceCode);
        // Requires an Activity context; any other context throws ClassCastException at this cast.
        requestAd((Activity) getContext(), extInfo, immediately);
    }

    /**
     * 展示结果回调
     */
    public interface IonShowNotify {
        void onShow(boolean show);
    }

    /**
     * Static, with a weak reference, so a callback held by the service does not keep the view
     * alive.
     */
    static class AdViewDataChangedCallback implements IAdDataChangeCallBack {
        String                                spaceCode;
        WeakReference<APAdvertisementView> viewRef;

        public AdViewDataChangedCallback(String spaceCode, APAdvertisementView view) {
            this.spaceCode = spaceCode;
            viewRef = new WeakReference(view);
        }

        @Override
        public void onChange(SpaceInfo spaceInfo) {
            // A null spaceInfo falls back to the registered code. Otherwise the pushed code is
            // used, which can switch the view to a different space.
            String spacecodeTemp = (spaceInfo == null) ? spaceCode : spaceInfo.spaceCode;
            if (viewRef != null) {
                APAdvertisementView adView = viewRef.get();
                if (adView != null) {
                    // Goes through the full request path, so the local cache is checked before the
                    // service.
                    adView.updateSpaceCode(spacecodeTemp);
                    AdLogger.info("APAdvertisementView onChange callback! spaceCode:"
                            + spacecodeTemp);
                }
            }

        }
    }

}
