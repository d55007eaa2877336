/*
 * Builds a horizontal bottom menu bar from a list of buttons and opens a pop-up list of
 * sub-buttons above a tapped group button. init must run first: it binds the caller's pop-up
 * layout and its ListView, then adds one item view per button, plus an optional leading
 * input-switch item, recording each in menuItems and menuViews under its index. Taps on bar items,
 * whether direct clicks or touches on the pop-up overlay mapped back to an item, go through
 * itemClickListener, which reports a leaf button, toggles a pop-up, or asks to switch input.
 * popPosition and animating are the shared state: popPosition holds the open group's index, or -1
 * when none is open, and animating blocks taps while set.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.AnimResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.util.ArrayList;
import java.util.List;

public class PPChatMenuBar extends LinearLayout implements ListView.OnItemClickListener {
	/**
	 * The actionType value that marks the input-switch item; it is compared case-insensitively.
	 */
	static String chatSwitchActionType = "action_chat_switch";
	Animation menuInAnimation;
	private Animation menuOutAnimation;
	/**
	 * Index of the group whose pop-up is open, or -1; a second tap on that index closes the pop-up
	 * instead of reopening it.
	 */
	int popPosition = -1;
	/**
	 * Set by the animation start callbacks and by the switch item; itemClickListener ignores taps
	 * while it is true, and resetPopState, dismissPopMenu and setMenuEnable clear it.
	 */
	boolean animating = false;
	RelativeLayout popupLayout;
	/**
	 * Item views in bar order, which the overlay touch listener hit-tests against.
	 */
	List menuViews;
	ListView popupListView;
	/**
	 * Maps each item's index, which is also its view tag, to its ButtonObject; it stays null until
	 * init runs, and clicks are ignored while it is null.
	 */
	SparseArray menuItems = null;
	/**
	 * Replaced each time a pop-up opens; resetPopState calls it only when it hides a visible
	 * pop-up.
	 */
	OnPopwinDismissListener dismissListener;

	PPChatMenuBar.OnMenuClickListener menuClickListener;

	public PPChatMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(getContext(), LayoutIds.pub_menu_bar, this);
		loadAnimations(context);
	}

	public PPChatMenuBar(Context context) {
		super(context);
		inflate(getContext(), LayoutIds.pub_menu_bar, this);
		loadAnimations(context);
	}

	/**
	 * The pop-up is hidden only if it is visible, so the dismiss callback fires once per visible
	 * pop-up, while the index and the tap block are cleared in every case.
	 */
	final void resetPopState() {
		if (isPopMenuShowing()) {
			popupLayout.setVisibility(View.GONE);
			if (dismissListener != null) {
				dismissListener.onPopwinDismiss();
			}
		}
		popPosition = -1;
		animating = false;
	}

	/**
	 * Both animations use this instance's listeners, which toggle animating; the end of the out
	 * animation is what actually hides the pop-up, through resetPopState.
	 */
	private void loadAnimations(Context context) {
		menuInAnimation = AnimationUtils.loadAnimation(context, AnimResources.menu_in_zoom);
		menuOutAnimation = AnimationUtils
				.loadAnimation(context, AnimResources.menu_out_zoom);

		menuInAnimation.setAnimationListener(inAnimationListener);
		menuOutAnimation.setAnimationListener(outAnimationListener);
	}

	private void addMenuItem(ButtonObject command, boolean hasSubMenu, LinearLayout parent,
			int index) {
		// The view is inflated without a parent, so the layout params chosen below decide its size
		// in the bar.
		View view = inflate(getContext(), LayoutIds.pub_menu_item, null);
		TextView textView = (TextView) view.findViewById(ViewIds.menu_item_text);
		ImageView imageView = (ImageView) view.findViewById(ViewIds.menu_item_icon);

		LinearLayout.LayoutParams lp = null;
		// The switch item shows only a centered keyboard icon with side padding and keeps its
		// natural width, while ordinary items fill the width with weight 1.
		if (chatSwitchActionType.equalsIgnoreCase(command.actionType)) {
			textView.setText(null);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(DrawableIds.pub_chat_keyboard);

			FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imgParams.gravity = Gravity.CENTER;
			imageView.setLayoutParams(imgParams);
			imageView.setContentDescription(getResources().getString(
					StringIds.description_switch_input));

			view.setBackgroundResource(DrawableIds.pub_normal_default);
			view.setPadding(dp2px(10), 0, dp2px(10), 0);

			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			textView.setText(command.name);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.weight = 1.0f;

			// On ordinary items the icon shows only when there are sub-buttons to pop up.
			if (command.subButton != null && command.subButton.size() > 0) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}
		}

		parent.addView(view, lp);

		// A separator follows the item when requested; init requests one after every item except
		// the last group button.
		if (hasSubMenu) {
			inflate(getContext(), LayoutIds.pub_menu_breakline, parent);
		}

		// The index tag is how both the click path and the overlay touch path find this
		// ButtonObject again in menuItems.
		view.setTag(ViewIds.position_tag, Integer.valueOf(index));
		menuItems.put(index, command);
		view.setOnClickListener(itemClickListener);
		menuViews.add(view);
	}

	/**
	 * Converts dp to pixels with the application's display density and rounds to the nearest
	 * pixel; for example, 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
	 */
	public static int dp2px(float dpValue) {
		final float scale = AlipayApplication.getInstance().getApplicationContext().getResources()
				.getDisplayMetrics().density;
		return (int) (scale * dpValue + 0.5);
	}

	/**
	 * Starts the out animation instead of hiding at once; the pop-up is hidden and the dismiss
	 * callback runs when that animation ends, while popPosition is cleared right away.
	 */
	public void dismissPopMenu() {
		if (popupListView != null) {
			popPosition = -1;
			popupListView.clearAnimation();
			popupListView.startAnimation(menuOutAnimation);
		}
		animating = false;
	}

	private final View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Taps are ignored before init, while animating is set, and on views that lack an
			// Integer index tag.
			if (menuItems == null || animating || !(view.getTag(ViewIds.position_tag) instanceof Integer)) {
				return;
			}
			int index = (Integer) view.getTag(ViewIds.position_tag);
			ButtonObject btn = (ButtonObject) menuItems.get(index);
			if (btn == null) {
				return;
			}
			// The switch item closes any pop-up, then sets animating so that bar taps stay ignored
			// until something clears it, such as setMenuEnable.
			if (chatSwitchActionType.equalsIgnoreCase(btn.actionType)) {
				resetPopState();
				animating = true;
				if (menuClickListener != null) {
					menuClickListener.onSwitchChat();
				}
				return;
			}
			// A button without sub-buttons is a leaf: any open pop-up is closed and the listener
			// receives resetPopwin as true with the bar index.
			if (btn.subButton == null || btn.subButton.size() == 0) {
				resetPopState();
				if (menuClickListener != null) {
					menuClickListener.onMenuItemClick(btn, true, index);
				}
			} else {
				// Tapping the group whose pop-up is open closes it with the out animation; tapping
				// another group hides the current pop-up at once and opens the new one.
				if (index == popPosition) {
					dismissPopMenu();
				} else {
					resetPopState();
					// A new relay is made for each opening and bound to this group's button, so
					// row taps resolve against its sub-buttons.
					final PPChatMenuBar$PopMenuItemClickListener listener = new PPChatMenuBar$PopMenuItemClickListener(PPChatMenuBar.this);
					listener.button = btn;
					showPopMenu(view, btn.subButton, listener);
					// Set after showPopMenu so that the next tap on this item closes the pop-up.
					popPosition = index;
					if (menuClickListener != null) {
						menuClickListener.onPopMenu(btn, index);
					}
					
					// Replaces the earlier callback only after resetPopState has used it; this one
					// clears the same two fields when a visible pop-up is hidden.
					dismissListener = new OnPopwinDismissListener() {
						@Override
						public void onPopwinDismiss() {
							popPosition = -1;
							animating = false;
						}	
					};
				}
			}
		}
	};

	/**
	 * 显示popupwindow
	 */
	void showPopMenu(View parent, List<ButtonObject> buttons, PPChatMenuBar$PopMenuItemClickListener listener) {
		// Nothing is shown for a missing anchor or an empty sub-button list.
		if (parent == null || buttons == null || buttons.isEmpty()) {
			return;
		}

		final int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

		int listViewWidth = 0;
		if (popupListView != null && buttons != null && !buttons.isEmpty()) {
			// The list is sized to its widest row: one row view is relabelled with each name and
			// measured with no size limit, and the largest width plus the list's left and right
			// padding becomes the list width; for example, rows of 120 and 180 px with 16 px
			// padding on each side give 212 px.
			List<ButtonObject> btns = new ArrayList<ButtonObject>(buttons);
			int maxTextWidth = -1;

			TextView item = (TextView)LayoutInflater.from(getContext()).inflate(
					LayoutIds.pub_popmenu_list_item, popupListView, false);
			for (ButtonObject btn : btns) {
				item.setText(btn.name);
				item.measure(0, 0);
				int textWidth = item.getMeasuredWidth();
				maxTextWidth = maxTextWidth < textWidth ? textWidth : maxTextWidth;
			}
			listViewWidth = popupListView.getPaddingLeft() + maxTextWidth
					+ popupListView.getPaddingRight();
			ViewGroup.LayoutParams lp = popupListView.getLayoutParams();
			lp.width = listViewWidth;
		}

		final int bottomPadding = popupListView.getPaddingBottom();
		final int  parentWidth= parent.getMeasuredWidth();
		final int parentHeight = parent.getMeasuredHeight();

		// The anchor's position is taken relative to the window, not the screen.
		int location[] = new int[2];
		parent.getLocationInWindow(location);

		// Centers the list over the anchor, then keeps it inside the screen width; for example, an
		// anchor at x 300 that is 200 px wide, with a 240 px list, gives 300 - (120 - 100) = 280,
		// a negative result becomes 0, and a right edge past the screen is pulled back to
		// screenWidth - 240.
		int x = location[0] - (listViewWidth / 2 - parentWidth / 2);
		if (x < 0) {
			x = 0;
		} else if (x + listViewWidth > screenWidth) {
			x = screenWidth - listViewWidth;
		}
		popupLayout.setVisibility(View.VISIBLE);
		// The list is placed through the pop-up layout's own padding: the left padding is x, and
		// the bottom padding is the anchor's height less the list's bottom padding.
		popupLayout.setPadding(x, 0, 0, parentHeight - bottomPadding);
		popupListView.setAdapter(new PPChatMenuBar$MyAdapter(this, buttons));
		// The relay is stored as the list's tag, and onItemClick reads it back to route row taps.
		popupListView.setTag(listener);
		popupListView.clearAnimation();
		// The start and end callbacks of this animation set and then clear animating, so bar taps
		// are blocked while it runs.
		popupListView.startAnimation(menuInAnimation);
	}

	/**
	 * @param groupButtons 菜单列表
	 * @param hasSwitchBtn 是否有切换图标
	 * @param popMenuLayout 弹出菜单列表
	 */
	public void init(List<ButtonObject> groupButtons, boolean hasSwitchBtn, RelativeLayout popMenuLayout) {
		// A null or empty button list hides the whole bar and returns before the pop-up layout is
		// bound.
		if (groupButtons == null || groupButtons.isEmpty()) {
			setVisibility(View.GONE);
			return;
		}
		popupLayout = popMenuLayout;
		popupListView = (ListView) popupLayout.findViewById(ViewIds.list);
		// The given layout must contain a ListView with the list id; otherwise init throws before
		// touching the bar's items.
		if (popupListView == null) {
			throw new IllegalArgumentException("cannot find list view in give layout "
					+ popMenuLayout);
		}
		// The overlay receives touches outside the list and the back key, so both can close the
		// pop-up.
		popupLayout.setOnTouchListener(touchListener);
		popupLayout.setOnKeyListener(keyListener);
		popupListView.clearAnimation();
		popupListView.setOnItemClickListener(this);
		popupListView.setDivider(new ColorDrawable(getResources().getColor(ColorResources.popup_menu_divider)));
		popupListView.setDividerHeight(1);
		animating = false;
		// The lists are reused and cleared, so calling init again rebuilds the bar from scratch.
		if (menuViews == null)
			menuViews = new ArrayList<View>();
		menuViews.clear();
		if (menuItems == null)
			menuItems = new SparseArray();
		menuItems.clear();

		LinearLayout menuItemContainer = (LinearLayout) findViewById(ViewIds.menu_item_container);
		menuItemContainer.removeAllViews();
		// On API levels above 10, touch splitting is turned off so two bar items can't take
		// touches at the same time.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			menuItemContainer.setMotionEventSplittingEnabled(false);
		}

		int menuGrpSize = groupButtons.size();
		// The switch item always takes index 0 and shifts every group button up by one; it always
		// gets a separator, since the list is non-empty here.
		if (hasSwitchBtn) {
			ButtonObject switchBtn = new ButtonObject();
			switchBtn.actionType = chatSwitchActionType;
			addMenuItem(switchBtn, !groupButtons.isEmpty(), menuItemContainer, 0);
		}
		for (int i = 0; i < menuGrpSize; i++) {
			// For example, with the switch item and three groups, the indices are 0 for the switch
			// and 1, 2 and 3 for the groups, and separators follow indices 0, 1 and 2 but not 3.
			boolean hasDivider = i < menuGrpSize - 1;
			int position = hasSwitchBtn ? i + 1 : i;
			addMenuItem(groupButtons.get(i), hasDivider, menuItemContainer, position);
		}
	}

	private final OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only ACTION_DOWN is claimed, which keeps the rest of the gesture coming to this
			// listener; every other event returns false.
			boolean response = false;
			int[] fLocation = new int[] { 0, 0 };
			v.getLocationOnScreen(fLocation);
			View target = null;
			// Adding the overlay's screen position makes the touch point screen-based, so it can
			// be compared with each item's screen bounds.
			float rawX = event.getX() + fLocation[0], rawY = event.getY() + fLocation[1];
			for (int i = 0; i < menuViews.size(); i++) {
				fLocation[0] = fLocation[1] = 0;
				target = (View) menuViews.get(i);
				target.getLocationOnScreen(fLocation);
				int left = fLocation[0];
				int top = fLocation[1];
				int w = target.getMeasuredWidth();
				int h = target.getMeasuredHeight();
				// All four bounds are exclusive, so a touch exactly on an item's edge counts as
				// outside it.
				if (rawX > left && rawX < (left + w) && rawY > top && rawY < (top + h)) {
					break;
				}
				target = null;
			}

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					response = true;
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP: {
					// Lifting a finger over a bar item acts as a click on that item, and lifting
					// it anywhere else closes the pop-up.
					if (target != null) {
						itemClickListener.onClick(target);
					} else {
						dismissPopMenu();
					}
					break;
				}
			}
			return response;
		}
	};

	private final Animation.AnimationListener inAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			animating = true;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The end of the in animation lifts the tap block.
			animating = false;
			popupListView.clearAnimation();
		}
	};

	private final Animation.AnimationListener outAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			animating = true;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The pop-up is hidden only when the out animation completes, and the dismiss callback
			// runs from here.
			resetPopState();
			popupListView.clearAnimation();
		}
	};

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Row taps are forwarded to the relay that showPopMenu stored as the list's tag; when
		// there is no tag, nothing happens.
		if (parent instanceof ListView) {
			PopMenu.OnMenuItemClikListener listener = (PopMenu.OnMenuItemClikListener) ((ListView) parent)
					.getTag();
			if (listener != null) {
				listener.onMenuClicked(position);
			}
		}
	}

	public void setMenuEnable() {
		// Lifts the tap block, for example the one the switch item sets.
		animating = false;
	}

	public void setOnMenuClickListener(PPChatMenuBar.OnMenuClickListener clickListener) {
		this.menuClickListener = clickListener;
	}

	private final View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean result = false;
			// Only the key-down of back is consumed, and the up event and all other keys pass
			// through.
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
				dismissPopMenu();
				result = true;
			}
			return result;
		}
	};

	public boolean isPopMenuShowing() {
		// Visibility of the bound layout is the only record of whether a pop-up is open, so this
		// is false before init.
		return popupLayout != null && popupLayout.getVisibility() == View.VISIBLE;
	}

    /**
     * resetPopwin is true for taps on bar items without sub-buttons and false for rows picked from
     * a pop-up; position is the bar index in the first case and the row index in the second.
     */
    public abstract interface OnMenuClickListener
    {
      public abstract void onMenuItemClick(ButtonObject command, boolean resetPopwin, int position);

      public abstract void onPopMenu(ButtonObject command, int position);

      public abstract void onSwitchChat();
    }

    interface OnPopwinDismissListener {
        void onPopwinDismiss();
    }
}
