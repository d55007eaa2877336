/*
 * Bottom tab bar that gives every child an equal share of width, tags it with its position and
 * wires a TabClickListener to it. The click listeners update selectedIndex, and callbacks are kept
 * in a list indexed like the children. Removing one child drops its listener and rewrites the
 * position tags of later tabs; removing all children clears the list and resets the selection to
 * 0.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.phone.scancode.c.ScanStringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部tab bar
 */
public class TailFunctionBar extends LinearLayout {

    public int selectedIndex = 0;   //选中index

    /**
     * Slot i holds tab i's callback; slots may be null, and the list may be shorter than the child
     * count.
     */
    List<OnTabSelectListener> listeners;

    public TailFunctionBar(Context context) {
        this(context, null);
    }

    public TailFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        listeners = new ArrayList<OnTabSelectListener>();
    }

    // 为index设置监听器
    public final void setTabListener(OnTabSelectListener listener, int index) {
        //不足时以null补齐
        for (int i = this.listeners.size(); i <= index; i++) {
            // Pads with nulls up to index; e.g. with size 1 and index 3, slots 1 to 3 are added
            // and then slot 3 is set.
            this.listeners.add(null);
        }
        this.listeners.set(index, listener);
    }

    @Override
    public void addView(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        //每个item平均分
        lp.weight = 1.0f;
        // Only the one-argument addView is overridden; weight 1 on every child splits the width
        // evenly, and the index is the child count before adding, so the first tab gets 0.
        int index = getChildCount();

        view.setLayoutParams(lp);
        view.setTag(ScanStringRes.key_tb_count, index); // 设置child Index
        view.setOnClickListener(new TabClickListener(this, view));
        super.addView(view);
    }
    //选中项
    public View getSelectedView() {
        // Returns null when there are no children or selectedIndex is past the last child.
        if (getChildCount() > 0 && selectedIndex < getChildCount()) {
            return getChildAt(selectedIndex);
        }
        return null;
    }

    public int getmCurSelectIndex() {
        return selectedIndex;
    }


    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Clears the listeners and resets the selection to 0, so a new set of tabs starts fresh.
        listeners.clear(); // clear listener
        selectedIndex = 0;
    }

    @Override
    public void removeViewAt(int index) {
        if (index < getChildCount()) {
            super.removeViewAt(index);
            if (index < listeners.size()) {
                listeners.remove(index);
            }

            // 前移
            for (int start = index; start < getChildCount(); start++) {
                // Later children move down one place, so their tags are rewritten to match; e.g.
                // removing child 1 of 4 retags the old 2 and 3 as 1 and 2.
                getChildAt(start).setTag(ScanStringRes.key_tb_count, start);
            }
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Pushes the state to every tab, so all tabs share the bar's enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
