/*
 * Holds one view per adapter item and flips between them on a timer. Incoming views slide up from
 * one parent height below while fading in with an ease-in curve. Outgoing views slide up by one
 * parent height while fading out with an ease-out curve. Each animation lasts 500ms, and the flip
 * interval comes from an attribute (default 2000ms). startFlipping rebuilds the children from the
 * adapter each time it is called.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.alipay.mobile.alipassapp.R;

/**
 * 卡包容器滚动 ViewFlipper
 */
public class KbViewFlipper extends ViewFlipper {
    // constants
    public static float HALF_PI = (float) (Math.PI / 2.0);

    // adapter
    private MarqueeAdapter adapter;

    // vars
    private int flipIntervalMs = 2000;

    /**
     * This is the only constructor, so the view can only be created with an AttributeSet, as when
     * inflated from XML.
     */
    public KbViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KbViewFlipper, 0, 0);
        flipIntervalMs = a.getInteger(0, flipIntervalMs);
        a.recycle();

        // set default flip interval
        setFlipInterval(flipIntervalMs);

        // animations
        AnimationSet animInSet = new AnimationSet(true);
        // RELATIVE_TO_PARENT 1.0 means one full parent height, so Y moves from one height below to
        // 0.
        TranslateAnimation inTranslate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        AlphaAnimation inAlpha = new AlphaAnimation(0.0f, 1.0f);
        animInSet.addAnimation(inTranslate);
        animInSet.addAnimation(inAlpha);
        // AnimationSet(true) shares this interpolator with both the translate and the alpha child.
        animInSet.setInterpolator(new CosineInterpolator(this));
        animInSet.setDuration(500);

        AnimationSet animOutSet = new AnimationSet(true);
        TranslateAnimation outTranslate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f
        );
        AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0.0f);
        animOutSet.addAnimation(outTranslate);
        // The set shares its interpolator, so the alpha animation added on the next line also gets
        // it, whatever the call order.
        animOutSet.setInterpolator(new SineInterpolator(this));
        animOutSet.addAnimation(outAlpha);
        animOutSet.setDuration(500);

        setInAnimation(animInSet);

        setOutAnimation(animOutSet);
    }

    public MarqueeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MarqueeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stops any running flip and removes all children, then adds the adapter's view for each index
     * in order. Auto-flipping restarts only for two or more items. With zero or one item, the view
     * stays static.
     */
    @Override
    public void startFlipping() {
        stopFlipping();

        removeAllViews();

        if (adapter != null) {
            View item = null;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                item = adapter.getView(i);
                addView(item);
            }
        }
        if (adapter != null && adapter.getItemCount() > 1) {
            super.startFlipping();
        }
    }
}
