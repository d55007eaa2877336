package com.alipay.mobile.beehive.compositeui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.mobile.beehive.compositeui.popup.model.FilterGridModel;
import com.alipay.mobile.beehive.compositeui.popup.model.FilterItem;

import java.util.List;

/**
 * A drop-down of filter grids. Each grid's items are laid out in rows of its column count inside
 * the scroll view of the given content; the item whose code is the selected code is shown
 * selected. Choosing an item tells the listener and closes the popup.
 */
public class FilterPopupWindow extends PopupWindow {
    private final OnFilterChangedListener listener;
    private String selectedCode;

    public FilterPopupWindow(Context context, View contentView, List<FilterGridModel> models,
                             OnFilterChangedListener listener, String selectedCode) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.listener = listener;
        this.selectedCode = selectedCode;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        LinearLayout grids = new LinearLayout(context);
        grids.setOrientation(LinearLayout.VERTICAL);
        if (models != null) {
            for (FilterGridModel model : models) {
                addGrid(context, grids, model);
            }
        }
        ScrollView scrollView = findScrollView(contentView);
        if (scrollView != null) {
            scrollView.removeAllViews();
            scrollView.addView(grids);
        } else if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(grids);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterPopupWindow.this.listener.onOtherClick();
                dismiss();
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    FilterPopupWindow.this.listener.onBack();
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void addGrid(Context context, LinearLayout grids, FilterGridModel model) {
        if (model.items == null) {
            return;
        }
        int columns = model.columnNum > 0 ? model.columnNum : 1;
        LinearLayout row = null;
        for (int i = 0; i < model.items.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(columns);
                grids.addView(row);
            }
            final FilterItem item = model.items.get(i);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(item.name);
            cell.setSelected(TextUtils.equals(item.code, selectedCode));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCode = item.code;
                    listener.onFilterChanged(item);
                    dismiss();
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static ScrollView findScrollView(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
