/*
 * Wraps an advertisement view for one ad space. refreshView records the space code, builds its
 * request parameters from the data model and then asks the ad view to load that space. The ad
 * view's show callback drives this container's visibility and logs an exposure event whose tag
 * depends on the space code. On detach, the same code and parameters are passed to the ad view
 * again. setDoSelfClick lets the container take all touch events away from its children.
 */
package com.alipay.android.phone.o2o.comment.personal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.comment.personal.model.AdvertisementDataModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的运营位 自定义View类
 */
public class OperatingAdView extends APLinearLayout {
    /**
     * 运营位
     */
    private APAdvertisementView adView;

    /**
     * 控制点击是否会将事件继续往下传递
     */
    private boolean doSelfClick = false;

    String adSpaceCode;
    private Map adParams;
    public OperatingAdView(Context context) {
        this(context, null);
    }

    public OperatingAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with this view as root, so the ad view becomes a child and can be found below.
        mInflater.inflate(R.layout.kb_view_personal_advertisement, this);

        adView = (APAdvertisementView) findViewById(
                R.id.ad_operating);
        // Visibility follows the ad view: the container is shown only when the ad reports it is
        // showing, and hidden otherwise.
        adView.setOnShowNotify(new APAdvertisementView.IonShowNotify() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    OperatingAdView.this.setVisibility(VISIBLE);
                    // Space codes not listed here still show the container but log no exposure.
                    if(TextUtils.equals(adSpaceCode, "PREEVALUATE_TOPBANNER")){
                        SpmMonitorWrap.behaviorExpose(getContext(), "a13.b44.c102.d174",null);
                    }else if(TextUtils.equals(adSpaceCode, "COMMENT_BANNER_TOP")){
                        SpmMonitorWrap.behaviorExpose(getContext(),"a13.b45.c320",null);
                    }else if(TextUtils.equals(adSpaceCode, "EVALUATE_SUCCESS_CMS")){
                        SpmMonitorWrap.behaviorExpose(getContext(),"a13.b46.c358.d465",null);
                    }else if(TextUtils.equals(adSpaceCode, "lorrezo_comment_success_banner")){
                        SpmMonitorWrap.behaviorExpose(getContext(),"a13.b46.c7502",null);
                    }
                } else {
                    OperatingAdView.this.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reuses the last code and parameters. Both are still null if refreshView never set them.
        adView.updateSpaceCode(adSpaceCode, adParams, false);

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Returning true sends every later touch in the gesture to this view's own onTouchEvent,
        // so the ad view and its children stop receiving them.
        if (doSelfClick) {
            /** 拦截触摸事件，由自身处理 */
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public void refreshView(final AdvertisementDataModel advertisementDataModel) {
        // Returns before changing any state when the ad view or the data is missing.
        if(adView == null || advertisementDataModel == null){
            return;
        }
        // 刷新运营位
        adParams = new HashMap<String, String>();
        if (!TextUtils.isEmpty(advertisementDataModel.mAdSpaceCode)) {
            adSpaceCode = advertisementDataModel.mAdSpaceCode;
            if (!TextUtils.isEmpty(advertisementDataModel.mAeaCode)) {
                adParams.put("adCode", advertisementDataModel.mAeaCode);
            }
            // Coordinates go only as a pair, so a model with just one of them sends neither.
            if (!TextUtils.isEmpty(advertisementDataModel.mLon) && !TextUtils.isEmpty(advertisementDataModel.mLat)) {
                adParams.put("longitude", advertisementDataModel.mLon);
                adParams.put("latitude", advertisementDataModel.mLat);
            }
            if(advertisementDataModel.pluginData!=null){
                // Added last, so plugin entries replace adCode, longitude or latitude under the
                // same key.
                adParams.putAll(advertisementDataModel.pluginData);
            }
            adView.updateSpaceCode(adSpaceCode, adParams, false);
        }


    }

    public void setDoSelfClick(boolean doSelfClick) {
        this.doSelfClick = doSelfClick;
    }
}
