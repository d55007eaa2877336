/*
 * Binds KbIdcardInfo elements to an ID card row. Each bind logs an exposure, tags the item view
 * for click tracking and fills the title and subtitle. It installs an IdcardClickListener only
 * when the entry has a URL.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.KbIdcardInfo;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public final class IdcardDelegate extends AdapterDelegate<List>
{
  
  private LayoutInflater inflater;
  KbBaseListActivity activity;
  
  public IdcardDelegate(Activity activity) {
    // Passes 4, which differs from the 1, 2 and 3 used by the exclusive, category and header
    // delegates.
    super(4);
    inflater = activity.getLayoutInflater();
    // The cast throws unless the activity is a KbBaseListActivity. IdcardClickListener reads this
    // field through the holder's owner.
    this.activity = (KbBaseListActivity)activity;
  }

  @Override
  public boolean isForViewType(List data, int position) {
    return data.get(position) instanceof KbIdcardInfo;
  }

  @Override
  public void onBindViewHolder(List datas, int position, RecyclerView.ViewHolder holder) {
    IdcardViewHolder idCardholder = (IdcardViewHolder) holder;
    KbIdcardInfo idCardData = (KbIdcardInfo) datas.get(position);
    // Exposure is logged on every bind, so each rebind of the row logs it again.
    SpmMonitorWrap.behaviorExpose(idCardholder.owner.activity, "a5.b12.c581", null);
    // Uses the same spm id that IdcardClickListener reports on click.
    SpmMonitorWrap.setViewSpmTag("a5.b12.c581.d894", idCardholder.itemView);
    idCardholder.titleText.setText(idCardData.getTitle());
    idCardholder.subtitleText.setText(idCardData.getSubTitle());
    // No listener is attached when the URL is empty; any listener set by an earlier bind of
    // this holder is cleared.
    if (StringUtils.isNotEmpty(idCardData.getUrl()))
    {
      idCardholder.itemView.setOnClickListener(new IdcardClickListener(idCardholder, idCardData));
    }
    else
    {
      idCardholder.itemView.setOnClickListener(null);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.kb_list_idcard_item, parent, false);
    return new IdcardViewHolder(this, rootView);
  }
}
