/*
 * Lays out tab children in a row with equal weight. addView stamps each child's position into a
 * tag and attaches a TabClickListener; tabListeners keeps an optional TabSelectListener per
 * position and selectedIndex the current tab. removeViewAt shifts later listeners down and
 * renumbers tags so each tag keeps matching its child's position.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.phone.scancode.config2.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * TailFunctionBar: horizontal bar of selectable tabs.
 */
public class TailFunctionBar extends LinearLayout {

  public TailFunctionBar(Context paramContext) {
    this(paramContext, null);
  }

  public TailFunctionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
    // -2 is WRAP_CONTENT for both width and height.
    LinearLayout.LayoutParams params = new LayoutParams(-2, -2);
    setLayoutParams(params);
    tabListeners = new ArrayList();
  }

  public final void setTabListenerAt(TabSelectListener tabListener, int tabIndex) {
    // Pads with nulls up to tabIndex so set never fails: size 1 and index 3 adds nulls at 1, 2 and
    // 3, then fills 3.
    for (int i = tabListeners.size(); i <= tabIndex; i++) {
      tabListeners.add(null);
    }
    tabListeners.set(tabIndex, tabListener);
  }

  @Override
  public void addView(View view) {
    LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
    if (params == null) {
      params = new LayoutParams(-2, -2);
    }
    params.weight = 1F;

    // Read before super.addView, so it equals the position the new child takes at the end.
    int index = getChildCount();
    view.setLayoutParams(params);
    view.setTag(StringRes.key_tb_count, Integer.valueOf(index));
    view.setOnClickListener(new TabClickListener(this, view));
    super.addView(view);
  }

  public View getSelectedView() {
    // selectedIndex can point past the last child, in which case null is returned.
    if (getChildCount() > 0 && selectedIndex < getChildCount()) {
      return getChildAt(selectedIndex);
    } else {
      return null;
    }
  }

  public int getmCurSelectIndex() {
    return selectedIndex;
  }

  @Override
  public void removeAllViews() {
    super.removeAllViews();
    tabListeners.clear();
    selectedIndex = 0;
  }

  @Override
  public void removeViewAt(int index) {

    if (index < getChildCount()) {
      super.removeViewAt(index);
      if (index < tabListeners.size()) {
        tabListeners.remove(index);
      }
      for (int i = index; i < getChildCount(); i++) {
        getChildAt(i).setTag(StringRes.key_tb_count, Integer.valueOf(i));
      }
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      view.setEnabled(enabled);
    }
  }

  public int selectedIndex = 0;
  List tabListeners;
}
