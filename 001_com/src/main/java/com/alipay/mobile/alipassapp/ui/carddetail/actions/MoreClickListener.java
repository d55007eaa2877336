/*
 * Title-bar more handler: after the fast-click guard it builds a share item and a delete item. It
 * shows a new APPopMenu under the generic button and stores it in host.popMenu. It then passes
 * that same list to MenuItemClickListener and tagPopMenuItems, so their positions and icon ids
 * line up with the menu.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class MoreClickListener implements View.OnClickListener {
	final CardInfoResult result;
	final CardDetailPanel host;

	MoreClickListener(CardDetailPanel panel, CardInfoResult cardInfoResult) {
		host = panel;
		result = cardInfoResult;

	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.isFastClick()) {
			return;
		}
		final ArrayList<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
		menuItems.add(new PopMenuItem(host.getContext().getString(
				R.string.alipass_share_title),
				com.alipay.mobile.ui.R.drawable.float_share));
		menuItems.add(new PopMenuItem(host.getContext().getString(
				R.string.alipass_detail_del),
				com.alipay.mobile.ui.R.drawable.float_delete));
		host.popMenu = new APPopMenu(host.getContext(),
				menuItems);
		host.popMenu.showAsDropDownRight(
				host.titleBar.getGenericButton());
		host.popMenu
				.setOnItemClickListener(
						new MenuItemClickListener(host, menuItems, result));

		host.tagPopMenuItems(host.popMenu, menuItems);
	}
}
