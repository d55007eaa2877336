package com.lorrezo.android.asyncdisplay.node;

import android.view.ViewTreeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners about global events of one node tree: attach, layout, draw,
 * scroll and touch mode.
 */
public final class ADNodeTreeObserver {
    private final CopyOnWriteArrayList<ViewTreeObserver.OnWindowAttachListener> mOnWindowAttachListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnWindowAttachListener>();
    private final CopyOnWriteArrayList<ViewTreeObserver.OnGlobalLayoutListener> mOnGlobalLayoutListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnGlobalLayoutListener>();
    private final CopyOnWriteArrayList<ViewTreeObserver.OnPreDrawListener> mOnPreDrawListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnPreDrawListener>();
    private final CopyOnWriteArrayList<ViewTreeObserver.OnDrawListener> mOnDrawListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnDrawListener>();
    private final CopyOnWriteArrayList<ViewTreeObserver.OnScrollChangedListener> mOnScrollChangedListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnScrollChangedListener>();
    private final CopyOnWriteArrayList<ViewTreeObserver.OnTouchModeChangeListener> mOnTouchModeChangeListeners =
            new CopyOnWriteArrayList<ViewTreeObserver.OnTouchModeChangeListener>();

    public void addOnWindowAttachListener(ViewTreeObserver.OnWindowAttachListener listener) {
        mOnWindowAttachListeners.add(listener);
    }

    public void addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        mOnGlobalLayoutListeners.add(listener);
    }

    public void addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener listener) {
        mOnPreDrawListeners.add(listener);
    }

    public void addOnDrawListener(ViewTreeObserver.OnDrawListener listener) {
        mOnDrawListeners.add(listener);
    }

    public void addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener listener) {
        mOnScrollChangedListeners.add(listener);
    }

    public void addOnTouchModeChangeListener(ViewTreeObserver.OnTouchModeChangeListener listener) {
        mOnTouchModeChangeListeners.add(listener);
    }

    final void dispatchOnWindowAttachedChange(boolean attached) {
        for (ViewTreeObserver.OnWindowAttachListener listener : mOnWindowAttachListeners) {
            if (attached) {
                listener.onWindowAttached();
            } else {
                listener.onWindowDetached();
            }
        }
    }

    final void dispatchOnGlobalLayout() {
        for (ViewTreeObserver.OnGlobalLayoutListener listener : mOnGlobalLayoutListeners) {
            listener.onGlobalLayout();
        }
    }

    /**
     * @return Whether some listener asked to cancel this draw.
     */
    final boolean dispatchOnPreDraw() {
        boolean cancelDraw = false;
        for (ViewTreeObserver.OnPreDrawListener listener : mOnPreDrawListeners) {
            cancelDraw |= !listener.onPreDraw();
        }
        return cancelDraw;
    }

    final void dispatchOnDraw() {
        for (ViewTreeObserver.OnDrawListener listener : mOnDrawListeners) {
            listener.onDraw();
        }
    }

    final void dispatchOnScrollChanged() {
        for (ViewTreeObserver.OnScrollChangedListener listener : mOnScrollChangedListeners) {
            listener.onScrollChanged();
        }
    }

    final void dispatchOnTouchModeChanged(boolean inTouchMode) {
        for (ViewTreeObserver.OnTouchModeChangeListener listener : mOnTouchModeChangeListeners) {
            listener.onTouchModeChanged(inTouchMode);
        }
    }
}
