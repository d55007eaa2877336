/*
 * Holds the reply to a real-time data query: a success flag, a numeric result code, a message
 * string and a list of data entries. Decoding fills the fields one tag at a time through
 * fillTagValue, and the copy constructor duplicates another instance. equals and hashCode work
 * field by field, and the hash is computed once and stored in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LifeRealTimeDataResultPB extends Message {

    /**
     * These defaults describe a successful reply (true, 200 and the message string below). Neither
     * constructor assigns them, so fields start null.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final Integer DEFAULT_RESULTCODE = 200;
    public static final String DEFAULT_RESULTMSG = "鎴愬姛";
    public static final List DEFAULT_DATAS = Collections.emptyList();
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_DATAS = 4;

    /**
     * 请求是否成功
     */
    public Boolean success;

    /**
     * 结果码
     */
    public Integer resultCode;

    /**
     * 结果信息
     */
    public String resultMsg;

    /**
     * 生活号数据列表
     */
    public List datas;

    public LifeRealTimeDataResultPB() {
    }

    public LifeRealTimeDataResultPB(LifeRealTimeDataResultPB builder) {
        super();
        if (builder != null) {
            // The scalar fields are assigned directly, and only the list goes through copyOf.
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultMsg = builder.resultMsg;
            this.datas = copyOf(builder.datas);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || (other instanceof LifeRealTimeDataResultPB)
                && equals(success, ((LifeRealTimeDataResultPB) other).success)
                && equals(resultCode, ((LifeRealTimeDataResultPB) other).resultCode)
                && equals(resultMsg, ((LifeRealTimeDataResultPB) other).resultMsg)
                && equals(datas, ((LifeRealTimeDataResultPB) other).datas);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        // A stored 0 counts as not yet computed, so a hash that works out to 0 is worked out again
        // on every call.
        if (code == 0) {
            code = (success != null ? success.hashCode() : 0);
            code = (code * 37 + (resultCode != null ? resultCode.hashCode() : 0));
            code = (code * 37 + (resultMsg != null ? resultMsg.hashCode() : 0));
            // Each step multiplies by 37 and adds the next field's hash. With every field null,
            // code goes 0, 0, 0, then 0*37+1 = 1, because a null list adds 1 rather than 0.
            code = (code * 37 + (datas != null ? datas.hashCode() : 1));

            hashCode = code;
        }
        return code;
    }

    public final LifeRealTimeDataResultPB fillTagValue(int tag, Object value) {

        // Tags outside 1 to 4 match no case and leave the message unchanged. A value of the wrong
        // type throws ClassCastException at the cast.
        switch (tag) {

            case TAG_SUCCESS:
                success = (Boolean) value;
                break;


            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;


            case TAG_RESULTMSG:
                resultMsg = (String) value;
                break;


            case TAG_DATAS:
                datas = immutableCopyOf((List) value);
                break;

        }
        return this;
    }
}
