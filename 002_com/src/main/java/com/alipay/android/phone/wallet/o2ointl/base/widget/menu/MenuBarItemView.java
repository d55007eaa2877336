/*
 * One tappable entry of the menu bar, made of a name label, an optional count badge and a
 * RadioTagView inflated from a layout. The name's colour follows the view's pressed, selected and
 * focused states through a ColorStateList, and setSelectable switches between that list and a
 * fixed colour. MenuBarView creates these entries, stores each one's list position in index and
 * toggles their selected state.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.RadioTagView;
import com.alipay.android.phone.wallet.o2ointl.R;

public class MenuBarItemView extends RelativeLayout {

	private TextView nameView;

	private TextView countView;

	private RadioTagView tagView;

	/**
	 * Position in the menu list, as set by MenuBarView. -1 means not yet assigned, and
	 * findItemView matches on this value.
	 */
	public int index = -1;

	public static final int NORMAL_COLOR = 0xff666666;

	/**
	 * Only this constructor inflates the layout and looks up the child views. The other two leave
	 * them unset.
	 */
	public MenuBarItemView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.menu_bar_item_view, this, true);
		nameView = (TextView) findViewById(R.id.name_view);
		nameView.setTextColor(createColorStateList());
		countView = (TextView) findViewById(R.id.count_view);
		tagView = (RadioTagView) findViewById(R.id.tag_view);
		tagView.setColor(NORMAL_COLOR, 0xff29a1f7);
		tagView.setNewStyle(true);
	}

	public MenuBarItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuBarItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * States are checked in order and the first match wins. Pressed, selected and focused all show
	 * the highlight colour, while plain enabled shows NORMAL_COLOR, and the empty last set matches
	 * anything else.
	 */
	private static ColorStateList createColorStateList() {
		final int clickedState = 0xff29a1f7;
		final int selectedState = 0xff29a1f7;
		final int normalState = 0xff666666;
		return new ColorStateList(
				new int[][] { 
					// pressed
					new int[] { android.R.attr.state_pressed }, 
					// selected
					new int[] { android.R.attr.state_selected }, 
					// focused
					new int[] { android.R.attr.state_focused },
					// enabled
					new int[] { android.R.attr.state_enabled }, 
					// disabled and others
					new int[0] },
				new int[] { clickedState, selectedState, selectedState, normalState, normalState });
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN
				|| ev.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
			// redraw the tag view on touch down and hover exit
			tagView.invalidate();
		}
		// The event is still passed on, so pressed state and click handling work as usual.
		return super.onTouchEvent(ev);
	}

	public void setName(String name) {
		nameView.setText(name);
		requestLayout();
	}

	public void setSelectable(boolean selectable) {
		if (selectable) {
			nameView.setTextColor(createColorStateList());
			tagView.setVisibility(RelativeLayout.VISIBLE);
			setClickable(true);
		} else {
			// A plain colour replaces the state list, so pressing or selecting no longer changes
			// the text. The tag becomes GONE, which frees its space.
			nameView.setTextColor(NORMAL_COLOR);
			tagView.setVisibility(RelativeLayout.GONE);
			setClickable(false);
		}
	}

	public void updateCountView(int count) {
		// Zero or a negative count hides the badge. Any positive count is shown as its decimal
		// text.
		if (count <= 0) {
			if (countView != null) {
				countView.setVisibility(View.GONE);
			}
		} else {
			if (countView != null) {
				countView.setText(String.valueOf(count));
				countView.setVisibility(View.VISIBLE);
			}
		}
	}

}
