/*
 * Builds a fixed vertical menu view from an array of PopItem. init inflates one row per item,
 * styles and measures it, then adds every row at the width of the widest label and a height of
 * 44dp plus one pixel. The constructor runs init, so getContentView is ready straight away, and
 * the setters restyle the rows already added. A row tap is reported as that item's mItemId, not
 * its index.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.common.R;

public class PopMenu {

	/**
	 * 菜单项内容点击监听
	 */
	public interface OnMenuItemClikListener {
		public void onMenuClicked(int position);
	}

	private Context context;
	PopItem[] items;
	private LinearLayout contentView;
	OnMenuItemClikListener menuItemClickListener;

	/**
	 * Looks up the item by the row's position tag and reports its mItemId;
	 * setMenuItemClickListener must have been called before any row is tapped.
	 */
	private final OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag(R.id.position_tag) instanceof Integer) {
				final int i = ((Integer) v.getTag(R.id.position_tag)).intValue();
				menuItemClickListener.onMenuClicked(items[i].mItemId);
			}
		}
	};

	/**
	 * 菜单项内容
	 */
	public static class PopItem {
		public int mItemId; // 菜单项ID
		public String mLabel; // 菜单项名称
	}

	/**
	 * 构造弹出菜单
	 * 
	 * @param context
	 * @param mItems
	 */
	public PopMenu(Context context, PopItem[] mItems) {
	    // Passes 0 for both padding and background, so neither is applied.
	    this(context, mItems, 0, 0);
	}

    /**
     * 构造弹出菜单
     * 
     * @param context
     * @param mItems
     * @param menuItemHPadding
     * @param menuBackgrounResId
     */
    public PopMenu(Context context, PopItem[] mItems, int menuItemHPadding, int menuBackgrounResId) {
        this.context = context;
        this.items = mItems;
        init(menuItemHPadding, menuBackgrounResId);
    }

	public View getContentView() {
		return contentView;
	}

	/**
	 * 先初始化
	 * 
	 * @param menuBackgrounResId 菜单项背景资源，0 表示不设置
	 */
	public void init(int menuItemPadding, int menuBackgrounResId) {
		long st = System.currentTimeMillis();
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = (LinearLayout) inflater.inflate(R.layout.pub_popmenu, null);
		View view = null;

		// views keeps the row for index i in slot i; a null PopItem leaves its slot empty, and
		// that row is never added.
		View[] views = new View[items.length];
		int maxItemWidth = 0;//菜单项的最大宽度
		for (int i = 0; i < items.length; i++) {
			view = inflater.inflate(R.layout.pub_popmenu_item, contentView, false);
			
			TextView item = (TextView) view.findViewById(R.id.menu_item);
			item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			if (menuBackgrounResId != 0) {
			    item.setBackgroundResource(menuBackgrounResId);
			}
			if (menuItemPadding > 0) {
			    item.setPadding(menuItemPadding, 0, menuItemPadding, 0);
			}

			final PopItem menuItem = items[i];
			if (menuItem == null) {
				continue;
			}
			
			// Only the last array slot hides its divider, so when that slot is null the last
			// visible row keeps its divider.
			if (i == items.length - 1) {
			    // 最后一个菜单项隐藏下分邻线
				view.findViewById(R.id.menu_item_divider).setVisibility(View.GONE);
			}

			item.setText(menuItem.mLabel);
			item.setTag(R.id.position_tag, Integer.valueOf(i));
			item.setOnClickListener(clickListener);
			// Measured unconstrained to find the label's natural width.
			item.measure(0, 0);
			if (maxItemWidth < item.getMeasuredWidth()) {
				maxItemWidth = item.getMeasuredWidth();
			}

			views[i] = view;
		}

		// 44dp in pixels. Example: density 3.0 gives 132, so each row gets a height of 133 once
		// the extra pixel is added below.
		int itemHeight = (int) (context.getResources().getDisplayMetrics().density * 44);

		int menuWidth = maxItemWidth;
		for (int i = 0; i < views.length; i++) {
			view = views[i];
			if (view == null) {
				continue;
			}
			// Every row gets the same width, so all rows match the widest label.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(menuWidth, itemHeight + 1);
			contentView.addView(view, params);
		}

		long ed = System.currentTimeMillis();
		// Logs how long the build took in milliseconds.
		LoggerFactory.getTraceLogger().info("PopMenu", "PopMenu init elapse " + (ed - st) + "ms");
	}

	/**
	 * 设置分隔线颜色
	 * 
	 * @param color
	 *            "#00ffff"
	 */
	public void setDividerColor(String color) {
		if (contentView == null) {
			return;
		}
		// Every child of contentView is a menu row. Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse.
		final int n = contentView.getChildCount();
		for (int i = 0; i < n; i++) {
		    View child = contentView.getChildAt(i);
		    View view = child.findViewById(R.id.menu_item_divider);
			view.setBackgroundColor(Color.parseColor(color));
		}
	}

	public void setMenuItemClickListener(OnMenuItemClikListener menuItemClickListener) {
		this.menuItemClickListener = menuItemClickListener;
	}

	/**
	 * height is in pixels and applies to the text view inside each row, not to the row's layout
	 * params.
	 */
	public void setMenuItemHeight(int height) {
		if (contentView == null) {
			return;
		}
		final int n = contentView.getChildCount();
		for (int i = 0; i < n; i++) {
		    View child = contentView.getChildAt(i);
		    TextView view = (TextView) child.findViewById(R.id.menu_item);
			view.setHeight(height);
		}
	}

	/**
	 * 设置菜单文字颜色
	 * 
	 * @param color
	 *            "#00ffff"
	 */
	public void setTextColor(String color) {
		if (contentView == null) {
			return;
		}
		final int n = contentView.getChildCount();
		for (int i = 0; i < n; i++) {
            View child = contentView.getChildAt(i);
            TextView view = (TextView) child.findViewById(R.id.menu_item);
            // The colour string is parsed again for each row.
            view.setTextColor(Color.parseColor(color));
		}
	}

	/**
	 * 设置菜单文字大小
	 * 
	 * @param size
	 */
	public void setTextSize(float size) {
		if (contentView == null) {
			return;
		}
		final int n = contentView.getChildCount();
		for (int i = 0; i < n; i++) {
            View child = contentView.getChildAt(i);
            TextView view = (TextView) child.findViewById(R.id.menu_item);
            // The one-argument TextView.setTextSize reads size in scaled pixels.
            view.setTextSize(size);
		}
	}
}
