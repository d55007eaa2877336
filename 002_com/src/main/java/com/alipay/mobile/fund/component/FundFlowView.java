/*
 * Vertical container that turns a list of FundFlowData into stacked FundFlowItemView rows, one row
 * per entry, in list order.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.List;

public class FundFlowView extends APLinearLayout
{
  public FundFlowView(Context context)
  {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
  }

  public FundFlowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
  }

  /**
   * Appends rows without removing existing children; a null or empty list adds nothing. Every row
   * except the last is also linked to the following entry: with three entries, rows 0 and 1 get
   * linkNextFlowItem and row 2 does not.
   */
  public void addFlowDataList(List<FundFlowData> flowList) {
    if ((flowList == null) || (flowList.isEmpty())) {
      return;
    }
    int count = flowList.size();
    int i = 0;
    FundFlowData flowData = null;
    FundFlowData nextFlowData = null;
    while (i < count) {
      flowData = flowList.get(i);
      FundFlowItemView flowItem = FundFlowItemView_.build(getContext());
      flowItem.renderFlow(flowData);

      if (i < count - 1) {
        nextFlowData = flowList.get(i + 1);
        flowItem.linkNextFlowItem(nextFlowData);
      }

      addView(flowItem);
      i++;
    }
  }
}
