/*
 * Handles a tap on an advertisement card's menu button: it builds a drop-down card menu with one
 * "not interested" entry, anchors it to the tapped view and reports the tap through
 * ChannelTracker. AdCardMenuItemClickListener handles the item selection. It is given this
 * instance and the menu, and reads context, objectInfo, publicId, promoted, extras and model back
 * from this listener.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AdCardMenuClickListener implements OnClickListener {
	final Context context;
	final SpaceObjectInfo objectInfo;
	final String publicId;
	final boolean promoted;
	final Map extras;
	final LifeFollowListModel model;

	AdCardMenuClickListener(LifeFollowListModel model, Context context, SpaceObjectInfo objectInfo, String publicId, boolean promoted, Map extras) {
		this.model = model;
		this.context = context;
		this.objectInfo = objectInfo;
		this.publicId = publicId;
		this.promoted = promoted;
		this.extras = extras;
	}

	public void onClick(View v) {
		List ArrayList = new ArrayList();
		MessagePopItem messagePopItem = new MessagePopItem();
		IconInfo iconInfo = new IconInfo();
		iconInfo.type = 3;
		iconInfo.drawable = this.context.getResources().getDrawable(DrawableIds.icon_not_interested);
		messagePopItem.title = this.context.getString(StringIds.not_interested);
		messagePopItem.icon = iconInfo;
		// This is the only item added, so the item listener can only be called with position 0.
		ArrayList.add(messagePopItem);
		AUCardMenu auCardMenu = new AUCardMenu(this.context);
		// The menu is passed to the item listener so that listener can hide the drop-down after a
		// selection.
		auCardMenu.setOnClickListener(new AdCardMenuItemClickListener(this, auCardMenu));
		auCardMenu.showDrop(v, ArrayList);
        ChannelTracker.trackFollowClickAlt(this.context, this.publicId, this.promoted, (String) this.extras.get("life_type"), this.objectInfo.objectId);
	}
}
