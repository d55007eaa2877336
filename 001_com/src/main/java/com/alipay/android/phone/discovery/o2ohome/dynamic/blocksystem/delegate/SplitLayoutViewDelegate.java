package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HeaderDecorateView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.SplitVerticalView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * Renders a DynamicAttrData item as split rows that fill the screen width, wrapped in a header view
 * when the model names a header template. SplitVerticalView is a CommonVerticalView, so the item
 * type, the binding and the holder are CommonVerticalDelegate's; only the view it builds differs.
 */
public class SplitLayoutViewDelegate extends CommonVerticalDelegate
{
  private int itemSize;
  private ViewParam mViewParam;

  public SplitLayoutViewDelegate(int itemSize, ViewParam viewParam, TemplateModel templateModel, int viewType)
  {
    super(templateModel, itemSize, viewParam, viewType);
    this.itemSize = itemSize;
    this.mViewParam = viewParam;
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    String headerTemplate = BlockConstants.getHeaderTemplate(this.model);
    Object action = new SplitVerticalView(viewGroup.getContext());
    if (!TextUtils.isEmpty(headerTemplate))
      action = new HeaderDecorateView(viewGroup.getContext(), (PreformBaseAction)action);
    ((PreformBaseAction)action).buildViewContent(this.itemSize, this.model, headerTemplate, this.mViewParam);
    return new LinearLayoutViewHolder((PreformBaseAction)action);
  }
}
