package com.alipay.mobile.nebula.provider;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * Makes and drives the animation views that embedded pages place.
 */
public interface H5LottieViewProvider {
    View getLottieView(Activity activity);

    void setImgs(View lottieView, Map img);

    void setMainJson(View lottieView, byte[] json);

    void setLocationXY(View lottieView, int x, int y);

    void setWidthAndHeight(View lottieView, int width, int height);

    void playAnimation(View lottieView);

    void stopAnimation(View lottieView);

    void setBackgroundColor(View lottieView, int color);
}
