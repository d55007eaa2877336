package com.alipay.mobile.antui.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alipay.android.phone.lottie.LottieAnimationView;

import org.json.JSONObject;

/**
 * A layout that plays one lottie animation, centred in it; the animation view is built in code.
 */
public class AULottieLayout extends FrameLayout {
    private final LottieAnimationView lottieView;

    public AULottieLayout(Context context) {
        this(context, null);
    }

    public AULottieLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AULottieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lottieView = new LottieAnimationView(context);
        addView(lottieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The animation as lottie json.
     */
    public void setAnimationSource(JSONObject json) {
        lottieView.setAnimation(json);
    }

    public void loop(boolean loop) {
        lottieView.loop(loop);
    }

    /**
     * Plays from the start; with no animation set yet, it plays once one is.
     */
    public void playAnimation() {
        lottieView.playAnimation();
    }

    public void cancelAnimation() {
        lottieView.cancelAnimation();
    }
}
