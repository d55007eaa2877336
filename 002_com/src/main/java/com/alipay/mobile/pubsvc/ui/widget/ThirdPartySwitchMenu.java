/*
 * Builds a full-width popup that lists third-party accounts from PopMenuItem entries and
 * highlights the one whose thirdAccountId matches the current account. The constructor inflates
 * the layout, fills the list through addMenuItems and configures the PopupWindow. Tapping a row
 * reports its index to listener and dismisses the popup. ThirdPartySwitchDismissListener then
 * removes maskView from chatMaskView. Callers can use the semi-transparent black maskView and its
 * full-size layoutParams.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThirdPartySwitchMenu implements View.OnClickListener {

	private ArrayList menuItems;
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout menuContainer;
	private String currentAccountId;
	public FrameLayout chatMaskView;
	public View maskView;
	public LayoutParams layoutParams;
	public ThirdPartySwitchListener listener;
	public PopupWindow popupWindow;

	public ThirdPartySwitchMenu(
			Context context,
			ArrayList menuItems, String currentAccountId) {
		this.menuItems = new ArrayList();
		LogCatUtil.debug("ThirdPartySwitchMenu", (new StringBuilder(
				"onCreate: currentThirdAccountId is ")).append(currentAccountId).toString());
		this.menuItems = menuItems;
		this.currentAccountId = currentAccountId;
		this.context = context;
		// chatMaskView is looked up only when the context is an Activity; otherwise it stays null.
		if (this.context instanceof Activity) {
			Activity activity = (Activity) this.context;
			chatMaskView = (FrameLayout) activity
					.findViewById(R.id.chat_mask_view);
		}
		maskView = new View(this.context);
		maskView.setBackgroundColor(Color.parseColor("#000000"));
		maskView.setAlpha(0.4F);
		// -1, -1 means MATCH_PARENT in both directions, so the mask covers its whole container.
		layoutParams = new LayoutParams(-1, -1);
		inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		View tempView =
				inflater.inflate(R.layout.third_party_switch_menu, null);
		menuContainer = (LinearLayout) tempView.findViewById(R.id.third_menu_list_view);
		this.addMenuItems(this.menuItems);

		// Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2): the popup spans the screen width
		// and grows with the list.
		popupWindow = new PopupWindow(tempView, -1, -2);
		// A non-null transparent background, together with focusable and outside-touchable, lets a
		// tap outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new ThirdPartySwitchDismissListener(this));
	}

	/**
	 * Rebuilds the list from scratch. Null or empty input leaves the container with no rows and no
	 * dividers.
	 */
	private void addMenuItems(ArrayList menuList) {
		menuContainer.removeAllViews();
		if (menuList == null || menuList.isEmpty()) {
			return;
		}
		int listSize = menuList.size();
		int pos = 0;
		while (pos < listSize) {
			PopMenuItem item = (PopMenuItem) menuList.get(pos);
			View menuItem = inflater
					.inflate(R.layout.third_party_switch_item, null);
			TextView title = (TextView) menuItem.findViewById(R.id.third_name);
			title.setText(item.getName());
			// The extern param is treated as a HashMap. A row is highlighted only when its
			// "thirdAccountId" value is a String equal to currentAccountId.
			Object extendParam = item.getExternParam();
			if (extendParam != null) {
				Object thirdAccountId = ((HashMap) extendParam)
						.get("thirdAccountId");
				if (thirdAccountId instanceof String) {
					if (((String) thirdAccountId)
							.equals(currentAccountId)) {
						title.setTextColor(context
								.getResources().getColor(
										R.color.default_blue));
					}
				}
			}
			// The position tag is what onClick reads back and passes to onAccountSelected.
			menuItem.setTag(pos);
			menuItem.setOnClickListener(this);
			LayoutParams lineParams = new LayoutParams(-1, 1);
			// A 1-pixel divider goes above the first row and another below the last. For 3 items
			// the order is divider, row0, row1, row2, divider; for 1 item it is divider, row0,
			// divider.
			if (pos == 0) {
				View line = new View(context);
				line.setBackgroundResource(R.color.pub_setting_divider);
				menuContainer.addView(line, lineParams);
			}
			menuContainer.addView(menuItem);
			if (pos == menuList.size() - 1) {
				View line = new View(context);
				line.setBackgroundResource(R.color.pub_setting_divider);
				menuContainer.addView(line, lineParams);
			}
			pos++;
		}
	}

	@Override
	public final void onClick(View view) {
		// The popup closes whether or not a listener is set.
		if (listener != null) {
			listener.onAccountSelected((Integer) view.getTag());
		}
		popupWindow.dismiss();
	}
}
