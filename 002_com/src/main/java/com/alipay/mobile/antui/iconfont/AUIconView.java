package com.alipay.mobile.antui.iconfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

/**
 * Icon drawn either as a glyph of an icon font (its unicode, colour and size) or as an image.
 * Setting an image hides the glyph; setting a glyph hides the image.
 */
public class AUIconView extends FrameLayout {

    private TextView mIconfontView;
    private ImageView mImageView;

    public AUIconView(Context context) {
        this(context, null);
    }

    public AUIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mIconfontView = new TextView(context);
        mIconfontView.setGravity(Gravity.CENTER);
        mIconfontView.setIncludeFontPadding(false);
        addView(mIconfontView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.iconfontView);
        String unicode = a.getString(R.styleable.iconfontView_iconfontUnicode);
        if (unicode != null) {
            setIconfontUnicode(unicode);
        }
        if (a.hasValue(R.styleable.iconfontView_iconfontColor)) {
            setIconfontColor(a.getColor(R.styleable.iconfontView_iconfontColor, 0));
        }
        if (a.hasValue(R.styleable.iconfontView_iconfontSize)) {
            setIconfontSize(a.getDimension(R.styleable.iconfontView_iconfontSize, 0));
        }
        a.recycle();
    }

    public void setIconfontUnicode(String unicode) {
        mIconfontView.setText(unicode);
        mIconfontView.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
    }

    /**
     * Shows the glyph kept under this name among the iconfont strings, e.g. "iconfont_notice"; an
     * unknown name changes nothing.
     */
    public void setIconByName(String name) {
        try {
            int id = com.alipay.mobile.antui.R.string.class.getField(name).getInt(null);
            setIconfontUnicode(getContext().getString(id));
        } catch (Exception e) {
            // unknown icon name: keep the current icon
        }
    }

    public void setIconfontColor(int color) {
        mIconfontView.setTextColor(color);
    }

    /**
     * Size of the glyph in pixels.
     */
    public void setIconfontSize(float size) {
        mIconfontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(VISIBLE);
        mIconfontView.setVisibility(GONE);
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
