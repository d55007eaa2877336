package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

public final class PortfolioTradeResponsePB extends Message {

    /**
     * The DEFAULT_ constants are declared in a different order from the tags. Field order,
     * fillTagValue and the hash all follow the TAG_ numbers, not this list.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_TRADETITLE = "";
    public static final String DEFAULT_TRADEDESC = "";
    public static final String DEFAULT_PLACINGDESC = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_TRADEICON = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_ISSHOWTRADEENTRANCE = false;
    public static final Boolean DEFAULT_ISSHOWDEFAULTBROKER = false;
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
    public static final int TAG_PLACINGDESC = 12;

    /**
     * The boxed Boolean and Integer fields can be null, so each has three states. null is distinct
     * from false or 0 in both equals and hashCode.
     */
    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public Boolean isShowTradeEntrance;

    public Boolean isShowDefaultBroker;

    public String tradeIcon;

    public String instId;

    public String tradeTitle;

    public String tradeDesc;

    public String placingDesc;

    public PortfolioTradeResponsePB() {
    }

    /**
     * Copies the twelve references, including the boxed Boolean and Integer values. A null source
     * leaves every field null.
     */
    public PortfolioTradeResponsePB(PortfolioTradeResponsePB source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.resultView = source.resultView;
            this.showType = source.showType;
            this.isShowTradeEntrance = source.isShowTradeEntrance;
            this.isShowDefaultBroker = source.isShowDefaultBroker;
            this.tradeIcon = source.tradeIcon;
            this.instId = source.instId;
            this.tradeTitle = source.tradeTitle;
            this.tradeDesc = source.tradeDesc;
            this.placingDesc = source.placingDesc;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PortfolioTradeResponsePB)) {
            return false;
        }
        PortfolioTradeResponsePB that = (PortfolioTradeResponsePB) other;
        // Boxed fields are compared by value, so two separate Boolean.TRUE or Integer 5 instances
        // match. The first differing field ends the check.
        return equals((Object) this.success, (Object) that.success) && equals((Object) this.resultCode, (Object) that.resultCode) && equals((Object) this.resultDesc, (Object) that.resultDesc) && equals((Object) this.resultView, (Object) that.resultView) && equals((Object) this.showType, (Object) that.showType) && equals((Object) this.isShowTradeEntrance, (Object) that.isShowTradeEntrance) && equals((Object) this.isShowDefaultBroker, (Object) that.isShowDefaultBroker) && equals((Object) this.tradeIcon, (Object) that.tradeIcon) && equals((Object) this.instId, (Object) that.instId) && equals((Object) this.tradeTitle, (Object) that.tradeTitle) && equals((Object) this.tradeDesc, (Object) that.tradeDesc) && equals((Object) this.placingDesc, (Object) that.placingDesc);
    }

    public final int hashCode() {
        // A nonzero cache is returned at once. Zero forces a full recomputation from the current
        // field values.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false, while a null success
        // contributes 0. This keeps an unset flag apart from false in the hash.
        result = this.success != null ? this.success.hashCode() : 0;
        result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
        result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
        result = result * 37 + (this.isShowTradeEntrance != null ? this.isShowTradeEntrance.hashCode() : 0);
        result = result * 37 + (this.isShowDefaultBroker != null ? this.isShowDefaultBroker.hashCode() : 0);
        result = result * 37 + (this.tradeIcon != null ? this.tradeIcon.hashCode() : 0);
        result = result * 37 + (this.instId != null ? this.instId.hashCode() : 0);
        result = result * 37 + (this.tradeTitle != null ? this.tradeTitle.hashCode() : 0);
        // For example, with only tradeDesc "a" (hash 97) set, the total is 97 after this step and
        // 97*37 = 3589 after placingDesc.
        result = result * 37 + (this.tradeDesc != null ? this.tradeDesc.hashCode() : 0);
        result = result * 37 + (this.placingDesc != null ? this.placingDesc.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    /**
     * The cast type depends on the tag: tags 1, 6 and 7 need a Boolean, tag 5 needs an Integer,
     * and the rest need a String. A mismatch throws ClassCastException, while an unknown tag
     * changes nothing and still returns this.
     */
    public final PortfolioTradeResponsePB fillTagValue(int tag, Object value) {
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
                this.isShowTradeEntrance = (Boolean) value;
                break;
            case 7:
                this.isShowDefaultBroker = (Boolean) value;
                break;
            case 8:
                this.tradeIcon = (String) value;
                break;
            case 9:
                this.instId = (String) value;
                break;
            case 10:
                this.tradeTitle = (String) value;
                break;
            case 11:
                this.tradeDesc = (String) value;
                break;
            case 12:
                this.placingDesc = (String) value;
                break;
        }
        return this;
    }
}
