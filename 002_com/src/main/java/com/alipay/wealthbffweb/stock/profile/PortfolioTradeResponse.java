/*
 * Carries the result of a portfolio trade query as a Wire message, tagged 1 to 11. It holds a
 * success flag, result code, description and view text, a display type, two visibility flags, and
 * the trade icon, institution id, title and description. Values are set by tag through
 * fillTagValue or copied from another response, and equals and hashCode cover the same eleven
 * fields in the same order. The hash is cached in the inherited hashCode field on its first
 * computation and later field changes do not reset it, so a response should be complete before it
 * is hashed.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

public final class PortfolioTradeResponse extends Message {

    /**
     * Neither constructor assigns these defaults, so a freshly built response has every field
     * null. Code that unboxes success, showType or the two flags must handle null first, or
     * unboxing throws NullPointerException.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_ISSHOWTRADEENTRANCE = false;
    public static final Boolean DEFAULT_ISSHOWDEFAULTBROKER = false;
    public static final String DEFAULT_TRADEICON = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_TRADETITLE = "";
    public static final String DEFAULT_TRADEDESC = "";

    /* 是否成功 */
    public Boolean success;

    /* 结果码 */
    public String resultCode;

    /* 结果描述 */
    public String resultDesc;

    /* 结果详情 */
    public String resultView;

    /* 展示类型 */
    public Integer showType;

    /* 是否显示交易入口 */
    public Boolean isShowTradeEntrance;

    /* 是否显示默认券商 */
    public Boolean isShowDefaultBroker;

    /* 交易图标 */
    public String tradeIcon;

    /* 机构Id */
    public String instId;

    /* 交易标题 */
    public String tradeTitle;

    /* 交易描述 */
    public String tradeDesc;

    public PortfolioTradeResponse() {
    }

    /**
     * Constructor for copying work.
     */
    public PortfolioTradeResponse(PortfolioTradeResponse other) {
        // super() must come first. A null source returns early with every field null.
        super();
        if (other == null) {
            return;
        }
        // The copy is shallow, but every field is an immutable String, Boolean or Integer, so the
        // source and the copy cannot affect each other through shared values.
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.resultView = other.resultView;
        this.showType = other.showType;
        this.isShowTradeEntrance = other.isShowTradeEntrance;
        this.isShowDefaultBroker = other.isShowDefaultBroker;
        this.tradeIcon = other.tradeIcon;
        this.instId = other.instId;
        this.tradeTitle = other.tradeTitle;
        this.tradeDesc = other.tradeDesc;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof rejects null and, since the class is final, every other type.
        if (o == this) return true;
        if (!(o instanceof PortfolioTradeResponse)) return false;
        PortfolioTradeResponse other = (PortfolioTradeResponse) o;

        // Comparison runs field by field in declaration order and stops at the first difference.
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.showType, other.showType)
                && equals(this.isShowTradeEntrance, other.isShowTradeEntrance)
                && equals(this.isShowDefaultBroker, other.isShowDefaultBroker)
                && equals(this.tradeIcon, other.tradeIcon)
                && equals(this.instId, other.instId)
                && equals(this.tradeTitle, other.tradeTitle)
                && equals(this.tradeDesc, other.tradeDesc);
    }

    /**
     * Tag 5 expects an Integer, tags 1, 6 and 7 a Boolean, and the rest a String. A value of
     * another type throws ClassCastException at the cast, while null clears the field. Tags
     * outside 1 to 11 change nothing, and the same instance is returned for chaining.
     */
    public final PortfolioTradeResponse fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                showType = (Integer) value;
                break;
            case TAG_ISSHOWTRADEENTRANCE:
                isShowTradeEntrance = (Boolean) value;
                break;
            case TAG_ISSHOWDEFAULTBROKER:
                isShowDefaultBroker = (Boolean) value;
                break;
            case TAG_TRADEICON:
                tradeIcon = (String) value;
                break;
            case TAG_INSTID:
                instId = (String) value;
                break;
            case TAG_TRADETITLE:
                tradeTitle = (String) value;
                break;
            case TAG_TRADEDESC:
                tradeDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, with only success = true, the first term is 1231, and each of the ten null
        // fields that follow multiplies by 37 and adds 0, so the value is 1231*37^10 wrapped to
        // int. A result of exactly 0 is stored but still reads as uncomputed, so it is recomputed
        // on the next call.
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (isShowTradeEntrance != null ? isShowTradeEntrance.hashCode() : 0);
            result = result * 37 + (isShowDefaultBroker != null ? isShowDefaultBroker.hashCode() : 0);
            result = result * 37 + (tradeIcon != null ? tradeIcon.hashCode() : 0);
            result = result * 37 + (instId != null ? instId.hashCode() : 0);
            result = result * 37 + (tradeTitle != null ? tradeTitle.hashCode() : 0);
            result = result * 37 + (tradeDesc != null ? tradeDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_ISSHOWTRADEENTRANCE = 6;
    public static final int TAG_ISSHOWDEFAULTBROKER = 7;
    public static final int TAG_TRADEICON = 8;
    public static final int TAG_INSTID = 9;
    public static final int TAG_TRADETITLE = 10;
    public static final int TAG_TRADEDESC = 11;
}
