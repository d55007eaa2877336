/*
 * A popup menu that lists MenuItem2 rows, each with an icon, a badge and a background chosen by
 * its position, and sizes the list to fit the widest row. The constructor builds a dim mask view,
 * inflates the menu layout, fills the list through populateItems and wraps the result in a
 * focusable, outside-touchable PopupWindow. Each row carries its index as a tag. onClick passes
 * that index to itemClickListener and dismisses the window, and PopMenuDismissListener then
 * removes the mask from contentContainer.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.standalone.util.DensityUtils;
import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.util.ArrayList;
import java.util.HashMap;

public final class PopMenu implements View.OnClickListener {

	public Context context;

	public PopupWindow popupWindow;

	public FrameLayout contentContainer;

	public ItemClickListener itemClickListener;

	public ViewGroup.LayoutParams layoutParams;

	public View maskView;

	private LayoutInflater inflater;

	public int menuWidth;

	private LinearLayout listView;

	private RelativeLayout titleBackground;

	private TextView titleView;

	private int wrapSize;

	public RelativeLayout container;

	/**
	 * The constructor replaces this empty list with the list it is given.
	 */
	private ArrayList items = new ArrayList();

	public PopMenu(Context context, ArrayList items) {
		this.items = items;
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT and is used for both dimensions of the popup.
		this.wrapSize = -2;
		this.context = context;
		// Only an Activity context gives a content frame; with any other context, contentContainer
		// stays null.
		if (this.context instanceof Activity) {
			contentContainer = ((FrameLayout) ((Activity) this.context)
					.findViewById(android.R.id.content));
		}
		this.maskView = new View(this.context);
		this.maskView.setBackgroundColor(Color.parseColor("#000000"));
		// Black at 40% opacity, a dimming layer sized by layoutParams to fill its parent.
		this.maskView.setAlpha(0.4f);
		this.layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		int pop_menu_id = this.context.getResources().getIdentifier("popmenu",
				"layout", this.context.getPackageName());
		View contentView = this.inflater.inflate(pop_menu_id, null);
		this.listView = (LinearLayout) ResourceUtils2.findViewByName(contentView,
				this.context, "listView");
		this.titleView = (TextView) ResourceUtils2.findViewByName(contentView,
				this.context, "title");
		this.titleBackground = (RelativeLayout) ResourceUtils2.findViewByName(contentView,
				this.context, "title_bg");
		this.container = (RelativeLayout) ResourceUtils2.findViewByName(contentView,
				this.context, "container");
		// Rows are built before the PopupWindow is created, because the window wraps the finished
		// view. Whether the title shows comes from the layout's own default visibility, since
		// nothing here changes it.
		populateItems(items);
		this.popupWindow = new PopupWindow(contentView, this.wrapSize,
				this.wrapSize);
		// A transparent background is set together with outside-touchable so that taps outside the
		// window dismiss it.
		this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow
				.setOnDismissListener(new PopMenuDismissListener(this));
	}

	public void onClick(View view) {
		if (this.itemClickListener != null) {
			// The tag is the row index set in populateItems, and only row views get this listener,
			// so the cast holds.
			this.itemClickListener.onItemClick(((Integer) view.getTag())
					.intValue());
		}
		this.popupWindow.dismiss();
	}

	/**
	 * Takes the whole list, not only the item, because the background choice below compares index
	 * with the list's size.
	 */
	private View createItemView(int index, ArrayList items) {
		MenuItem2 item = (MenuItem2) items.get(index);
		View itemView = this.inflater.inflate(
				this.context.getResources().getIdentifier("pomenu_item",
						"layout", this.context.getPackageName()), null);
		TextView itemTitleText = (TextView) ResourceUtils2.findViewByName(itemView,
				this.context, "item_name");
		ImageView itemIconImage = (ImageView) ResourceUtils2.findViewByName(itemView,
				this.context, "item_icon");
		LinearLayout itemBackground = (LinearLayout) ResourceUtils2.findViewByName(itemView,
				this.context, "item_bg");
		TextView  redPointText= (TextView) ResourceUtils2.findViewByName(itemView,
				this.context, "red_point_text");
		ImageView redPointImage = (ImageView) ResourceUtils2.findViewByName(itemView,
				this.context, "red_point");
		itemTitleText.setText(item.title);
		try {
			// A resource id wins over a drawable, and with neither the icon is removed with GONE.
			if (item.iconResId != 0) {
				itemIconImage.setBackgroundResource(item.iconResId);
				itemIconImage.setVisibility(View.VISIBLE);
			} else if (item.icon != null) {
				itemIconImage.setBackgroundDrawable(item.icon);
				itemIconImage.setVisibility(View.VISIBLE);
			} else {
				itemIconImage.setVisibility(View.GONE);
			}
		} catch (Throwable e) {
			// icon failures leave the item without an icon
		}

		try {
			HashMap<String, String> iteamg = item.badges;
			// Without a badge map both badge views are hidden.
			if (iteamg == null) {
				redPointText.setVisibility(View.GONE);
				redPointImage.setVisibility(View.GONE);

			} else {
				String type = iteamg.get("badgeType");
				if (TextUtils.isEmpty(type)) {
					// no badge type: keep the layout defaults
				} else if (type.equals("msg_redpoint")) {
					redPointImage.setBackgroundResource(ResourceUtils2.getDrawableId(this.context,
                    "shock_point_small"));
					redPointImage.setVisibility(View.VISIBLE);
					redPointText.setVisibility(View.GONE);

				} else if (type.equals("msg_text")) {
					String text = iteamg.get("badgeText");
					if (!TextUtils.isEmpty(text))
						try {
							// Numbers 1 to 99 appear as text on the large dot, and 100 or more
							// show the "more" image; for example "7" shows 7 and "250" shows the
							// image. Zero or a negative number leaves both views as laid out, and
							// non-numeric text hides both.
							int num = Integer.parseInt(text);
							if (num > 0 && num < 100) {
								redPointText.setBackgroundResource(ResourceUtils2.getDrawableId(this.context, "shock_point_large"));
								redPointText.setText(text);
								redPointText.setVisibility(View.VISIBLE);
								redPointImage.setVisibility(View.GONE);
							}

							else if (num >= 100) {
								redPointImage.setBackgroundResource(ResourceUtils2.getDrawableId(this.context,
                                "shock_point_more"));
								redPointImage.setVisibility(View.VISIBLE);
								redPointText.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							redPointText.setVisibility(View.GONE);
							redPointImage.setVisibility(View.GONE);
						}

				} else {
					// Any other badge type hides both views.
					redPointText.setVisibility(View.GONE);
					redPointImage.setVisibility(View.GONE);
				}
			}
		} catch (Throwable e) {
			// badge failures leave the badges as they are
		}

		
		// The first matching rule wins. With no title, a single item gets the single shape; with
		// no title, row 0 gets the top shape; the last row gets the bottom shape; every other row
		// gets the middle shape. For example, with a title and three items, rows 0 and 1 get the
		// middle shape and row 2 the bottom shape.
		if ((titleBackground.getVisibility() == View.GONE)
				&& (items.size() == 1))
			itemBackground.setBackgroundResource(ResourceUtils2.getDrawableId(
					this.context, "popmenu_item_mid_bg_single"));
		else if ((titleBackground.getVisibility() == View.GONE) && (index == 0))
			itemBackground.setBackgroundResource(ResourceUtils2.getDrawableId(
					this.context, "popmenu_item_mid_bg_up"));
		else if (index == items.size() - 1)
			itemBackground.setBackgroundResource(ResourceUtils2.getDrawableId(
					this.context, "popmenu_item_mid_bg_down"));
		else {
			itemBackground.setBackgroundResource(ResourceUtils2.getDrawableId(
					this.context, "popmenu_item_mid_bg"));
		}

		return itemView;
	}

	private void populateItems(ArrayList items) {
		// With a null or empty list, the rows are cleared, menuWidth stays 0 and the list view
		// keeps the width from its layout.
		this.menuWidth = 0;
		this.listView.removeAllViews();
		if ((items == null) || (items.isEmpty())) {
			return;
		}
		// 118dp is the minimum width, and any row measured wider raises it.
		this.menuWidth = DensityUtils.dpToPx(this.context, 118.0f);
		for (int i = 0; i < items.size(); ++i) {
			final View itemView = createItemView(i, items);
			itemView.setTag(Integer.valueOf(i));

			itemView.setOnClickListener(this);
			// These are the list view's params from the inflated layout; they are written only
			// after the last row.
			ViewGroup.LayoutParams layLp = listView.getLayoutParams();
			try {
				// measure(0, 0) uses UNSPECIFIED in both directions and gives each row's natural
				// size; a failure is logged and the loop goes on.
				itemView.measure(0, 0);
			} catch (Exception e) {
				StandAloneLogger.getInstance();
				StandAloneLogger.logError("commonui", "error", e);
			}
			if (this.menuWidth < itemView.getMeasuredWidth())
				this.menuWidth = itemView.getMeasuredWidth();
			// Dividers fill the list width (-1 is MATCH_PARENT) and are 1 px tall.
			ViewGroup.LayoutParams deviderParams = new ViewGroup.LayoutParams(
					-1, 1);
			// With a title, the width is forced to 200dp at the first row, although later rows can
			// still widen it, and a divider goes above that row.
			if ((i == 0) && (this.titleBackground.getVisibility() == View.VISIBLE)) {
				this.menuWidth = DensityUtils.dpToPx(this.context, 200.0F);
				View hDevider = new View(this.context);
				hDevider.setBackgroundResource(ResourceUtils2.getDrawableId(
						this.context, "popmenu_list_devider"));
				this.listView.addView(hDevider, deviderParams);
			}

			this.listView.addView(itemView);
			// The width is applied once, after the last row. Every other row is followed by a
			// divider, so n rows get n-1 dividers between them, plus one above row 0 when a title
			// shows.
			if (i == items.size() - 1) {
				layLp.width = this.menuWidth;
				this.listView.setLayoutParams(layLp);
			} else {
				View hDevider = new View(this.context);
				hDevider.setBackgroundResource(ResourceUtils2.getDrawableId(
						this.context, "popmenu_list_devider"));
				this.listView.addView(hDevider, deviderParams);
			}
		}
	}
}
