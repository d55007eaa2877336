/*
 * Inflates the flow layout into this frame and fills it from a ResultFlow: one icon plus a main
 * and a secondary text line. The last step swaps in a separately styled icon view, so after
 * showFlow exactly one of the two icon views is visible.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.model.ResultFlow;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 流程项（图标+主信息+次信息）
 */
public class FlowView extends APFrameLayout {
    private APImageView flowNormalIconView, flowLastIconView;
    private APTextView mainInfoTextView, secondaryInfoTextView;

    public FlowView(Context context) {
        super(context);
        init(context);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true makes this view the parent of the inflated views, so the lookups below
        // find them.
        inflater.inflate(R.layout.flow, this, true);

        flowNormalIconView = (APImageView) findViewById(R.id.flow_normal_icon);
        flowLastIconView = (APImageView) findViewById(R.id.flow_last_icon);
        mainInfoTextView = (APTextView) findViewById(R.id.flow_main_info);
        secondaryInfoTextView = (APTextView) findViewById(R.id.flow_secondary_info);
    }

    /**
     * 显示当前流程内容
     *
     * @param flow   展示数据
     * @param isLast 是否为最后一项（使用最后一项的图标样式）
     */
    public void showFlow(ResultFlow flow, boolean isFirst, boolean isLast) {
        // A null flow leaves the previous content and visibility untouched.
        if (flow != null) {
            // Both icon views take the same iconId; only which one shows differs.
            if (isLast) {
                flowLastIconView.setVisibility(VISIBLE);
                flowNormalIconView.setVisibility(GONE);
                flowLastIconView.setImageResource(flow.iconId);
            } else {
                flowNormalIconView.setVisibility(VISIBLE);
                flowLastIconView.setVisibility(GONE);
                flowNormalIconView.setImageResource(flow.iconId);
            }
            mainInfoTextView.setText(flow.mainInfo);
            secondaryInfoTextView.setText(flow.secondaryInfo);
        }
    }
}
