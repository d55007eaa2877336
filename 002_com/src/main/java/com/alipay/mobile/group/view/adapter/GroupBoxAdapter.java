/*
 * Binds a list of GroupBox rows to recycled list item views, showing each row's name, time, unread
 * badge, memo and icon. setBoxes copies a new list in and triggers a redraw. getView reads rows
 * through the bounds-checked getItem and attaches click and long-click listeners that carry the
 * row's GroupBox. Values that do not change while the screen is open are computed once in the
 * constructor and reused for every row: icon size, clock format, locale flag, reference time and
 * default icon.
 */
package com.alipay.mobile.group.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.view.activity.GroupBoxActivity;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class GroupBoxAdapter extends BaseAdapter
{
  private final MultimediaImageService imageService;
  GroupBoxActivity activity;
  private List<GroupBox> boxes;
  private Drawable defaultIcon;
  private boolean is24HourFormat;
  private int iconSize = 0;
  /**
   * Captured once at construction and passed to every time-string call as the reference time, so
   * relative times are measured from when the adapter was created.
   */
  private long startTime;
  private int localeFlag;

  public GroupBoxAdapter(GroupBoxActivity paramGroupBoxActivity)
  {
    this.activity = paramGroupBoxActivity;
    this.imageService = ((MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class));
    this.boxes = new ArrayList();
    this.iconSize = paramGroupBoxActivity.getResources().getDimensionPixelSize(R.dimen.default_icon_image_height);
    this.is24HourFormat = DateFormat.is24HourFormat(paramGroupBoxActivity);
    this.startTime = System.currentTimeMillis();
    this.localeFlag = LocaleHelper.getInstance().getAlipayLocaleFlag();
    this.defaultIcon = ContextCompat.getDrawable(paramGroupBoxActivity, R.drawable.ic_default_group);
  }

  public final int getCount()
  {
    if (this.boxes != null)
      return this.boxes.size();
    return 0;
  }

  public final Object getItem(int paramInt)
  {
    // Out-of-range positions yield null instead of throwing; getView then skips binding and
    // returns the view unchanged.
    if ((paramInt < 0) || (paramInt >= getCount()))
      return null;
    return this.boxes.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int position, View convertView, ViewGroup viewGroup)
  {
    GroupBoxItemHolder vholder;
    // A new view is inflated only when none is recycled; its child views are looked up once and
    // cached in the tag holder for reuse.
    if (convertView == null){
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      int layoutId = R.layout.adapter_group_box_list_item;
      convertView = inflater.inflate(layoutId, null);
      GroupBoxItemHolder holder = new GroupBoxItemHolder();
      holder.badge = (BadgeView)convertView.findViewById(R.id.red_dot_alert);
      holder.container = (APRelativeLayout)convertView.findViewById(R.id.containerLayout);
      holder.nameView = ((APTextView)convertView.findViewById(R.id.item_name));
      holder.messageView = ((APTextView)convertView.findViewById(R.id.item_memo));
      holder.timeView = ((APTextView)convertView.findViewById(R.id.item_date));
      holder.avatarView = ((APImageView)convertView.findViewById(R.id.icon));
      holder.stateIcon = ((APImageView)convertView.findViewById(R.id.not_disturb_icon));
      convertView.setTag(holder);
      vholder = holder;
    }else{
      vholder = (GroupBoxItemHolder)convertView.getTag();
    }
    Object obj = getItem(position);
    if ((obj != null) && ((obj instanceof GroupBox))){
      GroupBox box = (GroupBox)obj;
      if((vholder != null)){
        // Both branches set the background, so a recycled view never keeps the previous row's top
        // highlight.
        if(box.top){
            vholder.container.setBackgroundColor(this.activity.getResources().getColor(R.color.list_item_top_bg_color));
        }else{
            vholder.container.setBackgroundResource(R.drawable.list_item_selector);
        }
        if(!TextUtils.isEmpty(box.displayName)){
            vholder.nameView.setText(box.displayName);
        }else{
            vholder.nameView.setText("");
        }
        // A createTime of 0 is treated as unknown and shows no time.
        if(box.createTime != 0L){
            vholder.timeView.setText(DateTimeUtil.customTime2String(this.activity, 1, this.is24HourFormat, this.startTime, box.createTime, this.localeFlag));
        }else{
            vholder.timeView.setText("");
        }
        boolean notDisturb = box.notDisturb;
        int unread = box.unread;
        // Do-not-disturb rows show the state icon and always use the point badge style with the
        // unread count. Other rows use the row's own redPointStyle, except that "no" forces a
        // point badge with count 0.
        if(notDisturb){
            vholder.stateIcon.setVisibility(View.VISIBLE);
            vholder.badge.setStyleAndMsgCount(BadgeView.STYLE_POINT, unread);
        }else{
            String redPointStyle = box.redPointStyle;
            vholder.stateIcon.setVisibility(View.GONE);
            if("no".equals(redPointStyle)){
                vholder.badge.setStyleAndMsgCount(BadgeView.STYLE_POINT, 0);
            }else{
                vholder.badge.setStyleAndMsgCount(redPointStyle, unread);
            }
        }
        // When bizRemind is present it is prefixed to the memo. For example, remind "[3]" and memo
        // "hi" give "[3]hi", and with unread above 0 only characters 0 to 3 ("[3]") are tinted.
        // The flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        if(!TextUtils.isEmpty(box.bizMemo)){
            if(!TextUtils.isEmpty(box.bizRemind)){
                SpannableStringBuilder builder = new SpannableStringBuilder(box.bizRemind);
                builder.append(box.bizMemo);
                if(unread > 0)
                    builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.group_box_bizremind_color)), 0, box.bizRemind.length(), 17);
                vholder.messageView.setText(builder);
            }else{
                vholder.messageView.setText(box.bizMemo);
            }
        }else{
            vholder.messageView.setText(" ");
        }
        // New listeners are attached on every bind so that a recycled container acts on the
        // current row's box, not the one it showed before.
        vholder.container.setOnClickListener(new GroupBoxClickListener(this,box));
        vholder.container.setOnLongClickListener(new GroupBoxLongClickListener(this,box));
        // The image service draws the default group icon until box.icon loads, sized to the same
        // square dimension on both axes.
        this.imageService.loadImage(box.icon, vholder.avatarView, defaultIcon, iconSize, iconSize, "friendGroupList");
      }
    }
    return convertView;
  }

  /**
   * A null list is ignored and leaves the current rows in place. Otherwise the entries are copied
   * into the adapter's own list, so later changes to the caller's list are not seen until the next
   * call.
   */
  public final void setBoxes(List<GroupBox> paramList1)
  {
    if (paramList1 != null)
    {
      this.boxes.clear();
      this.boxes.addAll(paramList1);
      notifyDataSetChanged();
    }
  }
}
