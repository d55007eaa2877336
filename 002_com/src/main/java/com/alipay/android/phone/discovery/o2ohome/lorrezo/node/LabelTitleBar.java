/*
 * Shows a horizontally scrolling row of selectable labels, one child view per LabelItem, inside
 * the single horizontal LinearLayout mParentLayout. initTitleView rebuilds the row and then
 * selects one index; each label is either a default CheckedTextView or a view from an
 * ILabelItemGetter. Taps, setLabelSelect and the scroll helpers all address labels by child index
 * in that layout. selectedView is the one piece of selection state: setViewSelect moves the
 * checked look from it to the new view, and several paths do nothing when the target already
 * equals it. setLabelItemGetter has to be called before initTitleView for the getter's views to be
 * used.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LabelTitleBar extends HorizontalScrollView {

    /**
     * Receives the bar's horizontal scroll offset (getScrollX) after every scroll change.
     */
    public interface LabelScrollListener {
        void onScrollChanged(int l);
    }
    public static final int TEXT_SIZE_DEFAULT = 16;
    public static final int TEXT_SIZE_SELECT = 16;
    /**
     * Right margin in pixels placed after every default label except the last; initView sets it to
     * 20dp.
     */
    private int itemSpacing = 0;
    OnClickListener itemClickListener;

    /**
     * Told about a tap on a label that was not already selected, after the selection has moved to
     * it.
     */
    public interface ItemOuterClickListener {
        void itemClickEvent(LabelItem item);
    }
    ItemOuterClickListener itemOuterClickListener;
    private ILabelItemGetter labelItemGetter;
    /**
     * The list last passed to initTitleView. indexOfLabel searches it, so its order has to match
     * the order of children in mParentLayout.
     */
    private List labelItems;
    public LinearLayout mParentLayout;
    /**
     * The child currently shown as selected, or null after a rebuild until setLabelSelect picks
     * one.
     */
    View selectedView;
    private List scrollListeners;

    /**
     * Data for one label. name is the visible text and the exposure title, labelId is the key for
     * lookups by string, and spmId triggers the exposure event. The whole item is stored as the
     * child view's tag.
     */
    public static class LabelItem {
        public int _index;
        public Object mBizTag;
        public String labelId;
        public String name;
        public String selectedIcon;
        public String spmId;
        public String text;
        public String unSelectIcon;
    }

    public LabelTitleBar(Context context) {
        super(context);
        this.scrollListeners = new ArrayList();
        initView(context);
    }

    public LabelTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollListeners = new ArrayList();
        initView(context);
    }

    public LabelTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.scrollListeners = new ArrayList();
        initView(context);
    }

    /**
     * Linear search by labelId that returns the first match, so when ids repeat, later items with
     * the same id are never found. It returns -1 for a null or empty list or when nothing matches.
     * Example: ids [a, b, c] and "b" give 1.
     */
    private int indexOfLabel(String str) {
        if (this.labelItems != null && !this.labelItems.isEmpty()) {
            for (int i = 0; i < this.labelItems.size(); i++) {
                if (TextUtils.equals(str, ((LabelItem) this.labelItems.get(i)).labelId)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private void initView(Context context) {
        int i = -1;
        // 2 is OVER_SCROLL_NEVER, 0 is horizontal orientation and 16 is Gravity.CENTER_VERTICAL;
        // the -1 layout params make the row match this view in both dimensions.
        setOverScrollMode(2);
        this.itemSpacing = CommonUtils.dp2Px(20.0f);
        this.mParentLayout = new LinearLayout(context);
        this.mParentLayout.setOrientation(0);
        this.mParentLayout.setGravity(16);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        addView(this.mParentLayout, layoutParams);
        // Shared by every label. A tap on the already selected view is ignored, so neither the
        // exposure nor the outer listener fires again for it. Otherwise the index comes from the
        // tag's labelId and the label is selected and centered. An exposure with the name as title
        // is sent only when spmId is non-empty, and the outer listener is told last.
        this.itemClickListener = new OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (paramAnonymousView != LabelTitleBar.this.selectedView) {
                    LabelItem labelItem = (LabelItem) paramAnonymousView.getTag();
                    int j = indexOfLabel(labelItem.labelId);
                    setLabelSelect(j, true);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("title", labelItem.name);
                    if (!TextUtils.isEmpty(labelItem.spmId)) {
                        SpmMonitorWrap.behaviorExpose(getContext(), labelItem.spmId, map);
                    }
                    if (LabelTitleBar.this.itemOuterClickListener != null) {
                        LabelTitleBar.this.itemOuterClickListener.itemClickEvent(labelItem);
                    }
                }
            }
        };
    }

    /**
     * Turns the old view off before turning the new one on. Without a getter, every child is
     * assumed to be a CheckedTextView, which is what initTitleView creates in that case. With a
     * getter, the getter decides how selection looks.
     */
    private void setViewSelect(View view) {
        boolean bool = true;
        if (this.selectedView != view) {
            if (this.labelItemGetter != null) {
                if (this.selectedView != null) {
                    this.labelItemGetter.setSelectStatus(this.selectedView, false);
                }
                this.labelItemGetter.setSelectStatus(view, bool);
            } else {
                if (this.selectedView != null) {
                    ((CheckedTextView) this.selectedView).setChecked(false);
                }
                ((CheckedTextView) view).setChecked(bool);
            }
            this.selectedView = view;
        }
    }

    public void addLabelScrollListener(LabelScrollListener labelScrollListener) {
        this.scrollListeners.add(labelScrollListener);
    }

    /**
     * Index into mParentLayout's children; getChildAt gives null for an out-of-range index.
     */
    public View getLabelAt(int i) {
        return this.mParentLayout.getChildAt(i);
    }

    public ILabelItemGetter getLabelGetter() {
        return this.labelItemGetter;
    }

    public View getSelectedView() {
        return this.selectedView;
    }

    public void initTitleView(List list, int i) {
        initTitleView(list, i, false);
    }

    /**
     * Replaces every label. selectedView is cleared first so that the new child at selectIndex is
     * not mistaken for an already selected view. A null or empty list leaves the bar empty with
     * nothing selected.
     */
    public void initTitleView(List paramList, final int selectIndex,final  boolean bool) {
        this.labelItems = paramList;
        this.selectedView = null;
        this.mParentLayout.removeAllViews();
        if ((paramList != null) && (!paramList.isEmpty())) {
            for (int i = 0; i < this.labelItems.size(); i++) {
                LabelItem localLabelItem = (LabelItem) this.labelItems.get(i);
                // True only for the final item; it is the one default label without a right margin
                // and is flagged to the getter.
                boolean lastOrNot = this.labelItems.size() == i + 1;
                View view;
                if (this.labelItemGetter == null) {
                    CheckedTextView checkedTextView = new CheckedTextView(getContext());
                    checkedTextView.setText(localLabelItem.name);
                    checkedTextView.setGravity(17);
                    checkedTextView.setTextSize(1, 16.0F);// Text_Size_Default
                    checkedTextView.setTextColor(getResources().getColorStateList(R.color.label_title_text_color));
                    checkedTextView.setBackgroundResource(R.drawable.lable_title_bg);
                    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -1);
                    if (!lastOrNot) {
                        localLayoutParams.setMargins(0, 0, this.itemSpacing, 0);
                    }
                    this.mParentLayout.addView(checkedTextView, localLayoutParams);
                    view=checkedTextView;
                } else {
                    // The getter is given mParentLayout. Because setLabelSelect later indexes
                    // mParentLayout's children, each returned view is expected to end up there in
                    // list order.
                    view = this.labelItemGetter.getItemView(this.mParentLayout, localLabelItem, lastOrNot);
                }
                // The click listener reads this tag back to find the item and its labelId.
                view.setOnClickListener(this.itemClickListener);
                view.setTag(localLabelItem);
                if (this.labelItemGetter != null) {
                    this.labelItemGetter.setSelectStatus(view, false);
                } else {
                    ((CheckedTextView) view).setChecked(false);
                }
            }
            // New children have a left and width of 0 until layout runs, so centering right away
            // would scroll to the wrong place. The 100 ms delay gives layout a chance to happen
            // first.
            if (bool) {
                this.mParentLayout.postDelayed(new Runnable() {
                    public void run() {
                        setLabelSelect(selectIndex, true);
                    }
                }, 100L);
            } else {
                setLabelSelect(selectIndex, true);
            }
        }
    }

    /**
     * Each listener gets getScrollX(), which is the new left offset l.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Iterator iterator = this.scrollListeners.iterator();
        while (iterator.hasNext()) {
            ((LabelScrollListener) iterator.next()).onScrollChanged(getScrollX());
        }
    }

    /**
     * Scrolls so the child's middle lines up with the bar's middle. Example: child left 300, width
     * 100, bar width 400 gives 300 + 50 - 200 = 150. position must be a valid child index.
     */
    public void scrollToCenter(int position) {
        View child = this.mParentLayout.getChildAt(position);
        int childLeftX = child.getLeft();
        int targetScrollX = childLeftX + (child.getWidth() / 2) - (getWidth() / 2);
        if (CommonUtils.isDebug) {
            O2OLog.getInstance().debug("Color", "setViewSelect: " + position + " targetScrollX: " + targetScrollX);
        }
        if (getScrollX() != targetScrollX) {
            smoothScrollTo(targetScrollX, 0);
        }
    }

    /**
     * offset is a fraction of the tab's width and moves the target partway toward the next tab.
     * scrollTo jumps without animation, so it can follow every step of a drag. Example: left 400,
     * width 100, offset 0.5, no padding gives 450, minus 94dp in pixels.
     */
    public void scrollToTab(int index, float offset) {
        int tabCount = this.mParentLayout.getChildCount();
        if (tabCount != 0 && index >= 0 && index < tabCount) {
            View selectedTab = this.mParentLayout.getChildAt(index);
            if (selectedTab != null) {
                float scrollOffset = offset * selectedTab.getWidth();
                int newScrollX = (selectedTab.getLeft() + (int) scrollOffset) - this.mParentLayout.getPaddingLeft();
                // The 94dp shift is skipped only for the first tab with offset at or below 0, so
                // the row rests at its start there.
                if (index <= 0) {
                    if (offset > 0.0F) {
                        newScrollX -= CommonUtils.dp2Px(94.0F);
                    }
                } else {
                    newScrollX -= CommonUtils.dp2Px(94.0F);
                }
                O2OLog.getInstance().debug("LabelTitleBar", "scrollToTab " + index + "," + offset + "," + newScrollX);
                scrollTo(newScrollX, 0);
            }
        }
    }

    public void setItemClickListener(ItemOuterClickListener itemOuterClickListener) {
        this.itemOuterClickListener = itemOuterClickListener;
    }

    public void setLabelItemGetter(ILabelItemGetter iLabelItemGetter) {
        this.labelItemGetter = iLabelItemGetter;
    }

    public void setLabelSelect(int i) {
        setLabelSelect(i, false);
    }

    /**
     * Out-of-range indexes and the already selected view are ignored. bool chooses whether the
     * label is also centered by scrolling.
     */
    public void setLabelSelect(int i, boolean bool) {
        if (i >= 0 && i < this.mParentLayout.getChildCount()) {
            View localView = this.mParentLayout.getChildAt(i);
            if ((localView != null) && (localView != this.selectedView)) {
                setViewSelect(localView);
                if (bool) {
                    scrollToCenter(i);
                }
                if (CommonUtils.isDebug) {
                    O2OLog.getInstance().debug("Color", "setLabelSelect: " + i);
                }
            }
        }
    }

    /**
     * An unknown labelId yields -1 and changes nothing. This path never scrolls.
     */
    public void setLabelSelect(String paramString) {
        setLabelSelect(indexOfLabel(paramString));
    }
}
