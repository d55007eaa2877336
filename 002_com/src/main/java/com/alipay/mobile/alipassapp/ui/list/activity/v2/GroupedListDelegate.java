/*
 * Builds the flat entry list from indexed source data that is already sorted so that equal group
 * keys sit next to each other. A new group starts wherever a key differs from the previous one.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.text.TextUtils;

public abstract class GroupedListDelegate extends BaseListDelegate {
    /** 获取位置数据*/
    public abstract Object getItem(int index);

    /** 获取分组Key*/
    public abstract String getGroupKey(int index);

    /** 获取总数据条数*/
    public abstract int getDataCount();

    @Override public final void rebuildItems() {
        items.clear();
        int total = getDataCount();
        // If the data count is zero or less, the list stays empty.
        if (total > 0) {
            int indexInGroup = 0;
            for (int i = 0; i < total; i++) {
                Object group = getItem(i);

                // A run breaks on any key change, so interleaved keys A, B, A form three groups,
                // not two.
                if (i == 0 || !TextUtils.equals(getGroupKey(i), getGroupKey(i - 1))) {/*分组有变化*/
                    // 添加新分组的头部
                    if (hasFooter()) {
                        // A header is added only when hasFooter() is true, and it carries the
                        // first data object of its group.
                        items.add(new SectionEntry(group,
                                group,
                                1,
                                indexInGroup));
                    }

                    // 重置分组标记
                    indexInGroup = 0;
                }

                // The post-increment numbers items within their group. For keys A, A, B, the
                // positions are 0, 1, 0.
                items.add(new SectionEntry(group,
                        group,
                        2,
                        indexInGroup++/* cell在Group内的位置 */));

                if (i != total - 1) {
                    TextUtils.equals(getGroupKey(i + 1), getGroupKey(i));
                }
            }
        }
    }
}
