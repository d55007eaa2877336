package com.alipay.mobile.beehive.capture.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.capture.modle.Filter;

/**
 * The panel of colour filters shown over the camera; it tells its listener the filter chosen and when it
 * has gone.
 */
public class FilterSelectView extends FrameLayout {

    /**
     * Hears the choices made on the panel.
     */
    public interface FilterSelectListener {
        void onPanelGone();

        void onFilterSelectd(Filter filter);
    }

    private FilterSelectListener filterSelectListener;

    public FilterSelectView(Context context) {
        super(context);
    }

    public FilterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.filterSelectListener = listener;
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
        if (this.filterSelectListener != null) {
            this.filterSelectListener.onPanelGone();
        }
    }
}
