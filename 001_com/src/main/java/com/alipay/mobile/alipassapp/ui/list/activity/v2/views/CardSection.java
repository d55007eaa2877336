/*
 * Section container that looks up its header parts once in onFinishInflate and exposes most of
 * them as public fields for callers to fill. Its helpers set the header height from a dimension
 * resource and change the margins of child views. None of the helpers works before inflation has
 * finished, because the looked-up fields are still null.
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

/**
 * 自定义卡片节的视图
 *
 */
public class CardSection extends LinearLayout {

    /**
     * Built from the constructor's context so that callers can inflate rows into this section.
     */
    public LayoutInflater   inflater;

    private FrameLayout     headerLayout;

    public LinearLayout     leftZone;

    public ImageView        sectionLogo;

    public TextView         sectionTitle;

    public TextView         sectionTotalCount;

    public LinearLayout     supportZone;

    public View             redDot;

    public CardSection(Context context) {
        this(context, null);
    }

    public CardSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 将Header高度设为指定尺寸资源的值
     *
     * @param viewHeight 高度的尺寸资源id
     */
    public void setHeaderHeightTo(int viewHeight) {
        // headerLayout must be set by onFinishInflate first. The int cast truncates the dimension,
        // so 48.7 px becomes 48.
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        int finalHeight = (int) getContext().getResources().getDimension(viewHeight);
        params.height = finalHeight;
        headerLayout.setLayoutParams(params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerLayout = (FrameLayout) findViewById(R.id.fl_section_header);
        leftZone = (LinearLayout) findViewById(R.id.ll_left_zone);
        sectionLogo = (ImageView) findViewById(R.id.iv_section_logo);
        sectionTitle = (TextView) findViewById(R.id.tv_section_title);
        sectionTotalCount = (TextView) findViewById(R.id.tv_section_total_count);
        supportZone = (LinearLayout) findViewById(R.id.ll_section_support_zone);
        redDot = findViewById(R.id.v_red_dot);
    }

    public static void removeItemMargins(CardItem item) {
        // LayoutParams here means LinearLayout.LayoutParams, so the item must be a direct child of
        // a LinearLayout or the cast throws ClassCastException.
        LayoutParams params = (LayoutParams) item.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        item.setLayoutParams(params);
    }

    public final void setTopMargin(View target, int topmarginDimension) {
        int topMargin = (int) getResources().getDimension(topmarginDimension);
        // target must be a direct child of a FrameLayout, otherwise this cast throws. The margin
        // is the dimension truncated to whole pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
        params.topMargin = topMargin;
        target.setLayoutParams(params);
    }

}
