/*
 * Holds one report period of per-share indicators as a Wire protobuf message of seven string
 * fields. Values come in by tag through fillTagValue or are copied wholesale by the copy
 * constructor. equals and hashCode walk the same seven fields in the same order, so equal messages
 * get equal hashes. The hash is cached in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class HkFinanceKeyIndexGWV50PB extends Message {
    /**
     * The shown constructors do not apply these defaults, so a new instance has null fields. Only
     * title defaults to "--".
     */
    public static final String DEFAULT_CASHFLOWPERSHARE = "";
    public static final String DEFAULT_EPS = "";
    public static final String DEFAULT_EPSBASIC = "";
    public static final String DEFAULT_NETASSETSPERSHARE = "";
    public static final String DEFAULT_NETCASHFLOWPERSHARE = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    /**
     * Tags 1 and 2 carry the title and period, and 6 to 10 the indicators. Nothing here answers to
     * 3, 4 or 5.
     */
    public static final int TAG_CASHFLOWPERSHARE = 10;
    public static final int TAG_EPS = 7;
    public static final int TAG_EPSBASIC = 6;
    public static final int TAG_NETASSETSPERSHARE = 8;
    public static final int TAG_NETCASHFLOWPERSHARE = 9;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    /**
     * Every field is public and mutable. Each is listed by hand in the copy constructor,
     * fillTagValue, equals and hashCode, so a field added here must be added to all four.
     */
    public String EPS;
    public String EPSBasic;
    public String cashFlowPerShare;
    public String netAssetsPerShare;
    public String netCashFlowPerShare;
    public String reportPeriodDesc;
    public String title;

    public HkFinanceKeyIndexGWV50PB() {
    }

    /**
     * Copies the seven references from parbundle. A null argument leaves everything null.
     */
    public HkFinanceKeyIndexGWV50PB(HkFinanceKeyIndexGWV50PB parbundle) {
        super();
        if (parbundle != null) {
            this.title = parbundle.title;
            this.reportPeriodDesc = parbundle.reportPeriodDesc;
            this.EPSBasic = parbundle.EPSBasic;
            this.EPS = parbundle.EPS;
            this.netAssetsPerShare = parbundle.netAssetsPerShare;
            this.netCashFlowPerShare = parbundle.netCashFlowPerShare;
            this.cashFlowPerShare = parbundle.cashFlowPerShare;
        }
    }

    /**
     * Sets the field that matches tag and returns this. An unmatched tag, such as 3, is ignored.
     * The (String) cast throws ClassCastException for any other type, and the cached hash is not
     * reset.
     */
    public final HkFinanceKeyIndexGWV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.reportPeriodDesc = (String) value;
                break;
            case 6:
                this.EPSBasic = (String) value;
                break;
            case 7:
                this.EPS = (String) value;
                break;
            case 8:
                this.netAssetsPerShare = (String) value;
                break;
            case 9:
                this.netCashFlowPerShare = (String) value;
                break;
            case 10:
                this.cashFlowPerShare = (String) value;
                break;
        }
        return this;
    }

    /**
     * Equal only to another instance of this class whose seven fields all match under Message's
     * two-argument equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HkFinanceKeyIndexGWV50PB)) {
            return false;
        }
        HkFinanceKeyIndexGWV50PB other = (HkFinanceKeyIndexGWV50PB) obj;
        return equals(this.title, other.title) && equals(this.reportPeriodDesc, other.reportPeriodDesc) && equals(this.EPSBasic, other.EPSBasic) && equals(this.EPS, other.EPS) && equals(this.netAssetsPerShare, other.netAssetsPerShare) && equals(this.netCashFlowPerShare, other.netCashFlowPerShare) && equals(this.cashFlowPerShare, other.cashFlowPerShare);
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // A cached value of 0 is taken to mean not yet computed, so a hash that sums to 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int partial;
            if (this.title != null) {
                partial = this.title.hashCode();
            } else {
                partial = 0;
            }
            // At each step the running value becomes (running + fieldHash) * 37, with null fields
            // counting 0 and overflow wrapping, so title ends up weighted by 37^6. If only
            // EPSBasic is set, to "a" (hash 97), the result is 97 * 37^4 = 181793617.
            partial *= 37;
            if (this.reportPeriodDesc != null) {
                result = this.reportPeriodDesc.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.EPSBasic != null) {
                partial = this.EPSBasic.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.EPS != null) {
                result = this.EPS.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.netAssetsPerShare != null) {
                partial = this.netAssetsPerShare.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.netCashFlowPerShare != null) {
                result = this.netCashFlowPerShare.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.cashFlowPerShare != null) {
                lastHash = this.cashFlowPerShare.hashCode();
            }
            // The last field, cashFlowPerShare, is added with no multiply.
            result += lastHash;
            this.hashCode = result;
        }
        return result;
    }
}
