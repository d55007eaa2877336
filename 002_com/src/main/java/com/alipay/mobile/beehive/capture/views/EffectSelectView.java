package com.alipay.mobile.beehive.capture.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.capture.modle.Effect;

/**
 * The panel of effects shown over the camera; it tells its listener the effect chosen and when it
 * has gone.
 */
public class EffectSelectView extends FrameLayout {

    /**
     * Hears the choices made on the panel.
     */
    public interface EffectSelectListener {
        void onPanelGone();

        void onEffectSelected(Effect effect);
    }

    private EffectSelectListener effectSelectListener;

    public EffectSelectView(Context context) {
        super(context);
    }

    public EffectSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEffectSelectListener(EffectSelectListener listener) {
        this.effectSelectListener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Hides the panel; its listener hears it has gone.
     */
    public void hide() {
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
        if (this.effectSelectListener != null) {
            this.effectSelectListener.onPanelGone();
        }
    }
}
