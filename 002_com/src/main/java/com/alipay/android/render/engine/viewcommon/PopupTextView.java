/*
 * Bubble-tip text view that draws above its own layout position. When attached, it turns off child
 * and padding clipping on each ancestor ViewGroup up to the first one tagged as clip root, so the
 * shifted text is not cut off. After each measure it moves itself up by its measured height plus
 * an extra offset read from XML. Visibility changes are logged with the old and new state.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * 气泡提示
 */
public class PopupTextView extends AUTextView {

    /**
     * Extra upward shift in pixels, read from the first PopupTextView styleable attribute; 0 when
     * that attribute is not set.
     */
    private float extraOffset;

    public PopupTextView(Context context) {
        this(context, null);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PopupTextView, defStyleAttr, 0);
        extraOffset = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, is reported as GONE.
     */
    private String visibilityName(int visibility) {
        if (visibility == VISIBLE) {
            return "VISIBLE";
        } else {
            return "GONE";
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent target = getParent();
        // The walk ends at the view root, whose parent is not a ViewGroup, or at the tagged
        // ancestor, which keeps its own clipping.
        while (target instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target;
            Object clipRoot = parent.getTag(R.id.id_clip_root);
            if (clipRoot != null) {
                break;
            }
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            target = parent.getParent();
            LoggerUtils.logDebug("onAttachedToWindow", "parse parent..." + this.hashCode());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        // A zero height leaves the previous translation in place. Example: height 40 with
        // extraOffset 8 gives translationY -48.
        if (getMeasuredHeight() > 0) {
            setTranslationY(-(measuredHeight + extraOffset));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        String from = visibilityName(getVisibility());
        String to = visibilityName(visibility);
        LoggerUtils.logDebug("FinServicePopLink", String.format("Call pop setVisibility from %s to %s,hashCode = %s", from, to, this.hashCode()));
        super.setVisibility(visibility);
    }

}
