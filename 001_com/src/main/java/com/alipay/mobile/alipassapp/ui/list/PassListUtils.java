/*
 * Helpers that fill the flat item list the pass adapter renders: each non-empty group of passes is
 * appended as one label object followed by its PassListInfoDTO entries, and getInsertIndex picks a
 * position in such a list.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.list.model.IndexedLabel;
import com.alipay.mobile.alipassapp.ui.list.model.LabelHolder;
import com.alipay.mobile.alipassapp.util.ListUtils;

import java.util.List;

public final class PassListUtils {
    /**
     * Returns size-1 for passes that are not expired. For expired ones, if an IndexedLabel with
     * index 3 sits at position i, the result is len-i-1 (len 10 and i 4 give 5). With no such
     * label the result is 0 when any IndexedLabel exists and len-1 when none does, so an empty
     * list yields -1 either way.
     */
    public static int getInsertIndex(List<Object> items, boolean isExpirePass) {
        if (!isExpirePass) {
            return items.size() - 1;
        }

        // count labels up to the first label with index 3
        int expireLabelCount = 0;
        int len = items.size();
        int i;
        for (i = 0; i < len; i++) {
            if (items.get(i) instanceof IndexedLabel) {
                expireLabelCount++;
                if (((IndexedLabel) items.get(i)).index == 3) {
                    break;
                }
            }
        }

        if (i == len) {
            return expireLabelCount == 0 ? len - 1 : 0;
        } else {
            return len - i - 1;
        }
    }

    public static void addCategorizedPasses(List<Object> items, List<PassListInfoDTO> passes, int category) {
        // An empty group adds nothing, not even its label.
        if (!ListUtils.isEmpty(passes)) {
            String title;

            // Categories 1 and 2 get their own titles; any other value gets the generic title and
            // is still stored as the label's index.
            if (category == 1) {
                title = PassUtils.getApplication().getString(R.string.kb_list_category_expired);
            } else if (category == 2) {
                title = PassUtils.getApplication().getString(R.string.kb_list_category_nearby);
            } else {
                title = PassUtils.getApplication().getString(R.string.kb_list_category_other);
            }

            items.add(new IndexedLabel(category, title));

            for (PassListInfoDTO dto : passes) {
                items.add(dto);
            }
        }
    }

    public static void addTitledPasses(List<Object> items, List<PassListInfoDTO> passes, String title) {
        if (!ListUtils.isEmpty(passes)) {
            items.add(new LabelHolder(title));

            for (PassListInfoDTO dto : passes) {
                items.add(dto);
            }
        }
    }
}
