package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HeaderDecorateView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.SplitVerticalView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Renders a DynamicAttrData item as split rows that fill the screen width, wrapped in a header view
 * when the model names a header template.
 */
public class SplitLayoutViewDelegate extends DynamicDelegate<List<IDelegateData>>
{
  private int itemSize;
  private ViewParam mViewParam;

  public SplitLayoutViewDelegate(int itemSize, ViewParam viewParam, TemplateModel templateModel, int viewType)
  {
    super(templateModel, viewType);
    this.itemSize = itemSize;
    this.mViewParam = viewParam;
  }

  public Class<? extends IDelegateData> getVerifiedClass()
  {
    return DynamicAttrData.class;
  }

  public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder)
  {
    SplitLayoutViewHolder holder = (SplitLayoutViewHolder)viewHolder;
    DynamicAttrData data = (DynamicAttrData)items.get(position);
    if ((holder != null) && (data != null))
      holder.refreshView(data);
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    String headerTemplate = BlockConstants.getHeaderTemplate(this.model);
    Object action = new SplitVerticalView(viewGroup.getContext());
    if (!TextUtils.isEmpty(headerTemplate))
      action = new HeaderDecorateView(viewGroup.getContext(), (PreformBaseAction)action);
    ((PreformBaseAction)action).buildViewContent(this.itemSize, this.model, headerTemplate, this.mViewParam);
    return new SplitLayoutViewHolder((PreformBaseAction)action);
  }

  class SplitLayoutViewHolder extends RecyclerView.ViewHolder
  {
    public SplitLayoutViewHolder(PreformBaseAction action)
    {
      super((View)action);
    }

    public void refreshView(DynamicAttrData data)
    {
      PreformBaseAction action = (PreformBaseAction)this.itemView;
      if (action != null)
        action.refreshView(data);
    }
  }
}
