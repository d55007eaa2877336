/*
 * Extends the global search model with row fields for grouped result lists, such as a group key, a
 * title, a "more" link and an item identity. moreLinkName and itemType start from a static default
 * category that is read when each instance is built, so changing that default affects only models
 * created later. Both the constructor and copyFrom set recentModel.saveTime to Long.MAX_VALUE.
 */
package com.alipay.android.phone.globalsearch.model;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public class SearchItemModel extends GlobalSearchModel {

    /**
     * Static and shared by all instances; it stays null until setDefaultCategory or setSharedValue
     * is called.
     */
    private static String defaultCategory;

    public String groupKey;
    public String title;
    public String moreLinkName = defaultCategory;
    public String moreLinkUrl;
    public String itemName;
    public String itemId;
    /**
     * Like moreLinkName, copies the static default (setSharedValue) when the instance is created.
     */
    public String itemType = defaultCategory;
    public String itemExtra;

    public static void setDefaultCategory(String category) {
        defaultCategory = category;
    }

    public static void setSharedValue(String sharedValue) {
        setDefaultCategory(sharedValue);
    }

    public SearchItemModel() {
        recentModel.saveTime = Long.MAX_VALUE;
    }

    public final void copyFrom(GlobalSearchModel globalSearchModel) {
        // This write lands on the recentModel held before the copy. The source's recentModel,
        // assigned further down, replaces it and keeps its own saveTime.
        recentModel.saveTime = Long.MAX_VALUE;
        discount = globalSearchModel.discount;
        price = globalSearchModel.price;
        button = globalSearchModel.button;
        icon = globalSearchModel.icon;
        name = globalSearchModel.name;
        subName = globalSearchModel.subName;
        desc = globalSearchModel.desc;
        shotWord = globalSearchModel.shotWord;
        actIcons = globalSearchModel.actIcons;
        ext = globalSearchModel.ext;
        extJson = globalSearchModel.extJson;
        recentModel = globalSearchModel.recentModel;
        modelList = globalSearchModel.modelList;
        queryWord = globalSearchModel.queryWord;
        bizId = globalSearchModel.bizId;
        templateId = globalSearchModel.templateId;
        actionType = globalSearchModel.actionType;
        actionParam = globalSearchModel.actionParam;
        // json is taken from the source's toJson() result rather than from its json field.
        json = globalSearchModel.toJson();
        group = globalSearchModel.group;
        groupId = globalSearchModel.groupId;
        timestamp = globalSearchModel.timestamp;
        groupIdForLog = globalSearchModel.groupIdForLog;
        fromServer = globalSearchModel.fromServer;
        position = globalSearchModel.position;
        showTitle = globalSearchModel.showTitle;
        showFooterDivider = globalSearchModel.showFooterDivider;
        tableName = globalSearchModel.tableName;
        chatMsgSize = globalSearchModel.chatMsgSize;
        indexName = globalSearchModel.indexName;
    }
}
