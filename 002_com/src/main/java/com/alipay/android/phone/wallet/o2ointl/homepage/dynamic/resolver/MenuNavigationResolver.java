/*
 * Binds a menu-navigation card. It creates a holder over the root view, reads the item list from
 * the holder's biz data, and works out a grid size for one page. It then hands the count, rows,
 * columns, item template and list to the holder and refreshes the background image. It returns
 * false when the list is missing or empty, so nothing is bound.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.graphics.Point;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.mobile.common.logging.LogCatLog;

public class MenuNavigationResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new MenuNavigationResolverHolder(root);
    }

    /**
     * Returns a Point whose x is the row count and whose y is the column count. fastjson's
     * getIntValue gives 0 for a missing key, so an absent pageRow or pageColumn falls back to 2
     * rows by 4 columns.
     */
    private static Point computeGridSize(JSONObject bizData, int size) {
        // 默认2行4列
        int row = 0, col = 0;
        int defaultRow = 2, defaultCol = 4;
        try {
            row = bizData.getIntValue(MenuNavigationResolverAttrs.pageRow);
            col = bizData.getIntValue(MenuNavigationResolverAttrs.pageColumn);
        } catch (Exception e) {
            LogCatLog.e("MenuNavigationResolver", "Parse Menu Navigation row/column Failed!", e);
        }
        if (row * col <= 0) {
            row = defaultRow;
            col = defaultCol;
        }
        // Rows shrink only when the list cannot fill one page. With 2x4 and 5 items, 5/4 is 1 with
        // a remainder, so rows become 2. With 3 items, rows become 1. With 10 items, the grid
        // stays 2x4.
        if (size < row * col) {
            if (size <= col) {
                row = 1;
            } else {
                row = size / col;
                if (size - row * col != 0) {
                    row++;
                }
            }
        }
        return new Point(row, col);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder resolverHolder) {
        MenuNavigationResolverHolder holder = (MenuNavigationResolverHolder) resolverHolder;

        JSONArray menuList = holder.mBizData.getJSONArray(MenuNavigationResolverAttrs.itemList);
        if (menuList == null || menuList.isEmpty()) {
            return false;
        }
        final String itemTemplate = holder.getResolverConfig().getString(MenuNavigationResolverAttrsConfig.item);
        int size = menuList.size();
        Point gridSize = computeGridSize(holder.mBizData, size);
        // bind数据
        holder.bind(size, gridSize.x, gridSize.y, itemTemplate, menuList);
        // refresh背景图
        holder.refreshBkgImage();
        return true;
    }
}
