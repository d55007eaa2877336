/*
 * Converts between the app's search models and the search service's request and result types.
 * filterData walks the returned group records and turns each hit into a shop entry. It then
 * reshapes the result's menu groups in place, first with filterMenuData and then with
 * filterHiddenExt, before storing them in the result. buildMenuData turns menu groups into
 * category data that carries their selection state. convertSearchRequest goes the other way,
 * building a service request from the app request plus extra menu selections. Suggestion results
 * are copied field by field, and incomplete entries are dropped.
 */
package com.alipay.android.phone.wallet.o2ointl.base.converter;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oPromotion;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.common.service.facade.domain.GroupRecord;
import com.alipay.mobilesearch.common.service.facade.domain.Hit;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;
import com.alipay.mobilesearch.common.service.facade.domain.PromotionInfo;
import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class O2oSearchResultConverter
{
    private O2oSearchResultConverter()
    {
    }

    /**
     * menuGroups must be non-null. Null groups and the group coded "mg_diccount" are skipped;
     * every other group yields one category, in input order.
     */
    public static List<O2oCategoryData> buildMenuData(List<MenuGroup> menuGroups)
    {
        ArrayList<O2oCategoryData> categories = new ArrayList<O2oCategoryData>();
        for (int i = 0; i < menuGroups.size(); i++)
            if ((menuGroups.get(i) != null) && (!"mg_diccount".equals(menuGroups.get(i).code)))
            {
                // Counts the selected entries of this group; the count is stored only for the
                // "gm_mg_label" category, as selectedLabelCount.
                int selectedCount = 0;
                O2oCategoryData categoryData = new O2oCategoryData();
                categoryData.name = menuGroups.get(i).name;
                categoryData.code = menuGroups.get(i).code;
                categoryData.style = menuGroups.get(i).style;
                LogCatLog.d("O2oSearchResultConverter", "Category " + i + " <" + categoryData.code + "," + categoryData.name);
                if ((menuGroups.get(i).menuInfos != null) && (menuGroups.get(i).menuInfos.size() > 0))
                {
                    categoryData.itemDatas = new ArrayList();
                    int itemIndex = 0;
                    for (MenuInfo menuInfo : (menuGroups.get(i)).menuInfos)
                    {
                        O2oItemData itemData = new O2oItemData();
                        itemData.name = menuInfo.name;
                        itemData.dName = menuInfo.dname;
                        itemData.isSelect = menuInfo.isSelected;
                        itemData.code = menuInfo.code;
                        itemData.count = String.valueOf(menuInfo.count);
                        if (itemData.isSelect)
                            selectedCount++;
                        itemData.style = menuInfo.style;
                        LogCatLog.d("O2oSearchResultConverter", "itemData : " + itemIndex + " <" + itemData.code + "," + itemData.dName + "," + itemData.count + "," + itemData.isSelect + ">");
                        // Outside the label category, a selected entry sets mainselect to its
                        // position and renames the category after it, preferring dname over name;
                        // when several entries are selected, the last one processed wins.
                        if ((menuInfo.isSelected) && (!"gm_mg_label".equalsIgnoreCase(categoryData.code)))
                        {
                            categoryData.mainselect = menuGroups.get(i).menuInfos.indexOf(menuInfo);
                            if (TextUtils.isEmpty(menuInfo.dname))
                                categoryData.name = menuInfo.name;
                            else
                                categoryData.name = menuInfo.dname;
                        }
                        if ((menuInfo.subMenuInfos != null) && (menuInfo.subMenuInfos.size() > 0))
                        {
                            itemData.subItemData = new ArrayList();
                            int subIndex = 0;
                            for (MenuInfo subMenuInfo : menuInfo.subMenuInfos)
                            {
                                O2oItemData subItemData = new O2oItemData();
                                subItemData.name = subMenuInfo.name;
                                subItemData.dName = subMenuInfo.dname;
                                subItemData.isSelect = subMenuInfo.isSelected;
                                subItemData.code = subMenuInfo.code;
                                subItemData.count = String.valueOf(subMenuInfo.count);
                                subItemData.style = subMenuInfo.style;
                                LogCatLog.d("O2oSearchResultConverter", "itemSubMenu : " + subIndex + " <" + subItemData.code + "," + subItemData.dName + "," + subItemData.count + "," + subItemData.isSelect + ">");
                                // A selected sub entry renames the category again and records its
                                // position in the parent item's subselect. For items A, B
                                // (selected) and C, where B has subs x and y (selected),
                                // mainselect is 1, B's subselect is 1 and the category is named
                                // after y.
                                if ((subMenuInfo.isSelected) && (!"gm_mg_label".equalsIgnoreCase(categoryData.code)))
                                {
                                    itemData.subselect = menuInfo.subMenuInfos.indexOf(subMenuInfo);
                                    if (TextUtils.isEmpty(subMenuInfo.dname))
                                        categoryData.name = subMenuInfo.name;
                                    else
                                        categoryData.name = subMenuInfo.dname;
                                }
                                itemData.subItemData.add(subItemData);
                                subIndex++;
                            }
                        }
                        // Icons go into a new list owned by the item rather than into the service
                        // object's list.
                        if ((menuInfo.icons != null) && (menuInfo.icons.size() > 0))
                        {
                            itemData.icons = new ArrayList();
                            itemData.icons.addAll(menuInfo.icons);
                        }
                        categoryData.itemDatas.add(itemData);
                        itemIndex++;
                    }
                }
                if ("gm_mg_label".equalsIgnoreCase(categoryData.code))
                    categoryData.selectedLabelCount = selectedCount;
                // With nothing selected, or in the label category, mainselect keeps its default;
                // any negative value is clamped to 0.
                if (categoryData.mainselect < 0)
                    categoryData.mainselect = 0;
                categories.add(categoryData);
            }
        return categories;
    }

    /**
     * hit.ext must be non-null. Each ext value read here may be null and is stored as it is.
     */
    public static O2oShopInfo convert2ShopInfo(String id, String groupId, String title, Hit hit)
    {
        O2oShopInfo shopInfo = new O2oShopInfo();
        shopInfo.id = id;
        shopInfo.groupId = groupId;
        shopInfo.title = title;
        shopInfo.shopSource = hit.ext.get("shopSource");
        shopInfo.commentCountText = hit.ext.get("commentCountText");
        shopInfo.shopLabel = hit.ext.get("shopLabel");
        shopInfo.shopName = hit.ext.get("shopName");
        shopInfo.shopId = hit.ext.get("shopId");
        shopInfo.distance = hit.ext.get("distance");
        String commentCount = hit.ext.get("commentCount");
        // An unparsable count is logged and leaves commentCount at its default.
        if (!TextUtils.isEmpty(commentCount))
        {
            try
            {
                shopInfo.commentCount = Integer.parseInt(commentCount);
            }
            catch (Exception e)
            {
                LogCatLog.e("O2oSearchResultConverter", e);
            }
        }
        shopInfo.averagePrice = hit.ext.get("averagePrice");
        String shopScore = hit.ext.get("shopScore");
        // Unlike the count, shopScore is parsed even when it is missing; a null string makes
        // parseDouble throw, and the exception is caught and logged, leaving the default score.
        try
        {
            shopInfo.shopScore = Double.parseDouble(shopScore);
        }
        catch (Exception e)
        {
            LogCatLog.e("O2oSearchResultConverter", e);
        }
        shopInfo.shopDistrict = hit.ext.get("shopDistrict");
        shopInfo.shopLogoUrl = hit.ext.get("shopLogoUrl");
        shopInfo.address = hit.ext.get("shopAddress");
        if ((hit.promotionInfos != null) && (hit.promotionInfos.size() > 0))
        {
            shopInfo.promotions = new ArrayList();
            for (int i = 0; i < hit.promotionInfos.size(); i++)
            {
                O2oPromotion promotion = new O2oPromotion();
                promotion.title = hit.promotionInfos.get(i).name;
                promotion.promotionId = hit.promotionInfos.get(i).code;
                promotion.icon = hit.promotionInfos.get(i).icon;
                shopInfo.promotions.add(promotion);
                // only the first two promotions are kept
                if (i == 1)
                    break;
            }
        }
        shopInfo.shopUrl = hit.actionParam;
        return shopInfo;
    }

    /**
     * Each call gets a fresh random sessionId and a fixed size of 20; the other fields are copied
     * from the app request.
     */
    public static SearchRequest convertSearchRequest(O2oSearchRequest o2oSearchRequest, List<String> menuPairs)
    {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.paramsMap = o2oSearchRequest.paramsMap;
        searchRequest.actionSrc = "global_merchant";
        searchRequest.context = o2oSearchRequest.context;
        searchRequest.currentCity = o2oSearchRequest.currentCity;
        searchRequest.location = o2oSearchRequest.location;
        searchRequest.query = o2oSearchRequest.query;
        searchRequest.selectedMenus = o2oSearchRequest.selectedMenus;
        searchRequest.sessionId = UUID.randomUUID().toString();
        searchRequest.size = 20;
        searchRequest.start = o2oSearchRequest.start;
        searchRequest.searchSrc = o2oSearchRequest.searchSrc;
        // menuPairs holds alternating menu group codes and selected values
        if ((menuPairs != null) && (menuPairs.size() >= 2))
        {
            // When the app request already had a map, it is the same object, so the pairs added
            // below also land in o2oSearchRequest.selectedMenus; otherwise a new map is created
            // here.
            if (searchRequest.selectedMenus == null)
                searchRequest.selectedMenus = new HashMap();
            // A pair with an empty code or an empty value is skipped, and a later pair with the
            // same code replaces the earlier value: [cat, food, cat, bar] leaves cat mapped to
            // bar.
            for (int i = 0; i < menuPairs.size(); i += 2)
                if ((!TextUtils.isEmpty((CharSequence)menuPairs.get(i))) && (!TextUtils.isEmpty((CharSequence)menuPairs.get(i + 1))))
                    searchRequest.selectedMenus.put(menuPairs.get(i), menuPairs.get(i + 1));
        }
        return searchRequest;
    }

    /**
     * suggestInfo must be non-null; the six fields shown are copied as they are.
     */
    public static O2oSuggestInfo convertToO2oSuggestInfo(SuggestInfo suggestInfo)
    {
        O2oSuggestInfo o2oSuggestInfo = new O2oSuggestInfo();
        o2oSuggestInfo.desc = suggestInfo.desc;
        o2oSuggestInfo.suggestId = suggestInfo.suggestId;
        o2oSuggestInfo.word = suggestInfo.word;
        o2oSuggestInfo.target = suggestInfo.target;
        o2oSuggestInfo.icon = suggestInfo.icon;
        o2oSuggestInfo.subTitle = suggestInfo.subTitle;
        return o2oSuggestInfo;
    }

    /**
     * Returns null both for null input and when no entry survives, never an empty list; an entry
     * survives only if it is non-null with a non-empty target and word.
     */
    public static List<O2oSuggestInfo> convertToO2oSuggestInfos(List<SuggestInfo> suggestInfos)
    {
        if (suggestInfos == null)
            return null;
        ArrayList<O2oSuggestInfo> o2oSuggestInfos = new ArrayList<O2oSuggestInfo>();
        for (SuggestInfo suggestInfo : suggestInfos)
        {
            if ((suggestInfo != null) && (!TextUtils.isEmpty(suggestInfo.target)) && (!TextUtils.isEmpty(suggestInfo.word)))
                o2oSuggestInfos.add(convertToO2oSuggestInfo(suggestInfo));
        }
        if (o2oSuggestInfos.isEmpty())
            return null;
        return o2oSuggestInfos;
    }

    /**
     * Null in gives null out; the suggests list follows the rules of convertToO2oSuggestInfos.
     */
    public static O2oSuggestResult convertToO2oSuggestResult(SuggestResult suggestResult)
    {
        if (suggestResult == null)
            return null;
        O2oSuggestResult o2oSuggestResult = new O2oSuggestResult();
        o2oSuggestResult.bucketId = suggestResult.bucketId;
        o2oSuggestResult.query = suggestResult.query;
        o2oSuggestResult.searchId = suggestResult.searchId;
        o2oSuggestResult.sessionId = suggestResult.sessionId;
        o2oSuggestResult.suggests = convertToO2oSuggestInfos(suggestResult.suggests);
        return o2oSuggestResult;
    }

    public static O2oSearchResult filterData(SearchResult searchResult, List<String> hiddenMenuCodes)
    {
        // shopInfoList stays null when there are no group records, but becomes an empty list when
        // records exist and no hit has a shopId.
        boolean hasMore = false;
        O2oSearchResult o2oSearchResult = new O2oSearchResult();
        ArrayList<O2oShopInfo> shopInfos = null;
        List<GroupRecord> groupRecords = searchResult.groupRecords;
        if ((groupRecords != null) && (groupRecords.size() > 0))
        {
            LogCatLog.d("O2oSearchResultConverter", "filterData(List<GroupRecord>) groupRecords not null size : " + groupRecords.size());
            shopInfos = new ArrayList<O2oShopInfo>();
            for (GroupRecord groupRecord : groupRecords)
            {
                // hasMore becomes true once any group reports it and stays true for the rest of
                // the loop.
                if (!hasMore)
                    hasMore = groupRecord.hasMore;
                List<Hit> hits = groupRecord.hits;
                String groupName = groupRecord.groupName;
                if ((hits != null) && (hits.size() > 0))
                {
                    for (int i = 0; i < hits.size(); i++)
                    {
                        Hit hit = hits.get(i);
                        String templateId = hit.templateId;
                        // The hit's own templateId wins, the group's templateId is the fallback,
                        // and the chosen value becomes the shop's id.
                        if (TextUtils.isEmpty(templateId))
                            templateId = groupRecord.templateId;
                        O2oShopInfo shopInfo = convert2ShopInfo(templateId, groupRecord.groupId, groupName, hit);
                        // Hits without a shopId are dropped.
                        if (!TextUtils.isEmpty(shopInfo.shopId))
                            shopInfos.add(shopInfo);
                    }
                }
            }
        }
        o2oSearchResult.hasMore = hasMore;
        o2oSearchResult.shopInfoList = shopInfos;
        o2oSearchResult.sessionId = searchResult.sessionId;
        o2oSearchResult.bucketId = searchResult.bucketId;
        o2oSearchResult.sort = searchResult.sort;
        // Order matters: groups with a single entry are flattened first, then hidden category
        // groups are moved out into hiddenMenuCodes, and the remaining groups, changed in place,
        // go into the result.
        filterMenuData(searchResult.menuGroups);
        filterHiddenExt(searchResult.menuGroups, hiddenMenuCodes);
        o2oSearchResult.menuGroups = (List) searchResult.menuGroups;
        o2oSearchResult.tab = searchResult.tab;
        o2oSearchResult.context = searchResult.context;
        LogCatLog.d("O2oSearchResultConverter", "filterData(List<GroupRecord>) and result size : 0 end");
        return o2oSearchResult;
    }

    /**
     * Removes each group whose style is HIDDEN and whose code is GM_MG_CATEGORY (both compared
     * case-insensitively) and keeps the rest, in order, in the same list. hiddenMenuCodes is
     * cleared first, then receives the removed group's code followed by each selected entry code,
     * for example [GM_MG_CATEGORY, a, b].
     */
    public static void filterHidden(List<MenuGroup> menuGroups, List<String> hiddenMenuCodes)
    {
        if ((menuGroups == null) || (menuGroups.size() <= 0))
            return;
        if (hiddenMenuCodes != null)
            hiddenMenuCodes.clear();
        ArrayList<MenuGroup> visibleGroups = new ArrayList<MenuGroup>();
        int i = 0;
        while (i < menuGroups.size())
        {
            MenuGroup menuGroup = menuGroups.get(i);
            if ((!TextUtils.isEmpty(menuGroup.style)) && ("HIDDEN".equalsIgnoreCase(menuGroup.style)) && ("GM_MG_CATEGORY".equalsIgnoreCase(menuGroup.code)))
            {
                hiddenMenuCodes.add(menuGroup.code);
                for (MenuInfo menuInfo : menuGroup.menuInfos)
                {
                    if (menuInfo.isSelected)
                        hiddenMenuCodes.add(menuInfo.code);
                }
            }
            else
            {
                visibleGroups.add(menuGroups.get(i));
            }
            i++;
        }
        // Clearing and refilling the caller's list, rather than returning a new one, keeps the
        // change visible to anyone holding that list.
        menuGroups.clear();
        menuGroups.addAll(visibleGroups);
    }

    /**
     * Removes groups exactly as filterHidden does, but the selected entry codes of a hidden group
     * are joined into one comma-separated string, giving [GM_MG_CATEGORY, "a,b"]; when nothing is
     * selected, an empty string is still added.
     */
    public static void filterHiddenExt(List<MenuGroup> menuGroups, List<String> hiddenMenuCodes)
    {
        if ((menuGroups == null) || (menuGroups.size() <= 0))
            return;
        if (hiddenMenuCodes != null)
            hiddenMenuCodes.clear();
        ArrayList<MenuGroup> visibleGroups = new ArrayList<MenuGroup>();
        int i = 0;
        while (i < menuGroups.size())
        {
            MenuGroup menuGroup = menuGroups.get(i);
            if ((!TextUtils.isEmpty(menuGroup.style)) && ("HIDDEN".equalsIgnoreCase(menuGroup.style)) && ("GM_MG_CATEGORY".equalsIgnoreCase(menuGroup.code)))
            {
                hiddenMenuCodes.add(menuGroup.code);
                StringBuilder builder = new StringBuilder();
                for (MenuInfo menuInfo : menuGroup.menuInfos)
                {
                    if (menuInfo.isSelected)
                        builder.append(menuInfo.code).append(",");
                }
                String selectedCodes = builder.toString();
                // drop the trailing separator
                if (selectedCodes.length() > 0)
                    selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                hiddenMenuCodes.add(selectedCodes);
            }
            else
            {
                visibleGroups.add(menuGroups.get(i));
            }
            i++;
        }
        menuGroups.clear();
        menuGroups.addAll(visibleGroups);
    }

    // A group with a single menu entry is replaced by that entry's sub menus.
    public static void filterMenuData(List<MenuGroup> menuGroups)
    {
        // menuGroups and its elements must be non-null. A group whose only entry e has subs [x, y,
        // z] ends with menuInfos [x, y, z] in the same list object; groups with zero entries,
        // several entries or no subs are left untouched.
        for (int i = 0; i < menuGroups.size(); i++)
        {
            MenuGroup menuGroup = menuGroups.get(i);
            if ((menuGroup.menuInfos != null) && (menuGroup.menuInfos.size() == 1) && (menuGroup.menuInfos.get(0).subMenuInfos != null) && (menuGroup.menuInfos.get(0).subMenuInfos.size() > 0))
            {
                // The sub entries are gathered first, then the single parent entry is removed and
                // the sub entries take its place.
                ArrayList flattened = new ArrayList();
                List subMenuInfos = menuGroup.menuInfos.get(0).subMenuInfos;
                int j = 0;
                int size = subMenuInfos.size();
                while (j < size)
                {
                    flattened.add(subMenuInfos.get(j));
                    j++;
                }
                menuGroup.menuInfos.clear();
                menuGroup.menuInfos.addAll(flattened);
            }
        }
    }
}
