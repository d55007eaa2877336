package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Menu that drops down from a view (e.g. the title bar's "more" button): a list of
 * MessagePopItems; a tap on an item closes the menu and goes to the item click listener.
 */
public class AUFloatMenu extends AUAbsMenu {

    public AUFloatMenu(Context context) {
        super(context);
        setOnClickListener(null);
    }

    public void setOnClickListener(final AdapterView.OnItemClickListener listener) {
        mItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideDrop();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        };
    }

    @Override
    public BaseAdapter initAdapter(Context context) {
        return new FloatMenuAdapter(this, context, mPopItemList);
    }
}
