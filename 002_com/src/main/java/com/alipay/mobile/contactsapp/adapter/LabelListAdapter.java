/*
 * Adapter listing social labels. Each row shows the label name with its member count in brackets
 * and, when present, a memo line. getCount, getItem and getView all read the public labels list
 * directly, so callers fill or replace it and then notify the adapter.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelListAdapter extends BaseAdapter
{
  protected LayoutInflater inflater;
  public List<SocialLabelInfo> labels = new ArrayList();

  public LabelListAdapter(Context paramContext)
  {
    this.inflater = LayoutInflater.from(paramContext);
  }

  public int getCount()
  {
    return this.labels.size();
  }

  public Object getItem(int paramInt)
  {
    return this.labels.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LabelViewHolder localLabelListHolder;
    if (paramView == null)
    {
      // The holder is created only for a newly inflated row and stored in its tag for reuse.
      localLabelListHolder = new LabelViewHolder(this, (byte)0);
      paramView = this.inflater.inflate(R.layout.label_list_item, null);
      localLabelListHolder.labelNameView = ((APTextView)paramView.findViewById(R.id.label_name));
      localLabelListHolder.labelMemoView = ((APTextView)paramView.findViewById(R.id.label_memo));
      paramView.setTag(localLabelListHolder);
    }
    else
      localLabelListHolder = (LabelViewHolder)paramView.getTag();
    SocialLabelInfo localSocialLabelInfo = this.labels.get(paramInt);
    // For example, a label named Family with 3 members reads "Family(3)".
    StringBuilder localStringBuilder = new StringBuilder(localSocialLabelInfo.labelName);
    localStringBuilder.append("(").append(localSocialLabelInfo.memberSize).append(")");
    localLabelListHolder.labelNameView.setText(localStringBuilder.toString());
    // An empty or null memo hides the memo line. Visibility is set on every call because a
    // recycled row may have shown one.
    if (TextUtils.isEmpty(localSocialLabelInfo.bizMemo))
    {
      localLabelListHolder.labelMemoView.setVisibility(View.GONE);
      return paramView;
    }
    localLabelListHolder.labelMemoView.setVisibility(View.VISIBLE);
    localLabelListHolder.labelMemoView.setText(localSocialLabelInfo.bizMemo);
    return paramView;
  }
}
