/*
 * A section container in the pass list. After inflation it holds references to its header, logo,
 * title, total count, support zone and red dot. It offers helpers that size the header from a
 * dimension resource, set margins on child rows, and attach detail-page click listeners to item
 * views.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.utils.DensityUtil;

public class CardSection extends LinearLayout {

    public TagLogger logger = TagLogger.forClass(CardSection.class);
    public FrameLayout headerLayout;
    public LinearLayout leftZone;
    public ImageView logoView;
    public TextView titleView;
    public TextView totalCountView;
    public LinearLayout supportZone;
    public View redDotView;
    public LayoutInflater inflater;

    public CardSection(Context context) {
        this(context, null);
    }

    public CardSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflater is bound to the context this section was created with.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.headerLayout = (FrameLayout) findViewById(R.id.fl_section_header);
        this.leftZone = (LinearLayout) this.findViewById(R.id.ll_left_zone);
        this.logoView = (ImageView) this.findViewById(R.id.iv_section_logo);
        this.titleView = (TextView) this.findViewById(R.id.tv_section_title);
        this.totalCountView = (TextView) this.findViewById(R.id.tv_section_total_count);
        this.supportZone = (LinearLayout) this.findViewById(R.id.ll_section_support_zone);
        this.redDotView = this.findViewById(R.id.v_red_dot);
    }

    /**
     * Takes a dimension resource id rather than a pixel value, and converts it to whole pixels by
     * truncation.
     */
    public void setHeaderHeightTo(int dimension) {
        ViewGroup.LayoutParams layoutParams = this.headerLayout.getLayoutParams();
        layoutParams.height = (int) getContext().getResources().getDimension(dimension);
        this.headerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The child must carry LinearLayout params. Horizontal margins are always cleared. The first
     * row gets no top margin and the second gets 7dp, e.g. 21px at density 3. Rows from index 2
     * onward keep whatever top margin they already had.
     */
    public final void applyItemSpacing(View child, int index) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        if (index == 0) {
            layoutParams.topMargin = 0;
        } else if (index == 1) {
            layoutParams.topMargin = DensityUtil.dip2px(getContext(), 7f);
        }

        child.setLayoutParams(layoutParams);
    }

    /**
     * topDp and bottomDp are used as dimension resource ids and resolved to pixels by truncation;
     * the child must carry FrameLayout params or the cast fails.
     */
    public final void applyVerticalMargins(View child, int topDp, int bottomDp) {
        int topMargin;
        int bottomMargin;
        topMargin = (int) getResources().getDimension(topDp);
        bottomMargin = (int) getResources().getDimension(bottomDp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        child.setLayoutParams(layoutParams);
    }

    /**
     * Each call replaces any earlier click listener on the item view with one bound to this pass
     * and its index.
     */
    public final void bindItemClick(View item, PassListItem vo, int index) {
        item.setOnClickListener(new PassDetailClickListener(this, vo, index));
    }
}
