/*
 * Shows a list of tag entries as text chips in a flow layout and can fold away the rows past a
 * limit. setData rebuilds the chips and resets the fold state. The parent layout then reports each
 * child's row through onRowLayout, which hides children past the limit while folded, records where
 * folding starts, and installs a click handler once. switchMoreStatus toggles between folded and
 * expanded and tells an optional listener.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout.OnRowLayoutListener;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobilecsa.common.service.rpc.model.TagDetail;

import java.util.ArrayList;
import java.util.List;
import android.util.TypedValue;

public class O2OFoldFlowLayout extends O2OFlowLayout implements OnRowLayoutListener {
    /**
     * Row limit for setData meaning no limit: any value of zero or less shows every row.
     */
    public static final int UN_LIMIT_LINE = -1;

    private boolean clickListenerSet;
    private boolean clickToExpand;
    private boolean expanded;
    /**
     * Child index of the first child placed in a row at or past the limit. Zero means none has
     * been recorded since the last setData.
     */
    private int foldStartIndex;
    private List items;
    private onMoreChildListener moreListener;
    private boolean overflowed;
    private int visibleLimit;

    public interface onMoreChildListener {
        void hasMoreCallBack();

        void switchMoreStatusCallback(boolean z);
    }

    public O2OFoldFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.visibleLimit = -1;
        this.overflowed = false;
        this.items = new ArrayList();
        this.expanded = true;
        this.clickListenerSet = false;
        this.foldStartIndex = 0;
        this.clickToExpand = true;
        setOnLayoutListener(this);
    }

    public void disableShowMoreWithClick() {
        this.clickToExpand = false;
    }

    /**
     * Does nothing when no row limit is set. Otherwise rows at or past visibleLimit are GONE while
     * folded and visible while expanded. For example, with a limit of 2, rows 0 and 1 stay visible
     * and rows from 2 onward fold.
     */
    public void onRowLayout(int rowIndex, View view, int childIndex) {
        int i = 0;
        if (-1 != this.visibleLimit) {
            if (this.visibleLimit <= rowIndex) {
                if (!this.expanded) {
                    i = 8;
                }
                view.setVisibility(i);
                this.overflowed = true;
                if (this.foldStartIndex == 0) {
                    this.foldStartIndex = childIndex;
                }
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // Runs once per setData, on the first overflowed row, and only if click-to-expand is
            // still enabled. The listener is told there is more, and the whole layout becomes
            // clickable to toggle.
            if (!this.clickListenerSet && this.overflowed && this.clickToExpand) {
                if (this.moreListener != null) {
                    this.moreListener.hasMoreCallBack();
                }
                setClickable(true);
                setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        O2OFoldFlowLayout.this.switchMoreStatus();
                    }
                });
                this.clickListenerSet = true;
            }
        }
    }

    /**
     * showNumber is the number of rows kept while folded; zero or less means no limit. All fold
     * state and the click handler are cleared first, so an earlier data set never leaves the
     * layout folded or clickable.
     */
    public void setData(List<TagDetail> data, boolean showCount, int showNumber) {
        this.overflowed = false;
        this.visibleLimit = -1;
        this.expanded = true;
        this.items.clear();
        this.foldStartIndex = 0;
        this.clickListenerSet = false;
        setClickable(false);
        setOnClickListener(null);
        if (data == null || data.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        this.visibleLimit = showNumber > 0 ? showNumber : -1;
        // With a row limit the layout starts folded; without one it counts as expanded.
        this.expanded = -1 == this.visibleLimit;
        removeAllViewsInLayout();
        boolean hasData = false;
        // With showCount and a positive count, content "Tasty" with count 3 reads "Tasty(3)".
        // Without showCount, or with a count of zero or less, only the content is shown.
        String strFormat = showCount ? "%s(%s)" : "%s";
        for (TagDetail tagData : data) {
            // Null entries and entries with empty content get no chip. If no entry is left, the
            // layout is hidden.
            if (!(tagData == null || TextUtils.isEmpty(tagData.content))) {
                hasData = true;
                TextView tagView = new TextView(getContext());
                tagView.setBackgroundResource(R.drawable.shape_rect_comment_tag);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                tagView.setTextColor(-5921371);
                if (tagData.count > 0) {
                    tagView.setText(String.format(strFormat, new Object[]{tagData.content, Integer.valueOf(tagData.count)}));
                } else {
                    tagView.setText(tagData.content);
                }
                addView(tagView);
            }
        }
        setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    public void setOnMoreClickListener(onMoreChildListener listener) {
        this.moreListener = listener;
    }

    public void switchMoreStatus() {
        boolean z = false;
        if (!this.expanded) {
            z = true;
        }
        this.expanded = z;
        if (this.moreListener != null) {
            this.moreListener.switchMoreStatusCallback(this.expanded);
        }
        int count = getChildCount();
        // Only children from foldStartIndex onward change visibility; earlier children are left as
        // they are.
        if (this.foldStartIndex < count) {
            for (int i = this.foldStartIndex; i < count; i++) {
                getChildAt(i).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            }
        }
    }
}
