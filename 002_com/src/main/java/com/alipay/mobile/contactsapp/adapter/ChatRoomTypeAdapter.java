/*
 * List adapter for choosing a chat room type. A fixed first row starts a plain group, and each App
 * follows in its own row with a title, a description and an icon loaded through the image service.
 * Rows reuse a ChatRoomTypeHolder kept in the view tag. Rows 0 and 1 also show a section header
 * label.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

import java.util.List;

public class ChatRoomTypeAdapter extends BaseAdapter
{
  private Context context = null;
  /**
   * Icon edge length in pixels: 42dp converted for the screen density in the constructor, used for
   * both width and height.
   */
  private int iconSize;
  /**
   * Apps shown after the leading row. It must be non-null, since getCount reads its size.
   */
  private List<App> items = null;
  private MultimediaImageService multimediaImageService;

  public ChatRoomTypeAdapter(List<App> paramList, Context paramContext)
  {
    this.items = paramList;
    this.context = paramContext;
    this.iconSize = DensityUtil.dip2px(paramContext, 42.0F);
    // The image service is looked up once from the application's service registry and reused for
    // every row.
    this.multimediaImageService = ((MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
  }

  public int getCount()
  {
    // One extra row for the fixed first entry; for example, three apps give a count of four.
    return 1 + this.items.size();
  }

  public Object getItem(int paramInt)
  {
    // getItem and getItemId return placeholders, because getView builds each row from its position
    // alone.
    return null;
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ChatRoomTypeHolder localChatRoomTypeHolder;
    // Child views are found and cached only for a newly inflated row; a recycled view already
    // carries its holder in the tag.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.item_chatroom_type, null);
      localChatRoomTypeHolder = new ChatRoomTypeHolder();
      localChatRoomTypeHolder.imageView = ((APImageView)paramView.findViewById(R.id.item_image));
      localChatRoomTypeHolder.titleView = ((APTextView)paramView.findViewById(R.id.item_title));
      localChatRoomTypeHolder.descriptionView = ((APTextView)paramView.findViewById(R.id.item_description));
      localChatRoomTypeHolder.indexView = ((APTextView)paramView.findViewById(R.id.index));
      paramView.setTag(localChatRoomTypeHolder);
    }
    else
      localChatRoomTypeHolder = (ChatRoomTypeHolder)paramView.getTag();
    if (paramInt > 0)
    {
      // Position 0 is the plain group entry; the apps follow it
      App localApp = this.items.get(paramInt - 1);
      // The same "groupHome" argument is passed to the name, description and icon URL getters.
      localChatRoomTypeHolder.titleView.setText(localApp.getName("groupHome"));
      // The description is made visible again because a recycled view may come from row 0, which
      // hides it.
      localChatRoomTypeHolder.descriptionView.setVisibility(View.VISIBLE);
      localChatRoomTypeHolder.descriptionView.setText(localApp.getDesc("groupHome"));
      int i;
      // The app id string is parsed as an integer to choose a placeholder drawable, so a
      // non-numeric id throws NumberFormatException. Four listed ids get their own drawable; any
      // other id uses the default group drawable.
      switch (Integer.valueOf(localApp.getAppId()).intValue())
      {
      case 20000671:
        i = com.alipay.mobile.personalbase.R.drawable.item_card_group;
        break;
      case 20000672:
        i = com.alipay.mobile.personalbase.R.drawable.item_party_group;
        break;
      case 20000673:
        i = com.alipay.mobile.personalbase.R.drawable.item_funds_group;
        break;
      case 20000700:
        i = com.alipay.mobile.personalbase.R.drawable.item_bill_together_group;
        break;
      default:
        i = com.alipay.mobile.personalbase.R.drawable.item_default_group;
        break;
      }
      // The chosen drawable is shown until the icon URL loads, at iconSize by iconSize.
      this.multimediaImageService.loadImage(localApp.getIconUrl("groupHome"), localChatRoomTypeHolder.imageView, this.context.getResources().getDrawable(i), this.iconSize, this.iconSize, MultiCleanTag.ID_ICON);
      // Only position 1, the first app, shows the special group header. Later app rows hide it so
      // a recycled view does not keep it.
      if (paramInt == 1)
      {
        localChatRoomTypeHolder.indexView.setVisibility(View.VISIBLE);
        localChatRoomTypeHolder.indexView.setText(R.string.special_group);
      }
      else
        localChatRoomTypeHolder.indexView.setVisibility(View.GONE);
    }
    else
    {
      // Row 0 shows the normal group header and a fixed title, hides the description, and sets the
      // default group drawable directly without loading any URL.
      localChatRoomTypeHolder.indexView.setVisibility(View.VISIBLE);
      localChatRoomTypeHolder.indexView.setText(R.string.normal_group);
      localChatRoomTypeHolder.descriptionView.setVisibility(View.GONE);
      localChatRoomTypeHolder.titleView.setText(R.string.found_group_now);
      localChatRoomTypeHolder.imageView.setImageDrawable(this.context.getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.item_default_group));
    }
    return paramView;
  }
}
