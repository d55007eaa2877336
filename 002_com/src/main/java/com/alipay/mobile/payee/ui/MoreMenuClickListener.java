/*
 * Opens the title bar's drop-down menu listing the keys of actionMap. The first click builds the
 * AUFloatMenu with item and dismiss listeners. Later clicks reuse that menu and take their items
 * from buildPopItems. The badge is cleared on every click, even when the map is empty and no menu
 * is shown.
 */
package com.alipay.mobile.payee.ui;

import android.support.v4.util.Pair;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.ConfigManager;
import com.alipay.mobile.payee.util.stream.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

final class MoreMenuClickListener
  implements View.OnClickListener
{
  final PayeeQRActivity activity;
  
  MoreMenuClickListener(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    if (this.activity.badgeView != null) {
      this.activity.badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
    }
    if (this.activity.actionMap.size() > 0)
    {
      ArrayList items;
      if (this.activity.floatMenu == null)
      {
        // b is true when the cached flag is false. It decides the text badge and is passed to the
        // dismiss listener. The cached value must be non-null to unbox.
        boolean b = !((Boolean)this.activity.flagCache.get()).booleanValue();
        ArrayList<MessagePopItem> newItems = new ArrayList<>();
        for (String str : (Set<String>)this.activity.actionMap.keySet())
        {
          MessagePopItem item = new MessagePopItem(null, str);
          // Mark the WeChat/QQ entry with a "New" badge
          if ((this.activity.getString(R.string.title_qr_wechat_qq).equals(str)) && (b) && (ConfigManager.isWechatPaymentRequestEnabled())) {
            // For example, with the flag false and the config enabled, only the item whose title
            // equals that string resource gets badgeType text.
            item.externParam = ((HashMap)Maps.putPairs(Maps.newHashMap(), new Pair[] { Maps.pair("badgeType", "text"), Maps.pair("badgeText", "New") }));
          }
          newItems.add(item);
        }
        this.activity.floatMenu = new AUFloatMenu(this.activity);
        this.activity.floatMenu.setOnClickListener(new MoreMenuItemClickListener(this.activity, newItems));
        this.activity.floatMenu.setOnDismissListener(new PopupSaveOnDismissListener(this.activity, b));
        items = newItems;
      }
      else
      {
        // The badge check above runs only on the first open; on this path the activity supplies
        // the items.
        items = this.activity.buildPopItems();
      }
      this.activity.floatMenu.showDrop(this.activity.titleBar.getRightButton(), items);
    }
  }
}
