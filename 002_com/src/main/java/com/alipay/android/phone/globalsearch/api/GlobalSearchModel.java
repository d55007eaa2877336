/*
 * Parcelable holder for one search row, whose public fields carry display text, action data,
 * grouping and an ext map. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, and the static CREATOR routes rebuilding to GlobalSearchModelCreator. toJson
 * builds a fastjson view of the row once and caches it in json. Only part of the fields cross a
 * Parcel: position, sumTotal, showTitle, recentModel, modelList, extJson, tableName and a few
 * others do not.
 */
package com.alipay.android.phone.globalsearch.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearchModel implements Parcelable {
    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new GlobalSearchModelCreator();
    public List actIcons;
    public String actionParam;
    public String actionType;
    public String bizId;
    public String button;
    public int chatMsgSize;
    public String desc;
    public String discount;
    public Map<String, String> ext;
    public JSONObject extJson;
    public boolean fromServer;
    public String group;
    public String groupId;
    public String groupIdForLog;
    public String icon;
    public String indexName;
    /**
     * Cache filled by the first toJson call; later calls return this same object even if fields
     * changed in between.
     */
    protected JSONObject json;
    public List<GlobalSearchModel> modelList;
    public String name;
    public int position;
    public String price;
    public String queryWord;
    public RecentModel recentModel;
    public String shotWord;
    public boolean showFooterDivider;
    public boolean showTitle;
    public String subName;
    public int sumTotal;
    public String tableName;
    public String templateId;
    public String timestamp;

    /**
     * Sets the defaults: the "WALLET-SEARCH|DefaultCell" template, zero counts, false flags, an
     * empty icon list and ext map, and a new RecentModel, so recentModel is non-null after this
     * constructor.
     */
    public GlobalSearchModel() {
        this.actIcons = new ArrayList();
        this.ext = new HashMap();
        this.templateId = "WALLET-SEARCH|DefaultCell";
        this.fromServer = false;
        this.position = 0;
        this.sumTotal = 0;
        this.showTitle = false;
        this.showFooterDivider = false;
        this.recentModel = new RecentModel();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: 13 strings from discount to queryWord, the
     * fromServer byte, group, groupId, timestamp, the ext map, then the divider byte. A change to
     * either side must be mirrored on the other. The parceled templateId replaces the default set
     * above, and unlike the default constructor this one does not create a RecentModel.
     */
    public GlobalSearchModel(Parcel parcel) {
        this.actIcons = new ArrayList();
        this.ext = new HashMap();
        this.templateId = "WALLET-SEARCH|DefaultCell";
        this.fromServer = false;
        this.position = 0;
        this.sumTotal = 0;
        this.showTitle = false;
        this.showFooterDivider = false;
        this.discount = parcel.readString();
        this.price = parcel.readString();
        this.button = parcel.readString();
        this.bizId = parcel.readString();
        this.icon = parcel.readString();
        this.name = parcel.readString();
        this.subName = parcel.readString();
        this.desc = parcel.readString();
        this.templateId = parcel.readString();
        this.actionType = parcel.readString();
        this.actionParam = parcel.readString();
        this.shotWord = parcel.readString();
        this.queryWord = parcel.readString();
        // A byte of 0 reads as false and any other value as true, which matches the 1 or 0 written
        // by writeToParcel.
        this.fromServer = parcel.readByte() != 0;
        this.group = parcel.readString();
        this.groupId = parcel.readString();
        this.timestamp = parcel.readString();
        // Reads the map written by writeMap, using HashMap's class loader to resolve its values.
        this.ext = parcel.readHashMap(new HashMap().getClass().getClassLoader());
        this.showFooterDivider = parcel.readByte() != 0;
    }

    /**
     * Returns 0, so the parcel is not flagged as containing special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Copies every ext entry first, then overwrites desc, icon and name only when they are
     * non-empty. It always adds position, sumTotal, showTitle and showFooterDivider as strings,
     * plus normalRow as Boolean true. For example, position 3 with showTitle true gives
     * "position":"3" and "showTitle":"true". Because ext goes in first, an ext entry keyed "name"
     * survives only when name is empty.
     */
    public JSONObject toJson() {
        if (this.json != null) {
            return this.json;
        }
        this.json = new JSONObject();
        this.json.putAll(this.ext);
        if (!TextUtils.isEmpty(this.desc)) {
            this.json.put("desc", this.desc);
        }
        if (!TextUtils.isEmpty(this.icon)) {
            this.json.put("icon", this.icon);
        }
        if (!TextUtils.isEmpty(this.name)) {
            this.json.put("name", this.name);
        }
        this.json.put("position", String.valueOf(this.position));
        this.json.put("sumTotal", String.valueOf(this.sumTotal));
        this.json.put("showTitle", String.valueOf(this.showTitle));
        this.json.put("showFooterDivider", String.valueOf(this.showFooterDivider));
        this.json.put("normalRow", Boolean.valueOf(true));
        return this.json;
    }

    /**
     * Booleans are written as one byte each, 1 for true and 0 for false, and the ext map goes just
     * before the final divider byte.
     */
    public void writeToParcel(Parcel parcel, int i) {
        int dividerFlag = 1;
        parcel.writeString(this.discount);
        parcel.writeString(this.price);
        parcel.writeString(this.button);
        parcel.writeString(this.bizId);
        parcel.writeString(this.icon);
        parcel.writeString(this.name);
        parcel.writeString(this.subName);
        parcel.writeString(this.desc);
        parcel.writeString(this.templateId);
        parcel.writeString(this.actionType);
        parcel.writeString(this.actionParam);
        parcel.writeString(this.shotWord);
        parcel.writeString(this.queryWord);
        parcel.writeByte((byte) (this.fromServer ? 1 : 0));
        parcel.writeString(this.group);
        parcel.writeString(this.groupId);
        parcel.writeString(this.timestamp);
        parcel.writeMap(this.ext);
        // dividerFlag starts at 1 and drops to 0 only when showFooterDivider is false.
        if (!this.showFooterDivider) {
            dividerFlag = 0;
        }
        parcel.writeByte((byte) dividerFlag);
    }
}
