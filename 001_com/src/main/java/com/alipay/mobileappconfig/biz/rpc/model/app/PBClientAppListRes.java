/*
 * A Wire protobuf response that carries the app list result: a status code, a message, stage views
 * and a locale. Decoded values arrive through fillTagValue by tag number. The copy constructor,
 * equals and hashCode all walk the same four fields in tag order 1 to 4. hashCode stores its
 * result in the inherited hashCode field and reuses it while that value is nonzero.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBClientAppListRes extends Message {

    /**
     * Neither constructor applies these defaults, so a new response has a null resultCode, not
     * 100.
     */
    public static final Integer DEFAULT_RESULTCODE = 100;

    public static final String DEFAULT_RESULTMSG = "";

    public static final List<PBClientStageView> DEFAULT_STAGELIST = Collections.emptyList();
    public static final String DEFAULT_LOCALE = "";
    /**
     * 应用列表的系统状态
     */
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)

    public Integer resultCode;

    /**
     * 应用列表的相关提示信息
     */
    @ProtoField(tag = TAG_RESULTMSG, type = Message.Datatype.STRING)

    public String resultMsg;

    @ProtoField(tag = TAG_STAGELIST, label = Message.Label.REPEATED)

    public List<PBClientStageView> stageList;

    /**
     * 本地化语言信息
     */
    @ProtoField(tag = TAG_LOCALE, type = Message.Datatype.STRING)

    public String locale;

    public PBClientAppListRes() {
        super();
    }

    /**
     * A null builder gives an all-null response. Otherwise stageList goes through copyOf, and the
     * other three fields, all immutable types, are assigned directly.
     */
    public PBClientAppListRes(PBClientAppListRes builder) {
        super();
        if (builder == null) {

            return;
        }
        this.resultCode = builder.resultCode;

        this.resultMsg = builder.resultMsg;

        this.stageList = copyOf(builder.stageList);

        this.locale = builder.locale;

    }

    @Override
    public final boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof PBClientAppListRes)) {
            return false;
        }

        PBClientAppListRes o2 = ((PBClientAppListRes) o);
        return (equals(resultCode, o2.resultCode) && equals(resultMsg, o2.resultMsg)
            && equals(stageList, o2.stageList) && equals(locale, o2.locale));

    }

    /**
     * Unknown tags are skipped and this is returned for chaining. A value of the wrong type for a
     * known tag fails at its cast.
     */
    public final PBClientAppListRes fillTagValue(int tag, Object value) {

        switch (tag) {

            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;

            case TAG_RESULTMSG:
                resultMsg = (String) value;
                break;

            case TAG_STAGELIST:
                stageList = immutableCopyOf((List) value);
                break;

            case TAG_LOCALE:
                locale = (String) value;
                break;

        }
        return this;
    }

    @Override
    public final int hashCode() {

        int result = hashCode;
        if (result == 0) {

            // Example: with every field null, resultCode and resultMsg give 0, stageList makes the
            // result 1, and locale gives 1*37+0 = 37, which is then cached.
            result = (resultCode != null ? resultCode.hashCode() : 0);

            result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);

            result = result * 37 + (stageList != null ? stageList.hashCode() : 1);

            result = result * 37 + (locale != null ? locale.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public static final int TAG_STAGELIST = 3;
    public static final int TAG_LOCALE = 4;
}
