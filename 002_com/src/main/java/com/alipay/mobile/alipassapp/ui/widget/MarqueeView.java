/*
 * Timed view flipper for notices. The constructor reads flip interval, animation duration, text
 * size, text color, a marquee flag and a gravity choice from styleable attributes. It loads in and
 * out animations from resources, using the attribute duration only when one is set. The notice
 * list, click listener and text color are stored for other code to use.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.alipay.mobile.alipassapp.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private boolean durationSet = false;
    private int flipInterval = 2000;
    private int animDuration = 500;

    public int textSize = 14;
    public int textColor = 0xFFFFFFFF;
    public boolean marqueeEnabled = false;
    public List notices;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    public Context context;
    private WidgetCallback itemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        if (notices == null) {
            notices = new ArrayList<String>();
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0);
        flipInterval = a.getInteger(0, flipInterval);
        // Records whether a duration attribute exists, so the resource animations keep their own
        // duration unless one is set.
        durationSet = a.hasValue(1);
        marqueeEnabled = a.getBoolean(4, false);
        animDuration = a.getInteger(1, animDuration);
        // Read only when set. getDimension returns pixels, while the default 14 is a plain number
        // with no unit conversion.
        if (a.hasValue(2)) {
            textSize = (int) a.getDimension(2, textSize);
        }
        textColor = a.getColor(3, textColor);
        int gravityType = a.getInt(5, 0);
        // 1 selects centered, 2 selects right and vertically centered. Any other value keeps the
        // left, vertically centered default.
        switch (gravityType) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        a.recycle();

        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (durationSet) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (durationSet) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public List getNotices() {
        return notices;
    }

    /**
     * Each child must carry a tag whose string parses as an int. A null tag or a non-numeric tag
     * throws.
     */
    public int getPosition() {
        View view = getCurrentView();
        return Integer.parseInt(view.getTag().toString());
    }

    /**
     * Stores the reference only. Nothing here rebuilds the displayed children.
     */
    public void setNotices(List notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(WidgetCallback listener) {
        this.itemClickListener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
