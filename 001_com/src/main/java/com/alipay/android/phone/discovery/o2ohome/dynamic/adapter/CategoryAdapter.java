package com.alipay.android.phone.discovery.o2ohome.dynamic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.CategoryPageView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the category menus, row × column menus a page; each page is a CategoryPageView bound to
 * its slice of the menus in the menu color.
 */
public class CategoryAdapter extends PagerAdapter {
    private int mRow;
    private int mColumn;
    private float mBaseHeight;
    private TemplateModel mModel;
    private String mMenuColor;
    private List<JSONObject> mMenus = new ArrayList<JSONObject>();

    public void setPageConfig(int row, int column, float baseHeight) {
        mRow = row;
        mColumn = column;
        mBaseHeight = baseHeight;
    }

    public void setModel(TemplateModel model) {
        mModel = model;
    }

    public void setMenuColor(String color) {
        mMenuColor = color;
    }

    public void setMenus(List<JSONObject> menus) {
        mMenus = menus != null ? menus : new ArrayList<JSONObject>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int pageSize = mRow * mColumn;
        if (pageSize <= 0) {
            return 0;
        }
        // A last page that is only partly filled still counts, e.g. 10 menus at 8 a page give 2.
        return (mMenus.size() + pageSize - 1) / pageSize;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CategoryPageView pageView = new CategoryPageView(container.getContext()).buildPageView(mRow, mColumn, mBaseHeight);
        pageView.bindPageData(mModel, mMenus, mMenuColor, position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt on every data change, so a new menu color shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
