package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pop menus that show a list of MessagePopItems beside a view. A subclass makes the
 * rows (initAdapter) from mPopItemList; a tap on a row goes to mItemClickListener, and the
 * listener closes the menu itself (hideDrop).
 */
public abstract class AUAbsMenu extends PopupWindow {

    protected Context mContext;
    protected ArrayList<MessagePopItem> mPopItemList = new ArrayList<MessagePopItem>();
    protected AdapterView.OnItemClickListener mItemClickListener;
    private final ListView mListView;
    private BaseAdapter mAdapter;

    public AUAbsMenu(Context context) {
        super(context);
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        mListView = new ListView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        mListView.setBackgroundDrawable(background);
        // The listener is read at tap time, so a subclass may set it after the menu is shown.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        setContentView(mListView);
        setWidth((int) (160 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The adapter of the menu's rows; it reads mPopItemList.
     */
    public abstract BaseAdapter initAdapter(Context context);

    /**
     * Shows these items in place of the ones shown so far.
     */
    public void refreshListView(List items) {
        mPopItemList.clear();
        if (items != null) {
            mPopItemList.addAll(items);
        }
        if (mAdapter == null) {
            mAdapter = initAdapter(mContext);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the items below the anchor, at its right edge.
     */
    public void showDrop(View anchor, List items) {
        refreshListView(items);
        showAsDropDown(anchor, anchor.getWidth() - getWidth(), 0);
    }

    /**
     * Shows the items width pixels wide below the anchor, or above it when the screen has no room
     * below. With alignRight the menu's right edge lines up with the anchor's, otherwise its left
     * edge does.
     */
    public void directionShow(View anchor, List items, int width, boolean alignRight) {
        refreshListView(items);
        setWidth(width);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        mListView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int menuHeight = mListView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int xoff = alignRight ? anchor.getWidth() - width : 0;
        int yoff = 0;
        if (location[1] + anchor.getHeight() + menuHeight > screenHeight) {
            yoff = -(anchor.getHeight() + menuHeight);
        }
        showAsDropDown(anchor, xoff, yoff);
    }

    public void hideDrop() {
        dismiss();
    }
}
