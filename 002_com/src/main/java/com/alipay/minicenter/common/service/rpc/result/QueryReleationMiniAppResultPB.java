/*
 * Holds a Wire protobuf message with a success flag, a result code and message, and a list of id
 * strings, under tags 1 to 4. Fields start null; the list default is an empty list. The list field
 * differs from the scalars in each method: the copy constructor and fillTagValue pass it through
 * inherited list helpers, equals uses the List overload, and hashCode counts a null list as 1
 * rather than 0.
 */
package com.alipay.minicenter.common.service.rpc.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryReleationMiniAppResultPB extends Message {
    /**
     * Collections.emptyList is shared and unmodifiable, so callers must not add to this default.
     */
    public static final List<String> DEFAULT_APPIDLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTMSG = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_APPIDLIST = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SUCCESS = 1;
    public List<String> appIdList;
    public String resultCode;
    public String resultMsg;
    public Boolean success;

    public QueryReleationMiniAppResultPB() {
    }

    public QueryReleationMiniAppResultPB(QueryReleationMiniAppResultPB queryReleationMiniAppResultPB) {
        super();
        if (queryReleationMiniAppResultPB != null) {
            this.success = queryReleationMiniAppResultPB.success;
            this.resultCode = queryReleationMiniAppResultPB.resultCode;
            this.resultMsg = queryReleationMiniAppResultPB.resultMsg;
            // The list goes through the inherited copyOf helper rather than a plain assignment
            // like the three scalar fields.
            this.appIdList = copyOf(queryReleationMiniAppResultPB.appIdList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryReleationMiniAppResultPB)) {
            return false;
        }
        QueryReleationMiniAppResultPB queryReleationMiniAppResultPB = (QueryReleationMiniAppResultPB) obj;
        // The List cast picks the inherited list overload for appIdList; the three scalars use the
        // Object overload.
        if (equals((Object) this.success, (Object) queryReleationMiniAppResultPB.success) && equals((Object) this.resultCode, (Object) queryReleationMiniAppResultPB.resultCode) && equals((Object) this.resultMsg, (Object) queryReleationMiniAppResultPB.resultMsg) && equals((List<?>) this.appIdList, (List<?>) queryReleationMiniAppResultPB.appIdList)) {
            return true;
        }
        return false;
    }

    public final QueryReleationMiniAppResultPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.success = (Boolean) obj;
        } else if (i == 2) {
            this.resultCode = (String) obj;
        } else if (i == 3) {
            this.resultMsg = (String) obj;
        } else if (i == 4) {
            // The list is stored through immutableCopyOf, and a non-List value throws
            // ClassCastException at the cast.
            this.appIdList = immutableCopyOf((List) obj);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Boolean bool = this.success;
        int i2 = 0;
        int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultMsg;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = (hashCode2 + i2) * 37;
        List<String> list = this.appIdList;
        // A null list adds 1, so an all-null message hashes to ((0 * 37 + 0) * 37 + 0) * 37 + 1 =
        // 1; this nonzero value is cached.
        int hashCode3 = i3 + (list != null ? list.hashCode() : 1);
        this.hashCode = hashCode3;
        return hashCode3;
    }
}
