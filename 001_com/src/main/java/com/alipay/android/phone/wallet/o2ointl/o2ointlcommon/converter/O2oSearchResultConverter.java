/*
 * Converts between the search service's RPC types and the app's O2o models through static methods
 * only. filterData is the main result path: it flattens every group record's hits into shop infos
 * via convert2ShopInfo, then reshapes the result's menu groups in place, first with filterMenuData
 * and then with filterHiddenExt, which removes the hidden category group and reports its codes
 * through the caller's list. buildMenuData turns menu groups into category data, the two
 * converSearchRequest overloads build a paged SearchRequest with extra menu selections, and the
 * suggest methods map suggestion results while dropping incomplete entries.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.converter;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotion;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.common.service.facade.domain.GroupRecord;
import com.alipay.mobilesearch.common.service.facade.domain.Hit;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;
import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class O2oSearchResultConverter extends O2oBaseConverter {

    private static final String TAG = "O2oSearchResultConverter";

    /** 非通用品类 */
    private static final String MENU_GROUP_CODE_CATEGORY = "GM_MG_CATEGORY";
    /** 隐藏状态 */
    private static final String MENU_GROUP_STYLE_HIDDEN = "HIDDEN";
    /** 标签 */
    private static final String GM_MG_LABEL = "gm_mg_label";
    /** 优惠活动过滤 */
    private static final String SWITCH_MENU_GROUP_ID = "mg_diccount";
    /** 平均消费 */
    private static final String HIT_EXT_SHOP_AVG_PRICE = "averagePrice";
    /** pid */
    private static final String HIT_EXT_SHOP_ID = "shopId";
    /** POI */
    private static final String HIT_EXT_SHOP_NAME = "shopName";
    /** 店铺类别 */
    private static final String HIT_EXT_SHOP_LABEL = "shopLabel";
    /** 评论数量 */
    private static final String HIT_EXT_SHOP_COMMENT_COUNT = "commentCount";
    /** 商家评分 */
    private static final String HIT_EXT_SHOP_SCORE = "shopScore";
    /** 商家评分 */
    private static final int DEFAULT_SHOP_SCORE = 3;
    /** 距离 */
    private static final String HIT_EXT_SHOP_DISTANCE = "distance";
    /**区域*/
    private static final String HIT_EXT_SHOP_DISTRICT = "shopDistrict";
    /**店铺LOGO图片URL*/
    private static final String HIT_EXT_SHOP_LOGO_URL = "shopLogoUrl";
    /**店铺地址*/
    private static final String HIT_EXT_SHOP_ADDRESS = "shopAddress";

    /**
     * Page size sent by both converSearchRequest overloads, whatever the incoming request asks
     * for.
     */
    private static final int REQ_SEARCH_PAGE_SIZE = 20;

    private static final String REQ_SEARCH_SRC_GLOBAL = "global_merchant";

    /**
     * Static-only utility; never instantiated.
     */
    private O2oSearchResultConverter() {

    }

    /**
     * The list must be non-null, since size() is read directly. Null groups and the discount
     * switch group are skipped; every other group yields one category, even when it has no menu
     * infos.
     */
    public static List<O2oCategoryData> buildMenuData(List<MenuGroup> menuGroupList) {
        List<O2oCategoryData> categoryDatas = new ArrayList<O2oCategoryData>();
        int menuGroupLen = menuGroupList.size();
        for (int i = 0; i < menuGroupLen; i++) {
            /** filter优惠menu */
            if (menuGroupList.get(i) == null || SWITCH_MENU_GROUP_ID.equals(menuGroupList.get(i).code)) {
                continue;
            }
            O2oCategoryData category = new O2oCategoryData();
            category.name = menuGroupList.get(i).name;
            category.code = menuGroupList.get(i).code;
            category.style = menuGroupList.get(i).style;
            int selectedLabelCount = 0;
            LogCatLog.d(TAG, "Category " + i + " <" + category.code + "," + category.name);
            // A group without menu infos still gets a category, but itemDatas is not assigned here
            // and mainselect is not updated in this branch.
            if (menuGroupList.get(i).menuInfos != null && menuGroupList.get(i).menuInfos.size() > 0) {
                category.itemDatas = new ArrayList<O2oItemData>();
                int itemLen = 0;
                for (MenuInfo menuInfo : menuGroupList.get(i).menuInfos) {
                    O2oItemData itemData = new O2oItemData();
                    itemData.name = menuInfo.name;
                    itemData.dName = menuInfo.dname;
                    itemData.isSelect = menuInfo.isSelected;
                    itemData.code = menuInfo.code;
                    itemData.count = String.valueOf(menuInfo.count);
                    // Selections are counted for every group, but the count is stored only for the
                    // label group.
                    if (itemData.isSelect) {
                        selectedLabelCount++;
                    }
                    itemData.style = menuInfo.style;
                    LogCatLog.d(TAG, "itemData : " + itemLen + " <" + itemData.code + "," + itemData.dName + ","
                            + itemData.count + "," + itemData.isSelect + ">");
                    // For groups other than the label group, the selected item's index becomes
                    // mainselect and the category name is replaced by its dname, or by its name
                    // when dname is empty. If several items are selected, the last one wins.
                    if (menuInfo.isSelected) {
                        if (!GM_MG_LABEL.equalsIgnoreCase(category.code)) {
                            category.mainselect = menuGroupList.get(i).menuInfos.indexOf(menuInfo);
                            if (TextUtils.isEmpty(menuInfo.dname)) {
                                category.name = menuInfo.name;
                            } else {
                                category.name = menuInfo.dname;
                            }
                        }
                    }
                    if (menuInfo.subMenuInfos != null && menuInfo.subMenuInfos.size() > 0) {
                        itemData.subItemData = new ArrayList<O2oItemData>();
                        int subItemLen = 0;
                        for (MenuInfo subMenuInfo : menuInfo.subMenuInfos) {
                            O2oItemData subItemData = new O2oItemData();
                            subItemData.name = subMenuInfo.name;
                            subItemData.dName = subMenuInfo.dname;
                            subItemData.isSelect = subMenuInfo.isSelected;
                            subItemData.code = subMenuInfo.code;
                            subItemData.count = String.valueOf(subMenuInfo.count);
                            subItemData.style = subMenuInfo.style;
                            LogCatLog.d(TAG, "itemSubMenu : " + subItemLen + " <" + subItemData.code + "," + subItemData.dName + ","
                                    + subItemData.count + "," + subItemData.isSelect + ">");

                            // A selected sub item sets subselect on its parent item and renames
                            // the category again, so its name overrides the one taken from the
                            // parent item above.
                            if (subMenuInfo.isSelected) {
                                if (!GM_MG_LABEL.equalsIgnoreCase(category.code)) {
                                    itemData.subselect = menuInfo.subMenuInfos.indexOf(subMenuInfo);
                                    if (TextUtils.isEmpty(subMenuInfo.dname)) {
                                        category.name = subMenuInfo.name;
                                    } else {
                                        category.name = subMenuInfo.dname;
                                    }
                                }
                            }
                            itemData.subItemData.add(subItemData);
                            subItemLen++;
                        }

                    }

                    // Icons are copied into a new list, so the item does not share the RPC list.
                    if (menuInfo.icons != null && menuInfo.icons.size() > 0) {
                        itemData.icons = new ArrayList<String>();
                        itemData.icons.addAll(menuInfo.icons);

                    }

                    category.itemDatas.add(itemData);
                    itemLen++;
                }
            }
            if (GM_MG_LABEL.equalsIgnoreCase(category.code)) {
                category.selectedLabelCount = selectedLabelCount;
            }

            // A negative mainselect is raised to 0, so consumers always get a usable index.
            if (category.mainselect < 0) {
                category.mainselect = 0;
            }

            categoryDatas.add(category);
        }
        return categoryDatas;
    }

    /**
     * select label
     *
     * @param request
     * @param code
     * @param value
     * @return
     */
    public static SearchRequest converSearchRequest(O2oSearchRequest request, String code, String value) {
        // Copies the request's fields, forces the global action source, draws a new random session
        // id on every call and fixes the size at 20. The code/value pair is added only when both
        // are non-empty. selectedMenus is the request's own map when it has one, so the put also
        // changes request.selectedMenus; only a null map is replaced by a new one that the request
        // does not see.
        SearchRequest rpcReq = new SearchRequest();
        rpcReq.paramsMap = request.paramsMap;
        rpcReq.actionSrc = REQ_SEARCH_SRC_GLOBAL;
        rpcReq.context = request.context;
        rpcReq.currentCity = request.currentCity;
        rpcReq.location = request.location;
        rpcReq.query = request.query;
        rpcReq.selectedMenus = request.selectedMenus;
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(value)) {
            if (rpcReq.selectedMenus == null) {
                rpcReq.selectedMenus = new HashMap<String, String>();
            }
            rpcReq.selectedMenus.put(code, value);
        }
        rpcReq.sessionId = UUID.randomUUID().toString();
        rpcReq.size = REQ_SEARCH_PAGE_SIZE;
        rpcReq.start = request.start;
        rpcReq.searchSrc = request.searchSrc;
        return rpcReq;
    }

    /**
     * select label
     *
     * @param request
     * @param codeValues,每两个值组成一对（code,value）
     * @return
     */
    public static SearchRequest converSearchRequest(O2oSearchRequest request, List<String> codeValues) {
        // Width of one code/value pair in codeValues.
        int maxLen = 2;
        SearchRequest rpcReq = new SearchRequest();
        rpcReq.paramsMap = request.paramsMap;
        rpcReq.actionSrc = REQ_SEARCH_SRC_GLOBAL;
        rpcReq.context = request.context;
        rpcReq.currentCity = request.currentCity;
        rpcReq.location = request.location;
        rpcReq.query = request.query;
        // Shares the request's map by reference, so the puts below write into
        // request.selectedMenus when it is non-null.
        rpcReq.selectedMenus = request.selectedMenus;
        rpcReq.sessionId = UUID.randomUUID().toString();
        rpcReq.size = REQ_SEARCH_PAGE_SIZE;
        rpcReq.start = request.start;
        rpcReq.searchSrc = request.searchSrc;
        if (codeValues != null && codeValues.size() >= maxLen) {
            if (rpcReq.selectedMenus == null) {
                rpcReq.selectedMenus = new HashMap<String, String>();
            }
            // The bound i + 1 < size drops an unpaired trailing element. Example:
            // ["a","1","b","","c"] adds only a=1, since the b pair has an empty value and c has no
            // partner. A repeated code keeps its last value.
            for (int i = 0; i + 1 < codeValues.size(); i += maxLen) {
                if (!TextUtils.isEmpty(codeValues.get(i)) && !TextUtils.isEmpty(codeValues.get(i + 1))) {
                    rpcReq.selectedMenus.put(codeValues.get(i), codeValues.get(i + 1));
                }
            }
        }
        return rpcReq;
    }

    /**
     * hit.ext must be non-null, since every field is read from it by key without a check; absent
     * keys leave the string fields null. A comment count that fails to parse is logged and leaves
     * commentCount unchanged. A score that fails to parse also leaves shopScore unchanged rather
     * than taking DEFAULT_SHOP_SCORE, which is used only when the score text is null or empty.
     */
    public static O2oShopInfo convert2ShopInfo(String templateId, String groupId, String groupName, Hit hit) {
        O2oShopInfo shopInfo = new O2oShopInfo();
        shopInfo.id = templateId;
        shopInfo.groupId = groupId;
        shopInfo.title = groupName;
        /**店铺品类*/
        shopInfo.shopLabel = hit.ext.get(HIT_EXT_SHOP_LABEL);
        /**店铺名称*/
        shopInfo.shopName = hit.ext.get(HIT_EXT_SHOP_NAME);
        /**店铺ID*/
        shopInfo.shopId = hit.ext.get(HIT_EXT_SHOP_ID);

        /**店铺距离*/
        shopInfo.distance = hit.ext.get(HIT_EXT_SHOP_DISTANCE);
        String strCommentCount = hit.ext.get(HIT_EXT_SHOP_COMMENT_COUNT);
        if (!TextUtils.isEmpty(strCommentCount)) {
            try {
                shopInfo.commentCount = Integer.parseInt(strCommentCount);
            } catch (Exception e) {
                LogCatLog.e("LocalUtils", e);
            }
        }
        shopInfo.averagePrice = hit.ext.get(HIT_EXT_SHOP_AVG_PRICE);
        String strShopScore = hit.ext.get(HIT_EXT_SHOP_SCORE);
        if (!TextUtils.isEmpty(strShopScore)) {
            try {
                shopInfo.shopScore = Double.parseDouble(strShopScore);
            } catch (Exception e) {
                LogCatLog.e("LocalUtils", e);
            }
        } else {
            shopInfo.shopScore = DEFAULT_SHOP_SCORE;
        }
        shopInfo.shopDistrict = hit.ext.get(HIT_EXT_SHOP_DISTRICT);
        shopInfo.shopLogoUrl = hit.ext.get(HIT_EXT_SHOP_LOGO_URL);
        shopInfo.address = hit.ext.get(HIT_EXT_SHOP_ADDRESS);
        if (hit.promotionInfos != null && hit.promotionInfos.size() > 0) {
            shopInfo.promotions = new ArrayList<O2oPromotion>();

            // at most two promotions are kept
            for (int i = 0; i < hit.promotionInfos.size(); i++) {
                O2oPromotion promotion = new O2oPromotion();
                promotion.title = hit.promotionInfos.get(i).name;
                promotion.promotionId = hit.promotionInfos.get(i).code;
                promotion.icon = hit.promotionInfos.get(i).icon;
                shopInfo.promotions.add(promotion);
                // Index 1 is the second promotion, so the loop ends right after adding it.
                if (i == 1) {
                    break;
                }
            }
        }
        shopInfo.shopUrl = hit.actionParam;
        return shopInfo;
    }

    /**
     * shopInfoList stays null when there are no group records, and becomes an empty list when
     * records exist but no hit has a shopId. result.menuGroups must be non-null because
     * filterMenuData reads its size directly. The menu list is changed in place and then handed on
     * as the result's menuGroups. hiddenExtList is cleared and refilled as an output parameter.
     */
    public static O2oSearchResult filterData(SearchResult result, List<String> hiddenExtList) {
        O2oSearchResult o2oResult = new O2oSearchResult();
        List<O2oShopInfo> list = null;
        boolean hasMore = false;
        List<GroupRecord> groupRecords = result.groupRecords;
        if (groupRecords != null && groupRecords.size() > 0) {
            LogCatLog.d(TAG, "filterData(List<GroupRecord>) groupRecords not null size : " + groupRecords.size());
            list = newList();
            for (GroupRecord element : groupRecords) {
                // hasMore is sticky: once any group reports more data, later groups cannot reset
                // it.
                if (!hasMore) {
                    hasMore = element.hasMore;
                }
                List<Hit> hitList = element.hits;
                String groupName = element.groupName;
                if (hitList != null && hitList.size() > 0) {
                    O2oShopInfo content;
                    for (int i = 0; i < hitList.size(); i++) {
                        String templateId = hitList.get(i).templateId;
                        // A hit without its own template id inherits its group's template id.
                        if (TextUtils.isEmpty(templateId)) {
                            templateId = element.templateId;
                        }
                        content = convert2ShopInfo(templateId, element.groupId, groupName, hitList.get(i));
                        // Hits without a shop id are dropped, so the list can be shorter than the
                        // total hit count.
                        if (!TextUtils.isEmpty(content.shopId)) {
                            list.add(content);
                        }
                    }
                }
            }
        }
        o2oResult.hasMore = hasMore;
        o2oResult.shopInfoList = list;
        o2oResult.sessionId = result.sessionId;
        o2oResult.bucketId = result.bucketId;
        o2oResult.sort = result.sort;
        // filterMenuData runs first, so when the hidden category group had a single item with sub
        // menus, filterHiddenExt reads the flattened sub menus when it collects the selected
        // codes.
        filterMenuData(result.menuGroups);
        filterHiddenExt(result.menuGroups, hiddenExtList);
        o2oResult.menuGroups = result.menuGroups;
        o2oResult.tab = result.tab;
        o2oResult.context = result.context;
        LogCatLog.d(TAG, "filterData(List<GroupRecord>) and result size : 0 end");
        return o2oResult;
    }

    /**
     * 过滤掉隐藏的data
     *
     * @param menuGroups
     */
    public static void filterHidden(List<MenuGroup> menuGroups, List<String> hiddenList) {
        // Null or empty input returns at once and leaves hiddenList untouched. Otherwise
        // hiddenList is cleared, and each group whose style is HIDDEN and whose code is the
        // category code, both compared ignoring case, is removed. Its code and then each selected
        // item's code are appended to hiddenList, which must therefore be non-null whenever such a
        // group exists.
        if (menuGroups == null || menuGroups.size() <= 0) {
            return;
        }
        if (hiddenList != null) {
            hiddenList.clear();
        }
        List<MenuGroup> resMenuGroups = newList();
        for (int i = 0; i < menuGroups.size(); i++) {
            MenuGroup menuGroup = menuGroups.get(i);
            if (!TextUtils.isEmpty(menuGroup.style)) {
                if (MENU_GROUP_STYLE_HIDDEN.equalsIgnoreCase(menuGroup.style)) {
                    if (MENU_GROUP_CODE_CATEGORY.equalsIgnoreCase(menuGroup.code)) {
                        hiddenList.add(menuGroup.code);
                        // The group's menuInfos must be non-null here, since it is iterated
                        // without a check.
                        for (MenuInfo mi : menuGroup.menuInfos) {
                            if (mi.isSelected) {
                                hiddenList.add(mi.code);
                            }
                        }
                        continue;
                    }
                }
            }
            resMenuGroups.add(menuGroups.get(i));
        }
        // Refilling the same list rather than returning a new one lets every holder of the
        // reference see the filtered groups.
        menuGroups.clear();
        menuGroups.addAll(resMenuGroups);
    }

    /**
     * 过滤掉隐藏的data
     *
     * @param menuGroups
     */
    public static void filterHiddenExt(List<MenuGroup> menuGroups, List<String> hiddenList) {
        // Same removal rule as filterHidden, but the selected item codes go into hiddenList as one
        // comma-joined entry after the group code. Example: selected codes a and b give [group
        // code, "a,b"]; with none selected, the second entry is an empty string.
        if (menuGroups == null || menuGroups.size() <= 0) {
            return;
        }
        if (hiddenList != null) {
            hiddenList.clear();
        }
        List<MenuGroup> resMenuGroups = newList();
        for (int i = 0; i < menuGroups.size(); i++) {
            MenuGroup menuGroup = menuGroups.get(i);
            if (!TextUtils.isEmpty(menuGroup.style)) {
                if (MENU_GROUP_STYLE_HIDDEN.equalsIgnoreCase(menuGroup.style)) {
                    if (MENU_GROUP_CODE_CATEGORY.equalsIgnoreCase(menuGroup.code)) {
                        hiddenList.add(menuGroup.code);
                        StringBuilder mstr = new StringBuilder();
                        for (MenuInfo mi : menuGroup.menuInfos) {
                            if (mi.isSelected) {
                                mstr.append(mi.code).append(",");
                            }
                        }
                        String cs = mstr.toString();
                        // drop the trailing comma
                        hiddenList.add(cs.length() > 0 ? cs.substring(0, cs.length() - 1) : cs);
                        continue;
                    }
                }
            }
            resMenuGroups.add(menuGroups.get(i));
        }
        menuGroups.clear();
        menuGroups.addAll(resMenuGroups);
    }

    /**
     * menuGroups must be non-null. A group whose only menu info has sub menus gets that info
     * replaced by its sub menus. Example: a single "all" entry with sub menus [x, y] leaves the
     * group's menuInfos as [x, y]. Groups with zero or several menu infos are left unchanged.
     */
    public static void filterMenuData(List<MenuGroup> menuGroups) {
        for (int i = 0; i < menuGroups.size(); i++) {
            MenuGroup group = menuGroups.get(i);
            if (group.menuInfos != null && group.menuInfos.size() == 1) {

                // a single menu info with sub menus is replaced by its sub menus
                if (group.menuInfos.get(0).subMenuInfos != null && group.menuInfos.get(0).subMenuInfos.size() > 0) {
                    List<MenuInfo> l = newList();
                    List<MenuInfo> temp = group.menuInfos.get(0).subMenuInfos;

                    for (MenuInfo m : temp) {
                        l.add(m);
                    }

                    // The sub menu list is a separate list from menuInfos, so clearing menuInfos
                    // does not empty the entries about to be added back.
                    group.menuInfos.clear();
                    group.menuInfos.addAll(l);
                }
            }
        }
    }

    /**
     * Null input gives null. suggests may also come back null when no usable suggestion is
     * present.
     */
    public static O2oSuggestResult convertToO2oSuggestResult(SuggestResult suggestResult) {
        if (suggestResult == null) {
            return null;
        }
        O2oSuggestResult result = new O2oSuggestResult();
        result.bucketId = suggestResult.bucketId;
        result.query = suggestResult.query;
        result.searchId = suggestResult.searchId;
        result.sessionId = suggestResult.sessionId;
        result.suggests = convertToO2oSuggestInfos(suggestResult.suggests);
        return result;
    }

    /**
     * Field-by-field copy; suggestInfo must be non-null.
     */
    public static O2oSuggestInfo convertToO2oSuggestInfo(SuggestInfo suggestInfo) {
        O2oSuggestInfo info = new O2oSuggestInfo();
        info.desc = suggestInfo.desc;
        info.suggestId = suggestInfo.suggestId;
        info.word = suggestInfo.word;
        info.target = suggestInfo.target;
        info.icon = suggestInfo.icon;
        info.subTitle = suggestInfo.subTitle;
        return info;
    }

    /**
     * Null input gives null. Null entries and entries with an empty target or word are dropped. An
     * empty outcome is returned as null rather than as an empty list, so callers must treat null
     * as meaning no suggestions.
     */
    public static List<O2oSuggestInfo> convertToO2oSuggestInfos(List<SuggestInfo> suggestInfos) {
        if (suggestInfos == null) {
            return null;
        }
        List<O2oSuggestInfo> l = newList();
        for (SuggestInfo info : suggestInfos) {
            if (info != null) {
                if (!TextUtils.isEmpty(info.target) && !TextUtils.isEmpty(info.word)) {
                    l.add(convertToO2oSuggestInfo(info));
                }
            }
        }
        return l.isEmpty() ? null : l;
    }



}
