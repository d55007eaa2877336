/*
 * Vertical list of flow steps. addFlowDataList turns each data entry into a built item view,
 * rendered from its entry and linked to the entry after it.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.List;

public class FundFlowView extends APLinearLayout
{

    public FundFlowView(Context context)
    {
        super(context);
        // 1 is the vertical orientation value, so steps stack top to bottom.
        setOrientation(1);
    }

    public FundFlowView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        setOrientation(1);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Null or empty input returns without touching the view. Children are appended, not replaced,
     * so a second call adds more steps. With three entries, items 0 and 1 link to entries 1 and 2,
     * and the last item is not linked.
     */
    public void addFlowDataList(List<FundFlowData> list)
    {
        int i;
        if(list != null && !list.isEmpty())
        {
            i = list.size();
        } else
        {
            return;
        }
        for(int j = 0; j < i; j++)
        {
            FundFlowData fundflowdata = list.get(j);
            FundFlowItemView fundflowitemview_ = FundFlowItemView_.build(getContext());
            fundflowitemview_.renderFlow(fundflowdata);
            if(j < i - 1)
                fundflowitemview_.linkNextFlowItem(list.get(j + 1));
            addView(fundflowitemview_);
        }

    }
}
