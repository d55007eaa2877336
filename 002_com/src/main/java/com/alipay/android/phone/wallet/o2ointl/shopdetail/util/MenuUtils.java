/*
 * Syncs selection state between server menu groups (MenuGroup/MenuInfo) and the filter menu view.
 * Code "gm_mg_label" marks a multi-select group. Other groups act as single-select, with an
 * optional second level of sub-items. The group index and the menu ids must match positions in the
 * MenuGroup lists for selection to land on the right items.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oSubMenuView;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;

import java.util.List;
import java.util.Map;

public class MenuUtils {
    /**
     * Builds a new item carrying only name, dName, isSelect, code, count and style. Any other
     * field keeps its default value. itemData must not be null.
     */
    public static O2oItemData cloneO2oItemData(O2oItemData itemData) {
        O2oItemData data = new O2oItemData();
        data.name = itemData.name;
        data.dName = itemData.dName;
        data.isSelect = itemData.isSelect;
        data.code = itemData.code;
        data.count = itemData.count;
        data.style = itemData.style;
        return data;
    }

    /**
     * Rebuilds selectedInfo from scratch as a map from group code to selected code. A null
     * selectedInfo makes this a no-op. When selectedInfo is given, gs must not be null.
     */
    public static void updateMenuSelectedData(List<MenuGroup> gs, Map<String, String> selectedInfo) {
        if (selectedInfo != null) {
            selectedInfo.clear();
            for (MenuGroup menuGroup : gs) {
                int q;
                int p;
                MenuGroup data = menuGroup;
                // Groups whose code is exactly "mg_diccount" never get an entry.
                if (!"mg_diccount".equals(data.code)) {
                    // For the label group, the codes of all selected items are joined. For
                    // example, selected items a and c give "a,c" once the trailing comma is cut.
                    // If nothing is selected, no entry is made.
                    if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (p = 0; p < data.menuInfos.size(); p++) {
                            MenuInfo menuInfo = data.menuInfos.get(p);
                            if (menuInfo.isSelected) {
                                stringBuilder.append(menuInfo.code + ",");
                            }
                        }
                        String labelIds = stringBuilder.toString();
                        if (!TextUtils.isEmpty(labelIds)) {
                            selectedInfo.put(data.code, labelIds.substring(0, labelIds.length() - 1));
                        }
                    } else {
                        // Only the first selected item counts. With no sub-items, its own code is
                        // stored. Otherwise the first selected sub-item's code is stored, or
                        // nothing if none is selected. The loop ends after that item either way.
                        for (p = 0; p < data.menuInfos.size(); p++) {
                            MenuInfo info = data.menuInfos.get(p);
                            if (info.isSelected) {
                                if (info.subMenuInfos == null || info.subMenuInfos.isEmpty()) {
                                    selectedInfo.put(data.code, info.code);
                                    break;
                                }
                                q = 0;
                                while (q < info.subMenuInfos.size()) {
                                    MenuInfo subMenuInfo = info.subMenuInfos.get(q);
                                    if (subMenuInfo.isSelected) {
                                        selectedInfo.put(data.code, subMenuInfo.code);
                                        break;
                                    }
                                    q++;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the view's current choice back into group groudId. If any guard fails, the call does
     * nothing.
     */
    public static void updateSelectStates(List<MenuGroup> list, int groudId, O2oSubMenuView.MenuView menuView) {
        boolean isSelected;
        if (!(list == null || menuView == null || groudId < 0 || groudId >= list.size() || list.get(groudId).menuInfos == null)) {
            MenuGroup menuGroup = list.get(groudId);
            if (menuGroup != null) {
                // The label group takes its multi-select flags from menuView.categoryData when
                // that is present. All other cases use the single-select ids.
                if (!"gm_mg_label".equalsIgnoreCase(menuGroup.code) || menuView.categoryData == null) {
                    for (int j = 0; j < menuGroup.menuInfos.size(); j++) {
                        // Exactly the item at currentMenuId becomes selected. A currentMenuId of
                        // -1 or out of range clears every item.
                        isSelected = j == menuView.currentMenuId;
                        menuGroup.menuInfos.get(j).isSelected = isSelected;
                    }
                    // When both ids are zero or more, currentMenuId must be a valid index. That
                    // item's subMenuInfos must then be non-null, because its sub-items are marked
                    // the same single-select way.
                    if (menuView.currentSubMenuId >= 0 && menuView.currentMenuId >= 0) {
                        for (int n = 0; n < menuGroup.menuInfos.get(menuView.currentMenuId).subMenuInfos.size(); n++) {
                            isSelected = n == menuView.currentSubMenuId;
                            (menuGroup.menuInfos.get(menuView.currentMenuId)).subMenuInfos.get(n).isSelected = isSelected;
                        }
                        return;
                    }
                    return;
                }
                // Each label item is cleared first, then takes isSelect from every item data with
                // the same code. If codes repeat, the last match wins, and an item with no match
                // stays unselected.
                for (int k = 0; k < menuGroup.menuInfos.size(); k++) {
                    MenuInfo menuInfo = menuGroup.menuInfos.get(k);
                    menuInfo.isSelected = false;
                    for (int j2 = 0; j2 < menuView.categoryData.itemDatas.size(); j2++) {
                        O2oItemData itemData = (O2oItemData) menuView.categoryData.itemDatas.get(j2);
                        if (TextUtils.equals(menuInfo.code, itemData.code)) {
                            menuInfo.isSelected = itemData.isSelect;
                        }
                    }
                }
            }
        }
    }
}
