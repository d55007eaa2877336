/*
 * FrameLayout that hosts one LottieAnimationView, positions and sizes it from dp values set by the
 * caller, and swallows all touches. The caller supplies the main JSON bytes, an optional image
 * map, location and size, and then calls playAnimation. Images are served through
 * AnimationImageFetcher, which reads mImgs. A zero location centres the animation, and a zero
 * width or height lets it measure with the parent's specs.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class H5LottieView extends FrameLayout {

    public static final String LOTTIE_LAUNCH_FILE_PATH = "_animation/launch/";
    public static final String TAG = "H5LottieLoadingView";
    private LottieAnimationView mLottieAnimationView;
    private JSONObject mMainJson;
    private int mLocationX;
    private int mLocationY = 0;
    private int mWidth;
    private int mHeight = 0;
    /**
     * Keys are paths such as "_animation/launch/images/a.png" and values are raw image bytes;
     * package-private so AnimationImageFetcher can read it.
     */
    Map mImgs;
    public H5LottieView(Context context) {
        super(context);
        mLottieAnimationView = new LottieAnimationView(context);
        // Repeats a fixed 60 times rather than looping forever.
        mLottieAnimationView.setRepeatCount(60);
        mLottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(mLottieAnimationView);
        setBackgroundColor(Color.TRANSPARENT);
        mImgs = new HashMap();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int curLeft = 0;
        int curTop = 0;
        // If either coordinate is positive, both are used as dp offsets from the top-left, so (0,
        // 20) gives left 0 and top dip2px(20). Otherwise the child is centred: a 400 px parent
        // with a 200 px child gives left 100.
        if (mLocationX > 0 || mLocationY > 0) {
            curLeft = H5DimensionUtil.dip2px(NebulaBiz.getContext(), mLocationX);
            curTop = H5DimensionUtil.dip2px(NebulaBiz.getContext(), mLocationY);
        } else {
            curLeft = (getMeasuredWidth() - mLottieAnimationView.getMeasuredWidth()) / 2;
            curTop = (getMeasuredHeight() - mLottieAnimationView.getMeasuredHeight()) / 2;
        }
        mLottieAnimationView.layout(curLeft,curTop, curLeft + mLottieAnimationView.getMeasuredWidth(), curTop + mLottieAnimationView.getMeasuredHeight());
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact dp sizing applies only when both width and height are positive; otherwise the
        // child receives the parent's specs unchanged.
        if (mWidth > 0 && mHeight > 0) {
            int targetWidth = H5DimensionUtil.dip2px(NebulaBiz.getContext(), mWidth);
            int targetHeight = H5DimensionUtil.dip2px(NebulaBiz.getContext(), mHeight);
            int curWidth = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
            int curHeight = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
            mLottieAnimationView.measure(curWidth, curHeight);
        } else {
            mLottieAnimationView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps it from reaching the views underneath while the animation
        // shows.
        return true;
    }

    public void playAnimation() {
        // Nothing plays until setMainJson has parsed successfully.
        if(null != this.mMainJson) {
            mLottieAnimationView.setAnimation(mMainJson);
            // The image delegate is installed only when the map has entries; with an empty map, no
            // delegate is set.
            if(mImgs.size() > 0) {
                mLottieAnimationView.setImageAssetDelegate(new AnimationImageFetcher(this));
            }
            mLottieAnimationView.playAnimation();
        }
    }

    public void setImgs(Map imgs) {
        mImgs = imgs;
    }

    public void setLocationXY(int x, int y) {
        mLocationX = x;
        mLocationY = y;
    }
    public void setMainJson(byte[] jsonData) {
        // Decodes with the platform default charset.
        String json = new String(jsonData);
        try {
            this.mMainJson = new JSONObject(json);
        } catch(Throwable e) {
            H5Log.e(TAG, "failed to set main json", e);
        }
    }
    public void setWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
    public void stopAnimation() {
        mLottieAnimationView.cancelAnimation();
    }
}
