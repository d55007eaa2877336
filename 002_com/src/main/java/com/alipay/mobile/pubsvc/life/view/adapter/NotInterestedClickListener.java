/*
 * Opens a drop-down menu under the tapped view with a single "not interested" entry for one
 * account. NotInterestedMenuListener handles the chosen entry and reads this listener's adapter,
 * account and position.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.ArrayList;

final class NotInterestedClickListener implements View.OnClickListener {
    final FollowAccountShowModel account;
    /**
     * Row index kept for tracking, where it is sent 1-based.
     */
    final int position;
    final FollowFeedsAdapter adapter;

    NotInterestedClickListener(FollowFeedsAdapter followFeedsAdapter, FollowAccountShowModel accountShowModel, int position) {
        this.adapter = followFeedsAdapter;
        this.account = accountShowModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A new one-item list and a new menu are built on every tap.
        ArrayList<MessagePopItem> menuMsgList = new ArrayList<>();
        MessagePopItem menuMsg = new MessagePopItem();
        IconInfo icon = new IconInfo();
        icon.type = 3;
        icon.drawable = this.adapter.context.getResources().getDrawable(DrawableIds.icon_not_interested);
        menuMsg.title = this.adapter.context.getString(StringIds.not_interested);
        menuMsg.icon = icon;
        menuMsgList.add(menuMsg);
        AUCardMenu menu = new AUCardMenu(this.adapter.context);
        // The menu is passed along so the item listener can hide it after the choice.
        menu.setOnClickListener(new NotInterestedMenuListener(this, menu));
        menu.showDrop(view, menuMsgList);
    }
}
