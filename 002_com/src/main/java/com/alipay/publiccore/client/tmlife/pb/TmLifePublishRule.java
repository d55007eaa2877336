/*
 * Wire protobuf message with three optional Integer fields: contentMaxLen under tag 1,
 * dailyDynimacMaxCount under tag 2 and dailyDynimacRestCount under tag 3. Instances are built
 * through fillTagValue, which takes boxed values by tag number, or cloned with the copy
 * constructor. equals and hashCode walk the three fields in tag order. The hash is stored in the
 * inherited hashCode field and is not cleared by later writes, so fields should be set first.
 * Fields start as null, not the zero DEFAULT_ values.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifePublishRule extends Message {

    public static final Integer DEFAULT_CONTENTMAXLEN = Integer.valueOf(0);
    public static final Integer DEFAULT_DAILYDYNIMACMAXCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_DAILYDYNIMACRESTCOUNT = Integer.valueOf(0);
    public static final int TAG_CONTENTMAXLEN = 1;
    public static final int TAG_DAILYDYNIMACMAXCOUNT = 2;
    public static final int TAG_DAILYDYNIMACRESTCOUNT = 3;

    public Integer contentMaxLen;

    public Integer dailyDynimacMaxCount;

    public Integer dailyDynimacRestCount;

    public TmLifePublishRule() {
    }

    /**
     * A null source leaves every field null; Integer is immutable, so copying references is
     * enough.
     */
    public TmLifePublishRule(TmLifePublishRule tmLifePublishRule) {
        super();
        if (tmLifePublishRule != null) {
            this.contentMaxLen = tmLifePublishRule.contentMaxLen;
            this.dailyDynimacMaxCount = tmLifePublishRule.dailyDynimacMaxCount;
            this.dailyDynimacRestCount = tmLifePublishRule.dailyDynimacRestCount;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TmLifePublishRule)) {
            return false;
        }
        TmLifePublishRule tmLifePublishRule = (TmLifePublishRule) obj;
        return equals(this.contentMaxLen, tmLifePublishRule.contentMaxLen) && equals(this.dailyDynimacMaxCount, tmLifePublishRule.dailyDynimacMaxCount) && equals(this.dailyDynimacRestCount, tmLifePublishRule.dailyDynimacRestCount);
    }

    /**
     * Tags other than 1 to 3 are ignored, and a value that is not an Integer throws
     * ClassCastException; returns this so calls can be chained.
     */
    public final TmLifePublishRule fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.contentMaxLen = (Integer) obj;
                break;
            case 2:
                this.dailyDynimacMaxCount = (Integer) obj;
                break;
            case 3:
                this.dailyDynimacRestCount = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int middleHash;
            // Integer.hashCode is the value itself, so for example 100, 5 and 3 give
            // (100*37+5)*37+3 = 137088. A null field and an explicit 0 both contribute 0 to the
            // hash.
            int hashCode = (this.contentMaxLen != null ? this.contentMaxLen.hashCode() : 0) * 37;
            if (this.dailyDynimacMaxCount != null) {
                middleHash = this.dailyDynimacMaxCount.hashCode();
            } else {
                middleHash = 0;
            }
            int combined = (hashCode + middleHash) * 37;
            if (this.dailyDynimacRestCount != null) {
                lastHash = this.dailyDynimacRestCount.hashCode();
            }
            result = combined + lastHash;
            this.hashCode = result;
        }
        return result;
    }
}
