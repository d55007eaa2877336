/*
 * Builds the fixed guide list: four ListItemData entries in a set order, each with a title and
 * subtitle from string resources and a fixed scheme URI as its detail.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.Context;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter.ListItemData;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.ArrayList;
import java.util.List;

public final class GuideItemsBuilder {
    /**
     * Returns a new list on each call; with a null context the list is empty, because the first
     * item is created before the check but only added inside it.
     */
    public static List<ListItemData> getGuideItems(Context context) {
        ArrayList arrayList = new ArrayList();
        ListItemData listItemData = new ListItemData();
        if (context != null) {
            listItemData.title = context.getString(StringIds.ConstantsUtils_17);
            listItemData.subtitle = context.getString(StringIds.ConstantsUtils_18);
            // The detail is the URI to open for this entry; all four URIs end with the same
            // sourceId parameter.
            listItemData.detail = "alipays://platformapi/startapp?appId=20000048&actionType=specialTopic&type=ALISERVICE&sourceId=new_guide_page";
            arrayList.add(listItemData);
            // Each later entry needs a fresh ListItemData, because the list keeps references and
            // reusing one object would make every slot show the last values.
            ListItemData listItemData2 = new ListItemData();
            listItemData2.title = context.getString(StringIds.ConstantsUtils_25);
            listItemData2.subtitle = context.getString(StringIds.ConstantsUtils_26);
            listItemData2.detail = "alipays://platformapi/startapp?appId=20000048&actionType=category&notShowSearchBar=true&title=%e6%89%8b%e6%9c%ba%e8%90%a5%e4%b8%9a%e5%8e%85&type=MOBILE&sourceId=new_guide_page";
            arrayList.add(listItemData2);
            ListItemData listItemData3 = new ListItemData();
            listItemData3.title = context.getString(StringIds.ConstantsUtils_32);
            listItemData3.subtitle = context.getString(StringIds.ConstantsUtils_33);
            listItemData3.detail = "alipays://platformapi/startapp?appId=20000048&actionType=resultByCate&notShowSearchBar=true&title=%e6%8c%82%e5%8f%b7&type=HEALTH&subType=HEALTH|HOSPITAL&sourceId=new_guide_page";
            arrayList.add(listItemData3);
            ListItemData listItemData4 = new ListItemData();
            listItemData4.title = context.getString(StringIds.ConstantsUtils_38);
            listItemData4.subtitle = context.getString(StringIds.ConstantsUtils_39);
            listItemData4.detail = "alipays://platformapi/startapp?appId=20000048&actionType=specialTopic&type=ESSENTIAL&sourceId=new_guide_page";
            arrayList.add(listItemData4);
        }
        return arrayList;
    }
}
