package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.alipay.mobile.antui.basic.AUCornerListView;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;

/**
 * Menu of MessagePopItems that pops up as a tip beside a view: a rounded list whose rows are
 * BaseMessagePopItemViews; a tap on a row goes to the item click listener, which closes the menu.
 */
public class AUPopMenu extends PopupWindow {

    private final AUCornerListView mMenuList;

    public AUPopMenu(Context context, ArrayList<MessagePopItem> items) {
        super(context);
        final float density = context.getResources().getDisplayMetrics().density;
        mMenuList = new AUCornerListView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        mMenuList.setBackgroundDrawable(background);
        mMenuList.setAdapter(new BaseMessagePopAdapter(context, items) {
            @Override
            protected BaseMessagePopItemView createView(Context context) {
                BaseMessagePopItemView view = new BaseMessagePopItemView(context);
                view.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
                return view;
            }
        });
        setContentView(mMenuList);
        setWidth((int) (160 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mMenuList.setOnItemClickListener(listener);
    }

    /**
     * Shows the menu centred on the anchor: below it when showBelow is set, else above it.
     */
    public void showTipView(View anchor, boolean showBelow) {
        int maxHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        mMenuList.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        int xoff = (anchor.getWidth() - getWidth()) / 2;
        int yoff = showBelow ? 0 : -(anchor.getHeight() + mMenuList.getMeasuredHeight());
        showAsDropDown(anchor, xoff, yoff);
    }
}
