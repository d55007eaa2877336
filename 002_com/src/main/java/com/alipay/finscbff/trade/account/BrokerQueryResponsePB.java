/*
 * Holds the reply to a broker list query as a Wire message: a success flag, result code,
 * description and view text, a show type, the list of BrokerItemPB entries, a bind-page footer
 * text and open and bind flags. The list is the only field not set by plain reference: the copy
 * constructor passes it through copyOf and fillTagValue through immutableCopyOf. Equality and the
 * cached hash cover all nine fields and reach into each BrokerItemPB and its nested agreement.
 */
package com.alipay.finscbff.trade.account;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BrokerQueryResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    /**
     * Like the other defaults it is not assigned here, so brokerList stays null on a new instance
     * rather than empty.
     */
    public static final List<BrokerItemPB> DEFAULT_BROKERLIST = Collections.emptyList();
    public static final String DEFAULT_BINDBOTTOMTIP = "";
    public static final Boolean DEFAULT_ENABLEOPEN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ENABLEBIND = Boolean.valueOf(false);
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_BROKERLIST = 6;
    public static final int TAG_BINDBOTTOMTIP = 7;
    public static final int TAG_ENABLEOPEN = 8;
    public static final int TAG_ENABLEBIND = 9;

    /**
     * 是否查询用户券商列表成功
     */
    public Boolean success;
    /**
     * 返回码
     */
    public String resultCode;
    /**
     * 返回描述
     */
    public String resultDesc;
    /**
     * 展示信息
     */
    public String resultView;
    /**
     * 显示类型
     */
    public Integer showType;
    /**
     * 券商列表
     */
    public List<BrokerItemPB> brokerList;

    /**
     * 绑定页底部文案
     */
    public String bindBottomTip;
    /**
     * 可开户
     */
    public Boolean enableOpen;
    /**
     * 可绑定
     */
    public Boolean enableBind;

    public BrokerQueryResponsePB() {
    }

    /**
     * A null source leaves every field null. Only brokerList goes through the inherited copyOf
     * helper; every other field shares the source's reference.
     */
    public BrokerQueryResponsePB(BrokerQueryResponsePB source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.resultView = source.resultView;
            this.showType = source.showType;
            this.brokerList = copyOf(source.brokerList);
            this.bindBottomTip = source.bindBottomTip;
            this.enableOpen = source.enableOpen;
            this.enableBind = source.enableBind;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean x;
        if (other == this) {
            x = true;
        } else {
            if (!(other instanceof BrokerQueryResponsePB)) {
                return false;
            }
            BrokerQueryResponsePB that = (BrokerQueryResponsePB) other;
            // The list comparison ends in List.equals, so the lists must hold equal BrokerItemPB
            // elements in the same order, and a null list never equals an empty one.
            x = (equals(this.success, that.success)) &&
                    (equals(this.resultCode, that.resultCode)) &&
                    (equals(this.resultDesc, that.resultDesc)) &&
                    (equals(this.resultView, that.resultView)) &&
                    (equals(this.showType, that.showType)) &&
                    (equals(this.brokerList, that.brokerList)) &&
                    (equals(this.bindBottomTip, that.bindBottomTip)) &&
                    (equals(this.enableOpen, that.enableOpen)) &&
                    (equals(this.enableBind, that.enableBind));
        }
        return x;
    }

    /**
     * Tag 6 takes a raw List whose element type is not checked here and stores what
     * immutableCopyOf returns; the other tags cast to Boolean, String or Integer and throw
     * ClassCastException on a mismatch. Unknown tags are ignored and this is returned.
     */
    public final BrokerQueryResponsePB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.showType = (Integer) value;
                break;
            case 6:
                this.brokerList = immutableCopyOf((List) value);
                break;
            case 7:
                this.bindBottomTip = (String) value;
                break;
            case 8:
                this.enableOpen = (Boolean) value;
                break;
            case 9:
                this.enableBind = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Reuses the hash stored in the inherited field when non-zero, so fields changed after the
        // first call are not reflected.
        int i2 = this.hashCode;
        if (i2 == 0) {
            // With every field null the running total stays 0 until brokerList adds 1, giving 37,
            // then 1369, then 50653, which is the final hash since enableBind adds 0; an all-null
            // response therefore still caches a non-zero hash.
            int result = (this.success != null ? this.success.hashCode() : 0) * 37;
            result = ((this.resultCode != null ? this.resultCode.hashCode() : 0) + result) * 37;
            result = ((this.resultDesc != null ? this.resultDesc.hashCode() : 0) + result) * 37;
            result = ((this.resultView != null ? this.resultView.hashCode() : 0) + result) * 37;
            result = ((this.showType != null ? this.showType.hashCode() : 0) + result) * 37;
            // an absent list contributes 1, other absent fields contribute 0
            result = ((this.brokerList != null ? this.brokerList.hashCode() : 1) + result) * 37;
            result = ((this.bindBottomTip != null ? this.bindBottomTip.hashCode() : 0) + result) * 37;
            result = ((this.enableOpen != null ? this.enableOpen.hashCode() : 0) + result) * 37;
            i2 = result + (this.enableBind != null ? this.enableBind.hashCode() : 0);
            this.hashCode = i2;
        }
        return i2;
    }
}
