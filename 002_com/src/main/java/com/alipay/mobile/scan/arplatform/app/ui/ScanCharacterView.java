/*
 * Shows animated markers for body key points, using a fixed pool of Lottie views that init creates
 * once. setKeyPoints reads the int array as x,y pairs and shows or hides the whole pool. When
 * drawing is enabled and no batch is running, it schedules one CharacterPositionRunnable per
 * point, 200 ms apart. Only the last view scheduled carries lastPointAnimatorListener, which is
 * built with this view. While isAnimating is true, later calls only toggle visibility.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.lottie.LottieComposition;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScanCharacterView extends FrameLayout {
    private static final String TAG = "ScanCharacterView";
    /**
     * Pool size, and also the cap on points taken from one call; extra pairs in the array are
     * ignored.
     */
    private static final int POINT_SHOW_NUM_FOR_A_FRAME = 10;
    /**
     * Gap in milliseconds between the start times of consecutive points in one batch.
     */
    private static final int POINT_ANIMATION_DELAY_TIME = 200;
    int previewWidth;
    int previewHeight;

    int cameraFacing;
    int cameraOrientation;


    //人体关键点的动画
    private List pointAnimationViewList;
    private Animator.AnimatorListener lastPointAnimatorListener;
    boolean isAnimating;
    int pointSize;

    private boolean drawKeyPoints;

    float viewWidth;
    float viewHeight;

    public ScanCharacterView(Context context) {
        super(context);
        init();
    }

    public ScanCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanCharacterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        isAnimating = false;

        // Each marker view is a 42 dp square, converted to pixels for the current screen density.
        pointSize = DensityUtil.dip2px(getContext(), 42);

        pointAnimationViewList = new ArrayList();
        for (int i = 0; i < POINT_SHOW_NUM_FOR_A_FRAME; i++) {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
            addView(lottieAnimationView, new FrameLayout.LayoutParams(pointSize, pointSize));
            InputStream inputStream = null;
            try {
                // A fresh stream of the same asset is opened for every view in the pool; on
                // IOException only a log is written and the stream stays null.
                inputStream = AlipayApplication.getInstance().getApplicationContext().getAssets().open("character_point_data.json");
            } catch (IOException e) {
                Logger.e(TAG,"file not found, path:"+e);
            }
            LottieComposition.Factory.fromInputStream(getContext(),inputStream, new CompositionLoadedListener(this,lottieAnimationView));
            lottieAnimationView.setRepeatCount(1);
            pointAnimationViewList.add(lottieAnimationView);
        }
        lastPointAnimatorListener = new CharacterAnimationListener(this);
    }
    private void setKeyPointsVisibility(boolean visible) {
        for (Iterator iterator = pointAnimationViewList.iterator(); iterator.hasNext();) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) iterator.next();
            if (visible) {
                lottieAnimationView.setVisibility(View.VISIBLE);
            } else {
                lottieAnimationView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }

    public void setCameraOrientation(int cameraOrientation, int cameraFacing) {
        this.cameraOrientation = cameraOrientation;
        this.cameraFacing = cameraFacing;
    }

    public void setDrawKeyPoints(boolean drawKeyPoints) {
        this.drawKeyPoints = drawKeyPoints;
    }

    public void setKeyPoints(int[] keyPoints) {
        // A null array hides every marker. Any non-null array, even an empty one, shows them all
        // before positions are set.
        boolean keyPointsVisiable = (keyPoints != null);
        setKeyPointsVisibility(keyPointsVisiable);
        if (keyPoints != null && drawKeyPoints) {
            //展示人体的关键点
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Before the first layout getWidth and getHeight return 0, so no batch starts until
            // the view has a size.
            if (!isAnimating && viewWidth > 0 && viewHeight > 0) {
                // Example: 7 ints give 7/2 = 3 points from pairs (0,1), (2,3) and (4,5), and the
                // last int is unused. The delays are 0, 200 and 400 ms, and the listener goes on
                // view 2. 30 ints give 15 points, capped to 10.
                int minLength = Math.min(keyPoints.length / 2, POINT_SHOW_NUM_FOR_A_FRAME);
                for (int i = 0; i < minLength; i++) {
                    LottieAnimationView pointView = (LottieAnimationView) pointAnimationViewList.get(i);
                    // The shared listener is first removed from each reused view. After earlier
                    // batches of other lengths, it then sits on exactly one view, the last of this
                    // batch.
                    pointView.removeAnimatorListener(lastPointAnimatorListener);
                    if (i == minLength - 1) {
                        pointView.addAnimatorListener(lastPointAnimatorListener);
                    }
                    int pointX = keyPoints[i * 2];
                    int pointY = keyPoints[i * 2 + 1];
                    postDelayed(new CharacterPositionRunnable(this,pointX,pointY,pointView), i * POINT_ANIMATION_DELAY_TIME);
                }
                // An array with fewer than two ints schedules nothing and leaves isAnimating
                // false, so the next call can start a batch.
                isAnimating = minLength > 0;
            }
        }
    }

    public void setPreviewSize(Camera.Size previewSize) {
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
    }
}
