package com.ali.user.mobile.rpc.vo.alideviceinfo;

import java.util.Collections;
import java.util.List;

import com.squareup.wire.Message;

/**
 * A device location report: the fix, the Wi-Fi and cell readings around it and the device identifiers.
 */
public final class DeviceLocationReqPbPB extends Message {

    public static final int TAG_LATITUDE = 1;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_ACCURACY = 3;
    public static final int TAG_ALTITUDE = 4;
    public static final int TAG_DIRECTION = 5;
    public static final int TAG_SPEED = 6;
    public static final int TAG_APDID = 7;
    public static final int TAG_IMEI = 8;
    public static final int TAG_IMSI = 9;
    public static final int TAG_EXTRAINFOS = 10;
    public static final int TAG_WIFIINFOS = 11;
    public static final int TAG_OS = 12;
    public static final int TAG_OSVERSION = 13;
    public static final int TAG_WIFICONN = 14;
    public static final int TAG_LBSOPEN = 15;
    public static final int TAG_CURRENTMOBILEOPERATOR = 16;
    public static final int TAG_ACCESSWIRELESSNETTYPE = 17;
    public static final int TAG_SOURCE = 18;
    public static final int TAG_QUERYLBS = 19;
    public static final int TAG_VIEWID = 20;
    public static final int TAG_TIDINFO = 21;
    public static final int TAG_BLUETOOTHOPEN = 22;
    public static final int TAG_BLUETOOTHMAC = 23;
    public static final int TAG_CELLCONN = 24;
    public static final int TAG_CELLTYPE = 25;
    public static final int TAG_GSMINFOS = 26;
    public static final int TAG_CDMAINFOS = 27;

    public static final Double DEFAULT_LATITUDE = 0.0d;
    public static final Double DEFAULT_LONGITUDE = 0.0d;
    public static final Float DEFAULT_ACCURACY = 0.0f;
    public static final Double DEFAULT_ALTITUDE = 0.0d;
    public static final Float DEFAULT_DIRECTION = 0.0f;
    public static final Float DEFAULT_SPEED = 0.0f;
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final List<DeviceLocationExtraInfoPbPB> DEFAULT_EXTRAINFOS = Collections.emptyList();
    public static final List<WifiInfoPbPB> DEFAULT_WIFIINFOS = Collections.emptyList();
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_OSVERSION = "";
    public static final Boolean DEFAULT_WIFICONN = false;
    public static final Boolean DEFAULT_LBSOPEN = false;
    public static final String DEFAULT_CURRENTMOBILEOPERATOR = "";
    public static final String DEFAULT_ACCESSWIRELESSNETTYPE = "";
    public static final String DEFAULT_SOURCE = "";
    public static final Boolean DEFAULT_QUERYLBS = false;
    public static final String DEFAULT_VIEWID = "";
    public static final Boolean DEFAULT_BLUETOOTHOPEN = false;
    public static final String DEFAULT_BLUETOOTHMAC = "";
    public static final Boolean DEFAULT_CELLCONN = false;
    public static final List<GSMInfoPbPB> DEFAULT_GSMINFOS = Collections.emptyList();
    public static final List<CDMAInfoPbPB> DEFAULT_CDMAINFOS = Collections.emptyList();

    /**
     * latitude
     * <br/>optional double latitude = 1;
     */
    public Double latitude;

    /**
     * longitude
     * <br/>optional double longitude = 2;
     */
    public Double longitude;

    /**
     * accuracy in metres
     * <br/>optional float accuracy = 3;
     */
    public Float accuracy;

    /**
     * altitude
     * <br/>optional double altitude = 4;
     */
    public Double altitude;

    /**
     * bearing
     * <br/>optional float direction = 5;
     */
    public Float direction;

    /**
     * speed
     * <br/>optional float speed = 6;
     */
    public Float speed;

    /**
     * apdid
     * <br/>optional string apdid = 7;
     */
    public String apdid;

    /**
     * imei
     * <br/>optional string imei = 8;
     */
    public String imei;

    /**
     * imsi
     * <br/>optional string imsi = 9;
     */
    public String imsi;

    /**
     * extra key/value pairs
     * <br/>repeated DeviceLocationExtraInfo extraInfos = 10;
     */
    public List<DeviceLocationExtraInfoPbPB> extraInfos;

    /**
     * connected and scanned Wi-Fi
     * <br/>repeated WifiInfo wifiInfos = 11;
     */
    public List<WifiInfoPbPB> wifiInfos;

    /**
     * os name
     * <br/>optional string os = 12;
     */
    public String os;

    /**
     * os version
     * <br/>optional string osVersion = 13;
     */
    public String osVersion;

    /**
     * Wi-Fi connected
     * <br/>optional bool wifiConn = 14;
     */
    public Boolean wifiConn;

    /**
     * GPS on
     * <br/>optional bool lbsOpen = 15;
     */
    public Boolean lbsOpen;

    /**
     * SIM operator
     * <br/>optional string currentMobileOperator = 16;
     */
    public String currentMobileOperator;

    /**
     * network type
     * <br/>optional string accessWirelessNetType = 17;
     */
    public String accessWirelessNetType;

    /**
     * app key
     * <br/>optional string source = 18;
     */
    public String source;

    /**
     * whether to answer with a location
     * <br/>optional bool queryLbs = 19;
     */
    public Boolean queryLbs;

    /**
     * page that asked for the report
     * <br/>optional string viewId = 20;
     */
    public String viewId;

    /**
     * device identifiers
     * <br/>optional TidInfo tidInfo = 21;
     */
    public TidInfoPbPB tidInfo;

    /**
     * Bluetooth on
     * <br/>optional bool bluetoothOpen = 22;
     */
    public Boolean bluetoothOpen;

    /**
     * Bluetooth MAC
     * <br/>optional string bluetoothMac = 23;
     */
    public String bluetoothMac;

    /**
     * SIM ready
     * <br/>optional bool cellConn = 24;
     */
    public Boolean cellConn;

    /**
     * kind of cell network
     * <br/>optional CellTypeEnum cellType = 25;
     */
    public CellTypeEnumPbPB cellType;

    /**
     * serving and neighbouring GSM cells
     * <br/>repeated GSMInfo gsmInfos = 26;
     */
    public List<GSMInfoPbPB> gsmInfos;

    /**
     * serving CDMA cell
     * <br/>repeated CDMAInfo cdmaInfos = 27;
     */
    public List<CDMAInfoPbPB> cdmaInfos;

    public DeviceLocationReqPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public DeviceLocationReqPbPB(DeviceLocationReqPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.latitude = message.latitude;
        this.longitude = message.longitude;
        this.accuracy = message.accuracy;
        this.altitude = message.altitude;
        this.direction = message.direction;
        this.speed = message.speed;
        this.apdid = message.apdid;
        this.imei = message.imei;
        this.imsi = message.imsi;
        this.extraInfos = message.extraInfos;
        this.wifiInfos = message.wifiInfos;
        this.os = message.os;
        this.osVersion = message.osVersion;
        this.wifiConn = message.wifiConn;
        this.lbsOpen = message.lbsOpen;
        this.currentMobileOperator = message.currentMobileOperator;
        this.accessWirelessNetType = message.accessWirelessNetType;
        this.source = message.source;
        this.queryLbs = message.queryLbs;
        this.viewId = message.viewId;
        this.tidInfo = message.tidInfo;
        this.bluetoothOpen = message.bluetoothOpen;
        this.bluetoothMac = message.bluetoothMac;
        this.cellConn = message.cellConn;
        this.cellType = message.cellType;
        this.gsmInfos = message.gsmInfos;
        this.cdmaInfos = message.cdmaInfos;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceLocationReqPbPB)) {
            return false;
        }
        DeviceLocationReqPbPB other = (DeviceLocationReqPbPB) o;
        return equals(latitude, other.latitude)
                && equals(longitude, other.longitude)
                && equals(accuracy, other.accuracy)
                && equals(altitude, other.altitude)
                && equals(direction, other.direction)
                && equals(speed, other.speed)
                && equals(apdid, other.apdid)
                && equals(imei, other.imei)
                && equals(imsi, other.imsi)
                && equals(extraInfos, other.extraInfos)
                && equals(wifiInfos, other.wifiInfos)
                && equals(os, other.os)
                && equals(osVersion, other.osVersion)
                && equals(wifiConn, other.wifiConn)
                && equals(lbsOpen, other.lbsOpen)
                && equals(currentMobileOperator, other.currentMobileOperator)
                && equals(accessWirelessNetType, other.accessWirelessNetType)
                && equals(source, other.source)
                && equals(queryLbs, other.queryLbs)
                && equals(viewId, other.viewId)
                && equals(tidInfo, other.tidInfo)
                && equals(bluetoothOpen, other.bluetoothOpen)
                && equals(bluetoothMac, other.bluetoothMac)
                && equals(cellConn, other.cellConn)
                && equals(cellType, other.cellType)
                && equals(gsmInfos, other.gsmInfos)
                && equals(cdmaInfos, other.cdmaInfos);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final DeviceLocationReqPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_LATITUDE:
                latitude = (Double) value;
                break;
            case TAG_LONGITUDE:
                longitude = (Double) value;
                break;
            case TAG_ACCURACY:
                accuracy = (Float) value;
                break;
            case TAG_ALTITUDE:
                altitude = (Double) value;
                break;
            case TAG_DIRECTION:
                direction = (Float) value;
                break;
            case TAG_SPEED:
                speed = (Float) value;
                break;
            case TAG_APDID:
                apdid = (String) value;
                break;
            case TAG_IMEI:
                imei = (String) value;
                break;
            case TAG_IMSI:
                imsi = (String) value;
                break;
            case TAG_EXTRAINFOS:
                extraInfos = immutableCopyOf((List<DeviceLocationExtraInfoPbPB>) value);
                break;
            case TAG_WIFIINFOS:
                wifiInfos = immutableCopyOf((List<WifiInfoPbPB>) value);
                break;
            case TAG_OS:
                os = (String) value;
                break;
            case TAG_OSVERSION:
                osVersion = (String) value;
                break;
            case TAG_WIFICONN:
                wifiConn = (Boolean) value;
                break;
            case TAG_LBSOPEN:
                lbsOpen = (Boolean) value;
                break;
            case TAG_CURRENTMOBILEOPERATOR:
                currentMobileOperator = (String) value;
                break;
            case TAG_ACCESSWIRELESSNETTYPE:
                accessWirelessNetType = (String) value;
                break;
            case TAG_SOURCE:
                source = (String) value;
                break;
            case TAG_QUERYLBS:
                queryLbs = (Boolean) value;
                break;
            case TAG_VIEWID:
                viewId = (String) value;
                break;
            case TAG_TIDINFO:
                tidInfo = (TidInfoPbPB) value;
                break;
            case TAG_BLUETOOTHOPEN:
                bluetoothOpen = (Boolean) value;
                break;
            case TAG_BLUETOOTHMAC:
                bluetoothMac = (String) value;
                break;
            case TAG_CELLCONN:
                cellConn = (Boolean) value;
                break;
            case TAG_CELLTYPE:
                cellType = (CellTypeEnumPbPB) value;
                break;
            case TAG_GSMINFOS:
                gsmInfos = immutableCopyOf((List<GSMInfoPbPB>) value);
                break;
            case TAG_CDMAINFOS:
                cdmaInfos = immutableCopyOf((List<CDMAInfoPbPB>) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (speed != null ? speed.hashCode() : 0);
            result = result * 37 + (apdid != null ? apdid.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
            result = result * 37 + (extraInfos != null ? extraInfos.hashCode() : 1);
            result = result * 37 + (wifiInfos != null ? wifiInfos.hashCode() : 1);
            result = result * 37 + (os != null ? os.hashCode() : 0);
            result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
            result = result * 37 + (wifiConn != null ? wifiConn.hashCode() : 0);
            result = result * 37 + (lbsOpen != null ? lbsOpen.hashCode() : 0);
            result = result * 37 + (currentMobileOperator != null ? currentMobileOperator.hashCode() : 0);
            result = result * 37 + (accessWirelessNetType != null ? accessWirelessNetType.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (queryLbs != null ? queryLbs.hashCode() : 0);
            result = result * 37 + (viewId != null ? viewId.hashCode() : 0);
            result = result * 37 + (tidInfo != null ? tidInfo.hashCode() : 0);
            result = result * 37 + (bluetoothOpen != null ? bluetoothOpen.hashCode() : 0);
            result = result * 37 + (bluetoothMac != null ? bluetoothMac.hashCode() : 0);
            result = result * 37 + (cellConn != null ? cellConn.hashCode() : 0);
            result = result * 37 + (cellType != null ? cellType.hashCode() : 0);
            result = result * 37 + (gsmInfos != null ? gsmInfos.hashCode() : 1);
            result = result * 37 + (cdmaInfos != null ? cdmaInfos.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
