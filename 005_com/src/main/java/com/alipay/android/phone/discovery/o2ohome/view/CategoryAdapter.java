/*
 * Pages a menu grid for a banner pager: each page position takes one slice of the "menus" JSON
 * array from the set HomePageMenu and shows it in a CategoryView. The page count comes from the
 * items passed to add, not from the length of the menu array, so setMenus and the add calls have
 * to agree. Views handed to destroyView are queued, and createView reuses them by refilling their
 * cells only. A click callback set later reaches only newly built views, because reused views keep
 * the callback they were built with.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobilecsa.common.service.rpc.model.HomePageMenu;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class CategoryAdapter extends BannerAdapter {
    private String actionExpandParam = "";
    private final List<Object> categoryData;
    private final Activity context;
    private CategoryCellView.OnCellViewClick onCellViewClick = null;
    private HomePageMenu menus = null;
    private final LinkedList<CategoryView> removedViews = new LinkedList<CategoryView>();

    public CategoryAdapter(Activity context) {
        this.context = context;
        categoryData = new ArrayList();
    }

    public void add(Object item) {
        categoryData.add(item);
    }

    public abstract void adjustBannerHeight(int itemCount);

    public void clearCategoryData() {
        categoryData.clear();
    }

    @Override
    public View createView(ViewGroup parent, int realPosition) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CategoryView categoryView = null;
        if (null != menus && null != menus.data) {
            List childList = new ArrayList();
            JSONArray menusArray = (JSONArray) menus.data.get("menus");
            final int pageSize = getPageSize();
            // Slices page realPosition: with a page size of 8 and 12 menus, page 1 gets items 8 to
            // 11. Page 2 would start at 16, past the end, so it keeps the empty list and all its
            // cells are hidden.
            if (realPosition * pageSize < menusArray.size()) {
                childList = menusArray.subList(pageSize * realPosition, Math.min((realPosition + 1) * pageSize, menusArray.size()));
            }
            // Takes the oldest recycled view first. resetDatas refills its cells but leaves its
            // existing click callback in place.
            categoryView = removedViews.poll();
            if (categoryView != null) {
                categoryView.resetDatas(childList, actionExpandParam);
            } else {
                categoryView = new CategoryView(context);
                categoryView.initCells(childList, actionExpandParam, onCellViewClick,
                        "offlinetaobao");
            }
            parent.addView(categoryView, 0, params);
        }
        // Null when no menus or menu data are set; nothing is added to parent in that case.
        return categoryView;
    }

    @Override
    public void destroyView(ViewGroup parent, int realPosition, Object object) {
        parent.removeView((View) object);
        removedViews.addLast((CategoryView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // createView returns the view itself as the page key, so comparing by identity is enough.
        return view == object ? true : false;
    }

    @Override
    public int realCount() {
        return categoryData.size();
    }

    public void setActionExpandParam(String actionExpandParam) {
        this.actionExpandParam = actionExpandParam;
    }

    public void setMenus(HomePageMenu menus) {
        this.menus = menus;
    }

    public void setOnCellViewClick(CategoryCellView.OnCellViewClick callback) {
        onCellViewClick = callback;
    }
}
