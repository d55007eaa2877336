/*
 * Binds BannerSwitchData items in a RecyclerView list to a BannerSwitchView. onCreateViewHolder
 * creates the view and initialises it once from the delegate's template model. onBindViewHolder
 * casts the item at the given position and hands it to the holder. The holder forwards the data to
 * the view on every bind, with no check for unchanged data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.BannerSwitchData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.BannerSwitchView;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class BannerSwitchDelegate extends DynamicDelegate<List<IDelegateData>>
{
  public BannerSwitchDelegate(TemplateModel templateModel, int viewType)
  {
    super(templateModel, viewType);
  }

  public Class<? extends IDelegateData> getVerifiedClass()
  {
    return BannerSwitchData.class;
  }

  public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder)
  {
    BannerViewHolder holder = (BannerViewHolder)viewHolder;
    // A null item skips the bind, so the recycled view keeps showing the data it held before.
    BannerSwitchData data = (BannerSwitchData)items.get(position);
    if ((holder != null) && (data != null))
      holder.refreshView(data);
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    BannerSwitchView bannerSwitchView = new BannerSwitchView(viewGroup.getContext());
    // Initialisation with the model happens once per created view, before any refreshView call
    // reaches it.
    bannerSwitchView.init(this.model);
    return new BannerViewHolder(bannerSwitchView);
  }

  class BannerViewHolder extends RecyclerView.ViewHolder
  {
    public BannerViewHolder(View view)
    {
      super(view);
    }

    public void refreshView(BannerSwitchData data)
    {
      // The holder always builds itself from a BannerSwitchView, so this cast holds for holders
      // made by this delegate.
      if (this.itemView != null)
        ((BannerSwitchView)this.itemView).refreshView(data);
    }
  }
}
