/*
 * A TextureView that lets one optional listener learn when the view attaches to a window, and that
 * logs attach and detach errors. The listener is kept in a single field, and each setter call
 * replaces it.
 */
package com.alipay.mobile.scansdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.Logger;

public class APTextureView extends TextureView {
    private static final String TAG = "APTextureView";
    private TextureViewAttachListener attachListener;

    public interface TextureViewAttachListener {
        void onTextureViewAttach();
    }

    public APTextureView(Context context) {
        super(context);
    }

    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener fires only after the superclass attach work returns, and is skipped when none
     * is set.
     */
    @Override
    protected void onAttachedToWindow() {
        Logger.d(TAG, new Object[]{"onAttachedToWindow"});
        super.onAttachedToWindow();
        if (this.attachListener != null) {
            this.attachListener.onTextureViewAttach();
        }
        Logger.d(TAG, new Object[]{"end to onAttachedToWindow"});
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any Exception from the superclass detach is logged here, not passed on to the caller.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"onDetachedFromWindow exception:"}, e);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops later attach notifications.
     */
    public void setOnTextureViewAttachListener(TextureViewAttachListener _attachListener) {
        this.attachListener = _attachListener;
    }
}
