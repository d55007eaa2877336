/*
 * Carries the outcome of a user campaign-participation query: a success flag, an error code and
 * message, and a nested message holding per-user participation info. Fields are public, start
 * null, and are filled through the copy constructor, fillTagValue or direct assignment. equals and
 * hashCode use all four fields, and hashCode is cached in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.alipay.promoprod.biz.campaign.rpc.request.MapStringUserAccCampInfoRpcListPB;
import com.squareup.wire.Message;

/**
 * 
 * @Description: 用户活动参与结果信息
 **********************************************************************************/
public final class UserAccCampRpcResultPB extends Message {

    /**
     * DEFAULT_SUCCESS is false, but nothing here assigns it; a fresh instance has success null, so
     * callers reading the flag must handle null before unboxing.
     */
    public static final Boolean                      DEFAULT_SUCCESS         = false;
    public static final String                       DEFAULT_ERRORCODE       = "";
    public static final String                       DEFAULT_ERRORMSG        = "";

    public static final int                          TAG_SUCCESS             = 1;
    public static final int                          TAG_ERRORCODE           = 2;
    public static final int                          TAG_ERRORMSG            = 3;
    public static final int                          TAG_USERACCCAMPINFOMAP  = 4;

    public Boolean                                   success;

    public String                                    errorCode;

    public String                                    errorMsg;

    public MapStringUserAccCampInfoRpcListPB userAccCampInfoMap;

    public UserAccCampRpcResultPB() {

    }

    /**
     * userAccCampInfoMap is assigned by reference, so the copy and the source share one nested
     * message, and changes made to it through either are seen by both.
     */
    public UserAccCampRpcResultPB(UserAccCampRpcResultPB builder) {
        super();
        if (builder == null)
            return;
        this.success = builder.success;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
        this.userAccCampInfoMap = builder.userAccCampInfoMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof UserAccCampRpcResultPB))
            return false;
        UserAccCampRpcResultPB other = (UserAccCampRpcResultPB) obj;
        return equals(this.success, other.success) && equals(this.errorCode, other.errorCode)
               && equals(this.errorMsg, other.errorMsg)
               && equals(this.userAccCampInfoMap, other.userAccCampInfoMap);
    }

    /**
     * Unknown tags are ignored and this is still returned; TAG_USERACCCAMPINFOMAP needs a
     * MapStringUserAccCampInfoRpcListPB or the cast throws ClassCastException.
     */
    public final UserAccCampRpcResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_ERRORCODE:
                this.errorCode = (String) value;
                break;
            case TAG_ERRORMSG:
                this.errorMsg = (String) value;
                break;
            case TAG_USERACCCAMPINFOMAP:
                this.userAccCampInfoMap = (MapStringUserAccCampInfoRpcListPB) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The value is cached after the first computation, but a result of 0 is not remembered and
        // is recomputed on the next call; a field changed after caching leaves the old value in
        // place.
        int result = this.hashCode;
        if (result == 0) {
            // Boolean.TRUE hashes to 1231, so success true with the other fields null gives 1231 *
            // 37 * 37 * 37 = 62353843.
            result = (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
            result = result * 37 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
            result = result * 37
                     + (this.userAccCampInfoMap != null ? this.userAccCampInfoMap.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
