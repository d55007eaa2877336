/*
 * Builds wrapping rows of tappable tag chips from CommentTagInfo items and can fold away every row
 * from a chosen index onward. setData resets all state and adds one TextView per tag that has
 * content. The flow layout then calls onRowLayout for each placed child, which shows or hides the
 * rows past the fold and fades rows in. On the first folded child it notifies the listener once
 * and may make the whole layout a tap toggle. switchMoreStatus flips the collapsed flag and
 * applies the matching visibility from the first folded child on, while TagClickListener edits
 * selectedTags directly.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout.OnRowLayoutListener;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.voucher.CommentTagInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.util.TypedValue;

public class O2OFoldTagLayout extends O2OFlowLayout implements OnRowLayoutListener {
    /**
     * Row index where folding starts, or -1 when folding is off; setData turns any selectedIndex
     * at or below 0 into -1.
     */
    private int firstFoldIndex = -1;
    O2OFoldTagLayout$onMoreChildListener moreListener;
    private boolean hasOverflowRows = false;
    /**
     * Ensures the hasMoreCallBack call and the click-toggle setup happen once per setData.
     */
    private boolean hasNotifiedMore;
    ArrayList selectedTags;
    private List tags = new ArrayList();
    private boolean clickToToggleMore;
    /**
     * Child index of the first view in a folded row; 0 means it has not been recorded yet.
     */
    private int foldStartChild;
    /**
     * True when the rows past the fold are shown, false when they are hidden; onRowLayout and
     * switchMoreStatus both read it this way.
     */
    private boolean collapsed;

    public O2OFoldTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.collapsed = true;
        this.hasNotifiedMore = false;
        this.foldStartChild = 0;
        this.clickToToggleMore = true;
        this.selectedTags = new ArrayList();
        setOnLayoutListener(this);
    }

    /**
     * setData never resets this flag, so it stays in effect for later data; once cleared, reaching
     * a folded row no longer makes the layout a tap-to-toggle control.
     */
    public void disableShowMoreWithClick() {
        this.clickToToggleMore = false;
    }

    public void onRowLayout(int rowIndex, View child, int viewindex) {
        // With no fold row, no child's visibility is changed and no child is animated.
        if (-1 != this.firstFoldIndex) {
            if (this.firstFoldIndex <= rowIndex) {
                // Folded rows follow the collapsed flag, and the fade plays only when they are
                // shown, adding 200 ms per row past the fold: with the fold at row 2, row 3 fades
                // over 400 ms.
                child.setVisibility(this.collapsed ? View.VISIBLE : View.GONE);
                if (this.collapsed && this.firstFoldIndex > 0) {
                    AlphaAnimation ra = new AlphaAnimation(0.0f, 1.0f);
                    ra.setDuration((long) (((rowIndex - this.firstFoldIndex) * 200) + 200));
                    ra.setRepeatCount(0);
                    child.setAnimation(ra);
                }
                this.hasOverflowRows = true;
                if (this.foldStartChild == 0) {
                    this.foldStartChild = viewindex;
                }
            } else {
                // Rows above the fold are always shown and fade in over 200 ms plus 200 ms per
                // row, so row 0 takes 200 ms and row 1 takes 400 ms.
                child.setVisibility(View.VISIBLE);
                AlphaAnimation ra = new AlphaAnimation(0.0f, 1.0f);
                ra.setDuration((long) ((rowIndex * 200) + 200));
                ra.setRepeatCount(0);
                child.setAnimation(ra);
            }
            // Runs for the first folded child only; later children and relayouts skip it until
            // setData clears hasNotifiedMore.
            if (!this.hasNotifiedMore && this.hasOverflowRows) {
                if (this.moreListener != null) {
                    this.moreListener.hasMoreCallBack();
                }
                if (this.clickToToggleMore) {
                    setClickable(true);
                    setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            O2OFoldTagLayout.this.switchMoreStatus();
                        }
                    });
                }
                this.hasNotifiedMore = true;
            }
        }
    }

    /**
     * Each call starts from scratch by clearing fold state, selections and the click toggle before
     * any view is built, so a null or empty list leaves a hidden, inert layout.
     */
    public void setData(List list, boolean showCount, int selectedIndex) {
        this.hasOverflowRows = false;
        this.firstFoldIndex = -1;
        this.collapsed = true;
        this.tags.clear();
        this.selectedTags.clear();
        this.foldStartChild = 0;
        this.hasNotifiedMore = false;
        setClickable(false);
        setOnClickListener(null);
        if (list == null || list.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        if (selectedIndex <= 0) {
            selectedIndex = -1;
        }
        // A positive selectedIndex starts with the folded rows hidden, because collapsed is false
        // whenever firstFoldIndex is not -1.
        this.firstFoldIndex = selectedIndex;
        // Without a fold row every tag is shown
        this.collapsed = -1 == this.firstFoldIndex;
        int index = 0;
        removeAllViewsInLayout();
        // With showCount, a tag whose count is above 0 reads like Tasty(12); a count of 0 or less
        // shows only the content.
        String format = showCount ? "%s(%s)" : "%s";
        Iterator it = list.iterator();
        int show = 0;
        while (it.hasNext()) {
            CommentTagInfo tag = (CommentTagInfo) it.next();
            // Null tags and tags with empty content are skipped and use no index, so the indexes
            // run without gaps over the tags that are shown.
            if (tag != null && !TextUtils.isEmpty(tag.content)) {
                show = 1;
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.submit_comment_tag_bg);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                tv.setTextColor(-13421773);
                if (tag.count > 0) {
                    tv.setText(String.format(format, new Object[]{tag.content, Integer.valueOf(tag.count)}));
                } else {
                    tv.setText(tag.content);
                }
                // Each chip gets its own listener holding its view, item and index, so a tap
                // changes selectedTags for that tag alone.
                TagClickListener clickListener = new TagClickListener(this);
                clickListener.tagView = tv;
                clickListener.item = tag;
                clickListener.index = index;
                tv.setOnClickListener(clickListener);
                addView(tv);
                // The tracking tag ends in the same index that TagClickListener reports on click.
                SpmMonitorWrap.setViewSpmTag("a13.b45.c13031.d23893_" + index, tv);
                index++;
            }
        }
        // The layout is hidden when every tag was skipped.
        setVisibility(show == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnMoreClickListener(O2OFoldTagLayout$onMoreChildListener listener) {
        this.moreListener = listener;
    }

    /**
     * The listener hears the new state before any visibility changes; if no row was ever folded,
     * foldStartChild is 0 and the loop covers every child.
     */
    public void switchMoreStatus() {
        int visibility = 0;
        boolean toggled = true;
        if (this.collapsed) {
            toggled = false;
        }
        this.collapsed = toggled;
        if (this.moreListener != null) {
            this.moreListener.switchMoreStatusCallback(this.collapsed);
        }
        int count = getChildCount();
        if (this.foldStartChild < count) {
            for (int childIndex = this.foldStartChild; childIndex < count; childIndex++) {
                View child = getChildAt(childIndex);
                if (!this.collapsed) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so when collapsed is true the folded
                    // tags are shown.
                    visibility = 8;
                }
                child.setVisibility(visibility);
            }
        }
    }
}
