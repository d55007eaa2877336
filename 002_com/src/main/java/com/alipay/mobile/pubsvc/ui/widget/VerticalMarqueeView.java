/*
 * A ViewFlipper that cycles vertically through text notices, with one inflated row per notice.
 * Style attributes read in the constructor set the flip interval, clickability, left icon, text
 * size and colour. The in and out animations are fixed at 500 ms. showNotices replaces all rows
 * and starts flipping only when there are at least two, either at once or after the delay set by
 * setDelay. Each row is tagged with its index, which getPosition reads back from the row on
 * screen.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alipay.mobile.publicsvc.ppchat.proguard.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalMarqueeView extends ViewFlipper {
    private List notices;
    private boolean clickable = false;
    /**
     * Time between flips in milliseconds, default 3000. The style attribute can override it.
     */
    private int flipInterval = 3000;
    private int animDuration = 500;
    private Drawable leftImage;
    /**
     * A size or colour of 0 means "not set": rows keep the values from their layout.
     */
    private float textSize = 0;
    private int textColor = 0;
    private VerticalMarqueeItemClickListener itemClickListener;
    private Context context;
    private long delay = 0;

    public VerticalMarqueeView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.context = context;
        if (notices == null) {
            notices = new ArrayList();
        }
        // getInteger, getBoolean, getDrawable, getDimension and getColor read attributes by index
        // in the styleable's order, 0 to 4.
        TypedArray typedarray = getContext().obtainStyledAttributes(attributeset, R.styleable.VerticalMarqueeView, 0, 0);
        flipInterval = typedarray.getInteger(0, flipInterval);
        clickable = typedarray.getBoolean(4, false);
        leftImage = typedarray.getDrawable(3);
        textSize = typedarray.getDimension(1, 0);
        textColor = typedarray.getColor(2, 0);
        typedarray.recycle();
        setBackgroundColor(getResources().getColor(R.color.white));
        setFlipInterval(flipInterval);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        // The fixed 500 ms duration replaces any duration declared in the animation resources.
        animation.setDuration(animDuration);
        setInAnimation(animation);
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        animation.setDuration(animDuration);
        setOutAnimation(animation);
    }

    public final void showNotices(List list) {
        setNotices(list);
        // On null or empty input this returns before removeAllViews, so the previous rows stay on
        // screen.
        if (notices == null || notices.size() == 0) {
            return;
        }
        removeAllViews();
        int len = notices.size();
        for (int i = 0; i < len; i++) {
            // Inflating with this as the parent but attachToRoot false gives the row proper layout
            // params; addView below attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.ppchat_store_tip, this, false);
            TextView storeText = (TextView) view.findViewById(R.id.store_text_other);
            ImageView leftImg = (ImageView) view.findViewById(R.id.store_icon);

            storeText.setText((CharSequence) notices.get(i));

            if (textSize != 0) {
                // getDimension returned pixels, so the size is applied in pixel units to avoid
                // scaling it twice.
                storeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textColor != 0) {
                storeText.setTextColor(textColor);
            }
            storeText.setTag(i);
            view.setTag(i);
            if (leftImage != null) {
                leftImg.setImageDrawable(leftImage);
            }
            // Click handlers are attached only if the listener was set before this call. A
            // listener set later does not reach rows that already exist.
            if (clickable && itemClickListener != null) {
                storeText.setOnClickListener(new VerticalMarqueeClickListener(this, i, storeText));
            }
            addView(view);
        }
        // A single notice stays static. With a delay of 1000, flipping starts one second after the
        // rows are built.
        if (notices.size() > 1) {
            if (delay > 0) {
                postDelayed(new VerticalMarqueeFlipRunnable(this), delay);
            } else {
                startFlipping();
            }
        }
    }

    public List getNotices() {
        return notices;
    }

    public int getPosition() {
        // Reads the index tag set in showNotices. When the third notice is showing, this returns
        // 2.
        return (Integer)getCurrentView().getTag();
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setLeftImage(Drawable leftImage) {
        this.leftImage = leftImage;
    }

    /**
     * Only stores the list; call showNotices to rebuild the rows.
     */
    public void setNotices(List notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(VerticalMarqueeItemClickListener verticalmarqueeitemclicklistener) {
        itemClickListener = verticalmarqueeitemclicklistener;
    }
}
