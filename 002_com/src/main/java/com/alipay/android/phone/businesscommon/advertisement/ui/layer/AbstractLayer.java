/*
 * Base full-screen ad popup that is added over an Activity's content root and found again through
 * a tag equal to the space code. The constructor picks the content view from the object's
 * contentType: a LottieAnimationView for LOTTIE, otherwise a rounded FIT_XY image. It also builds
 * a vertical, centered container 253dp wide and sets the accessibility order. Subclasses then
 * arrange the content, the close button and any extras, and finish by calling setClickClose,
 * setClickJump, setAccessibility and loadRes. Images load through ImageLoader2 and the media
 * service, and Lottie content through a background task; show() attaches the layer at most once
 * per space code and close() detaches it.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.ImageDisplayer;
import com.alipay.android.phone.businesscommon.advertisement.cache.ImageDownloadCallback;
import com.alipay.android.phone.businesscommon.advertisement.cache.ImageLoader2;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ViewUtil2;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public abstract class AbstractLayer extends APRelativeLayout {
    final String BACKGROUND_COLOR = "";
    /**
     * Sizes are in dp and are converted with DensityUtil.dip2px before use; IMG_WIDTH also fixes
     * the width of the centered container.
     */
    final int IMG_WIDTH = 253;
    final int IMG_HEIGHT = 316;
    final int TEXT_HEIGHT = 53;

    /**
     * Close button side and separator line height in dp, used by the subclasses that build a close
     * container.
     */
    final int CLOSE_BTN_WIDTH = 30;
    final int CLOSE_LINE_HEIGHT = 28;

    Activity ctx;
    SpaceInfo spaceInfo;
    SpaceObjectInfo spaceObjectInfo;
    /**
     * LayerType.TYPE_TWO for Lottie content and TYPE_ONE otherwise; it decides which of imageView
     * and lottieView gets created, and the other stays null.
     */
    int resType;
    ImageView imageView;
    LottieAnimationView lottieView;
    LinearLayout centerContainer;
    LinearLayout closeContainer;

    RelativeLayout.LayoutParams centerContainerParam;
    ImageView closeBtn;
    ImageView closeLine;
    TextView textView;
    /**
     * Points at whichever of imageView or lottieView was created; loadRes compares it against both
     * by identity to pick the loader.
     */
    View contentView;


    /**
     * Read by StandardLayer.show to keep the content's aspect ratio; it is not assigned in this
     * class.
     */
    ContentSize contentRealSize;

    public AbstractLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx);
        this.ctx = ctx;
        this.spaceInfo = spaceInfo;
        this.spaceObjectInfo = spaceObjectInfo;
        // TextUtils.equals is null-safe, so a missing contentType selects the image branch.
        resType = TextUtils.equals(spaceObjectInfo.contentType, "LOTTIE") ? com.alipay.android.phone.businesscommon.advertisement.ui.layer.LayerType.TYPE_TWO : com.alipay.android.phone.businesscommon.advertisement.ui.layer.LayerType.TYPE_ONE;
        this.setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));

        centerContainer = new LinearLayout(ctx);
        centerContainer.setOrientation(LinearLayout.VERTICAL);
        // The container is 253dp wide, as tall as its children and centered both ways in the
        // layer; the 58dp top padding pushes its children down.
        centerContainerParam = new RelativeLayout.LayoutParams(DensityUtil.dip2px(ctx, IMG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT);
        centerContainerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerContainerParam.addRule(RelativeLayout.CENTER_VERTICAL);
        centerContainer.setPadding(0, DensityUtil.dip2px(ctx, 58), 0, 0);
        closeBtn = new ImageView(ctx);

        if (resType == com.alipay.android.phone.businesscommon.advertisement.ui.layer.LayerType.TYPE_ONE) {
            imageView = new APRoundAngleImageView(ctx);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            contentView = imageView;
        } else {
            lottieView = new LottieAnimationView(ctx);
            contentView = lottieView;
        }

        // A clickable, focusable full-screen layer takes the touches that hit it, so they do not
        // reach the views beneath it.
        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        ViewUtil2.setAccessibilityDescription(this, "");

        // The traversal before/after methods exist only from API 22, hence the version check; the
        // calls chain the layer, the center container and the close button into a fixed
        // accessibility order, and any Throwable is only logged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
                setAccessibilityTraversalAfter(centerContainer.getId());
                centerContainer.setAccessibilityTraversalAfter(closeBtn.getId());
                closeBtn.setAccessibilityTraversalAfter(getId());

                setAccessibilityTraversalBefore(closeBtn.getId());
                closeBtn.setAccessibilityTraversalBefore(centerContainer.getId());
                centerContainer.setAccessibilityTraversalBefore(getId());
            }
        } catch (Throwable e) {
            AdLog.logError("lockAccessibilityFocus", e);
        }
    }

    /**
     * 关闭弹层
     */
    void close() {
        // Looks the popup up by the tag that show() set rather than using this, so it removes
        // whichever view currently holds this space code.
        try {
            ViewGroup parent = (ViewGroup) ctx.findViewById(android.R.id.content);
            View popupView = parent.findViewWithTag(spaceInfo.spaceCode);
            if (popupView != null) {
                parent.removeView(popupView);
            }
        } catch (Exception e) {
            AdLog.logError("layer close error", e);
            this.setVisibility(INVISIBLE);
        }
    }



    /**
     * Width and height are pixel bounds copied into the image request. A blank hrefUrl skips the
     * request and only shows the loader's placeholder, if it has one.
     */
    protected void loadImage(int width, int height) {
        try {
            BitmapLoadCallback mLoadCallback = new BitmapLoadCallback(this);
            ImageLoader2 loader = new ImageLoader2(ctx);
            String photoURL = spaceObjectInfo.hrefUrl;

            if (StringUtils.isBlank(photoURL)) {
                AdLog.logDebug("" + loader.drawable);
                if (loader.drawable != null) {
                    loader.showPlaceholder(null);
                }
            } else {
                // The download callback and the displayer both get the same loader, the same
                // BitmapLoadCallback bound to this layer, and the same URL.
                ImageDownloadCallback downloadCallback = new ImageDownloadCallback(loader, mLoadCallback, photoURL);
                APImageLoadRequest request = new APImageLoadRequest();
                request.path = photoURL;
                request.callback = downloadCallback;
                request.defaultDrawable = loader.drawable;
                request.height = height;
                request.width = width;
                request.plugin = null;
                request.displayer = new ImageDisplayer(loader, mLoadCallback, photoURL);
                // Without an imageService nothing is requested; a returned task shows the
                // placeholder and records its id in loadingViews under the URL.
                if (loader.imageService != null) {
                    APMultimediaTaskModel taskModel = loader.imageService.loadImage(request);
                    if (taskModel != null) {
                        loader.showPlaceholder(null);
                        String taskId = taskModel.getTaskId();
                        loader.loadingViews.put(photoURL, taskId);
                    }
                }
            }
            AdLog.logDebug("AbstractLayer.loadImage path:" + spaceObjectInfo.hrefUrl + " " + width + " " + height);
        } catch (Exception e) {
            AdLog.logWarn("layer imgload error:" + e);
        }
    }

    protected void loadLottie() {
        AdLog.logDebug("AbstractLayer.getLottileView ");
        // Lottie loading runs on the BackgroundExecutor, so it does not block the subclass
        // constructor that calls loadRes.
        BackgroundExecutor.execute(new LottieLoadRunnable(this));
    }


    /**
     * Dispatches on the identity of contentView, which the constructor set to exactly one of the
     * two views.
     */
    protected void loadRes(int width, int height) {
        if (contentView == imageView) {
            loadImage(width, height);
        } else if (contentView == lottieView) {
            loadLottie();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the layer leaves the window ctx is null, so close() falls into its catch and only
        // hides the layer.
        ctx = null;
    }

    protected void setAccessibility(){
        if(closeBtn != null) {
            ViewUtil2.setAccessibilityDescription(closeBtn,"");
        }
        if(contentView != null) {
            AdvertisementUtils.setAccessibilityDesc(contentView, spaceObjectInfo);
        }
    }

    /**
     * Null views are skipped; the listener is bound to this layer, not to the clicked view.
     */
    protected void setClickClose(View closeView){
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this));
        }
    }

    protected void setClickJump(View contentView){
        if(contentView != null){
            contentView.setOnClickListener(new ContentClickListener(this));
        }
    }

    /**
     * Returns false without adding anything when AdHelper rejects the activity or a view tagged
     * with this space code is already in the content root, so one space code shows at most once at
     * a time. The tag must be set before addView so that close() can find this layer later.
     */
    boolean show() {
        if (!AdHelper.checkMainActivity(ctx, spaceInfo)) {
            return false;
        }

        ViewGroup parent = (ViewGroup) ctx.findViewById(android.R.id.content);
        View popupView = parent.findViewWithTag(spaceInfo.spaceCode);
        if (popupView != null) {
            return false;
        }
        setTag(spaceInfo.spaceCode);
        parent.addView(this);

        AdHelper.recordLastPopupAd(ctx,this);
        return true;
    }

}
