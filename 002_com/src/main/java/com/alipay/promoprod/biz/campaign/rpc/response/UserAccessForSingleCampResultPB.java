/*
 * Reports a user's participation counts for one campaign: a success flag, an error code and
 * message, and a list of count entries. The list is held as a raw List, and equals and hashCode
 * treat it as a whole. The copy constructor and fillTagValue route the list through inherited
 * Message helpers, while the scalar fields get plain assignment. hashCode is cached in the
 * inherited hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 
 * @Description: 用户针对单个活动参与次数信息
 **********************************************************************************/
public final class UserAccessForSingleCampResultPB extends Message {

    public static final Boolean                      DEFAULT_SUCCESS                = false;
    public static final String                       DEFAULT_ERRORCODE              = "";
    public static final String                       DEFAULT_ERRORMSG               = "";
    /**
     * This is an empty list constant, but the field itself starts null and no code here assigns
     * this default to it.
     */
    public static final List                         DEFAULT_USERACCESSCAMPCOUNTINFOS = Collections
                                                                                                   .emptyList();

    public static final int                          TAG_SUCCESS                    = 1;
    public static final int                          TAG_ERRORCODE                  = 2;
    public static final int                          TAG_ERRORMSG                   = 3;
    public static final int                          TAG_USERACCESSCAMPCOUNTINFOS   = 4;

    public Boolean                                   success;

    public String                                    errorCode;

    /** 如果错误 用于存储错误信息 */
    public String                                    errorMsg;

    /** 成功 返回对应信息 */
    public List                                      userAccessCampCountInfos;

    public UserAccessForSingleCampResultPB() {

    }

    public UserAccessForSingleCampResultPB(UserAccessForSingleCampResultPB builder) {
        super();
        if (builder == null)
            return;
        this.success = builder.success;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
        // Unlike the three scalar fields, the list goes through the inherited copyOf helper rather
        // than direct assignment.
        this.userAccessCampCountInfos = copyOf(builder.userAccessCampCountInfos);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof UserAccessForSingleCampResultPB))
            return false;
        UserAccessForSingleCampResultPB other = (UserAccessForSingleCampResultPB) obj;
        return equals(this.success, other.success) && equals(this.errorCode, other.errorCode)
               && equals(this.errorMsg, other.errorMsg)
               && equals(this.userAccessCampCountInfos, other.userAccessCampCountInfos);
    }

    /**
     * The suppression covers the raw List cast below; the list's element types are not checked
     * here.
     */
    @SuppressWarnings("unchecked")
    public final UserAccessForSingleCampResultPB fillTagValue(int tag, Object value) {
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
            case TAG_USERACCESSCAMPCOUNTINFOS:
                // The list is passed through immutableCopyOf instead of being stored directly, and
                // a value that is not a List throws ClassCastException.
                this.userAccessCampCountInfos = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
            result = result * 37 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
            // A null list contributes 1, not the 0 used for other null fields. An all-null message
            // therefore hashes to 0 * 37 + 1 = 1, which is nonzero, so unlike the other messages
            // it is cached rather than recomputed on every call.
            result = result
                     * 37
                     + (this.userAccessCampCountInfos != null ? this.userAccessCampCountInfos
                         .hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

}
