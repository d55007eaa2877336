/*
 * Holds the menu bar's entries and city code and passes both to the bar view and to the sub-menu
 * view. The entries sit in a raw list and are cast to MenuBarView.MenuInfo when read. An entry's
 * style string also stores a radio button's checked state, switching between RADIO_BUTTON and
 * STYLE_RADIO_BUTTON_CHECKED. updateSelectedData writes a picked sub-menu back into the entry's
 * name and into its children's selected flags.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.MenuBarView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.SubMenuView;

import java.util.List;

public class MenuBarData extends IntlDelegateData {

    public List menuInfos;

    public String cityCode;

    public int currentMenuIndex = -1;

    public MenuBarData(String uniqueKey, String cityCode){
        super(uniqueKey);
        this.cityCode = cityCode;
    }

    public void bindMenuView(MenuBarView menuBarView){
        menuBarView.updateData(menuInfos, cityCode);
    }

    public void bindSubMenuView(SubMenuView subMenuView){
        subMenuView.updateData(menuInfos, cityCode);
    }

    public void updateRadioButton(boolean currentSelectin){
        // Sets each radio-style entry to checked when currentSelectin is true, and each checked
        // one back to RADIO_BUTTON when it is false. Entries with other styles are left alone, and
        // the comparisons ignore case.
        for(Object currentMenuInfo : menuInfos) {
            MenuBarView.MenuInfo menuInfo = (MenuBarView.MenuInfo) currentMenuInfo;
            String style = menuInfo.style;
            if ("RADIO_BUTTON".equalsIgnoreCase(style) && currentSelectin) {
                menuInfo.style = "STYLE_RADIO_BUTTON_CHECKED";
            } else if ("STYLE_RADIO_BUTTON_CHECKED".equalsIgnoreCase(style) && !currentSelectin) {
                menuInfo.style = "RADIO_BUTTON";
            }
        }
    }

    public void updateRadioButtonData(){
        // Unlike updateRadioButton, this touches every entry. An unchecked radio becomes checked,
        // and any other style, including non-radio styles, is set to RADIO_BUTTON.
        for(Object currentMenuInfo : menuInfos) {
            MenuBarView.MenuInfo menuInfo = (MenuBarView.MenuInfo) currentMenuInfo;
            String style = menuInfo.style;
            if ("RADIO_BUTTON".equalsIgnoreCase(style)) {
                menuInfo.style = "STYLE_RADIO_BUTTON_CHECKED";
            } else {
                menuInfo.style = "RADIO_BUTTON";
            }
        }
    }

    /**
     * 已选择的数据
     * @param index
     * @param selectedInfos
     */
    public void updateSelectedData(int index, SubMenuView.SelectedSubMenuInfos selectedInfos) {
        if (menuInfos != null && selectedInfos != null && selectedInfos.leftInfo != null) {
            // The tapped entry takes the name of the deepest pick: the right-hand name when there
            // is one, else the left-hand name. This runs before the skip checks below, so a
            // radio-style or childless entry still gets renamed. index must be a valid position in
            // menuInfos.
            MenuBarView.MenuInfo currentMenuInfo = (MenuBarView.MenuInfo) this.menuInfos.get(index);
            currentMenuInfo.name = selectedInfos.rightInfo == null ? selectedInfos.leftInfo.name : selectedInfos.rightInfo.name;
            for (int i = 0; i < menuInfos.size(); i++) {
                MenuBarView.MenuInfo menuInfo = (MenuBarView.MenuInfo) this.menuInfos.get(i);
                // 跳过无子菜单或单选按钮样式的菜单
                if (menuInfo == null || menuInfo.menuInfos == null || menuInfo.menuInfos.isEmpty() || "RADIO_BUTTON".equalsIgnoreCase(menuInfo.style)) {
                    continue;
                }
                // 只有判定是当前点击的menu
                if (i != index) {
                    continue;
                }
                // 判定二级菜单选中
                for (MenuBarView.SubMenuInfo subMenuInfo : (List<MenuBarView.SubMenuInfo>) menuInfo.menuInfos) {
                    // Within the tapped entry, only the second-level items whose code matches the
                    // left pick's code, ignoring case, stay selected, and all the others are
                    // cleared. When there is a right pick, the third-level flags under every
                    // second-level item are recomputed against the right code. For example,
                    // picking A and then A2 marks A and A2 and clears every sibling.
                    boolean isMatchLeftMenu = subMenuInfo.code != null && subMenuInfo.code.equalsIgnoreCase(selectedInfos.leftInfo.code);
                    subMenuInfo.selected = isMatchLeftMenu;
                    if (selectedInfos.rightInfo != null) {
                        for (MenuBarView.SubMenuInfo subSubMenuInfo : (List<MenuBarView.SubMenuInfo>) subMenuInfo.subMenuInfos) {
                            subSubMenuInfo.selected = subSubMenuInfo.code != null && subSubMenuInfo.code.equalsIgnoreCase(selectedInfos.rightInfo.code);
                        }
                    }
                }
            }
        }
    }
}
