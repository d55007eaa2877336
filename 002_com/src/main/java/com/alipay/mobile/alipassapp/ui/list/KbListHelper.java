/*
 * Builds the flat item list for the card list. addHeader and addCategory append a KbHeader or
 * KbCategory followed by its passes, and only when there are passes. getInsertIndex derives a
 * number from where the type 3 category sits in such a list.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.ui.list.model.KbCategory;
import com.alipay.mobile.alipassapp.ui.list.model.KbHeader;

import java.util.List;

/**
 * 用于KB的List数据处理
 */
public final class KbListHelper {

    /**
     * 获取合适的插入位置
     * @param hasExpired 已经过期的category
     */
    public static int getInsertIndex(List list, boolean hasExpired) {
        int result;
        // With hasExpired, the loop stops at the first KbCategory of type 3, counting the
        // categories up to and including it. For [Header, A, B, Category(3), C, D] it stops at 3
        // and returns 6 - 3 - 1 = 2.
        if (hasExpired) {
            int totalSize = list.size();
            int categorySize = 0;
            int index = 0;
            for (; index < totalSize; index ++) {
                if (list.get(index) instanceof KbCategory) {
                    categorySize += 1;
                    if (((KbCategory) list.get(index)).getCategoryType() == 3) {
                        break;
                    }
                }
            }
            // No type 3 category was found. The result is size - 1 when the list has no categories
            // and 0 when it has some, so an empty list gives -1.
            if (index == totalSize) {
                if (categorySize == 0) {
                    result = index - 1;
                } else {
                    result = 0;
                }
            } else {
                result = totalSize - index - 1;
            }
        } else {
            // Without hasExpired, the result is the last index, or -1 for an empty list.
            result = list.size() - 1;
        }
        return result;
    }

    public static void addCategory(List list, List passList, int categoryType) {
        // An empty passList adds nothing, not even the category row.
        if (!CollectionUtils.isEmpty(passList)) {
            // CATEGORY_NEARBY 2 | CATEGORY_EXPIRE 1 | CATEGORY_OTHER 3
            if (categoryType == 1) {
                // Type 1 takes the expired title and type 2 the nearby title. Any other value gets
                // the other title.
                list.add(new KbCategory(categoryType, PassUtils.getApplication().getString(R.string.kb_list_category_expired)));
            } else if (categoryType == 2) {
                list.add(new KbCategory(categoryType, PassUtils.getApplication().getString(R.string.kb_list_category_nearby)));
            } else {
                list.add(new KbCategory(categoryType, PassUtils.getApplication().getString(R.string.kb_list_category_other)));
            }
            // 仅在优惠券不为空的时候去显示category
            for (PassListInfoDTO passListInfoDTO: (List<PassListInfoDTO>)passList) {
                // Each element must be a PassListInfoDTO, or the loop throws ClassCastException.
                list.add(passListInfoDTO);
            }
        }
    }

    public static void addHeader(List list, List passList, String userName) {
        if (!CollectionUtils.isEmpty(passList)) {
            // The header goes first, then every pass in order.
            list.add(new KbHeader(userName));
            // 仅在优惠券不为空的时候去显示header
            for (PassListInfoDTO passListInfoDTO: (List<PassListInfoDTO>)passList) {
                list.add(passListInfoDTO);
            }
        }
    }

}
