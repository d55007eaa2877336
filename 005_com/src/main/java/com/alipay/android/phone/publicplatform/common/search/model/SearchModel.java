package com.alipay.android.phone.publicplatform.common.search.model;

/**
 * SearchModel entity.
 */
public class SearchModel {
    
    /** 加密的字段：title */
    public static final int ENCRYPT_TITLE        = 0x1;
    
    /** 加密的字段：desc */
    public static final int ENCRYPT_DESC         = 0x2;
    
    /** 加密的字段：actionParams */
    public static final int ENCRYPT_ACTIONPARAMS = 0x4;
    
    /** The unique business number. */
    public String           bizNo;

    /** The business type. */
    public String           bizType;

    /** The title. */
    public String           title;

    /** The description. */
    public String           desc;

    /** The action type. */
    public String           actionType;

    /** The search content. Contains the keywords. */
    public String           searchContent;

    /** The categray name. */
    public String           categrayName;

    /** The categray code. */
    public String           categrayCode;

    /** The action params. */
    public String           actionParams;

    /** The gmt create. */
    public long             gmtCreate;

    /** The gmt modefied. */
    public long             gmtModefied;

    /** The icon path. */
    public String           iconPath;

    /** The show type. */
    public String           showType;

    /** The user id. */
    public String           userId;

    /** The expand str. */
    public String           expandStr;
    
    /** 已加密的字段，由 ENCRYPT_* 组合 */
    public int              encryptFields   = 0; // bitmap
}
