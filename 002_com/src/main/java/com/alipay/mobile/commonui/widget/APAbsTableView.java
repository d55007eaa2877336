package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.ui.R;

/**
 * A row of a settings-style table: a left image, left texts (up to three lines), a right text, a
 * right image, an arrow and a switch. It draws its separator lines after its place in its group.
 * The children are built in code; the tableView attributes of a layout set their initial state.
 */
public class APAbsTableView extends RelativeLayout implements APLineGroupItemInterface, APLineGroupIdInterface {

    /** Position styles: a lone row, the first, the last and a middle row of a group. */
    public static final int NORMAL = 16;
    public static final int TOP = 17;
    public static final int BOTTOM = 18;
    public static final int CENTER = 19;

    /**
     * Hears the switch of a row turned on or off.
     */
    public interface OnSwitchListener {
        void onSwitchListener(boolean isOn, View view);
    }

    protected ImageView mLeftImageView;
    protected APTextView mLeftTextView;
    protected APTextView mLeftTextView2;
    protected APTextView mLeftTextView3;
    protected APTextView mRightTextView;
    protected ImageView mRightImageView;
    protected ImageView mArrowImage;
    protected CheckBox mToggleButton;

    private OnSwitchListener mSwitchListener;
    private int mPosition = NORMAL;
    private int mVisualStyle = NORMAL;
    private int mLineGroupId;
    private final Paint mLinePaint = new Paint();

    public APAbsTableView(Context context) {
        this(context, null);
    }

    public APAbsTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APAbsTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        setPadding(dp(15), dp(8), dp(15), dp(8));
        mLinePaint.setColor(0xFFDDDDDD);
        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tableView);
        setLeftText(a.getString(R.styleable.tableView_left_text));
        setLeftText2(a.getString(R.styleable.tableView_left_text_2));
        setLeftText3(a.getString(R.styleable.tableView_left_text_3));
        setRightText(a.getString(R.styleable.tableView_right_text));
        int leftImage = a.getResourceId(R.styleable.tableView_left_image, 0);
        if (leftImage != 0) {
            mLeftImageView.setImageResource(leftImage);
            mLeftImageView.setVisibility(VISIBLE);
        }
        int rightImage = a.getResourceId(R.styleable.tableView_right_image, 0);
        if (rightImage != 0) {
            mRightImageView.setImageResource(rightImage);
            mRightImageView.setVisibility(VISIBLE);
        }
        setArrowImageVisibility(a.getBoolean(R.styleable.tableView_show_arrow, true) ? VISIBLE : GONE);
        mToggleButton.setVisibility(a.getBoolean(R.styleable.tableView_show_togglebutton, false) ? VISIBLE : GONE);
        mPosition = a.getInt(R.styleable.tableView_tableType, NORMAL);
        mLineGroupId = a.getInt(R.styleable.tableView_lineGroupId, 0);
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImageView = new ImageView(context);
        mLeftImageView.setVisibility(GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(30), dp(30));
        imageParams.rightMargin = dp(10);
        left.addView(mLeftImageView, imageParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        mLeftTextView = newText(context, 16, 0xFF333333);
        texts.addView(mLeftTextView);
        mLeftTextView2 = newText(context, 13, 0xFF999999);
        mLeftTextView2.setVisibility(GONE);
        texts.addView(mLeftTextView2);
        mLeftTextView3 = newText(context, 13, 0xFF999999);
        mLeftTextView3.setVisibility(GONE);
        texts.addView(mLeftTextView3);
        left.addView(texts);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightTextView = newText(context, 14, 0xFF999999);
        right.addView(mRightTextView);
        mRightImageView = new ImageView(context);
        mRightImageView.setVisibility(GONE);
        LinearLayout.LayoutParams rightImageParams = new LinearLayout.LayoutParams(dp(30), dp(30));
        rightImageParams.leftMargin = dp(8);
        right.addView(mRightImageView, rightImageParams);
        mToggleButton = new CheckBox(context);
        mToggleButton.setVisibility(GONE);
        mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSwitchListener != null) {
                    mSwitchListener.onSwitchListener(isChecked, APAbsTableView.this);
                }
            }
        });
        right.addView(mToggleButton);
        mArrowImage = new ImageView(context);
        mArrowImage.setImageResource(R.drawable.table_arrow);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        right.addView(mArrowImage, arrowParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
    }

    private static APTextView newText(Context context, int sizeSp, int color) {
        APTextView textView = new APTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    public APTextView getLeftTextView() {
        return mLeftTextView;
    }

    public APTextView getLeftText() {
        return mLeftTextView;
    }

    public APTextView getmLeftTextView2() {
        return mLeftTextView2;
    }

    public APTextView getRightTextView() {
        return mRightTextView;
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public ImageView getArrowImage() {
        return mArrowImage;
    }

    public CheckBox getToggleButton() {
        return mToggleButton;
    }

    public CheckBox getmToggleButton() {
        return mToggleButton;
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    /**
     * Second left line; null hides it.
     */
    public void setLeftText2(String text) {
        mLeftTextView2.setText(text);
        mLeftTextView2.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * Third left line; null hides it.
     */
    public void setLeftText3(String text) {
        mLeftTextView3.setText(text);
        mLeftTextView3.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    /**
     * Shows the left image; null hides it.
     */
    public void setLeftImage(Drawable drawable) {
        mLeftImageView.setImageDrawable(drawable);
        mLeftImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * Shows the left image; null hides it.
     */
    public void setLeftImage(Bitmap bitmap) {
        mLeftImageView.setImageBitmap(bitmap);
        mLeftImageView.setVisibility(bitmap == null ? GONE : VISIBLE);
    }

    /**
     * Shows the right image; null hides it.
     */
    public void setRightImage(Bitmap bitmap) {
        mRightImageView.setImageBitmap(bitmap);
        mRightImageView.setVisibility(bitmap == null ? GONE : VISIBLE);
    }

    /**
     * Size of the left image in pixels.
     */
    public void setIconSize(int width, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLeftImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        mLeftImageView.setLayoutParams(params);
    }

    public void setArrowImageVisibility(int visibility) {
        mArrowImage.setVisibility(visibility);
    }

    /**
     * Shows the switch in place of the arrow, on or off.
     */
    public void showToggleButton(boolean isOn) {
        mArrowImage.setVisibility(GONE);
        mToggleButton.setVisibility(VISIBLE);
        mToggleButton.setChecked(isOn);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mSwitchListener = listener;
    }

    /**
     * The position style (NORMAL, TOP, BOTTOM or CENTER).
     */
    public void setType(int type) {
        setItemPositionStyle(type);
    }

    @Override
    public void setItemPositionStyle(int position) {
        mPosition = position;
        invalidate();
    }

    /**
     * The default style (16) draws the separator lines; another style draws the row without them.
     */
    @Override
    public void setVisualStyle(int style) {
        mVisualStyle = style;
        invalidate();
    }

    @Override
    public int getLineGroupId() {
        return mLineGroupId;
    }

    /**
     * A lone or first row has a line on top; a lone or last row a full line below; a first or
     * middle row a line below that starts at the left padding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mVisualStyle != NORMAL) {
            return;
        }
        int width = getWidth();
        int bottom = getHeight() - 1;
        if (mPosition == NORMAL || mPosition == TOP) {
            canvas.drawLine(0, 0, width, 0, mLinePaint);
        }
        if (mPosition == NORMAL || mPosition == BOTTOM) {
            canvas.drawLine(0, bottom, width, bottom, mLinePaint);
        } else {
            canvas.drawLine(getPaddingLeft(), bottom, width, bottom, mLinePaint);
        }
    }
}
