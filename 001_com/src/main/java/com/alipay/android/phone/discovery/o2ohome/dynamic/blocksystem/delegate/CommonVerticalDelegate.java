/*
 * Builds vertical rows, optionally topped by a header, and binds DynamicAttrData items to them.
 * onCreateViewHolder reads the header template from the model. When that template is non-empty it
 * wraps a CommonVerticalView in a HeaderDecorateView, then calls buildViewContent on the outer
 * view with the item size, model, header template and view parameters. Each bind passes the item
 * at the given position to refreshView on the holder's itemView, used as a PreformBaseAction.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.CommonVerticalView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HeaderDecorateView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class CommonVerticalDelegate extends DynamicDelegate<List<IDelegateData>>
{
  /**
   * Fixed for the life of the delegate and passed as is to buildViewContent for each new view.
   */
  private int itemSize;
  private ViewParam mViewParam;

  public CommonVerticalDelegate(TemplateModel templateModel, int itemSize, ViewParam viewParam, int viewType)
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
    LinearLayoutViewHolder holder = (LinearLayoutViewHolder)viewHolder;
    // A null item passes this cast and is then skipped, leaving the view's previous content.
    DynamicAttrData data = (DynamicAttrData)items.get(position);
    if ((holder != null) && (data != null))
      holder.refreshView(data);
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    String headerTemplate = BlockConstants.getHeaderTemplate(this.model);
    // Held as Object because it may be replaced by the header decorator below; both forms are used
    // through PreformBaseAction.
    Object action = new CommonVerticalView(viewGroup.getContext());
    // Wrap the content with a header when the model defines a header template
    if (!TextUtils.isEmpty(headerTemplate))
      action = new HeaderDecorateView(viewGroup.getContext(), (PreformBaseAction)action);
    ((PreformBaseAction)action).buildViewContent(this.itemSize, this.model, headerTemplate, this.mViewParam);
    return new LinearLayoutViewHolder((PreformBaseAction)action);
  }

  class LinearLayoutViewHolder extends RecyclerView.ViewHolder
  {
    public LinearLayoutViewHolder(PreformBaseAction action)
    {
      // Whatever PreformBaseAction is passed here must be a View, or this cast throws.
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
