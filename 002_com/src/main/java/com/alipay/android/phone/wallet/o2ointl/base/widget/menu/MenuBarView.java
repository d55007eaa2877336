/*
 * Builds a horizontal row of menu entries from a list of MenuInfo and tracks which one is
 * selected. updateData rebuilds the row: hidden entries are skipped, on/off entries become
 * MenuBarRadioView and the rest become MenuBarItemView, each taking an equal share of the width
 * and reporting exposure and click events to IntlSpmTracker. Taps on items go through
 * onMenuSelect, which toggles the selected item and tells the OnMenuSelectedListener. Taps on the
 * on/off entry go through onRadioButtonCheck. updateMenuName later relabels an item from a
 * sub-menu choice.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class MenuBarView extends RelativeLayout {

	private LinearLayout menuArea;

	/**
	 * Only the last on/off entry built by updateData is kept here, and onRadioButtonCheck acts on
	 * that one.
	 */
	MenuBarRadioView radioView;

	private List menuInfoList;

	/**
	 * Holds only the normal item views, not hidden or on/off entries, in the order they were
	 * added.
	 */
	private List menuItemViews;

	/**
	 * Index of the last item passed to onMenuSelect while UI changes were on. It is -1 when there
	 * is none.
	 */
	private int selectedIndex = -1;

	private Context context;

	private OnMenuSelectedListener onMenuSelectedListener;

	/**
	 * When false, onMenuSelect only forwards taps to the listener and leaves the items' selected
	 * state and selectedIndex alone.
	 */
	private boolean changeUIOnSelect = true;

	IntlSpmHandler spmHandler;

	public static final String STYLE_HIDDEN = "HIDDEN";
	public static final String STYLE_RADIO_BUTTON = "RADIO_BUTTON";
	public static final String STYLE_RADIO_BUTTON_CHECKED = "STYLE_RADIO_BUTTON_CHECKED";

	public MenuBarView(Context context) {
		super(context);

		initView(context);
	}

	public MenuBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public MenuBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_menu_bar, this, true);
		menuArea = (LinearLayout) findViewById(R.id.menu_area);
		menuInfoList = new ArrayList();
		menuItemViews = new ArrayList();
	}

	/**
	 * Index -1 clears the highlight on the stored selection without calling the listener. An index
	 * of 0 or more toggles that item: tapping item 2 twice selects it and then deselects it,
	 * clearing every other item before selecting, and the listener hears both taps. selectedIndex
	 * is set to the passed index even after a deselect or when no item matched.
	 */
	public void onMenuSelect(final int index){
		LogCatLog.d("MenuView", "onMenuSelect() : " + index);
		if (changeUIOnSelect) {
			MenuBarItemView view = findItemView(index == -1 ? selectedIndex : index);
			if (index == -1 && view != null) {
				view.setSelected(false);

			} else if (index >= 0 && view != null) {

				// 已经选中则取消选中
				if (view.isSelected()) {
					view.setSelected(false);

					// 没选中则选中
				} else {
					for (MenuBarItemView itemView : (List<MenuBarItemView>) menuItemViews) {
						itemView.setSelected(false);
					}

					view.setSelected(true);
				}

				if (onMenuSelectedListener != null) {
					onMenuSelectedListener.onMenuSelect(index);
				}
			}

			// 保存下当前选中的item
			selectedIndex = index;

		} else {
			if (onMenuSelectedListener != null) {
				onMenuSelectedListener.onMenuSelect(index);
			}
		}
	}

	/**
	 * Matches on each view's stored index, which is its position in the full menu list with hidden
	 * and on/off entries counted. Returns null if no view has it.
	 */
	private MenuBarItemView findItemView(int index) {
		for (Object item : menuItemViews) {
			MenuBarItemView view = (MenuBarItemView) item;
			if (view.index == index) {
				return view;
			}
		}
		return null;
	}

	/**
	 * Does nothing when the row has no on/off entry. Otherwise the listener gets the state after
	 * the flip.
	 */
	public void onRadioButtonCheck() {
		if (radioView != null) {
			final boolean checked = radioView.invert();
			if (onMenuSelectedListener != null) {
				onMenuSelectedListener.onRadioButtonCheck(checked);
			}
		}
	}

	public void setChangeUIOnSelect(boolean changeUIOnSelect){
		this.changeUIOnSelect = changeUIOnSelect;
	}

	public void setOnMenuSelectedListener(OnMenuSelectedListener onMenuSelectedListener){
		this.onMenuSelectedListener = onMenuSelectedListener;
	}

	public void setSpmHandler(IntlSpmHandler spmHandler){
		this.spmHandler = spmHandler;
	}

	/**
	 * A null or empty list only hides the bar and leaves the previous entries in place. Otherwise
	 * the row and both lists are rebuilt from scratch.
	 */
	public void updateData(List menuList, String cityName){

		if (menuList == null || menuList.isEmpty()) {
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);

		menuArea.removeAllViews();

		menuInfoList.clear();
		menuInfoList.addAll(menuList);

		menuItemViews.clear();
		final int count = menuList.size();
		for (int i = 0; i < count; i++) {
			final MenuInfo info = (MenuInfo) menuList.get(i);
			// Skipped entries still advance i, so item indexes and tracking positions keep their
			// list positions. In [hidden, A, B], A gets index 1 and tracking position 2.
			if (STYLE_HIDDEN.equalsIgnoreCase(info.style)) {
				continue;
			}
			if (STYLE_RADIO_BUTTON.equalsIgnoreCase(info.style)
					|| STYLE_RADIO_BUTTON_CHECKED.equalsIgnoreCase(info.style)){
				radioView = new MenuBarRadioView(context);
				radioView.setName(info.name);

				radioView.setChecked(STYLE_RADIO_BUTTON_CHECKED.equalsIgnoreCase(info.style));

				// Tracking positions are one-based.
				final String spmId = IntlSpmTracker.buildSeedID__X_N("a108.b1604.c2896", i+1);
				IntlSpmTracker.newInstance(spmHandler, spmId).setViewSpmTag(radioView);
				IntlSpmTracker.newInstance(spmHandler, spmId).exposure(getContext());

				final String name = info.name;
				radioView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							// The flip happens before the click event so that isChecked reports
							// the new state.
							onRadioButtonCheck();
							IntlSpmTracker.newInstance(spmHandler, spmId)
									.addExtParam("name", name)
									.addExtParam("promotionOnly", radioView.isChecked())
									.click(v.getContext());
					}
				});

				// A zero width with weight 1 gives every entry an equal share of the row.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				lp.weight = 1;
				menuArea.addView(radioView, lp);
				continue;
			}
			MenuBarItemView view = new MenuBarItemView(context);
			view.setName(info.name);

			view.index = i;

			final String spmId = IntlSpmTracker.buildSeedID__X_N("a108.b1604.c2896", i+1);
			IntlSpmTracker.newInstance(spmHandler, spmId).setViewSpmTag(view);
			IntlSpmTracker.newInstance(spmHandler, spmId).exposure(getContext());

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntlSpmTracker.newInstance(spmHandler, spmId).click(v.getContext());
					int index = ((MenuBarItemView) v).index;
					onMenuSelect(index);
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			menuArea.addView(view, lp);

			menuItemViews.add(view);
		}
	}

	/**
	 * Does nothing unless infos and its leftInfo are set, index is not -1 and an item with that
	 * index exists.
	 */
	public void updateMenuName(int index, SubMenuView.SelectedSubMenuInfos infos) {
		boolean isNormal = infos !=null && infos.leftInfo != null;
		if(isNormal){
			if(index == -1){
				return;
			}
			MenuBarItemView menuBarItemView = findItemView(index);
			if(menuBarItemView != null){
				String label;
				//rightInfo为空，则使用leftInfo
				if(infos.rightInfo == null){
					label = infos.leftInfo.name;
				} else{
					//rightInfo不为空，使用rightInfo
					label = infos.rightInfo.name;
				}
				menuBarItemView.setName(label);
			}
		}
	}

	public static class MenuInfo {

		public String code;
		public String name;
		public String style;
		public List menuInfos;

	}

	/**
	 * Receives item taps with their list index, and on/off toggles with the new checked state.
	 */
	public interface OnMenuSelectedListener {

		public void onMenuSelect(int index);

		public void onRadioButtonCheck(boolean checked);

	}

	public static class SubMenuInfo {

		public String code;
		public String name;
		public boolean selected;
		public List subMenuInfos;

	}

}
