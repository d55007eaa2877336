/*
 * Carries a device-initialization request as a Wire protobuf message with thirteen nullable string
 * fields, tags 1 to 13. They cover a logon id, tid and sePubKey, plus device details such as IMEI,
 * IMSI, cell id, MAC, and OS type and version. It is the argument type of
 * MobileDeviceFacade.initDeviceEncrypted, whose answer is an InitDeviceResultPb. Fields are set
 * directly, through fillTagValue by tag, or through the copy constructor. equals and hashCode walk
 * all thirteen in tag order, and the hash is cached in the inherited hashCode field, so fields
 * should stay fixed once it has been read.
 */
package com.alipay.mobilesecurity.core.model.otp.mobiletoken.pb;

import com.squareup.wire.Message;

public final class MobileTokenRequestPb extends Message {

    /**
     * Constants are listed by name, but the tag numbers run logonId 1, tid 2, sePubKey 3, location
     * 4, baseBand 5, osType 6, osVersion 7, hasRooted 8, imei 9, imsi 10, cellId 11, mac 12,
     * applicationName 13. That order governs fillTagValue, equals, the copy constructor and
     * hashCode.
     */
    public static final int TAG_APPLICATIONNAME = 13;
    public static final int TAG_BASEBAND = 5;
    public static final int TAG_CELLID = 11;
    public static final int TAG_HASROOTED = 8;
    public static final int TAG_IMEI = 9;
    public static final int TAG_IMSI = 10;
    public static final int TAG_LOCATION = 4;
    public static final int TAG_LOGONID = 1;
    public static final int TAG_MAC = 12;
    public static final int TAG_OSTYPE = 6;
    public static final int TAG_OSVERSION = 7;
    public static final int TAG_SEPUBKEY = 3;
    public static final int TAG_TID = 2;
    /**
     * None of these defaults is assigned by the constructors, so an unset field reads null, not
     * the empty string.
     */
    public static final String DEFAULT_APPLICATIONNAME = "";
    public static final String DEFAULT_BASEBAND = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_HASROOTED = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_MAC = "";
    public static final String DEFAULT_OSTYPE = "";
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_SEPUBKEY = "";
    public static final String DEFAULT_TID = "";
    public String applicationName;
    public String baseBand;
    public String cellId;
    /**
     * Held as a string like every other field here, so it carries whatever text the caller sets
     * rather than a boolean.
     */
    public String hasRooted;
    public String imei;
    public String imsi;
    public String location;
    public String logonId;
    public String mac;
    public String osType;
    public String osVersion;
    public String sePubKey;
    public String tid;

    public MobileTokenRequestPb() {
    }

    /**
     * Shallow copy in tag order; a null source yields a message with every field null.
     */
    public MobileTokenRequestPb(MobileTokenRequestPb source) {
        super();
        if (source != null) {
            logonId = source.logonId;
            tid = source.tid;
            sePubKey = source.sePubKey;
            location = source.location;
            baseBand = source.baseBand;
            osType = source.osType;
            osVersion = source.osVersion;
            hasRooted = source.hasRooted;
            imei = source.imei;
            imsi = source.imsi;
            cellId = source.cellId;
            mac = source.mac;
            applicationName = source.applicationName;
        }
    }

    /**
     * Returns true for the same instance and false for anything that is not a
     * MobileTokenRequestPb. Otherwise it requires all thirteen fields to match through the
     * inherited null-aware equals helper, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof MobileTokenRequestPb)) {
                return false;
            }
            MobileTokenRequestPb other = (MobileTokenRequestPb) obj;
            if (!equals(logonId, other.logonId) || !equals(tid, other.tid) || !equals(sePubKey, other.sePubKey) || !equals(location, other.location) || !equals(baseBand, other.baseBand) || !equals(osType, other.osType) || !equals(osVersion, other.osVersion) || !equals(hasRooted, other.hasRooted) || !equals(imei, other.imei) || !equals(imsi, other.imsi) || !equals(cellId, other.cellId) || !equals(mac, other.mac) || !equals(applicationName, other.applicationName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns the value for tag i and returns this for chaining; unknown tags are silently
     * ignored, and a non-String value throws ClassCastException.
     */
    public final MobileTokenRequestPb fillTagValue(int i, Object obj) {
        switch (i) {
        case 1:
            logonId = (String) obj;
            break;

        case 2:
            tid = (String) obj;
            break;

        case 3:
            sePubKey = (String) obj;
            break;

        case 4:
            location = (String) obj;
            break;

        case 5:
            baseBand = (String) obj;
            break;

        case 6:
            osType = (String) obj;
            break;

        case 7:
            osVersion = (String) obj;
            break;

        case 8:
            hasRooted = (String) obj;
            break;

        case 9:
            imei = (String) obj;
            break;

        case 10:
            imsi = (String) obj;
            break;

        case 11:
            cellId = (String) obj;
            break;

        case 12:
            mac = (String) obj;
            break;

        case 13:
            applicationName = (String) obj;
            break;
        }
        return this;
    }

    public final int hashCode() {
        // Zero marks the cache as empty, so a message hashing to exactly 0, such as one with every
        // field null, recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            int hash1;
            int hash2;
            int hash3;
            int hash4;
            int hash5;
            int hash6;
            int hash7;
            int hash8;
            int hash9;
            int hash10;
            int hash11;
            int hash12;
            int hash13;
            int hash14;
            if (logonId != null)
                hash1 = logonId.hashCode();
            else
                hash1 = 0;
            // Rolling hash in tag order: each field's hash (0 when null) is added to the running
            // value and multiplied by 37, and applicationName is added last without the multiply.
            // With only mac set to "a" (hash 97), the result is 97 * 37 = 3589.
            result = hash1 * 37;
            if (tid != null)
                hash2 = tid.hashCode();
            else
                hash2 = 0;
            hash3 = (result + hash2) * 37;
            if (sePubKey != null)
                hash4 = sePubKey.hashCode();
            else
                hash4 = 0;
            hash5 = (hash3 + hash4) * 37;
            if (location != null)
                hash6 = location.hashCode();
            else
                hash6 = 0;
            result = (hash6 + hash5) * 37;
            if (baseBand != null)
                hash3 = baseBand.hashCode();
            else
                hash3 = 0;
            hash4 = (hash3 + result) * 37;
            if (osType != null)
                hash5 = osType.hashCode();
            else
                hash5 = 0;
            hash6 = (hash5 + hash4) * 37;
            if (osVersion != null)
                hash7 = osVersion.hashCode();
            else
                hash7 = 0;
            hash8 = (hash7 + hash6) * 37;
            if (hasRooted != null)
                hash9 = hasRooted.hashCode();
            else
                hash9 = 0;
            hash10 = (hash9 + hash8) * 37;
            if (imei != null)
                hash11 = imei.hashCode();
            else
                hash11 = 0;
            hash12 = (hash11 + hash10) * 37;
            if (imsi != null)
                hash13 = imsi.hashCode();
            else
                hash13 = 0;
            hash14 = (hash13 + hash12) * 37;
            // The result variable is reused here for cellId's own hash, while the running value at
            // this point is held in hash14.
            if (cellId != null)
                result = cellId.hashCode();
            else
                result = 0;
            hash4 = (result + hash14) * 37;
            if (mac != null)
                hash3 = mac.hashCode();
            else
                hash3 = 0;
            result = (hash3 + hash4) * 37;
            if (applicationName != null)
                hash4 = applicationName.hashCode();
            else
                hash4 = 0;
            result += hash4;
            // Stored so later calls return the cached value without rehashing.
            hashCode = result;
        }
        return result;
    }
}
