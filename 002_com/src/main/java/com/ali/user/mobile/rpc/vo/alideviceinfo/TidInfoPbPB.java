package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

/**
 * The device and install identifiers that go with a location report.
 */
public final class TidInfoPbPB extends Message {

    public static final int TAG_TID = 1;
    public static final int TAG_CLIENTKEY = 2;
    public static final int TAG_IMEI = 3;
    public static final int TAG_IMSI = 4;
    public static final int TAG_VIMEI = 5;
    public static final int TAG_VIMSI = 6;
    public static final int TAG_UTDID = 7;
    public static final int TAG_APPPACKAGENAME = 8;
    public static final int TAG_DEVICENAME = 9;
    public static final int TAG_PRODUCTID = 10;
    public static final int TAG_PRODUCTVERSION = 11;

    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_CLIENTKEY = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_VIMEI = "";
    public static final String DEFAULT_VIMSI = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_APPPACKAGENAME = "";
    public static final String DEFAULT_DEVICENAME = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";

    /**
     * terminal id
     * <br/>optional string tid = 1;
     */
    public String tid;

    /**
     * client key
     * <br/>optional string clientKey = 2;
     */
    public String clientKey;

    /**
     * imei
     * <br/>optional string imei = 3;
     */
    public String imei;

    /**
     * imsi
     * <br/>optional string imsi = 4;
     */
    public String imsi;

    /**
     * virtual imei
     * <br/>optional string vimei = 5;
     */
    public String vimei;

    /**
     * virtual imsi
     * <br/>optional string vimsi = 6;
     */
    public String vimsi;

    /**
     * utdid
     * <br/>optional string utdid = 7;
     */
    public String utdid;

    /**
     * package name of the app
     * <br/>optional string appPackageName = 8;
     */
    public String appPackageName;

    /**
     * device name (user agent)
     * <br/>optional string deviceName = 9;
     */
    public String deviceName;

    /**
     * product id
     * <br/>optional string productId = 10;
     */
    public String productId;

    /**
     * product version
     * <br/>optional string productVersion = 11;
     */
    public String productVersion;

    public TidInfoPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public TidInfoPbPB(TidInfoPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.tid = message.tid;
        this.clientKey = message.clientKey;
        this.imei = message.imei;
        this.imsi = message.imsi;
        this.vimei = message.vimei;
        this.vimsi = message.vimsi;
        this.utdid = message.utdid;
        this.appPackageName = message.appPackageName;
        this.deviceName = message.deviceName;
        this.productId = message.productId;
        this.productVersion = message.productVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TidInfoPbPB)) {
            return false;
        }
        TidInfoPbPB other = (TidInfoPbPB) o;
        return equals(tid, other.tid)
                && equals(clientKey, other.clientKey)
                && equals(imei, other.imei)
                && equals(imsi, other.imsi)
                && equals(vimei, other.vimei)
                && equals(vimsi, other.vimsi)
                && equals(utdid, other.utdid)
                && equals(appPackageName, other.appPackageName)
                && equals(deviceName, other.deviceName)
                && equals(productId, other.productId)
                && equals(productVersion, other.productVersion);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final TidInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TID:
                tid = (String) value;
                break;
            case TAG_CLIENTKEY:
                clientKey = (String) value;
                break;
            case TAG_IMEI:
                imei = (String) value;
                break;
            case TAG_IMSI:
                imsi = (String) value;
                break;
            case TAG_VIMEI:
                vimei = (String) value;
                break;
            case TAG_VIMSI:
                vimsi = (String) value;
                break;
            case TAG_UTDID:
                utdid = (String) value;
                break;
            case TAG_APPPACKAGENAME:
                appPackageName = (String) value;
                break;
            case TAG_DEVICENAME:
                deviceName = (String) value;
                break;
            case TAG_PRODUCTID:
                productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                productVersion = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = (tid != null ? tid.hashCode() : 0);
            result = result * 37 + (clientKey != null ? clientKey.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
            result = result * 37 + (vimei != null ? vimei.hashCode() : 0);
            result = result * 37 + (vimsi != null ? vimsi.hashCode() : 0);
            result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
            result = result * 37 + (appPackageName != null ? appPackageName.hashCode() : 0);
            result = result * 37 + (deviceName != null ? deviceName.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
