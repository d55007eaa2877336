/*
 * Horizontally scrolling bar of tab labels. initTitleView clears the bar and builds one view per
 * LabelItem, either a default CheckedTextView or one from the ILabelItemGetter, then selects one
 * label. Exactly one view is marked selected at a time, tracked in mLastSelected; a tap on another
 * label selects it, centres it, records an spm exposure and tells the outer listener. scrollToTab
 * follows a fractional position, and every scroll change is passed to the registered scroll
 * listeners.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tab title bar implementation. If you need to customize the title bar widgets,
 * implement ILabelItemGetter. If not, use it directly.
 */
public class LabelTitleBar extends APHorizontalScrollView {

    /**
     * When null, labels are default CheckedTextViews; the same choice decides how selection is
     * shown in addTitleView and setViewSelect, so it should be set before initTitleView.
     */
    private ILabelItemGetter mLabelGetter;
    /**
     * Indexes returned by getIndexByLabelId are positions in this list and are then used as child
     * positions in mParentLayout.
     */
    private List<LabelItem> mLabelList;
    private List<LabelScrollListener> mLabelScrollListeners = new ArrayList<LabelScrollListener>();

    public static final int TEXT_SIZE_SELECT = 16;
    public static final int TEXT_SIZE_DEFAULT = 16;

    /**
     * Set to 20dp in initView and used as the right margin of every default label except the last.
     */
    private int mItemInterval = 0;

    public LinearLayout mParentLayout;
    private View.OnClickListener mInnerClickListener;
    ItemOuterClickListener mOuterClickListener;

    /**
     * The view currently shown as selected, compared by identity; reset to null whenever the bar
     * is rebuilt.
     */
    View mLastSelected;

    /**
     * The delayed selection posted by initTitleView, kept so a rebuild can cancel it.
     */
    private Runnable mPendingSelect;

    public LabelTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LabelTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public ILabelItemGetter getLabelGetter() {
        return mLabelGetter;
    }

    public void setLabelItemGetter(ILabelItemGetter getter) {
        this.mLabelGetter = getter;
    }

    /**
     * ViewGroup.getChildAt returns null for a position outside the children.
     */
    public View getLabelAt(int posion) {
        return mParentLayout.getChildAt(posion);
    }

    public void initTitleView(List<LabelItem> titleList, final int selectIndex) {
        initTitleView(titleList, selectIndex, false);
    }

    public void initTitleView(final List<LabelItem> titleList, final int selectIndex, boolean delay) {
        mLabelList = titleList;

        // Reset before rebuilding: the old selection and any delayed selection belong to views
        // that are about to be removed.
        mLastSelected = null;
        mParentLayout.removeCallbacks(mPendingSelect);
        mPendingSelect = null;
        mParentLayout.removeAllViews();

        // With a null or empty list the bar stays empty and nothing is selected.
        if (mLabelList == null || mLabelList.isEmpty()) {
            return;
        }

        for (int i = 0; i < mLabelList.size(); i++) {
            LabelItem labelItem = mLabelList.get(i);
            boolean isLast = mLabelList.size() == i + 1;
            addTitleView(labelItem, isLast);
        }

        // Selects at once and centres the chosen label; an index out of range is ignored by
        // setLabelSelect.
        if (!delay) {
            setLabelSelect(selectIndex, true);
        } else {
            // Waits 100 ms so the labels can be laid out before centering reads their positions.
            // If the bar is rebuilt meanwhile, this pending selection is cancelled.
            mPendingSelect = new Runnable() {
                @Override
                public void run() {
                    setLabelSelect(selectIndex, true);
                }
            };
            mParentLayout.postDelayed(mPendingSelect, 100L);
        }
    }

    private void addTitleView(LabelItem labelItem, boolean isLast) {
        View titleView;
        if (mLabelGetter == null) {
            titleView = new CheckedTextView(getContext());
            CheckedTextView textView = (CheckedTextView)titleView;
            textView.setText(labelItem.name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_DEFAULT);

            textView.setTextColor(getResources().getColorStateList(R.color.label_title_text_color));
            textView.setBackgroundResource(R.drawable.lable_title_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (!isLast) {
                params.setMargins(0, 0, mItemInterval, 0);
            }
            mParentLayout.addView(textView, params);
        } else {
            // In this branch the view is taken from the getter and is not added to mParentLayout
            // here.
            titleView = mLabelGetter.getItemView(mParentLayout, labelItem, isLast);
        }

        // The tag is what the click listener reads back to find the label's id and name.
        titleView.setOnClickListener(mInnerClickListener);
        titleView.setTag(labelItem);
        // Each new label starts unselected; the selection is applied afterwards by setLabelSelect.
        if (mLabelGetter != null) {
            mLabelGetter.setSelectStatus(titleView, false);
        } else {
            ((CheckedTextView)titleView).setChecked(false);
        }
    }

    private void initView(Context context) {
        // 不允许过度滚动
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Gap between default labels, 20dp converted to pixels.
        mItemInterval = CommonUtils.dp2Px(20);
        mParentLayout = new LinearLayout(context);
        mParentLayout.setOrientation(LinearLayout.HORIZONTAL);
        mParentLayout.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams framePar = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mParentLayout, framePar);

        mInnerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label that is already selected does nothing: no reselect, no
                // exposure and no outer callback.
                if(v == mLastSelected){
                    return;
                }

                LabelItem labelItem = (LabelItem) v.getTag();
                // Looked up by labelId, so with duplicate ids the first matching label is the one
                // selected.
                int index = getIndexByLabelId(labelItem.labelId);
                setLabelSelect(index, true);

                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("title", labelItem.name);
                // The exposure is recorded only when the label has a non-empty spmId, with the
                // label name under "title".
                if (!TextUtils.isEmpty(labelItem.spmId)) {
                    SpmMonitorWrap.behaviorExpose(getContext(), labelItem.spmId, paramMap);
                }
                // The outer listener is told after the selection and scroll have started.
                if (mOuterClickListener != null) {
                    mOuterClickListener.itemClickEvent(labelItem);
                }
            }
        };
    }

    /**
     * Linear search returning the first list position whose labelId matches, or -1 when none does
     * or the list is null or empty; TextUtils.equals treats two null ids as equal.
     */
    final int getIndexByLabelId(String labelId) {
        int index = -1;

        if (mLabelList != null && !mLabelList.isEmpty()) {
            for (int i = 0; i < mLabelList.size(); i++) {
                if (TextUtils.equals(labelId, mLabelList.get(i).labelId)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    public void setItemClickListener(ItemOuterClickListener onClickListener) {
        mOuterClickListener = onClickListener;
    }

    /**
     * Selects without scrolling, so the bar keeps its current scroll position.
     */
    public void setLabelSelect(int index) {
        setLabelSelect(index, false);
    }

    /**
     * An unknown id gives -1, which setLabelSelect ignores.
     */
    public void setLabelSelect(String labelId) {
        int position = getIndexByLabelId(labelId);
        setLabelSelect(position);
    }

    /**
     * 设置选中位置
     * @param index
     * @param needScroll 是否需要滚动到居中位置
     */
    public void setLabelSelect(int index, boolean needScroll) {
        // Indexes outside the current children are ignored, including -1 from a failed lookup.
        if(index < 0 || index >= mParentLayout.getChildCount()){
            return;
        }

        View head = mParentLayout.getChildAt(index);
        // Selecting the label that is already selected changes nothing and does not scroll either.
        if (head != null && head != mLastSelected) {
            setViewSelect(head);

            if (needScroll) {
                scrollToCenter(index);
            }

            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug("Color", "setLabelSelect: " + index);
            }
        }
    }

    /**
     * Scrolls smoothly so the label's centre lines up with the bar's centre, and skips the call
     * when already there.
     */
    public void scrollToCenter(int index) {
        int targetScrollX = calculateScrollX(index);
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug("Color", "setViewSelect: " + index + " targetScrollX: " + targetScrollX);
        }

        if (getScrollX() != targetScrollX) {
            smoothScrollTo(targetScrollX, 0);
        }
    }

    /**
     * 滑动到位置偏移处
     * @param index 位置
     * @param offset 偏移量
     */
    public void scrollToTab(int index, float offset) {
        // Returns at once for an empty bar or an index outside the children.
        final int childCount = mParentLayout.getChildCount();
        if (childCount == 0 || index < 0 || index >= childCount) {
            return;
        }

        View childAt = mParentLayout.getChildAt(index);
        if (childAt == null) {
            return;
        }

        // The offset is a fraction of the label's width; for example a 100-pixel label with offset
        // 0.5 moves the target 50 pixels to the right.
        int widthWithMargin  = (int)(childAt.getWidth() * offset);
        // Example: a label with left 400, width 100 and offset 0.5, no padding, gives 450 before
        // the 94dp shift below.
        int left = childAt.getLeft() + widthWithMargin - mParentLayout.getPaddingLeft();

        // offsetForLablesHolder
        if (index <= 0) {
            // For the first label at offset 0 no shift is applied, so the bar stays at its start;
            // any other position is shifted left by 94dp.
            if (offset > 0) {
                left = left - CommonUtils.dp2Px(94);
            }
        } else {
            left = left - CommonUtils.dp2Px(94);
        }

        LogCatLog.d("LabelTitleBar", "scrollToTab " + index + "," + offset + "," + left);

        // scrollTo jumps straight to the position, unlike the smooth scroll used for centring.
        scrollTo(left, 0);
    }

    /**
     * Clears the previous view's selected state before marking the new one, so only one label
     * shows as selected.
     */
    private void setViewSelect(View targetView) {
        if(mLastSelected == targetView){
            return;
        }

        if (mLabelGetter != null) {
            if (mLastSelected != null) {
                mLabelGetter.setSelectStatus(mLastSelected, false);
            }
            mLabelGetter.setSelectStatus(targetView, true);
        } else {
            // In the default path every label is a CheckedTextView, which makes these casts hold
            // when no getter is set.
            if (mLastSelected != null) {
                ((CheckedTextView)mLastSelected).setChecked(false);
            }
            ((CheckedTextView)targetView).setChecked(true);
        }
        mLastSelected = targetView;
    }

    public View getSelectedView() {
        return mLastSelected;
    }

    /**
     * Example: a label with left 300 and width 100 has its centre at 350; with a bar 400 wide the
     * centre is 200, giving a scroll of 150. Labels near the start can give a negative value.
     */
    private int calculateScrollX(int position) {
        View head = mParentLayout.getChildAt(position);
        int itemLeft = head.getLeft();
        int centerX = itemLeft + (head.getWidth() / 2);
        int parentCenterX = getWidth() / 2;
        return centerX - parentCenterX;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each registered listener gets the new horizontal scroll position on every scroll change,
        // whatever caused it.
        for (LabelScrollListener labelScrollListener : mLabelScrollListeners) {
            labelScrollListener.onScrollChanged(getScrollX());
        }
    }

    /**
     * Listeners are only added, never removed here, and the same listener added twice is called
     * twice.
     */
    public void addLabelScrollListener(LabelScrollListener listener) {
        mLabelScrollListeners.add(listener);
    }

    public interface ItemOuterClickListener {
        void itemClickEvent(LabelItem item);
    }

    public interface LabelScrollListener {
        public void onScrollChanged(int scrollx);
    }

    /**
     * labelId identifies the label for lookups and name is its shown text; spmId, when set, is
     * used for the click exposure.
     */
    public static class LabelItem {
        public String labelId;
        public String name;

        public String text;

        public String unSelectIcon;
        public String selectedIcon;

        public String spmId;

        public int _index;

        public Object mBizTag;
    }

}
