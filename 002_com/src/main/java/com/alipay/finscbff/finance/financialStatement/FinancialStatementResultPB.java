/*
 * Response message for the statement call on wire tags 1 to 10. It holds a success flag, three
 * result strings, a news flag with its alert text, an action URL, a Long timestamp, a red-point
 * flag and an ordered list of block messages. Each block holds a list of items, so a result forms
 * a three-level tree of result, blocks and items. The copy constructor, equals, hashCode and
 * fillTagValue each walk the ten fields in tag order and must be kept in step when fields are
 * added.
 */
package com.alipay.finscbff.finance.financialStatement;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FinancialStatementResultPB extends Message {

    /**
     * These boxed defaults are assigned in the static block, but the constructors leave every
     * field null, so an unset flag reads as null rather than false.
     */
    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_ISHASBIGNEWS;
    public static final String DEFAULT_BIGNEWSALERTDESC = "";
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * Defaults to 0L, set in the static block.
     */
    public static final Long DEFAULT_REPORTDATETIMESTAMP;
    public static final Boolean DEFAULT_SHOWREDPOINT;
    public static final List<FinancialStatementBlockPB> DEFAULT_FINANCIALSTATEMENTBLOCKS;

    /**
     * Must stay in step with the literal case labels 1 to 10 in fillTagValue.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_ISHASBIGNEWS = 5;
    public static final int TAG_BIGNEWSALERTDESC = 6;
    public static final int TAG_ACTIONURL = 7;
    public static final int TAG_REPORTDATETIMESTAMP = 8;
    public static final int TAG_SHOWREDPOINT = 9;
    public static final int TAG_FINANCIALSTATEMENTBLOCKS = 10;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean isHasBigNews;
    public String bigNewsAlertDesc;
    public String actionUrl;
    public Long reportDateTimestamp;
    public Boolean showRedPoint;
    public List<FinancialStatementBlockPB> financialStatementBlocks;

    public FinancialStatementResultPB() {
    }

    /**
     * The block list goes through copyOf, while every other field is assigned by reference. A null
     * source leaves all fields null.
     */
    public FinancialStatementResultPB(FinancialStatementResultPB financialstatementresultpb) {
        super();
        if (financialstatementresultpb != null) {
            this.success = financialstatementresultpb.success;
            this.resultCode = financialstatementresultpb.resultCode;
            this.resultDesc = financialstatementresultpb.resultDesc;
            this.resultView = financialstatementresultpb.resultView;
            this.isHasBigNews = financialstatementresultpb.isHasBigNews;
            this.bigNewsAlertDesc = financialstatementresultpb.bigNewsAlertDesc;
            this.actionUrl = financialstatementresultpb.actionUrl;
            this.reportDateTimestamp = financialstatementresultpb.reportDateTimestamp;
            this.showRedPoint = financialstatementresultpb.showRedPoint;
            this.financialStatementBlocks = copyOf(financialstatementresultpb.financialStatementBlocks);
        }
    }

    /**
     * Compares all ten fields in tag order through the inherited two-argument equals. It returns
     * false at the first mismatch or when the argument is not a result.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinancialStatementResultPB)) {
            return false;
        }
        FinancialStatementResultPB financialstatementresultpb = (FinancialStatementResultPB) obj;
        if (equals(this.success, financialstatementresultpb.success) && equals(this.resultCode, financialstatementresultpb.resultCode) && equals(this.resultDesc, financialstatementresultpb.resultDesc) && equals(this.resultView, financialstatementresultpb.resultView) && equals(this.isHasBigNews, financialstatementresultpb.isHasBigNews) && equals(this.bigNewsAlertDesc, financialstatementresultpb.bigNewsAlertDesc) && equals(this.actionUrl, financialstatementresultpb.actionUrl) && equals(this.reportDateTimestamp, financialstatementresultpb.reportDateTimestamp) && equals(this.showRedPoint, financialstatementresultpb.showRedPoint) && equals(this.financialStatementBlocks, financialstatementresultpb.financialStatementBlocks)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the ten field hashes as h = h*37 + next, starting from success, with null scalars
     * counting as 0 and a null block list as 1, then caches the value in the inherited field. An
     * all-null result hashes to 1 and is cached. A result with an empty block list hashes the same
     * as one with a null list, since an empty List also hashes to 1. Fields changed after the
     * first call are not reflected in the cached value.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        if (this.resultCode != null) {
            hashCode = this.resultCode.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.resultDesc != null) {
            hashCode = this.resultDesc.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.resultView != null) {
            hashCode = this.resultView.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.isHasBigNews != null) {
            hashCode = this.isHasBigNews.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.bigNewsAlertDesc != null) {
            hashCode = this.bigNewsAlertDesc.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.actionUrl != null) {
            hashCode = this.actionUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        // A Long hashes as its two 32-bit halves XORed together, so a timestamp of 0 contributes
        // 0, the same as null.
        if (this.reportDateTimestamp != null) {
            hashCode = this.reportDateTimestamp.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.showRedPoint != null) {
            hashCode = this.showRedPoint.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.financialStatementBlocks != null) {
            result = this.financialStatementBlocks.hashCode();
        } else {
            result = 1;
        }
        result += hashCode;
        this.hashCode = result;
        return result;
    }

    /**
     * Tag 10 stores the incoming block list through immutableCopyOf. Tags outside 1 to 10 are
     * ignored. A value whose type does not match its tag's field, such as an Integer for tag 8,
     * throws ClassCastException.
     */
    public final FinancialStatementResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.isHasBigNews = (Boolean) obj;
                break;
            case 6:
                this.bigNewsAlertDesc = (String) obj;
                break;
            case 7:
                this.actionUrl = (String) obj;
                break;
            case 8:
                this.reportDateTimestamp = (Long) obj;
                break;
            case 9:
                this.showRedPoint = (Boolean) obj;
                break;
            case 10:
                this.financialStatementBlocks = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    static {
        // Runs once at class initialisation: the flags default to false, the timestamp to 0L and
        // the block list to an empty list.
        DEFAULT_SUCCESS = false;
        DEFAULT_ISHASBIGNEWS = false;
        DEFAULT_REPORTDATETIMESTAMP = 0L;
        DEFAULT_SHOWREDPOINT = false;
        DEFAULT_FINANCIALSTATEMENTBLOCKS = Collections.emptyList();
    }
}
