/*
 * Keeps a deduplicated, size-capped list of community members for a horizontal avatar strip and
 * renders each one with a role-dependent look. addMember and addMembers put new members at the
 * front, drop repeats using the userIds set and trim the list to maxCount. When trimming happens
 * they append a "MORE" placeholder that getView draws with the more icon. Both add methods log and
 * swallow any Throwable, so a failed add leaves whatever partial state was reached.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.R;
import com.alipay.mobilecommunity.common.service.rpc.model.CommunityMember;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class WallHorizontalAdapter extends BaseAdapter
{
  private Context context;
  private Drawable defaultIcon;
  private Drawable moreIcon;
  private MultimediaImageService imageService;
  private List<CommunityMember> members;
  /**
   * Every user id ever added; trimming members never removes ids from it, so a trimmed id still
   * counts as already seen.
   */
  private HashSet<String> userIds = new HashSet();
  private int iconSize;
  /**
   * Upper bound on real entries after trimming. When it is exceeded, one "MORE" entry is appended,
   * so the list can hold 20 items.
   */
  private int maxCount = 19;

  public WallHorizontalAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.members = new ArrayList();
    this.imageService = ((MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class));
    this.defaultIcon = ContextCompat.getDrawable(paramContext, R.drawable.default_account_icon);
    this.iconSize = paramContext.getResources().getDimensionPixelSize(R.dimen.default_icon_image_height);
    this.moreIcon = ContextCompat.getDrawable(paramContext, R.drawable.profile_friendscard_more);
  }

  public void addMember(CommunityMember paramCommunityMember)
  {
    if (paramCommunityMember == null)
    {
      LogCatUtil.error("WallHorizontalAdapter", "member is null");
      return;
    }
    try
    {
      // A known id is moved rather than skipped: every existing entry with that id is removed and
      // the new object is inserted at the front. A null userId is accepted once; a second null
      // makes the equals call throw, and the add is only logged.
      if (this.userIds.contains(paramCommunityMember.userId))
      {
        Iterator localIterator = this.members.iterator();
        while (localIterator.hasNext())
        {
          CommunityMember localCommunityMember = (CommunityMember)localIterator.next();
          if (paramCommunityMember.userId.equals(localCommunityMember.userId))
          {
            LogCatUtil.debug("WallHorizontalAdapter", "repeat member：" + localCommunityMember);
            localIterator.remove();
          }
        }
      }
      else
        this.userIds.add(paramCommunityMember.userId);
      if (this.members == null)
        this.members = new ArrayList();
      // Trimming removes from the tail. With 19 members plus "MORE", adding one gives 21, the loop
      // drops "MORE" and then the oldest member, and "MORE" is appended again.
      this.members.add(0, paramCommunityMember);
      boolean bool = false;
      while (this.members.size() > this.maxCount)
      {
        bool = true;
        this.members.remove(-1 + this.members.size());
      }
      if (bool)
      {
        CommunityMember moreMember = new CommunityMember();
        moreMember.role = "MORE";
        this.members.add(moreMember);
      }
      notifyDataSetChanged();
    }
    catch (Throwable localThrowable)
    {
      LogCatUtil.error("WallHorizontalAdapter", localThrowable);
    }
  }

  /**
   * Accepts a batch, logging and returning on null or empty input.
   */
  public void addMembers(List<CommunityMember> paramList)
  {
    if ((paramList == null) || (paramList.size() == 0)){
      LogCatUtil.error("WallHorizontalAdapter", "list is null");
      return;
    }
    try
    {
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
          CommunityMember localCommunityMember = (CommunityMember)localIterator.next();
          // Ids already known, including repeats inside the same batch, are removed from the
          // caller's list itself. The passed list must therefore support removal, and it no longer
          // holds those entries afterwards. Unlike addMember, a known id here is dropped instead
          // of moved forward.
          if (this.userIds.contains(localCommunityMember.userId))
          {
            LogCatUtil.debug("WallHorizontalAdapter", "repeat member：" + localCommunityMember);
            localIterator.remove();
          }else{
            this.userIds.add(localCommunityMember.userId);
          }
        }
          if (this.members == null)
          this.members = new ArrayList();
          // Surviving entries keep their batch order and go ahead of all existing members, then
          // the same tail trimming and "MORE" marker apply as in addMember.
          this.members.addAll(0, paramList);
          boolean bool = false;
          while (this.members.size() > this.maxCount)
          {
              bool = true;
              this.members.remove(-1 + this.members.size());
          }
          if (bool)
          {
              CommunityMember moreMember = new CommunityMember();
              moreMember.role = "MORE";
              this.members.add(moreMember);
          }
            notifyDataSetChanged();
    }
    catch (Throwable localThrowable)
    {
      LogCatUtil.error("WallHorizontalAdapter", localThrowable);
    }
  }

  public int getCount()
  {
    if (this.members == null)
      return 0;
    return this.members.size();
  }

  public Object getItem(int paramInt)
  {
    if (this.members == null)
      return null;
    // Unlike getCount, there is no bounds check; an invalid position throws from the list.
    return this.members.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int position, View convertView, ViewGroup viewGroup)
  {
    HorizontalItemHolder vholder;
    if (convertView == null) {
        // The holder and its child view lookups are created only for newly inflated views and
        // reused through the tag afterwards.
        HorizontalItemHolder holder = new HorizontalItemHolder(this);
        convertView = LayoutInflater.from(this.context).inflate(R.layout.wall_user_logo_item, null);
        holder.name = (APTextView) convertView.findViewById(R.id.user_identity);
        holder.avatar = (AUCircleImageView) convertView.findViewById(R.id.user_logo_view);
        holder.container = (APRelativeLayout) convertView.findViewById(R.id.wall_logo_rl);
        convertView.setTag(holder);
        vholder = holder;
    }else {
        vholder = (HorizontalItemHolder)convertView.getTag();
    }
    if(vholder == null){
        LogCatUtil.error("WallHorizontalAdapter","holder:");
    }else {
        try{
            CommunityMember member = this.members.get(position);
            if(member == null){
                LogCatUtil.error("WallHorizontalAdapter","CommunityMember is null");
            }else {
                // A "MORE" placeholder has no image URL, so null is passed and the more icon shown
                // as the default fills the avatar.
                if(!"MORE".equals(member.role)){
                    this.imageService.loadImage(member.haedImgUrl, vholder.avatar, this.defaultIcon, this.iconSize, this.iconSize, "Wall_Horizontal");
                }else{
                    this.imageService.loadImage(null, vholder.avatar, this.moreIcon, this.iconSize, this.iconSize, "Wall_Horizontal");
                }
                // "CREATER" and "ADMIN" get their own backgrounds and a visible label. Every other
                // role, including "MORE", clears the background and hides the label so a recycled
                // view does not keep a previous member's badge.
                if("CREATER".equals(member.role)){
                    vholder.container.setBackground(ContextCompat.getDrawable(this.context,R.drawable.wall_horizontal_bg_owner));
                    vholder.name.setBackground(ContextCompat.getDrawable(this.context,R.drawable.wall_owner_bg));
                    vholder.name.setText(this.context.getString(R.string.wall_owner));
                    vholder.name.setVisibility(View.VISIBLE);
                }else if("ADMIN".equals(member.role)){
                    vholder.container.setBackground(ContextCompat.getDrawable(this.context,R.drawable.wall_horizontal_bg_admin));
                    vholder.name.setBackground(ContextCompat.getDrawable(this.context,R.drawable.wall_admin_bg));
                    vholder.name.setText(this.context.getString(R.string.wall_admin));
                    vholder.name.setVisibility(View.VISIBLE);
                }else{
                    vholder.container.setBackground(null);
                    vholder.name.setVisibility(View.GONE);
                }
            }
        }catch(Throwable throwable){
            LogCatUtil.error("WallHorizontalAdapter", throwable);
        }
    }
    LogCatUtil.debug("WallHorizontalAdapter","position:" + position+ " holder:" + vholder);
    return convertView;
  }
}
