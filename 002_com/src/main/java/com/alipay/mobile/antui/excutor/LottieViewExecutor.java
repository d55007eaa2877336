package com.alipay.mobile.antui.excutor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * Makes and drives animation views for antui widgets, supplied by the host app through
 * AntUIExecutorManager.
 */
public interface LottieViewExecutor {
    View createLottieAnimation(Context context, JSONObject animation);

    void playAnimation(View anim);

    void pauseAnimation(View anim);

    void cancelAnimation(View anim);

    void setProgress(View anim, float progress);

    void setMinAndMaxProgress(View anim, float minProgress, float maxProgress);

    void addAnimatorUpdateListener(View anim, ValueAnimator.AnimatorUpdateListener listener);

    void loop(View anim, boolean loop);

    void setScale(View anim, float scale);
}
