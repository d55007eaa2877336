/*
 * Shows or hides template-rendered divider rows in a RecyclerView list from DivideData items.
 * onCreateViewHolder creates a TemplateView and initialises it from the delegate's template model.
 * onBindViewHolder reads the item's show flag, and the holder sets the template's content view to
 * VISIBLE or GONE.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DivideData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class DivideDelegate extends DynamicDelegate<List<IDelegateData>>
{
  public DivideDelegate(TemplateModel templateModel, int viewType)
  {
    super(templateModel, viewType);
  }

  public Class<? extends IDelegateData> getVerifiedClass()
  {
    return DivideData.class;
  }

  public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder)
  {
    // The item is cast and dereferenced with no null check, so the entry at this position must be
    // a non-null DivideData.
    DivideData data = (DivideData)items.get(position);
    ((DivideHolder)viewHolder).setShow(data.show);
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup)
  {
    TemplateView templateView = new TemplateView(viewGroup.getContext());
    templateView.init(this.model);
    return new DivideHolder(templateView);
  }

  public class DivideHolder extends RecyclerView.ViewHolder
  {
    TemplateView view;

    public DivideHolder(TemplateView view)
    {
      super(view);
      this.view = view;
    }

    public void setShow(boolean show)
    {
      // Until the template has produced a content view, the show flag is ignored.
      if (this.view.getView() != null)
      {
        View contentView = this.view.getView();
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the list.
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    }
  }
}
