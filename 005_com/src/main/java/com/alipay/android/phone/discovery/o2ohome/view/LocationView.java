/*
 * Shows a panel for location lookup that switches between hidden, locating and failed states. The
 * constructor inflates the layout, loads two animations and gives the panel a click listener that
 * does nothing. changeStyleType then drives each state: it starts or clears the animations on
 * three child views, shows or hides the retry button and swaps the message text. Callers attach
 * retry handling through setBtnAction.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.model.TinyAssistant;
import com.alipay.mobile.commonui.widget.APButton;

/**
 * 定位View
 */
public class LocationView extends RelativeLayout {
    /**
     * Shows either the locating text or the failure text; the hidden state leaves whatever text
     * was there.
     */
    private final TextView textFailure;
    private final APButton btnRetry;
    private final Animation animationIcon;
    /**
     * Loaded once here and reused on every start; the same instance is started on both earth
     * images.
     */
    private final Animation animationEarth;

    /**
     * 界面状态的枚举
     */
    public enum emStyleType {
        /**
         * 隐藏View
         */
        EM_STYLE_HIDE,
        /**
         * 定位中View
         */
        EM_STYLE_LOADING,
        /**
         * 定位失败View
         */
        EM_STYLE_FAILURE
    }

    public LocationView(Context context) {
        super(context);
        // With attachToRoot true, the inflated views become children of this layout, which is why
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_location_failure, this, true);

        textFailure = (TextView) findViewById(R.id.text_failure);
        btnRetry = (APButton) findViewById(R.id.btn_retry);

        setBackgroundResource(R.color.color_location_bg);

        // 防止点击穿透
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        setOnClickListener(onClickListener);

        animationIcon = AnimationUtils.loadAnimation(context, R.anim.locate_icon_translate);
        animationEarth = AnimationUtils.loadAnimation(context, R.anim.locate_earch_translate);
    }

    private void startAnimation() {
        // Each lookup is null-checked, so a layout lacking one of these ids just skips that
        // animation.
        View v = findViewById(R.id.locate_icon);
        if (v != null) {
            v.startAnimation(animationIcon);
        }

        v = findViewById(R.id.img_locate_earth_1);
        if (v != null) {
            v.startAnimation(animationEarth);
        }

        v = findViewById(R.id.img_locate_earth_2);
        if (v != null) {
            v.startAnimation(animationEarth);
        }
    }

    private void stopAnimation() {
        for (int id : new int[]{R.id.locate_icon,
                R.id.img_locate_earth_1,
                R.id.img_locate_earth_2}) {
            View v = findViewById(id);
            if (v != null) {
                v.clearAnimation();
            }
        }
    }

    public void changeStyleType(emStyleType etype) {
        if (etype == emStyleType.EM_STYLE_LOADING) {
            startAnimation();
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            btnRetry.setVisibility(View.INVISIBLE);
            textFailure.setText(getContext().getString(R.string.location_locating));

        } else if (etype == emStyleType.EM_STYLE_FAILURE) {
            stopAnimation();
            btnRetry.setVisibility(View.VISIBLE);
            textFailure.setText(TinyAssistant.getLocationFailText(getContext()));

        } else {
            // Reached for EM_STYLE_HIDE and also for a null argument; with null the animations
            // stop, but the check below leaves the view visible.
            stopAnimation();
        }

        if (etype == emStyleType.EM_STYLE_HIDE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void setBtnAction(OnClickListener listener) {
        // Only the retry button gets this listener; the panel's empty listener stays in place, so
        // taps elsewhere are still consumed.
        btnRetry.setOnClickListener(listener);
    }
}
