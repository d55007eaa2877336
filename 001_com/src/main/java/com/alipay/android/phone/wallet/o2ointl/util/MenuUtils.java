/*
 * Moves menu selection state between MenuGroup lists and their two other forms: the request
 * parameter map and the O2oSubMenuView state for one page.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.widget.menu.O2oSubMenuView;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;

import java.util.List;
import java.util.Map;

public class MenuUtils {

    /**
     * Copies six fields one by one into a new item; data must not be null.
     */
    public static O2oItemData cpyO2oItemData(O2oItemData data) {

        O2oItemData item = new O2oItemData();
        item.name = data.name;
        item.dName = data.dName;
        item.isSelect = data.isSelect;
        item.code = data.code;
        item.count = data.count;
        item.style = data.style;

        return item;
    }

    /**
     * Rebuilds reqParamMap with at most one entry per group code. menuGroups must not be null once
     * the map is non-null.
     */
    public static void updateMenuSelectedData(List<MenuGroup> menuGroups, Map<String, String> reqParamMap) {
        if (reqParamMap == null) {
            return;
        }
        reqParamMap.clear();
        for (MenuGroup menuGroup : menuGroups) {

            // Groups with this code never add a request parameter.
            if ("mg_diccount".equals(menuGroup.code)) {
                continue;
            }

            // The label group allows several choices. Its selected codes x and y become "x,y", and
            // with none selected the group adds no entry.
            if ("gm_mg_label".equalsIgnoreCase(menuGroup.code)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (MenuInfo menuInfo : menuGroup.menuInfos) {
                    if (menuInfo.isSelected) {
                        stringBuilder.append(menuInfo.code + ",");
                    }
                }
                String result = stringBuilder.toString();
                if (!TextUtils.isEmpty(result)) {
                    // Drops the trailing comma left by the loop.
                    reqParamMap.put(menuGroup.code, result.substring(0, result.length() - 1));
                }

                continue;
            }

            // Other groups use only their first selected item. With no sub-menus that item's own
            // code is used; otherwise the first selected sub's code is used.
            for (MenuInfo menuInfo : menuGroup.menuInfos) {
                if (menuInfo.isSelected) {
                    if (menuInfo.subMenuInfos == null || menuInfo.subMenuInfos.isEmpty()) {
                        reqParamMap.put(menuGroup.code, menuInfo.code);
                        break;
                    }
                    for (MenuInfo sub : menuInfo.subMenuInfos) {
                        if (sub.isSelected) {
                            reqParamMap.put(menuGroup.code, sub.code);
                            break;
                        }
                    }

                    // Stops at the first selected item even when none of its subs was selected, in
                    // which case the group adds no entry.
                    break;
                }

            }
        }
    }

    /**
     * Writes the view's state back into the group at index page; an out-of-range page or null
     * input changes nothing.
     */
    public static void updateSelectStates(List<MenuGroup> menuGroups, int page, O2oSubMenuView.MenuView menuView) {
        if (menuGroups == null || menuView == null || page < 0 || page >= menuGroups.size()) {
            return;
        }

        if (menuGroups.get(page).menuInfos == null) {
            return;
        }

        MenuGroup currentGroup = menuGroups.get(page);
        if (currentGroup == null) {
            return;
        }
        // In the label group, each menu is marked selected when an item with the same code in
        // categoryData is selected; if several items match, the last one decides.
        if ("gm_mg_label".equalsIgnoreCase(currentGroup.code) && menuView.categoryData != null) {
            for (int i = 0; i < currentGroup.menuInfos.size(); i++) {
                MenuInfo menuInfo = currentGroup.menuInfos.get(i);
                menuInfo.isSelected = false;
                for (int j = 0; j < menuView.categoryData.itemDatas.size(); j++) {
                    O2oItemData item = menuView.categoryData.itemDatas.get(j);
                    if (TextUtils.equals(menuInfo.code, item.code)) {
                        menuInfo.isSelected = item.isSelect;
                    }
                }
            }

        } else {
            for (int i = 0; i < currentGroup.menuInfos.size(); i++) {
                MenuInfo menuInfo = currentGroup.menuInfos.get(i);

                // Single choice by index, so a currentMenuId of -1 or one past the end clears
                // every item.
                menuInfo.isSelected = (i == menuView.currentMenuId);
            }

            // Sub choices are applied only when both indices are zero or more, and the chosen
            // menu's subMenuInfos must then be non-null.
            if (menuView.currentSubMenuId >= 0 && menuView.currentMenuId >= 0) {
                for (int j = 0; j < currentGroup.menuInfos.get(menuView.currentMenuId).subMenuInfos.size(); j++) {
                    MenuInfo menuInfo = currentGroup.menuInfos.get(menuView.currentMenuId).subMenuInfos.get(j);
                    menuInfo.isSelected = (j == menuView.currentSubMenuId);
                }
            }

        }
    }

}
