/*
 * Handles a tap in the more-menu drop-down by its position, opening one of three destinations and
 * then closing the menu.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class FollowMenuItemClickListener implements AdapterView.OnItemClickListener {
    final LifeFollowFeedsActivity activity;
  final AUFloatMenu menu;

    FollowMenuItemClickListener(LifeFollowFeedsActivity activity, AUFloatMenu menu) {
        this.activity = activity;
     this.menu = menu;
    }

  public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Position 0 opens a box service page through an action URL, 1 logs the tap and opens search
      // with an empty bundle, and 2 logs the tap and opens the noFollowList target; other
      // positions open nothing.
      switch(position) {
      case 0: {
          String url = "alipays://platformapi/startapp?appId=20000909&url=/www/boxService.html&pullRefresh=YES";
          JumpUtils.handleActionUrl(url);
          break;
      }
      case 1: {
          ChannelTracker.logNewBoxTapGamma("true");
          PpChatUtils.startSearchApp(new Bundle());
          break;
      }
      case 2: {
          ChannelTracker.logNewBoxTapBeta("true");
          PpChatUtils.processUri(
                  "alipays://platformapi/startapp?appId=20000101&target=noFollowList");
          break;
      }
      default: {
          break;
      }
      }

      // This runs for every position, including unknown ones, so the menu closes after any tap.
      this.menu.hideDrop();
  }
}
