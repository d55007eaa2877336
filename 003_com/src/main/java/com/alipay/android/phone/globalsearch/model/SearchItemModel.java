/*
 * Search result entry whose itemType comes from a class-wide value at construction time, and whose
 * recent record always gets the largest possible save time.
 */
package com.alipay.android.phone.globalsearch.model;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public class SearchItemModel extends GlobalSearchModel {
    public String itemName;
    public String itemId;
    public String itemType;
    public String itemExtra;
    private static String sharedValue;
    public SearchItemModel() {
        // The value is copied when the object is built, so a later setSharedValue call does not
        // change itemType on objects that already exist.
        this.itemType = sharedValue;
        //强制保持该条数据
        this.recentModel.saveTime = Long.MAX_VALUE;
    }
    
    public static void setSharedValue(String sharedValue){
        SearchItemModel.sharedValue = sharedValue;
    } 
}
