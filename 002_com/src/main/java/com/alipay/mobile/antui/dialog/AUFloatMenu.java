package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Menu that drops down from a view (e.g. the title bar's "more" button): a list of
 * MessagePopItems; a tap on an item closes the menu and goes to the item click listener.
 */
public class AUFloatMenu extends PopupWindow {

    private final Context mContext;
    private final ListView mListView;
    private FloatMenuAdapter mAdapter;
    private AdapterView.OnItemClickListener mItemClickListener;

    public AUFloatMenu(Context context) {
        super(context);
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        mListView = new ListView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        mListView.setBackgroundDrawable(background);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideDrop();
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

    public void setOnClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Shows the items below the anchor, at its right edge.
     */
    public void showDrop(View anchor, List items) {
        refreshListView(items);
        showAsDropDown(anchor, anchor.getWidth() - getWidth(), 0);
    }

    /**
     * Shows these items in place of the ones shown so far.
     */
    public void refreshListView(List items) {
        if (mAdapter == null) {
            mAdapter = new FloatMenuAdapter(this, mContext, items);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(items);
        }
    }

    public void hideDrop() {
        dismiss();
    }
}
