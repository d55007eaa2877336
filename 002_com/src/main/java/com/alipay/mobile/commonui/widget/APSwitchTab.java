package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

/**
 * A row of tabs with a line under the selected one. A tap on a tab selects it and tells the
 * TabSwitchListener; selecting from code (e.g. when a pager turns) does not tell it. The tabs are
 * built in code from the switchTab attributes or from resetTabView.
 */
public class APSwitchTab extends LinearLayout {

    /**
     * Hears the index and view of the tab tapped.
     */
    public interface TabSwitchListener {
        void onTabClick(int index, View view);
    }

    private TabSwitchListener mTabSwitchListener;
    private int mCurrentTab;
    private int mTextColor = 0xFF333333;
    private int mSelectedColor = 0xFF108EE9;
    private float mTextSize;
    private final Paint mLinePaint = new Paint();
    private final int mLineHeight;
    private int mLinePosition;
    private float mLineOffset;

    public APSwitchTab(Context context) {
        this(context, null);
    }

    public APSwitchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.switchTab);
        mTextColor = a.getColor(R.styleable.switchTab_tabTextColor, mTextColor);
        mTextSize = a.getDimension(R.styleable.switchTab_tabTextSize, mTextSize);
        mSelectedColor = a.getColor(R.styleable.switchTab_buttomLineColor, mSelectedColor);
        int arrayId = a.getResourceId(R.styleable.switchTab_tabTextArray, 0);
        String[] texts;
        if (arrayId != 0) {
            texts = getResources().getStringArray(arrayId);
        } else {
            int count = a.getInt(R.styleable.switchTab_tabCount, 0);
            int[] indexes = {R.styleable.switchTab_tab1Text, R.styleable.switchTab_tab2Text,
                    R.styleable.switchTab_tab3Text, R.styleable.switchTab_tab4Text};
            texts = new String[Math.min(count, indexes.length)];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = a.getString(indexes[i]);
            }
        }
        a.recycle();
        mLinePaint.setColor(mSelectedColor);
        resetTabView(texts);
    }

    /**
     * Replaces the tabs with one tab a text and selects the first.
     */
    public void resetTabView(String[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                    if (mTabSwitchListener != null) {
                        mTabSwitchListener.onTabClick(index, v);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = 0;
        mLinePosition = 0;
        updateTabs();
    }

    public void setTabSwitchListener(TabSwitchListener listener) {
        mTabSwitchListener = listener;
    }

    /**
     * Selects the tab, without telling the listener.
     */
    public void setCurrentSelTab(int index) {
        selectTab(index);
    }

    /**
     * Selects the tab and moves the line under it, without telling the listener.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        mCurrentTab = index;
        mLinePosition = index;
        mLineOffset = 0;
        updateTabs();
    }

    /**
     * Moves the line while a pager scrolls: offset (0 to 1) of the way from the tab at position
     * to the next one. The text colours stay on the selected tab.
     */
    public void adjustLinePosition(int position, float offset) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mLinePosition = position;
        mLineOffset = offset;
        invalidate();
    }

    public void selectTabAndAdjustLine(int index) {
        selectTab(index);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? mSelectedColor : mTextColor);
            tab.setSelected(i == mCurrentTab);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLinePosition < getChildCount()) {
            View tab = getChildAt(mLinePosition);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (mLineOffset > 0 && mLinePosition + 1 < getChildCount()) {
                View next = getChildAt(mLinePosition + 1);
                left += (next.getLeft() - left) * mLineOffset;
                right += (next.getRight() - right) * mLineOffset;
            }
            canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mLinePaint);
        }
    }
}
