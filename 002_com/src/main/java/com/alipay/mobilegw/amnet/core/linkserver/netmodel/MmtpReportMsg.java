/*
 * Reports a list of received message ids with a MmtpReportMsgType, as a Wire message. A copy
 * passes the source list through copyOf, and a list filled by tag passes through immutableCopyOf.
 * Equality and the cached hash take in both the type and the list.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MmtpReportMsg extends Message {
    public static final List DEFAULT_RECEIVED_MSG_ID = Collections.emptyList();
    public static final MmtpReportMsgType DEFAULT_TYPE = MmtpReportMsgType.REPORT_RECEIVED_MSG_ID;
    public static final int TAG_RECEIVED_MSG_ID = 2;
    public static final int TAG_TYPE = 1;
    public List received_msg_id;
    public MmtpReportMsgType type;

    public MmtpReportMsg() {
    }

    public MmtpReportMsg(MmtpReportMsg mmtpReportMsg) {
        super();
        if (mmtpReportMsg != null) {
            this.type = mmtpReportMsg.type;
            this.received_msg_id = copyOf(mmtpReportMsg.received_msg_id);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MmtpReportMsg)) {
            return false;
        }
        MmtpReportMsg mmtpReportMsg = (MmtpReportMsg) obj;
        // The list uses the List overload of the inherited equals helper, while the type uses the
        // Object overload.
        if (equals((Object) this.type, (Object) mmtpReportMsg.type) && equals(this.received_msg_id, mmtpReportMsg.received_msg_id)) {
            return true;
        }
        return false;
    }

    public final MmtpReportMsg fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.type = (MmtpReportMsgType) obj;
                break;
            case 2:
                // A value that is not a List throws ClassCastException here. Tags other than 1 and
                // 2 are ignored.
                this.received_msg_id = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.type != null) {
            hashCode = this.type.hashCode();
        } else {
            hashCode = 0;
        }
        // The type hash is multiplied by 37 before the list hash is added. With both fields null
        // the result is 0*37 + 1 = 1, and an empty list also hashes to 1 under List.hashCode, so
        // absent and empty lists give the same hash.
        i2 = hashCode * 37;
        if (this.received_msg_id != null) {
            i = this.received_msg_id.hashCode();
        } else {
            // an absent repeated field hashes as 1
            i = 1;
        }
        i += i2;
        this.hashCode = i;
        return i;
    }
}
