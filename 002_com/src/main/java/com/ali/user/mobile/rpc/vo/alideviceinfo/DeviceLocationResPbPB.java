package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

/**
 * Answer to a device location report: the report config to keep and the server time.
 */
public final class DeviceLocationResPbPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_CLIENTREPORTCONFIG = 4;
    public static final int TAG_SERVERTIME = 5;

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTMSG = "";
    public static final String DEFAULT_CLIENTREPORTCONFIG = "";
    public static final String DEFAULT_SERVERTIME = "";

    /**
     * whether the report was taken
     * <br/>optional bool success = 1;
     */
    public Boolean success;

    /**
     * result code
     * <br/>optional string resultCode = 2;
     */
    public String resultCode;

    /**
     * result message
     * <br/>optional string resultMsg = 3;
     */
    public String resultMsg;

    /**
     * report config for the client to keep
     * <br/>optional string clientReportConfig = 4;
     */
    public String clientReportConfig;

    /**
     * server time in seconds
     * <br/>optional string serverTime = 5;
     */
    public String serverTime;

    public DeviceLocationResPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public DeviceLocationResPbPB(DeviceLocationResPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultMsg = message.resultMsg;
        this.clientReportConfig = message.clientReportConfig;
        this.serverTime = message.serverTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceLocationResPbPB)) {
            return false;
        }
        DeviceLocationResPbPB other = (DeviceLocationResPbPB) o;
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(resultMsg, other.resultMsg)
                && equals(clientReportConfig, other.clientReportConfig)
                && equals(serverTime, other.serverTime);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final DeviceLocationResPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_RESULTMSG:
                resultMsg = (String) value;
                break;
            case TAG_CLIENTREPORTCONFIG:
                clientReportConfig = (String) value;
                break;
            case TAG_SERVERTIME:
                serverTime = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            result = result * 37 + (clientReportConfig != null ? clientReportConfig.hashCode() : 0);
            result = result * 37 + (serverTime != null ? serverTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
