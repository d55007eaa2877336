/*
 * Lays out one selectable TextView tag per O2oItemData in left-to-right rows that wrap when a tag
 * no longer fits. setTags clears old views and selection, then init inflates the tags and fills
 * mCpLabels with one entry per label from MenuUtils.cpyO2oItemData. Clicking a tag toggles its
 * selected state and color and records it in mutiSelectViews. It writes the new state only to the
 * matching mCpLabels entry, which getUserChangedLabels returns. onMeasure and onLayout apply the
 * same wrapping rule so the measured height fits the laid-out rows.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.util.MenuUtils;

import java.util.ArrayList;
import java.util.List;

public class O2oLabelLayout extends ViewGroup {
    private Context mContext;
    private int mLineSpacing;
    private int mTagSpacing;
    private List<O2oItemData> mLabels;
    /**
     * Tag views currently selected; clearSelectedLabel walks this list to reset them.
     */
    List<TextView> mutiSelectViews;
    int tagNormalColor = 0xFF6B6B6B;
    int tagSelectedColor = 0xFFFB6165;
    List<O2oItemData> mCpLabels;

    public O2oLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public O2oLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public O2oLabelLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Needs mLabels set. Entry i of mCpLabels and the view tagged i both belong to label i, which
     * the click listener relies on.
     */
    private void init(int layoutRes) {
        if(mCpLabels != null){
            mCpLabels.clear();
        }
        for (int i = 0; i < mLabels.size(); i++) {
            O2oItemData o2oItemData = MenuUtils.cpyO2oItemData(mLabels.get(i));
            mCpLabels.add(o2oItemData);
        }
        for (int i = 0; i < mLabels.size(); i++) {
            final O2oItemData label = mLabels.get(i);
            final TextView text = (TextView) LayoutInflater.from(mContext)
                    .inflate(layoutRes, null);
            text.setTag(i);
            // Shows dName, falling back to name when dName is null or empty.
            String name = label.dName;
            if(TextUtils.isEmpty(name)){
                name = label.name;
            }
            text.setText(name);
            if(label.isSelect){
                text.setSelected(true);
                text.setTextColor(tagSelectedColor);
                mutiSelectViews.add(text);
            }else{
                text.setTextColor(tagNormalColor);
            }
            final int index = i;
            // Each click flips the view's selection and stores the new state in mCpLabels at the
            // captured index; mLabels is not written here.
            text.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    View view = v;
                    v.setSelected(!v.isSelected());
                    mCpLabels.get(index).isSelect = v.isSelected();
                    if (v.isSelected()) {
                        ((TextView) (view)).setTextColor(tagSelectedColor);
                        mutiSelectViews.add(((TextView) (view)));
                    }else {
                        mutiSelectViews.remove((TextView) view);
                        ((TextView) (view)).setTextColor(tagNormalColor);
                    }
                }
            });
            // The view was inflated without a parent, so addView gives it the ViewGroup default
            // params, wrap content in both directions.
            addView(text);
        }
    }

    private void initView(Context context) {
        mContext = context;
        mutiSelectViews = new ArrayList<TextView>();
        mCpLabels = new ArrayList<O2oItemData>();
        // mLineSpacing serves as the vertical gap between rows and mTagSpacing as the horizontal
        // gap between tags.
        mLineSpacing = mContext.getResources().getDimensionPixelOffset(R.dimen.label_margin_right);
        mTagSpacing = mContext.getResources().getDimensionPixelOffset(R.dimen.label_margin_top_bottom);
    }

    /**
     * Deselects every tracked view and clears isSelect in all mCpLabels entries; the labels passed
     * to setTags are left as they are.
     */
    public void clearSelectedLabel() {
        if (mutiSelectViews != null) {
            for (TextView tv : mutiSelectViews) {
                tv.setSelected(false);
                tv.setTextColor(tagNormalColor);
            }
            mutiSelectViews.clear();
        }
        if (mLabels != null) {
            for (O2oItemData l : mCpLabels) {
                l.isSelect = false;
            }

        }
    }

    public List<O2oItemData> getUserChangedLabels(){
        return mCpLabels;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mLeft = getPaddingLeft();
        // Starts one mLineSpacing below the top padding; onMeasure adds the same gap at the bottom
        // instead, so the total height matches.
        int mTop = getPaddingTop() + mLineSpacing;
        int tempLeft = mLeft;
        int rowHeight = 0;
        int h = 0;
        int parentWidth = r - l;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                h = child.getMeasuredHeight();
                int width = child.getMeasuredWidth();
                rowHeight = Math.max(h, rowHeight);
                // wrap to a new row when the child no longer fits
                if (tempLeft + width + getPaddingRight() > parentWidth) {
                    mTop = mTop + rowHeight + mLineSpacing;
                    mLeft = getPaddingLeft();
                    tempLeft = mLeft;
                    rowHeight = h;
                }
                child.layout(tempLeft, mTop, tempLeft + width, mTop + h);
                tempLeft = tempLeft + width + mTagSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives the spec size only in EXACTLY mode; with AT_MOST or UNSPECIFIED, resolveSize of 0
        // returns 0.
        int mWidth = resolveSize(0, widthMeasureSpec);
        int paddingTop = getPaddingTop();
        int mTop = paddingTop;
        int paddingBottom = getPaddingBottom();
        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int temLeft = paddingLeft;
        int rowHeight = 0;
        final int size = getChildCount();
        for (int i = 0; i < size; i++) {
            final View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    paddingLeft + paddingRight, layoutParams.width);
            int childHeightMeasureSpec = getChildMeasureSpec(
                    heightMeasureSpec, paddingTop + paddingBottom,
                    layoutParams.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            final int h = child.getMeasuredHeight();
            final int width = child.getMeasuredWidth();
            rowHeight = Math.max(h, rowHeight);
            // Same wrap test as onLayout, so both compute the same rows.
            if (temLeft + width + paddingRight > mWidth) {
                mTop = mTop + rowHeight + mLineSpacing;
                rowHeight = h;
                temLeft = paddingLeft;
            }
            temLeft = temLeft + width + mTagSpacing;
        }
        // Height adds the finished rows, the last row's height, bottom padding and one
        // mLineSpacing. For example, top padding 0, two 40px rows, spacing 8 and bottom padding 0
        // give (0+40+8)+40+0+8 = 96.
        setMeasuredDimension(mWidth,
                resolveSize(mTop + rowHeight + paddingBottom + mLineSpacing + 0,
                        heightMeasureSpec));
    }

    /**
     * Views and the selection list are cleared before init, so no tag from a previous call stays
     * shown or tracked; init resets mCpLabels itself.
     */
    public void setTags(List<O2oItemData> labels, int layoutRes) {
        removeAllViews();
        this.mLabels = labels;
        mutiSelectViews.clear();
        init(layoutRes);
    }
}
