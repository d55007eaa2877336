package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * A row of the antui table lists: a left image, a left text, a right area that each kind of row
 * fills (addRightView) and an arrow at the right end. The children are built in code; the listItem
 * attributes of a layout set their first state. The position style tells where the row stands in
 * its group, and so which separator lines it draws.
 */
public abstract class AUAbsListItem extends AURelativeLayout {

    /** Position styles: a lone row, the first, the last and a middle row of a group. */
    public static final int NORMAL = 16;
    public static final int TOP = 17;
    public static final int BOTTOM = 18;
    public static final int CENTER = 19;

    /** Arrow types: pointing right (the default) or down. */
    public static final int ARROW_RIGHT = 32;
    public static final int ARROW_DOWN = 33;

    protected AUImageView mLeftImageView;
    protected AUTextView mLeftTextView;
    protected LinearLayout mLeftTextContainer;
    protected LinearLayout mRightContainer;
    protected AUImageView mArrowView;
    protected int leftImageSizeType;

    private int mPositionStyle = NORMAL;
    private final Paint mLinePaint = new Paint();

    public AUAbsListItem(Context context) {
        this(context, null);
    }

    public AUAbsListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUAbsListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);
        mLinePaint.setColor(0xFFDDDDDD);
        initViews(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.listItem);
            mPositionStyle = a.getInt(R.styleable.listItem_listItemType, NORMAL);
            leftImageSizeType = a.getInt(R.styleable.listItem_listLeftImageSizeType, 0);
            setLeftText(a.getString(R.styleable.listItem_listLeftText));
            int leftImage = a.getResourceId(R.styleable.listItem_listLeftImage, 0);
            if (leftImage != 0) {
                setLeftImage(leftImage);
            }
            setArrowVisibility(a.getBoolean(R.styleable.listItem_listShowArrow, true));
            setArrowType(a.getInt(R.styleable.listItem_listArrowType, ARROW_RIGHT));
            a.recycle();
        }
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImageView = createLeftImageView(context);
        mLeftImageView.setVisibility(GONE);
        int size = getLeftImageSize(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(size, size);
        imageParams.rightMargin = dp(12);
        imageParams.topMargin = getImageVerticalMargin(context);
        imageParams.bottomMargin = getImageVerticalMargin(context);
        left.addView(mLeftImageView, imageParams);
        mLeftTextContainer = new LinearLayout(context);
        mLeftTextContainer.setOrientation(LinearLayout.VERTICAL);
        mLeftTextView = newText(context, 17, 0xFF333333);
        mLeftTextContainer.addView(mLeftTextView);
        left.addView(mLeftTextContainer);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightContainer = new LinearLayout(context);
        mRightContainer.setGravity(Gravity.CENTER_VERTICAL);
        right.addView(mRightContainer);
        mArrowView = new AUImageView(context);
        mArrowView.setImageResource(R.drawable.table_arrow);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        right.addView(mArrowView, arrowParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
    }

    /**
     * The left image's view; a kind of row with round images gives its own.
     */
    protected AUImageView createLeftImageView(Context context) {
        return new AUImageView(context);
    }

    protected static AUTextView newText(Context context, int sizeSp, int color) {
        AUTextView textView = new AUTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    protected int getImageVerticalMargin(Context context) {
        return dp(12);
    }

    protected int getLeftImageSize(Context context) {
        return dp(22);
    }

    /**
     * Puts the view at the right end of the row, before the arrow.
     */
    protected void addRightView(View view) {
        mRightContainer.addView(view);
    }

    public void setArrowVisibility(boolean visible) {
        mArrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setArrowType(int arrowType) {
        mArrowView.setRotation(arrowType == ARROW_DOWN ? 90 : 0);
    }

    /**
     * Shows a flag (a badge) just before the arrow; a flag given before is taken away.
     */
    public void attachFlagToArrow(View flag) {
        LinearLayout right = (LinearLayout) mArrowView.getParent();
        int arrowIndex = right.indexOfChild(mArrowView);
        if (arrowIndex > 1) {
            right.removeViewAt(arrowIndex - 1);
            arrowIndex--;
        }
        if (flag.getParent() instanceof ViewGroup) {
            ((ViewGroup) flag.getParent()).removeView(flag);
        }
        right.addView(flag, arrowIndex);
    }

    public void setType(int type) {
        setItemPositionStyle(type);
    }

    public void setItemPositionStyle(int positionStyle) {
        mPositionStyle = positionStyle;
        invalidate();
    }

    public void setLeftText(CharSequence text) {
        mLeftTextView.setText(text);
    }

    public AUTextView getLeftTextView() {
        return mLeftTextView;
    }

    public void setLeftImage(int resId) {
        mLeftImageView.setImageResource(resId);
        mLeftImageView.setVisibility(VISIBLE);
    }

    /**
     * A null drawable hides the image.
     */
    public void setLeftImage(Drawable drawable) {
        mLeftImageView.setImageDrawable(drawable);
        mLeftImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setLeftImageVisibility(int visibility) {
        mLeftImageView.setVisibility(visibility);
    }

    public AUImageView getLeftImageView() {
        return mLeftImageView;
    }

    public void setIconSize(int width, int height) {
        mLeftImageView.getLayoutParams().width = width;
        mLeftImageView.getLayoutParams().height = height;
        mLeftImageView.requestLayout();
    }

    /**
     * A lone or first row has a line on top; a lone or last row a full line below; a first or
     * middle row a line below that starts at the left padding. Other styles draw no line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPositionStyle < NORMAL || mPositionStyle > CENTER) {
            return;
        }
        int width = getWidth();
        int bottom = getHeight() - 1;
        if (mPositionStyle == NORMAL || mPositionStyle == TOP) {
            canvas.drawLine(0, 0, width, 0, mLinePaint);
        }
        if (mPositionStyle == NORMAL || mPositionStyle == BOTTOM) {
            canvas.drawLine(0, bottom, width, bottom, mLinePaint);
        } else {
            canvas.drawLine(getPaddingLeft(), bottom, width, bottom, mLinePaint);
        }
    }
}
