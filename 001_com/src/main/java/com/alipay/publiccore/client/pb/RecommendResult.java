/*
 * Carries the reply to a recommendation request as a Wire protobuf message: a repeated list of
 * PublicAccountInfo messages, a success flag, an INT32 result code and a message, under tags 1 to
 * 4. Every field starts null, and nothing in this class applies the DEFAULT_ values such as code
 * 200 or success false, so readers must handle null. equals compares all four fields, and hashCode
 * covers all four and caches its result in the field inherited from Message.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecommendResult extends Message {

	/**
	 * Collections.emptyList returns a shared immutable list, so this default cannot be added to.
	 */
	public static final List<PublicAccountInfo> DEFAULT_PUBLICACCOUNTINFOS = Collections.emptyList();

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 200;

    public static final String DEFAULT_RESULTMSG = "";

    public static final int TAG_PUBLICACCOUNTINFOS = 1;

    public static final int TAG_SUCCESS = 2;

    public static final int TAG_RESULTCODE = 3;

    public static final int TAG_RESULTMSG = 4;

    /**
     * 生活号详情数组
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public List<PublicAccountInfo> publicAccountInfos;

    /**
     * 成功与否
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 返回码
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer resultCode;

    /**
     * 返回信息
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultMsg;

    public RecommendResult() {
    }

    public RecommendResult(RecommendResult builder) {
        super();
        if (builder == null) {
            return;
        }
        // The copying constructor passes the list through copyOf, while fillTagValue uses
        // immutableCopyOf, so the two ways of filling the message go through different helpers.
        this.publicAccountInfos = copyOf(builder.publicAccountInfos);
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultMsg = builder.resultMsg;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendResult)) {
            return false;
        }
        RecommendResult another = (RecommendResult) other;
        return equals(publicAccountInfos, another.publicAccountInfos) && equals(success, another.success)
            && equals(resultCode, another.resultCode) && equals(resultMsg, another.resultMsg);
    }

    /**
     * The suppression covers the unchecked List cast for tag 1; unknown tags are ignored.
     */
    @SuppressWarnings("unchecked")
    public final RecommendResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PUBLICACCOUNTINFOS:
                this.publicAccountInfos = immutableCopyOf((List<PublicAccountInfo>) value);
                break;
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTMSG:
                this.resultMsg = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // A null list seeds the hash with 1, the same value the List contract gives an empty
            // list, so null and empty lists start alike. Example: all fields null gives 1, 37,
            // 1369, 50653, which is nonzero and therefore cached.
            hash = publicAccountInfos != null ? publicAccountInfos.hashCode() : 1;
            hash = hash * 37 + (success != null ? success.hashCode() : 0);
            hash = hash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hash = hash * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

}
