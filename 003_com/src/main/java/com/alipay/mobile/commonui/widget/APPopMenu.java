/*
 * Builds a popup menu of PopMenuItem rows in a PopupWindow, dims the screen behind it and reports
 * the tapped row's position to a listener. initView inflates the menu layout, finds the Activity
 * content frame that hosts a 40% black mask, and calls refreshPopMenu. refreshPopMenu rebuilds the
 * rows with createItemView, separates them with one-pixel dividers and sizes the list to the
 * widest row. Each show method adds the mask before showing the window. The window's dismiss
 * callback removes the mask and then notifies the DismissListener.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class APPopMenu implements View.OnClickListener
{

	/**
	 * Expected to hold PopMenuItem objects, since createItemView casts each element. The
	 * constructors replace this initial list before initView reads it.
	 */
	private ArrayList data = new ArrayList();
	private Context context;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	FrameLayout contentView;
	private LinearLayout listView;
	private TextView titleView;
	private RelativeLayout titleBg;
	private RelativeLayout container;
	View maskView;

	/**
	 * Kept so setData can rebuild the window with the same width.
	 */
	private int width = 0;
	/**
	 * MATCH_PARENT in both directions, so the mask covers the whole content frame.
	 */
	private ViewGroup.LayoutParams layoutParams;
	/**
	 * Pixel width given to listView by the last refresh. It is 0 for an empty list, and
	 * showAsDropDownRight uses it to shift the window left.
	 */
	private int maxWidth;
	private OnItemClickListener onItemClickListener;
	DismissListener dismissListener;

	/**
	 * 构造函数，窗口宽度为 WRAP_CONTENT
	 * @param context 上下文
	 * @param data 数据
	 */
	public APPopMenu(Context context, ArrayList data)
	{
		this.data = data;
		this.initView(context, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param data 数据
	 * @param width win的宽度
	 */
	public APPopMenu(Context context, ArrayList data, int width)
	{
		this.data = data;
		this.initView(context, width);
	}

	/**
	 * Inflates one row for refreshData[position] and fills in its name, icon and badge. It also
	 * picks a background from the row's position and whether the title bar is visible.
	 */
	private View createItemView(int position, ArrayList refreshData)
	{
		PopMenuItem item = (PopMenuItem) refreshData.get(position);
		View ret = inflater.inflate(R.layout.pomenu_item, null);
		TextView name = (TextView) ret.findViewById(R.id.item_name);
		ImageView icon = (ImageView) ret.findViewById(R.id.item_icon);
		LinearLayout item_bg = (LinearLayout) ret.findViewById(R.id.item_bg);

		// support red point
		TextView textPoint = (TextView) ret.findViewById(R.id.red_point_text);
		ImageView imagePoint = (ImageView) ret.findViewById(R.id.red_point);

		name.setText(item.getName());
		try
		{
			int resId = item.getResId();
			// A resource id of 0 means none, so the item's drawable is tried next, and the icon is
			// hidden when neither exists. Errors are swallowed so the row still shows its name.
			if (resId != 0)
			{
				icon.setBackgroundResource(resId);
				icon.setVisibility(View.VISIBLE);
			}
			else 
			{
				Drawable drawable = item.getDrawable();
				if (drawable != null)
				{
					icon.setBackgroundDrawable(drawable);
					icon.setVisibility(View.VISIBLE);
				}
				else 
				{
					icon.setVisibility(View.GONE);
				}
			}
		}
		catch (Throwable e)
		{
		}

		try
		{
			// "msg_redpoint" shows a plain dot and "msg_text" shows a count taken from
			// "badgeText". Any other non-empty type hides both badges, and an empty type leaves
			// both as inflated.
			HashMap hashMap = item.getExternParam();
			if (null == hashMap)
			{
				textPoint.setVisibility(View.GONE);
				imagePoint.setVisibility(View.GONE);
			}
			else
			{

				String badgeType = (String)hashMap.get("badgeType");
				if (!TextUtils.isEmpty(badgeType))
				{
					if (badgeType.equals("msg_redpoint"))
					{
						// show red point, not text
						imagePoint.setBackgroundResource(R.drawable.shock_point_small);
						imagePoint.setVisibility(View.VISIBLE);
						textPoint.setVisibility(View.GONE);
					}
					else if (badgeType.equals("msg_text"))
					{
						String badgeText = (String) hashMap.get("badgeText");
						if (!TextUtils.isEmpty(badgeText))
						{
							int number;
							try {
								try {
									// 1-99条，显示小红点和数字
									// 超过99条，显示大红点，不显示数字
									number = Integer.parseInt(badgeText);
									// For example, "7" shows the large point with text 7 and "150"
									// shows the "more" dot without a number. "0" or "-3" match
									// neither branch and leave both views as inflated, while "abc"
									// throws and hides both.
									if (number > 0 && number < 100) {
										textPoint.setBackgroundResource(R.drawable.shock_point_large);
										textPoint.setText(badgeText);
										textPoint.setVisibility(View.VISIBLE);
										imagePoint.setVisibility(View.GONE);
									} else if (number >= 100){
										imagePoint.setBackgroundResource(R.drawable.shock_point_more);
										imagePoint.setVisibility(View.VISIBLE);
										textPoint.setVisibility(View.GONE);
									}
								} catch (Exception e) {
									// Illegal, not display
									textPoint.setVisibility(View.GONE);
									imagePoint.setVisibility(View.GONE);
								}
							} catch (Throwable e) {
							}
						}
					}
					else
					{
						textPoint.setVisibility(View.GONE);
						imagePoint.setVisibility(View.GONE);
					}
				}
			}
		}
        catch (Throwable e)
        {
	    }

		// Example: three rows with the title hidden get up, mid and down backgrounds. With the
		// title visible, row 0 gets mid because the title sits above it, and a lone row gets down.
		if ((titleBg.getVisibility() == View.GONE) && (refreshData.size() == 1))
		{
			item_bg.setBackgroundResource(R.drawable.popmenu_item_mid_bg_single);
		}
		else if ((titleBg.getVisibility() == View.GONE) && (position == 0))
		{
			item_bg.setBackgroundResource(R.drawable.popmenu_item_mid_bg_up);
		}
		else if (position == (refreshData.size() - 1))
		{
			item_bg.setBackgroundResource(R.drawable.popmenu_item_mid_bg_down);
		}
		else
		{
			item_bg.setBackgroundResource(R.drawable.popmenu_item_mid_bg);
		}

		return ret;
	}

	public void dismiss()
	{
		this.popupWindow.dismiss();
	}

	/**
	 * 取最大宽度
	 * @return 最大宽度
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * 取弹出窗口对象
	 * @return 弹出窗口对象
	 */
	public PopupWindow getPopWindow()
	{
		return this.popupWindow;
	}

	/**
	 * setData can call this again. Each call replaces the mask, the inflated views and the
	 * PopupWindow, so a window returned earlier by getPopWindow is no longer the one shown.
	 */
	protected void initView(final Context context, final int widthParam)
	{
		this.context = context;
		this.width = widthParam;
		// contentView is set only for an Activity context or a wrapper around one; the show
		// methods and onDismiss use it to hold the dim mask.
		Context base = this.context;
		while (!(base instanceof Activity) && (base instanceof ContextWrapper))
		{
			base = ((ContextWrapper) base).getBaseContext();
		}
		if (base instanceof Activity)
		{
			contentView = (FrameLayout) ((Activity) base).findViewById(android.R.id.content);
		}
		maskView = new View (this.context);
		maskView.setBackgroundColor(Color.parseColor("#000000"));
		maskView.setAlpha(0.4f);
		layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popmenu, null);
		listView = (LinearLayout) view.findViewById(R.id.listView);
		titleView = (TextView) view.findViewById(R.id.title);
		titleBg = (RelativeLayout) view.findViewById(R.id.title_bg);
		container = (RelativeLayout) view.findViewById(R.id.container);
		// Must come after titleBg is found, because createItemView reads its visibility.
		refreshPopMenu(data);
		this.popupWindow = new PopupWindow(view, widthParam, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background together with outside touch lets taps outside the window close it.
		this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				if (dismissListener != null)
				{
					dismissListener.onDismiss();
				}
				// Runs on every dismissal, whether from a row tap, dismiss() or a touch outside,
				// so the mask never outlives the window.
				contentView.removeView(maskView);
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// Called on every row tap, before the listener is notified.
		APPopClickTimeRecoder.recoder();
		if (this.onItemClickListener != null)
		{
			// The tag is the row index set in refreshPopMenu. It is the position in the data list,
			// so dividers are not counted.
			this.onItemClickListener.onItemClick((Integer) v.getTag());
		}
		this.dismiss();

	}

	/**
	 * 刷新Pop对象
	 * @param refreshData 展示的菜单列表
	 */
	public void refreshPopMenu(ArrayList refreshData)
	{
		// An empty or null list keeps maxWidth at 0 and leaves listView's width untouched.
		maxWidth = 0;
		this.listView.removeAllViews();
		if ((refreshData != null) && (!refreshData.isEmpty()))
		{
			// Minimum width of 91dp. Any row measuring wider raises it.
			maxWidth = DensityUtil.dip2px(context, 91);
			for (int i = 0; i < refreshData.size(); i++)
			{
				View childView = this.createItemView(i, refreshData);
				childView.setTag(i);
				childView.setOnClickListener(this);

				ViewGroup.LayoutParams params1;
				ViewGroup.LayoutParams layoutParams = listView.getLayoutParams(); // 取控件listView当前的布局参数
				try{
					// measure(0,0) uses UNSPECIFIED for both dimensions, so the measured width is
					// the row's natural width.
					childView.measure(0,0); //重要，不然getMeasuredWidth()为0
				}catch (Exception e)
				{
				}
				if (maxWidth < childView.getMeasuredWidth())
				{
					maxWidth = childView.getMeasuredWidth();
				}

				params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1); //分割线
				// With a title shown, the first row gets a divider above it and the width is reset
				// to 200dp after row 0 is measured. Example at density 3: rows of 300px and 700px
				// give 600px after row 0, then 700px.
				if ((i == 0) && (titleBg.getVisibility() == View.VISIBLE))
				{
                    maxWidth = DensityUtil.dip2px(context,200);
					View divider = new View(context);
					divider.setBackgroundResource(R.drawable.popmenu_list_devider);
					listView.addView(divider, params1);
				}

				listView.addView(childView);
				// The final width is applied after the last row. Every other row is followed by a
				// divider, so n rows get n-1 dividers between them.
				if (i == (refreshData.size() - 1))
				{
					layoutParams.width = maxWidth; // 动态设置控件的宽度
					listView.setLayoutParams(layoutParams); // 记得重新设置一下
				}
				else
				{
					View divider = new View(context);
					divider.setBackgroundResource(R.drawable.popmenu_list_devider);
					listView.addView(divider, params1);
				}
			}

		}
	}

	/**
	 * 刷新的数据
	 * @param refreshData 新的菜单列表
	 */
	public void setData(ArrayList refreshData)
	{
		this.data = refreshData;
		if (context != null)
		{
			// initView replaces popupWindow, so a showing window is closed first; otherwise it
			// would stay on screen with no reference left to it.
			if ((this.popupWindow != null) && this.popupWindow.isShowing())
			{
				this.popupWindow.dismiss();
			}
			this.initView(context, this.width);
		}
	}

	/**
	 * 注册关闭监听器
	 * @param listener 关闭监听器
	 */
	public void setOnDismissListener(DismissListener listener)
	{
		dismissListener = listener;
	}

	/**
	 * 注册点中监听器
	 * @param listener 点中监听器
	 */
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.onItemClickListener = listener;
	}

	public void showAsDropDown(View showView, int offsetX, int offsetY)
	{
		this.showAsDropDown(showView, offsetX, offsetY, R.drawable.popmenu_shadow_bg);
	}

	public void showAsDropDown(View showView, int offsetX, int offsetY, int resId)
	{
		// Does nothing if the anchor is null or the window is already showing. Removing the mask
		// before adding it avoids the exception addView throws for a view that already has a
		// parent.
		if ((showView != null) && (!this.popupWindow.isShowing()))
		{
			// 新加一层背景
			contentView.removeView(maskView);
			contentView.addView(maskView, layoutParams);
			container.setBackgroundResource(resId);
			this.popupWindow.showAsDropDown(showView, offsetX, offsetY);
			this.popupWindow.update();
		}
	}

	/**
	 * 左边弹出
	 * @param showView 锚点控件
	 */
	public void showAsDropDownLeft(View showView)
	{
		if ((showView != null) && (!this.popupWindow.isShowing()))
		{
			final Resources resources = context.getResources();
			final int btn_bottom = resources.getDimensionPixelSize(R.dimen.popmenu_margin_top_btn);
			final int margins_left = resources.getDimensionPixelSize(R.dimen.popmenu_margin_left);
			// 新加一层背景
			contentView.removeView(maskView);
			contentView.addView(maskView, layoutParams);
			container.setBackgroundResource(R.drawable.popmenu_shadow_bg_left);
			// The negative x offset moves the window popmenu_margin_left to the left of the
			// anchor's left edge. The y offset drops it popmenu_margin_top_btn below the anchor.
			this.popupWindow.showAsDropDown(showView, -margins_left, btn_bottom);
			this.popupWindow.update();
		}
	}

	/**
	 * 右边弹出
	 * @param showView 锚点控件
	 */
	public void showAsDropDownRight(View showView)
	{
		if ((showView != null) && (!this.popupWindow.isShowing()))
		{
			final Resources resources = context.getResources();
			final int margins_right = resources.getDimensionPixelSize(R.dimen.popmenu_margin_right);
			final int btn_bottom = resources.getDimensionPixelSize(R.dimen.popmenu_margin_top_btn);
			// 新加一层背景
			contentView.removeView(maskView);
			contentView.addView(maskView, layoutParams);
			container.setBackgroundResource(R.drawable.popmenu_shadow_bg);

			// Shifts the window left by its own width, less the margin. Example: maxWidth 300px
			// and margin 40px start the window 260px left of the anchor's left edge.
			this.popupWindow.showAsDropDown(showView, margins_right - maxWidth, btn_bottom);
			this.popupWindow.update();
		}
	}

	/**
	 * 标题居中Window
	 * @param showView 锚点控件
	 * @param title 标题，为空时隐藏标题栏
	 */
	public void showAsDropDownTitleCenter(View showView, String title)
	{
		if ((showView != null) && (showView.getRootView() != null) && (!this.popupWindow.isShowing()))
		{
			if (TextUtils.isEmpty(title))
			{
				// An empty or null title hides the title bar. Rows are rebuilt afterwards because
				// their backgrounds and width depend on its visibility.
				titleBg.setVisibility(View.GONE);
			}
			else
			{
				titleBg.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
			this.refreshPopMenu(data);
			contentView.removeView(maskView);
			contentView.addView(maskView, layoutParams);
			container.setBackgroundResource(R.drawable.title_float_middle);
			// Centred on the anchor's root view, so the anchor's own position has no effect.
			this.popupWindow.showAtLocation(showView.getRootView(), Gravity.CENTER, 0, 0);
			this.popupWindow.update();
		}
	}

	/**
	 * 隐藏事件监听器
	 */
	public interface DismissListener
	{
		void onDismiss();
	}

	/**
	 * POP弹出窗口的监听器
	 */
	public interface OnItemClickListener
	{

		/**
		 * 点击事件
		 * @param id	点击项的位置
		 */
		void onItemClick(int id);
	}
}
