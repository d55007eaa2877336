/*
 * Lets AntUI drive Lottie animations while only handling plain Views. createLottieAnimation builds
 * a LottieAnimationView from JSON animation data and returns it as a View. Every other method
 * takes such a View back, checks that it really is a LottieAnimationView and forwards the call.
 * For any other view, or for null, these calls do nothing rather than throw, so callers need not
 * check the type themselves.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.mobile.antui.excutor.LottieViewExecutor;

import org.json.JSONObject;

public class LottieViewExecutorImpl implements LottieViewExecutor {
    @Override
    public View createLottieAnimation(Context context, JSONObject animation){
        // The view is created and given its animation but not started; playAnimation must be
        // called afterwards.
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation(animation);
        return lottieAnimationView;
    }

    @Override
    public void playAnimation(View anim) {
        // instanceof is false for null, so a null view is ignored here as well.
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void pauseAnimation(View anim) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void setProgress(View anim, float progress) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.setProgress(progress);
        }
    }

    @Override
    public void addAnimatorUpdateListener(View anim, ValueAnimator.AnimatorUpdateListener listener) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.addAnimatorUpdateListener(listener);
        }
    }

    @Override
    public void setMinAndMaxProgress(View anim, float minProgress, float maxProgress) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.setMinAndMaxProgress(minProgress, maxProgress);
        }
    }

    @Override
    public void cancelAnimation(View anim) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void loop(View anim, boolean loop) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.loop(loop);
        }
    }

    @Override
    public void setScale(View anim, float scale) {
        if (anim instanceof LottieAnimationView) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView)anim;
            lottieAnimationView.setScale(scale);
        }
    }
}
