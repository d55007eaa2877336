/*
 * Tracks whether one view is on screen and reports each move into visibility to its listener as an
 * exposure. The listener supplies the view for the key. checkExposure asks isInExposureArea, which
 * requires isViewShown to pass before it measures the view's global visible rect, then feeds that
 * result to updateVisible. setVisible fires onExposure only on a false-to-true change, so a view
 * that stays visible is reported once until resetExposed or reset clears the state. Instances are
 * pooled, and reset restores the constructor state.
 */
package com.alipay.android.render.engine.log.exposure;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class Exposure {

    /**
     * True only right after the last setVisible turned visibility on; groups read it to re-arm
     * their children.
     */
    protected boolean exposed;
    private boolean visible;

    /**
     * Reused as the output buffer for getGlobalVisibleRect so each check avoids an allocation.
     */
    private Rect visibleRect = new Rect();

    private ExposureListener listener;
    private String key;
    private View.OnLayoutChangeListener layoutListener;

    private int exposeDelay = 400;

    public Exposure() {
        this(null, null);
    }

    public Exposure(ExposureListener listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Example: false then true fires onExposure and sets exposed. True then true, or any change to
     * false, clears exposed and fires nothing.
     */
    public void setVisible(boolean visible) {
        if (!this.visible && visible) {
            exposed = true;
            if (listener != null) {
                listener.onExposure(key);
            }
        } else {
            exposed = false;
        }
        this.visible = visible;
    }

    /**
     * Overridable step; groups extend it to pass visibility down to their children.
     */
    public void updateVisible(boolean visible) {
        setVisible(visible);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * listener is non-null here because isViewShown returned true. Any exception from the
     * measurement is logged and counts as not shown.
     */
    protected boolean isInExposureArea() {
        boolean isShown = false;
        if (isViewShown()) {
            View view = listener.getView(key);
            try {
                isShown = view.getGlobalVisibleRect(visibleRect);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("Exposure", "isInExposureArea, mKey = " + key + ",Exception = " + e);
            }
        }
        return isShown;
    }

    //只有可见时，才检查曝光
    public boolean isViewShown() {
        boolean result = false;
        if (listener != null) {
            View mainView = listener.getView(key);
            // A view that is not VISIBLE, has zero height, has no parent, is detached, or belongs
            // to an activity other than the current top one fails the check.
            result = mainView != null
                    && mainView.getVisibility() == View.VISIBLE
                    && mainView.getHeight() != 0
                    && mainView.getParent() != null
                    && ViewCompat.isAttachedToWindow(mainView)
                    && mainView.getContext() == LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        }
        return result;
    }

    public void checkExposure() {
        updateVisible(isInExposureArea());
    }

    /**
     * Clears only visible, not exposed or the listener, so the next check that finds the view on
     * screen fires onExposure again.
     */
    public void resetExposed() {
        this.visible = false;
    }

    /**
     * Returns this so the recycler can pool the object; listener and key must be set again before
     * reuse.
     */
    public Exposure reset() {
        exposed = false;
        visible = false;
        listener = null;
        visibleRect.left = 0;
        visibleRect.right = 0;
        visibleRect.top = 0;
        visibleRect.bottom = 0;
        key = null;
        layoutListener = null;
        exposeDelay = 400;
        return this;
    }
}
