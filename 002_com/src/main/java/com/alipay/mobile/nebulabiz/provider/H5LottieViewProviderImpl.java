/*
 * Creates H5LottieView instances for an activity and forwards image, JSON, position, size and
 * playback calls to them. Every forwarding method except setBackgroundColor first checks that the
 * passed View is an H5LottieView. Any other view, or null, is silently ignored. The caller keeps
 * the created view and passes it back to each later call.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.nebula.provider.H5LottieViewProvider;
import com.alipay.mobile.nebulabiz.ui.H5LottieView;

import java.util.Map;

public class H5LottieViewProviderImpl implements H5LottieViewProvider {

    /**
     * Returns null for a null or finishing activity, so callers must check the result before
     * passing it to the setters below.
     */
    @Override
    public View getLottieView(Activity activity) {
        H5LottieView lottieView = null;
        if(activity != null && !activity.isFinishing()) {
            H5LottieView h5LottieView = new H5LottieView(activity);
            lottieView = h5LottieView;
        }

        return lottieView;
    }

    /**
     * The map is handed to the view unchanged; its expected contents are defined by H5LottieView.
     */
    @Override
    public void setImgs(View lottieView, Map img) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.setImgs(img);
        }
    }

    /**
     * The raw JSON bytes are passed through without parsing here.
     */
    @Override
    public void setMainJson(View lottieView, byte[] json) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.setMainJson(json);
        }
    }

    /**
     * Both the coordinates and the width and height below are forwarded as given, with no range
     * checks.
     */
    @Override
    public void setLocationXY(View lottieView, int x, int y) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.setLocationXY(x, y);
        }
    }

    @Override
    public void setWidthAndHeight(View lottieView, int width, int height) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.setWidthAndHeight(width, height);
        }
    }

    @Override
    public void playAnimation(View lottieView) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.playAnimation();
        }
    }

    @Override
    public void stopAnimation(View lottieView) {
        if(lottieView != null && lottieView instanceof H5LottieView) {
            H5LottieView h5LottieView = (H5LottieView)lottieView;
            h5LottieView.stopAnimation();
        }
    }

    /**
     * Unlike the other methods, this one applies to any non-null View, not only H5LottieView.
     */
    @Override
    public void setBackgroundColor(View lottieView, int color) {
        if(lottieView != null) {
            lottieView.setBackgroundColor(color);
        }
    }

}
