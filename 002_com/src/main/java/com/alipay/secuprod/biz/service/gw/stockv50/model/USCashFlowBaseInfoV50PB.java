/*
 * Holds six string fields of a cash-flow summary as a Wire message, each bound to a numeric tag.
 * fillTagValue is the per-tag setter, the copy constructor clones another instance field by field,
 * and equals and hashCode both cover all six fields in the same order. hashCode caches its result
 * in the inherited hashCode field, so every field should be set before the first hashCode call;
 * later writes through fillTagValue or the public fields do not clear that cache.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class USCashFlowBaseInfoV50PB extends Message {
    /**
     * Neither constructor applies these defaults, so unset fields stay null; the title default
     * differs from the empty strings used for the other fields.
     */
    public static final String DEFAULT_NETCF = "";
    public static final String DEFAULT_NETCFFINANCING = "";
    public static final String DEFAULT_NETCFINVESTING = "";
    public static final String DEFAULT_NETCFOPERATING = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    /**
     * Tag numbers jump from 2 to 6, and the cases in fillTagValue must stay in step with these
     * constants.
     */
    public static final int TAG_NETCF = 9;
    public static final int TAG_NETCFFINANCING = 8;
    public static final int TAG_NETCFINVESTING = 7;
    public static final int TAG_NETCFOPERATING = 6;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    public String netCF;
    public String netCFFinancing;
    public String netCFInvesting;
    public String netCFOperating;
    public String reportPeriodDesc;
    public String title;

    public USCashFlowBaseInfoV50PB() {
    }

    /**
     * Copies each field reference from builder; a null argument leaves every field null, as the
     * no-argument constructor does.
     */
    public USCashFlowBaseInfoV50PB(USCashFlowBaseInfoV50PB builder) {
        super();
        if (builder != null) {
            this.title = builder.title;
            this.reportPeriodDesc = builder.reportPeriodDesc;
            this.netCFOperating = builder.netCFOperating;
            this.netCFInvesting = builder.netCFInvesting;
            this.netCFFinancing = builder.netCFFinancing;
            this.netCF = builder.netCF;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof USCashFlowBaseInfoV50PB)) {
            return false;
        }
        USCashFlowBaseInfoV50PB other = (USCashFlowBaseInfoV50PB) obj;
        // Compares all six fields through the inherited two-argument equals helper and stops at
        // the first mismatch.
        if (!equals(this.title, other.title) || !equals(this.reportPeriodDesc, other.reportPeriodDesc) || !equals(this.netCFOperating, other.netCFOperating) || !equals(this.netCFInvesting, other.netCFInvesting) || !equals(this.netCFFinancing, other.netCFFinancing) || !equals(this.netCF, other.netCF)) {
            return false;
        }
        return true;
    }

    /**
     * Assigns obj to the field whose tag matches and returns this for chaining; unknown tags are
     * ignored, a null obj clears the field, and a non-String obj throws ClassCastException.
     */
    public final USCashFlowBaseInfoV50PB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.title = (String) obj;
                return this;
            case 2:
                this.reportPeriodDesc = (String) obj;
                return this;
            case 6:
                this.netCFOperating = (String) obj;
                return this;
            case 7:
                this.netCFInvesting = (String) obj;
                return this;
            case 8:
                this.netCFFinancing = (String) obj;
                return this;
            case 9:
                this.netCF = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int lastHash = 0;
        int result = this.hashCode;
        // Zero marks the hash as not yet computed, so an instance whose fields hash to zero
        // recomputes it on every call.
        if (result == 0) {
            // Folds the fields in declaration order, multiplying the running total by 37 before
            // each add and counting null as 0; with only netCFFinancing set to "a" (hash 97) the
            // result is 97 * 37 = 3589. Int overflow wraps silently.
            int hashCode = this.title != null ? this.title.hashCode() : 0;
            int firstPart = hashCode * 37;
            if (this.reportPeriodDesc != null) {
                fieldHash = this.reportPeriodDesc.hashCode();
            } else {
                fieldHash = 0;
            }
            int partial = (fieldHash + firstPart) * 37;
            if (this.netCFOperating != null) {
                result = this.netCFOperating.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.netCFInvesting != null) {
                fieldHash = this.netCFInvesting.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.netCFFinancing != null) {
                partial = this.netCFFinancing.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.netCF != null) {
                lastHash = this.netCF.hashCode();
            }
            lastHash += partial;
            this.hashCode = lastHash;
            return lastHash;
        }
        return result;
    }
}
