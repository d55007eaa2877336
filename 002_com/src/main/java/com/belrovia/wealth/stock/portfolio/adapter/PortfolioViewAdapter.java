/*
 * Forwards count, view type, row views and header views to a PortfolioUIController, keeping no row
 * data of its own. All rows share header id 0, so the sticky list has one header. getCount records
 * whether the controller has no components, and that flag is passed to getHeaderView, so header
 * rendering relies on getCount having run first.
 */
package com.belrovia.wealth.stock.portfolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.stickylistview.StickyListHeadersAdapter;
import com.belrovia.wealth.stock.portfolio.ui.PortfolioUIController;

public class PortfolioViewAdapter extends BaseAdapter implements StickyListHeadersAdapter{

    private Context mContext;
    private PortfolioUIController mPortfolioUIController;
    private boolean isComponentListEmpty = false;

    public PortfolioViewAdapter(Context context, PortfolioUIController controller) {
        mContext = context;
        LoggerFactory.getTraceLogger().debug("PortfolioViewAdapter",mContext+"");
        mPortfolioUIController = controller;
    }

    @Override
    public int getViewTypeCount() {
        // 组件视图类型数量
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return mPortfolioUIController.getComponentViewType(position);
    }

    @Override
    public long getHeaderId(int position) {
        // The same id for every row means a single header across the whole list.
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return mPortfolioUIController.getHeaderComponent(position, convertView, parent, isComponentListEmpty);
    }

    @Override
    public int getCount() {
        int componentSize = mPortfolioUIController.getComponentSize();
        if (componentSize <= 0) {
            // Kept for getHeaderView, so the header can render the empty case.
            isComponentListEmpty = true;
            return 0;
        }
        isComponentListEmpty = false;
        return componentSize;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mPortfolioUIController.onComponentItemView(position, convertView, parent);
    }
}
