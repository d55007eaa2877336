/*
 * Carries one search result row as public mutable fields, plus a parcel form for passing it
 * between Android components. toJson builds a JSON object from ext and three display fields and
 * caches it. writeToParcel and the Parcel constructor move a fixed subset of fields in one
 * matching order, and CREATOR lets Android rebuild the object from that parcel.
 */
package com.alipay.android.phone.globalsearch.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于服务端接口和本地接口返回时封装model
 */
public class GlobalSearchModel
        implements Parcelable {
    public JSONObject extJson;
    public String discount;
    public String price;
    public String button;
    public String bizId;
    public String icon;
    public String name;
    public String subName;
    public String desc;
    /**
     * Starts at the interface default; the Parcel constructor overwrites it with whatever was
     * written, including null.
     */
    public String templateId = GlobalSearchDataInterface.clientTemplateId;
    public String actionType;
    public String actionParam;
    public String shotWord;
    public String queryWord;
    public String timestamp;
    // 搜索结果来源
    public boolean fromServer = false;
    public String group;
    public String groupId;
    public String matchedValue;
    public String matchedField;
    public String tableName;
    public String indexName;
    public String groupKey;
    public int chatMsgSize;

    public String pkey;
    public String additionpKey;

    /**
     * 扩展字段，支持Parcel
     */
    public Map<String, String> ext = new HashMap<String, String>();
    public boolean showFooterDivider = false;
    public List<String> actIcons = new ArrayList<String>();
    public int position = 0;
    public String groupIdForLog;
    /** The rows of a group model. */
    public List<GlobalSearchModel> modelList;
    public boolean showTitle = false;
    public RecentModel recentModel = new RecentModel();

    public GlobalSearchModel() {
    }

    /**
     * After the first call the cached object is returned, so later changes to ext, desc, icon or
     * name do not show up. On the first build, ext is copied before desc, icon, name and normalRow
     * are put, so those four keys override ext entries of the same name.
     */
    public JSONObject toJson() {
        if (json != null) {
            return json;
        }
        json = new JSONObject();
        json.putAll(ext);
        json.put("desc", desc);
        json.put("icon", icon);
        json.put("name", name);
        json.put("normalRow", true);
        return json;
    }

    /**
     * Cache for toJson; it is not written to the parcel, so a rebuilt object builds its own.
     */
    protected JSONObject json;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order or set in
     * one method and not the other shifts every later read. Fields not listed, such as extJson,
     * pkey, matchedValue, modelList or recentModel, keep their initializer values on the rebuilt
     * object.
     */
    public GlobalSearchModel(Parcel in) {
        discount = in.readString();
        price = in.readString();
        button = in.readString();
        bizId = in.readString();
        icon = in.readString();
        name = in.readString();
        subName = in.readString();
        desc = in.readString();
        templateId = in.readString();
        actionType = in.readString();
        actionParam = in.readString();
        shotWord = in.readString();
        queryWord = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        fromServer = in.readByte() != 0;
        group = in.readString();
        groupId = in.readString();
        timestamp = in.readString();
        // readHashMap replaces the initial empty map, using the class loader of the map's own
        // class.
        ext = in.readHashMap(ext.getClass().getClassLoader());
        showFooterDivider = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discount);
        dest.writeString(price);
        dest.writeString(button);
        dest.writeString(bizId);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(subName);
        dest.writeString(desc);
        dest.writeString(templateId);
        dest.writeString(actionType);
        dest.writeString(actionParam);
        dest.writeString(shotWord);
        dest.writeString(queryWord);
        dest.writeByte((byte) (fromServer ? 1 : 0));
        dest.writeString(group);
        dest.writeString(groupId);
        dest.writeString(timestamp);
        dest.writeMap(ext);
        dest.writeByte((byte) (showFooterDivider ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an object and newArray
     * allocates typed arrays.
     */
    public static final Creator<GlobalSearchModel> CREATOR = new Creator<GlobalSearchModel>() {
        @Override
        public GlobalSearchModel createFromParcel(Parcel in) {
            return new GlobalSearchModel(in);
        }

        @Override
        public GlobalSearchModel[] newArray(int size) {
            return new GlobalSearchModel[size];
        }
    };
}
