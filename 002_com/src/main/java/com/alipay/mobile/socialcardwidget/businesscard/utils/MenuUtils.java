/*
 * Turns a card's "menus" JSON into two parallel lists and shows them as a pop-up menu.
 * parseMenuList builds the display items (logo, name, option names). parseMenuModelList builds the
 * routing models (action, type, option ids). Both keep the same entries and options under the same
 * conditions, so a position in one list matches the same position in the other when both parse one
 * array. The two show methods close any open menu, attach the click and dismiss listeners, show
 * the new one, and keep it in the static popMenu so a later dismiss can close it.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.template.model.MessagePopItem;
import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobile.beehive.template.view.MessagePopMenu.ViewLoc;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuUtils {
    /**
     * The one menu currently shown by either show method, or null; shared by both show methods and
     * dismissPopMenu.
     */
    static MessagePopMenu popMenu;
    /**
     * 隐藏弹框
     */
    public static void dismissPopMenu() {
        // The menu is hidden before the field is cleared, so no reference to a hidden menu is
        // kept.
        if(popMenu != null){
            popMenu.hideDrop();
        }
        popMenu = null;
    }
    
    /**
     * 判断卡片是否有菜单数据
     * @param baseCard
     * @return
     */
    public static boolean isMenuDataExist(BaseCard baseCard) {
        // True as soon as any menu entry has a non-empty name, which is the same condition
        // parseMenuList uses to add an item, so a true result means parsing that array yields at
        // least one item.
        if(baseCard != null && baseCard.getTemplateDataJsonObj() != null){
            JSONObject data = baseCard.getTemplateDataJsonObj();
            if(data != null && data.optJSONArray("menus") != null){
                JSONArray menusArray = data.optJSONArray("menus");
                for(int index = 0; index < menusArray.length(); index ++){
                    JSONObject menuItem = menusArray.optJSONObject(index);
                    if(menuItem != null){
                        String menuName = menuItem.optString("name");
                        if (!StringUtils.isEmpty(menuName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * 解析菜单内容
     * @param context
     * @return
     */
    public static ArrayList<MessagePopItem> parseMenuList(Context context, JSONArray menus, Map<String, ContactAccount> relationMap) {
        // Returns null, not an empty list, when there is no array; an array with no usable entries
        // returns an empty list.
        if(menus == null){
            return null;
        }
        // 2.1 菜单数据源
        ArrayList<MessagePopItem> items = new ArrayList<MessagePopItem>();
        for (int i = 0; i < menus.length(); i++) {
            // 2.1.1每个菜单
            JSONObject menuItem = menus.optJSONObject(i);
            if (menuItem != null) {
                // 2.1.2每个菜单的widgetType，logo和name
                String widgetType = menuItem.optString("widgetType");
                String menuName = menuItem.optString("name");
                Object menuLogo = null;
                // Entries with an empty or missing name are skipped entirely; parseMenuModelList
                // skips the same entries.
                if (!StringUtils.isEmpty(menuName)) {
                    // The eight known widgetType values map to built-in drawables; any other type
                    // uses the "logo" string from the JSON instead, which optString turns into ""
                    // when absent.
                    if (TextUtils.equals(widgetType, "ignore")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_ignore);
                    } else if (TextUtils.equals(widgetType, "reject")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_reject);
                    } else if (TextUtils.equals(widgetType, "delete")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_delete);
                    } else if (TextUtils.equals(widgetType, "dislike")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_unlike);
                    } else if (TextUtils.equals(widgetType, "delAndBlack")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_del_reject);
                    } else if (TextUtils.equals(widgetType, "report")) {
                    	menuLogo = context.getResources().getDrawable(R.drawable.menu_report);
                    }else if (TextUtils.equals(widgetType, "tagBest")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_tag_best);
                    } else if (TextUtils.equals(widgetType, "cancelTagBest")) {
                        menuLogo = context.getResources().getDrawable(R.drawable.menu_cancel_best);
                    }
                    else {
                        menuLogo = menuItem.optString("logo");
                    }
                    // 2.1.3 子项
                    ArrayList<String> subItems = new ArrayList<String>();
                    // 2.1.3.1 子项数据源
                    JSONArray array = menuItem.optJSONArray("options");
                    // An option counts only if it has both a non-empty name and id; only its name
                    // is kept here, while parseMenuModelList keeps the id for the same option.
                    if (array != null && array.length() > 0) {
                        // 2.1.3.2 解析每个子项数据
                        for (int index = 0; array != null && index < array.length(); index++) {
                            // 2.1.3.2.1子项
                            JSONObject option = array.optJSONObject(index);
                            if (option != null) {
                                // 2.1.3.2.2子项的名称
                                String optionName = option.optString("name");
                                String subId = option.optString("id");
                                if (StringUtils.isNotEmpty(optionName) && StringUtils.isNotEmpty(subId)) {
                                    subItems.add(optionName);
                                }
                            }
                        }
                    }
                    
                    // 2.1.4装入营销组件的数据源中
                    CharSequence name = RichTextManager.getInstance().getSpannedString(menuName, relationMap, null);
                    // The name goes through the rich-text manager with the relation map; the
                    // U+FFFC object-replacement characters it may contain are then stripped from
                    // the plain string shown in the menu.
                    String menuStr = name.toString();
                    items.add(new MessagePopItem(menuLogo, menuStr.replace("\ufffc", ""), null, subItems));
                }
            }
        }
        return items;
    }
    
    /**
     * 解析菜单路由内容
     * @param menuArray json数组数据
     * @return MenuModel列表
     */
    public static ArrayList<MenuModel> parseMenuModelList(JSONArray menuArray) {
        // Returns null for a null array, matching parseMenuList, so callers can treat both lists
        // alike.
        if(menuArray == null){
            return null;
        }
        // 2.1 菜单数据源
        ArrayList<MenuModel> modelList = new ArrayList<MenuModel>();
        for (int index = 0; index < menuArray.length(); index ++) {
            // 2.1.1每个菜单
            JSONObject menuItem = menuArray.optJSONObject(index);
            if (menuItem != null) {
                String widgetType = menuItem.optString("widgetType");
                String menuName = menuItem.optString("name");
                // Same skip rule as parseMenuList, which keeps the model list aligned with the
                // display items.
                if (!StringUtils.isEmpty(menuName)) {
                    // 2.1.3 子项数据
                    ArrayList<MenuModel> subItemList = new ArrayList<MenuModel>();
                    // 2.1.3.1 子项数据源
                    JSONArray array = menuItem.optJSONArray("options");
                    if (array != null && array.length() > 0) {
                        // 2.1.3.2 解析每个子项数据
                        for (int subIndex = 0; array != null && subIndex < array.length(); subIndex++) {
                            // 2.1.3.2.1子项
                            JSONObject option = array.optJSONObject(subIndex);
                            if (option != null) {
                                // 2.1.3.2.2子项的name和id
                                String optionName = option.optString("name");
                                String subId = option.optString("id");
                                if (StringUtils.isNotEmpty(optionName) && StringUtils.isNotEmpty(subId)) {
                                    MenuModel subMenuModel = new MenuModel();
                                    // Each option model carries its own action and the parent's
                                    // widgetType as type, with the option id as subtype.
                                    subMenuModel.action = option.optString("action");
                                    subMenuModel.type = widgetType;
                                    subMenuModel.subtype = subId;
                                    subItemList.add(subMenuModel);
                                }
                            }
                        }
                    }
                    // The top-level model gets the entry's action and type plus its option models,
                    // and the list is empty when no option qualified.
                    MenuModel menuModel = new MenuModel();
                    menuModel.action = menuItem.optString("action");
                    menuModel.type = widgetType;
                    menuModel.subItems = subItemList;
                    
                    modelList.add(menuModel);
                }
            }
        }
        return modelList;
    }
    
    public static void showMessagePopMenu (final Context context, View target,  
            BaseCard baseCard, ArrayList<MenuModel> menuRouterList, 
            ArrayList<MessagePopItem> menuItems, BaseMenuRouter menuRouter) {
        // An empty or null item list returns early, without logging or closing a menu that is
        // already shown.
        if(menuItems == null || menuItems.isEmpty()){
            return;
        }
        // A click event is logged only for cards whose page source is "home".
        if (baseCard != null
                && TextUtils.equals(baseCard.mPageSource,
                        "home")) {
            String menuSpm = SocialLogUtil.getMenuRouterClickSpmString(baseCard);
            SocialLogUtil.spmEvent(menuSpm, null, null, null, baseCard.traceId, SocialLogUtil.getMenuRouterSpmExtras(baseCard, ""), "clicked");
        }
        // Any menu shown earlier is closed first, so at most one menu stays tracked in popMenu.
        dismissPopMenu();
        MessagePopMenu messagePopMenu = new MessagePopMenu(context);
        messagePopMenu.setOnClickListener(new MenuRouterSpmClickListener(menuRouter, 
                menuRouterList, baseCard, messagePopMenu));
        messagePopMenu.setOnDismissListener(new MenuUtilsDismissListener());
            
        messagePopMenu.showDrop(target, menuItems);
        // Stored only after showDrop, so dismissPopMenu can later hide this menu.
        popMenu = messagePopMenu;
    }
    
    public static void showMessagePopMenuWithLocation(final Context context, int locationArray[], 
            int locationWidth, int locationHeight, BaseCard baseCard, ArrayList<MenuModel> menuRouterList, 
            ArrayList<MessagePopItem> menuItems, BaseMenuRouter menuRouter) {
        // Unlike showMessagePopMenu, this variant logs no click event and uses a different pair of
        // click and dismiss listeners.
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        dismissPopMenu();
        MessagePopMenu messagePopMenu = new MessagePopMenu(context);
        messagePopMenu.setOnClickListener(new MenuRouterClickListener(menuRouter, menuRouterList, baseCard, messagePopMenu));
        messagePopMenu.setOnDismissListener(new MenuDismissListener());
        // locationArray must hold at least two entries: x at index 0 and y at index 1. Together
        // with the given width and height, they give the area the menu drops from.
        ViewLoc loc = new ViewLoc();
        loc.x = locationArray[0];
        loc.y = locationArray[1];
        loc.width = locationWidth;
        loc.height = locationHeight;
        
        // After showing, the menu replaces the one that dismissPopMenu closed at the start of this
        // method.
        messagePopMenu.showDropWithLocation(loc, menuItems);
        popMenu = messagePopMenu;
    }
}
