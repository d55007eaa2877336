package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a pop menu's MessagePopItems; each row is a BaseMessagePopItemView that the
 * subclass makes.
 */
abstract class BaseMessagePopAdapter extends BaseAdapter {

    protected final Context mContext;
    protected List mItems;

    BaseMessagePopAdapter(Context context, List items) {
        mContext = context;
        mItems = items == null ? new ArrayList() : items;
    }

    protected abstract BaseMessagePopItemView createView(Context context);

    /**
     * Shows these items instead of the ones shown so far.
     */
    void setItems(List items) {
        mItems = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseMessagePopItemView view = convertView instanceof BaseMessagePopItemView
                ? (BaseMessagePopItemView) convertView : createView(mContext);
        view.setPopItem((MessagePopItem) mItems.get(position));
        return view;
    }
}
