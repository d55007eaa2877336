/*
 * Orders FollowAccountBaseInfo items for sortByPinyin: accounts whose pinyin starts with an ASCII
 * uppercase letter come first, ties fall back to case-sensitive String.compareTo on the whole
 * pinyin, and items with a null pinyin go last.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

import java.util.Comparator;

final class PinyinComparator implements Comparator {
    @SuppressWarnings("unchecked")
    public final int compare(Object leftObj, Object rightObj) {
        // 按照拼音进行排序
        FollowAccountBaseInfo left = (FollowAccountBaseInfo)leftObj;
        FollowAccountBaseInfo right = (FollowAccountBaseInfo)rightObj;
        if (left.pinyin != null && right.pinyin != null) {
            //提取首字母进行比较
            char lInitial = FollowAccountUtil.getInitial(left);
            char rInitial = FollowAccountUtil.getInitial(right);

            // 大写字母开头的排在前面
            if (FollowAccountUtil.isUpperLetter(lInitial) && !FollowAccountUtil.isUpperLetter(rInitial)) {
                return -1;
            } else if (!FollowAccountUtil.isUpperLetter(lInitial) && FollowAccountUtil.isUpperLetter(rInitial)) {
                return 1;
            } else {
                // 否则按照整个拼音进行比较
                return left.pinyin.compareTo(right.pinyin);
            }
        }
        if (left.pinyin == null && right.pinyin == null) {
            return 0;
        }
        // A null pinyin sorts after any non-null one, e.g. (null, "a") gives 1.
        return left.pinyin == null ? 1 : -1;
    }
}
