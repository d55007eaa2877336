/*
 * Card list for a FloridListView whose empty state depends on emptyMode. When false, an inflated
 * empty-message layout is shown, and while there are no rows the list fills its parent with a
 * tinted background. When true, a blank view is shown and the list's size and background are left
 * alone.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

/**
 * 基于FloridListView的卡片列表适配器，可设置空列表的显示模式
 */
public final class EmptyListAdapter extends CardListAdapter {

    /** 设置空列表的显示模式 */
    public boolean emptyMode;

    public EmptyListAdapter(BaseActivity activity, FloridListView listView, CardCallback dataListener) {
        super(activity, listView, dataListener);
        // addOnScrollListener attaches the shared scroll listener alongside any others on the
        // FloridListView.
        listView.addOnScrollListener(scrollListener);
    }

    /**
     * 构造空的列表页面
     */
    @Override
    protected final View createEmptyView() {
        View v;
        // emptyMode is read when the empty view is built, so changing it affects only the next
        // empty footer.
        if(emptyMode) {
            v = new View(activity);
        } else {
            v = LayoutInflater.from(activity).inflate(LayoutIds.layout_msg_empty, listView, false);
        }
        
        return v;
    }

    @Override
    public final void notifyDataSetChanged() {
        // getCount counts card rows only, so a list showing just a footer gets the full-height
        // layout. In emptyMode the params are written back unchanged.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if(!emptyMode) {
            if(getCount() == 0) {
                listView.setBackgroundColor(0xffedf2f0);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                listView.setBackgroundColor(0xffffffff);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        listView.setLayoutParams(params);

        super.notifyDataSetChanged();
    }
}
