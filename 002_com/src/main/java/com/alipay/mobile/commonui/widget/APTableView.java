/*
 * Table-row view that reads two emoji settings from its XML attributes and pushes them onto the
 * inherited left and right text views during construction.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alipay.mobile.ui.R;

public class APTableView extends APAbsTableView {
     
    private boolean                 supportEmoji = false;
    private int                     emojiSize    = 0;
    
    //构造方法
    public APTableView(Context context) {
        this(context, null);
    }
    public APTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }
    public APTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    /**
     * Index 0 of the emojiAttr styleable is read as a boolean defaulting to false and index 1 as a
     * pixel size defaulting to 0. The TypedArray is recycled before the values are applied.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emojiAttr);
        supportEmoji = a.getBoolean(0, false);
        emojiSize = a.getDimensionPixelSize(1, 0);//默认字体大小
        a.recycle();
        mLeftTextView.setSupportEmoji(supportEmoji);
        mLeftTextView.setEmojiSize(emojiSize);
        mRightTextView.setSupportEmoji(supportEmoji);
        mRightTextView.setEmojiSize(emojiSize);
    }
}
