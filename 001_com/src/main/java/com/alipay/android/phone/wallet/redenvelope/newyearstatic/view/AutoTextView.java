/*
 * TextView that shrinks its font linearly as its text gets longer. Four styled attributes, read by
 * index in the constructor, give the largest and smallest size in pixels and the lengths at which
 * those sizes apply. Each setText call recomputes the size. If any of the four values is zero, the
 * size is left as set elsewhere.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

public class AutoTextView extends TextView {
 
    private int minTextSize;
    
    private int maxTextSize;
    
    private int minLength;
    
    private int maxLength;
    
    public AutoTextView(Context context) {
        this(context, null);
    }
    
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
        minTextSize = attributes.getDimensionPixelSize(0, 0);
        maxTextSize = attributes.getDimensionPixelSize(1, 0);
        minLength = attributes.getInteger(2, 0);
        maxLength = attributes.getInteger(3, 0);
        attributes.recycle();
    }
    
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Empty or null text keeps the current size.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Length counts the trimmed text, minus one for each leading or trailing double quote.
        int length = TextUtils.getTrimmedLength(text);
        String trimString = text.toString().trim();
        if (trimString.startsWith("\"")) {
            length--;
        }
        if (trimString.endsWith("\"")) {
            length--;
        }
        // Zero is the default for an unset attribute, so the feature is off. During TextView
        // construction setText runs before the attributes are read, while all four fields are
        // still zero, so it returns here.
        if (minTextSize == 0 || maxTextSize == 0 || minLength == 0 || maxLength == 0) {
            return;
        }
        float textSize;
        if (length <= minLength) {
            textSize = maxTextSize;
        } else if (length >= maxLength) {
            textSize = minTextSize;
        } else {
            // Integer arithmetic, multiplying before dividing. With sizes 20 and 40 px and lengths
            // 4 and 12, a length of 8 gives 40 - 4*20/8 = 30 px.
            textSize = maxTextSize - (length - minLength) * (maxTextSize - minTextSize) / (maxLength - minLength);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
