/*
 * Grid adapter for the members of a face-to-face chat. Each member cell shows a nickname and a
 * head image loaded through the image service. While fewer than 500 members are present, a pulsing
 * empty cell follows them. The count and every cell read the public members list on each call, so
 * changes to it show after the adapter is notified.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;

import java.util.ArrayList;

public class FacingChatAdapter extends BaseAdapter
{
  private Context context = null;
  private MultimediaImageService multimediaImageService;
  /**
   * The constructor always replaces this initial empty list with its argument.
   */
  public ArrayList<MemberInfoVO> members = new ArrayList();

  public FacingChatAdapter(Context paramContext, ArrayList<MemberInfoVO> paramArrayList)
  {
    this.context = paramContext;
    this.members = paramArrayList;
    this.multimediaImageService = ((MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
  }

  public int getCount()
  {
    // Below 500 members an extra placeholder cell is shown at the end
    if (this.members.size() >= 500)
      return this.members.size();
    // For example, 3 members give 4 cells, while 500 or more give exactly one cell per member.
    return 1 + this.members.size();
  }

  public Object getItem(int paramInt)
  {
    return null;
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FacingChatViewHolder localFacingChatHolder;
    // Child views are found and cached only for a newly inflated cell; a recycled view carries its
    // holder in the tag.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.item_facing_chat_head, null);
      localFacingChatHolder = new FacingChatViewHolder(this);
      localFacingChatHolder.textView = ((APTextView)paramView.findViewById(R.id.name));
      localFacingChatHolder.imageView = ((APImageView)paramView.findViewById(R.id.head));
      paramView.setTag(localFacingChatHolder);
    }
    else
      localFacingChatHolder = (FacingChatViewHolder)paramView.getTag();
    // The last position is the placeholder only while the list is under 500. At 500 or more, the
    // last position is a real member.
    if ((paramInt == -1 + getCount()) && (this.members.size() < 500))
    {
      localFacingChatHolder.textView.setText("");
      // No URL is given, so the service is asked to show only the empty-cell drawable.
      this.multimediaImageService.loadImage(null, localFacingChatHolder.imageView, this.context.getResources().getDrawable(R.drawable.facing_empty_item), MultiCleanTag.ID_OTHERS);
      // Alpha runs from 0.5 to 0.05 over 2 seconds and reverses forever, making the empty slot
      // pulse.
      AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.5F, 0.05F);
      localAlphaAnimation.setRepeatMode(Animation.REVERSE);
      localAlphaAnimation.setRepeatCount(Animation.INFINITE);
      localAlphaAnimation.setDuration(2000L);
      localFacingChatHolder.imageView.setAnimation(localAlphaAnimation);
      return paramView;
    }
    localFacingChatHolder.textView.setText(this.members.get(paramInt).nickName);
    // Clears any pulse animation left on a recycled view that last showed the placeholder.
    localFacingChatHolder.imageView.setAnimation(null);
    // The contact icon stands in until the member's head image loads.
    this.multimediaImageService.loadImage(this.members.get(paramInt).headImg, localFacingChatHolder.imageView, this.context.getResources().getDrawable(R.drawable.contact_account_icon), MultiCleanTag.ID_ICON);
    return paramView;
  }
}
