/*
 * Holds one search result item as public fields and moves it between Android components through
 * Parcelable: writeToParcel writes nineteen values in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Only part of the fields travel;
 * actIcons, chatMsgSize, extJson, groupIdForLog, indexName, position, recentModel and tableName
 * are not written. toJson builds a fastjson view of the item once and caches it in json.
 */
package com.alipay.android.phone.globalsearch.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearchModel
  implements Parcelable
{
  public static final Parcelable.Creator<GlobalSearchModel> CREATOR = new Parcelable.Creator<GlobalSearchModel>()
  {
    {
      if (Boolean.FALSE)
        ClassVerifier.class.toString();
    }

    public final GlobalSearchModel createFromParcel(Parcel parcel)
    {
      return new GlobalSearchModel(parcel);
    }

    public final GlobalSearchModel[] newArray(int size)
    {
      return new GlobalSearchModel[size];
    }
  };
  public List<String> actIcons;
  public String actionParam;
  public String actionType;
  public String bizId;
  public String button;
  public int chatMsgSize;
  public String desc;
  public String discount;
  /**
   * Copied into toJson's output first, so non-empty desc, icon and name fields override entries
   * with those keys here.
   */
  public Map<String, String> ext;
  public JSONObject extJson;
  public boolean fromServer;
  public String group;
  public String groupId;
  public String groupIdForLog;
  public String icon;
  public String indexName;
  /**
   * Cache for toJson; once built it is returned as is, so later field changes do not show in it
   * unless this is reset to null.
   */
  protected JSONObject json;
  public String name;
  public int position;
  public String price;
  public String queryWord;
  public RecentModel recentModel;
  public String shotWord;
  public boolean showFooterDivider;
  public String subName;
  public String tableName;
  public String templateId;
  public String timestamp;

  public GlobalSearchModel()
  {
    this.templateId = "WALLET-SEARCH|DefaultCell";
    this.fromServer = false;
    this.ext = new HashMap();
    this.showFooterDivider = false;
    this.actIcons = new ArrayList();
    this.position = 0;
    this.recentModel = new RecentModel();
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding or moving a field means
   * changing both methods together. recentModel is not assigned here, so it stays null, unlike in
   * the no-argument constructor.
   */
  public GlobalSearchModel(Parcel parcel)
  {
    this.templateId = "WALLET-SEARCH|DefaultCell";
    this.fromServer = false;
    this.ext = new HashMap();
    this.showFooterDivider = false;
    this.actIcons = new ArrayList();
    this.position = 0;
    this.discount = parcel.readString();
    this.price = parcel.readString();
    this.button = parcel.readString();
    this.bizId = parcel.readString();
    this.icon = parcel.readString();
    this.name = parcel.readString();
    this.subName = parcel.readString();
    this.desc = parcel.readString();
    // Replaces the default template set above with whatever was written, which may be null.
    this.templateId = parcel.readString();
    this.actionType = parcel.readString();
    this.actionParam = parcel.readString();
    this.shotWord = parcel.readString();
    this.queryWord = parcel.readString();
    this.fromServer = parcel.readByte() != 0;
    this.group = parcel.readString();
    this.groupId = parcel.readString();
    this.timestamp = parcel.readString();
    this.ext = parcel.readHashMap(new HashMap().getClass().getClassLoader());
    boolean showDivider = false;
    if (parcel.readByte() != 0)
      showDivider = true;
    this.showFooterDivider = showDivider;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Example: ext {name: "x", k: "v"} with name "A" and empty desc gives {name: "A", k: "v",
   * normalRow: true}; with an empty name the ext value "x" stays. Only the first call builds the
   * object.
   */
  public JSONObject toJson()
  {
    if (this.json != null)
      return this.json;
    this.json = new JSONObject();
    this.json.putAll(this.ext);
    if (!TextUtils.isEmpty(this.desc))
      this.json.put("desc", this.desc);
    if (!TextUtils.isEmpty(this.icon))
      this.json.put("icon", this.icon);
    if (!TextUtils.isEmpty(this.name))
      this.json.put("name", this.name);
    this.json.put("normalRow", Boolean.valueOf(true));
    return this.json;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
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
    // Booleans go as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
    // true.
    byte fromServerByte = 0;
    if (this.fromServer)
      fromServerByte = 1;
    parcel.writeByte(fromServerByte);
    parcel.writeString(this.group);
    parcel.writeString(this.groupId);
    parcel.writeString(this.timestamp);
    parcel.writeMap(this.ext);
    byte dividerByte = 0;
    if (this.showFooterDivider)
      dividerByte = 1;
    parcel.writeByte((byte)dividerByte);
  }
}
