package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

/**
 * The adaptive heartbeat of one network channel, as NetworkChannelIntelligentHBSetting carries it
 * per channel: the largest and smallest interval, the probe timeout, the step between tries, how
 * many answered and failed beats settle a value, how long (in days) a learnt value holds, and
 * whether a settled value is uploaded. Unset fields stay null.
 */
public final class IntelligentHBSetting extends Message {
    public static final Integer DEFAULT_MAXHB = Integer.valueOf(0);
    public static final Integer DEFAULT_MINHB = Integer.valueOf(0);
    public static final Integer DEFAULT_NFAIL = Integer.valueOf(0);
    public static final Integer DEFAULT_NKEEP = Integer.valueOf(0);
    public static final Integer DEFAULT_STEP = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMEINVALID = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMEOUT = Integer.valueOf(0);
    public static final Boolean DEFAULT_UPLOADAPTOTIC = Boolean.valueOf(false);
    public static final int TAG_MAXHB = 1;
    public static final int TAG_MINHB = 2;
    public static final int TAG_NFAIL = 6;
    public static final int TAG_NKEEP = 5;
    public static final int TAG_STEP = 4;
    public static final int TAG_TIMEINVALID = 7;
    public static final int TAG_TIMEOUT = 3;
    public static final int TAG_UPLOADAPTOTIC = 8;
    public Integer maxHB;
    public Integer minHB;
    public Integer nFail;
    public Integer nKeep;
    public Integer step;
    public Integer timeInvalid;
    public Integer timeout;
    public Boolean uploadAptotic;

    public IntelligentHBSetting() {
    }

    public IntelligentHBSetting(IntelligentHBSetting intelligentHBSetting) {
        super();
        if (intelligentHBSetting != null) {
            this.maxHB = intelligentHBSetting.maxHB;
            this.minHB = intelligentHBSetting.minHB;
            this.timeout = intelligentHBSetting.timeout;
            this.step = intelligentHBSetting.step;
            this.nKeep = intelligentHBSetting.nKeep;
            this.nFail = intelligentHBSetting.nFail;
            this.timeInvalid = intelligentHBSetting.timeInvalid;
            this.uploadAptotic = intelligentHBSetting.uploadAptotic;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntelligentHBSetting)) {
            return false;
        }
        IntelligentHBSetting other = (IntelligentHBSetting) obj;
        return equals((Object) this.maxHB, (Object) other.maxHB) && equals((Object) this.minHB, (Object) other.minHB) && equals((Object) this.timeout, (Object) other.timeout) && equals((Object) this.step, (Object) other.step) && equals((Object) this.nKeep, (Object) other.nKeep) && equals((Object) this.nFail, (Object) other.nFail) && equals((Object) this.timeInvalid, (Object) other.timeInvalid) && equals((Object) this.uploadAptotic, (Object) other.uploadAptotic);
    }

    /**
     * Unknown tags are ignored.
     */
    public final IntelligentHBSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_MAXHB:
                this.maxHB = (Integer) obj;
                break;
            case TAG_MINHB:
                this.minHB = (Integer) obj;
                break;
            case TAG_TIMEOUT:
                this.timeout = (Integer) obj;
                break;
            case TAG_STEP:
                this.step = (Integer) obj;
                break;
            case TAG_NKEEP:
                this.nKeep = (Integer) obj;
                break;
            case TAG_NFAIL:
                this.nFail = (Integer) obj;
                break;
            case TAG_TIMEINVALID:
                this.timeInvalid = (Integer) obj;
                break;
            case TAG_UPLOADAPTOTIC:
                this.uploadAptotic = (Boolean) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.maxHB != null ? this.maxHB.hashCode() : 0;
        hashCode = (37 * hashCode) + (this.minHB != null ? this.minHB.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.timeout != null ? this.timeout.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.step != null ? this.step.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.nKeep != null ? this.nKeep.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.nFail != null ? this.nFail.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.timeInvalid != null ? this.timeInvalid.hashCode() : 0);
        i = (37 * hashCode) + (this.uploadAptotic != null ? this.uploadAptotic.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
