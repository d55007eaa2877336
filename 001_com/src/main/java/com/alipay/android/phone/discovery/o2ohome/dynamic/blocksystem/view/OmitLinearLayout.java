/*
 * Horizontal linear layout that, after data is bound, hides one chosen child when all children
 * together are wider than the layout. onLayout records the layout's width. onBind posts a check
 * that runs after pending layout, compares the summed child widths with that width and sets the
 * child at omitIndex to GONE.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

/**
 *
 * 适用于LinearLayout和HorizontalScrollView 水平方向的一个View。如果当前空间宽度不 支持同时显示多个View的时候， 需要选择一个View进行omit（setVisibility(View.GONE) ）以达到适配的目的。
 * 支持模板Puti的绑定即热区。
 *
 */
public class OmitLinearLayout extends LinearLayout implements IPutiBind {
    /**
     * Width from the last layout pass; it is 0 before the first layout, and the posted check does
     * nothing while it is 0.
     */
    int parentWidth;


    public OmitLinearLayout(Context context) {
        this(context, null);
    }

    public OmitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        parentWidth = getWidth();
    }


    public void onBind(final Map<String, Object> map) {
        post(new Runnable() {
            @Override
            public void run() {
                if (parentWidth != 0) {
                    if (CommonUtils.isDebug) {
                        LogCatLog.d("OmitLinearLayout", "getWidth:" + getWidth() + ",parentWidth:" + parentWidth);
                    }

                    int index = 0;

                    // omitIndex defaults to 0 when the key is absent or its text is not an
                    // integer, so then the first child is the one hidden.
                    if (map.get("omitIndex")!=null) {
                        try {
                            index = Integer.parseInt(map.get("omitIndex").toString());
                        } catch (NumberFormatException e) {
                            LogCatLog.printStackTraceAndMore(e);
                        }
                    }

                    int childCount = getChildCount();
                    if (childCount>index) {

                        int itemWidth = 0;
                        // Sums every child, including ones already GONE, as the width from
                        // CommonUtils.getViewWidth plus left and right margins; e.g. 120 px with
                        // 10 px margins each side, then 100 and 90 px, total 330, which exceeds a
                        // 300 px layout.
                        for (int i = 0; i < childCount; i++) {
                            View item = getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                            int childWidth = CommonUtils.getViewWidth(item);
                            itemWidth += childWidth + params.leftMargin + params.rightMargin;
                        }

                        View omitItem = getChildAt(index);

                        // Hides at most one child per bind and never makes it visible again; a
                        // child that is already GONE is left alone.
                        if (itemWidth > parentWidth &&  omitItem.getVisibility()!=GONE) {
                            if (CommonUtils.isDebug) {
                                LogCatLog.d("OmitLinearLayout", "omit item for width not enough.");
                            }

                            // 子View总宽度超出时，隐藏omitIndex指定的子View
                            omitItem.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
}
