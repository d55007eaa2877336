/*
 * Binds DynamicAttrData items in a RecyclerView list to a FlowLayoutView. onCreateViewHolder
 * creates the view and initialises it once with the delegate's item size, template model and view
 * parameters. onBindViewHolder casts the item at the given position and hands it to the holder,
 * which forwards it to the view's refreshView on every bind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.FlowLayoutView;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class FlowLayoutViewDelegate extends DynamicDelegate<List<IDelegateData>>
{
  /**
   * Set only by the four-argument constructor; otherwise it keeps the int default of 0.
   */
  private int itemSize;
  private ViewParam mViewParam;

  public FlowLayoutViewDelegate(int itemSize, ViewParam viewParam, TemplateModel templateModel, int viewType)
  {
    super(templateModel, viewType);
    this.itemSize = itemSize;
    this.mViewParam = viewParam;
  }

  /**
   * Leaves itemSize at 0 and mViewParam null, and onCreateViewHolder passes those defaults to
   * init.
   */
  public FlowLayoutViewDelegate(TemplateModel templateModel, int viewType)
  {
    super(templateModel, viewType);
  }

  public Class<? extends IDelegateData> getVerifiedClass()
  {
    return DynamicAttrData.class;
  }

  public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder)
  {
    FlowLayoutViewHolder holder = (FlowLayoutViewHolder)viewHolder;
    DynamicAttrData data = (DynamicAttrData)items.get(position);
    // Null items are skipped, so the recycled view keeps its earlier content.
    if ((holder != null) && (data != null))
      holder.refreshView(data);
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    FlowLayoutView flowLayoutView = new FlowLayoutView(viewGroup.getContext(), null);
    // Item size, model and parameters are fixed when the view is created; binds only change its
    // data.
    flowLayoutView.init(this.itemSize, this.model, this.mViewParam);
    return new FlowLayoutViewHolder(flowLayoutView);
  }

  class FlowLayoutViewHolder extends RecyclerView.ViewHolder
  {
    public FlowLayoutViewHolder(View view)
    {
      super(view);
    }

    public void refreshView(DynamicAttrData data)
    {
      // The holder is always created from a FlowLayoutView, so this cast holds for holders made by
      // this delegate.
      FlowLayoutView flowLayoutView = (FlowLayoutView)this.itemView;
      if (flowLayoutView != null)
        flowLayoutView.refreshView(data);
    }
  }
}
