/*
 * Holds a stage code as a Wire protobuf message: one parentStage string and a list of childStages.
 * Fields are set either from another instance through the copy constructor or one tag at a time
 * through fillTagValue. Equality and hashing both read the same two fields.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBStageCode extends Message {
    public static final String DEFAULT_PARENTSTAGE = "";
    public static final List DEFAULT_CHILDSTAGES = Collections.emptyList();
    public static final int TAG_PARENTSTAGE = 1;
    public static final int TAG_CHILDSTAGES = 2;

    public String parentStage;

    public List childStages;

    public PBStageCode() {
    }

    /**
     * A null source leaves both fields null.
     */
    public PBStageCode(PBStageCode builder) {
        super();
        if (builder == null) {
            return;
        }
        this.parentStage = builder.parentStage;
        this.childStages = copyOf(builder.childStages);
    }

    /**
     * Case numbers match TAG_PARENTSTAGE and TAG_CHILDSTAGES. A wrong value type fails the cast,
     * an unknown tag changes nothing, and the instance is returned so calls can be chained.
     */
    public final PBStageCode fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.parentStage = (String) object;
                break;
            case 2:
                this.childStages = immutableCopyOf((List<?>) object);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field. With both fields null it is 0*37+1 =
        // 1. A computed result of 0 looks uncached, so it is redone on each call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode = ((this.parentStage != null ? this.parentStage.hashCode() : 0) * 37) + (this.childStages != null ? this.childStages.hashCode() : 1);
            this.hashCode = hashCode;
            return hashCode;
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PBStageCode)) {
            return false;
        }
        PBStageCode pBStageCode = (PBStageCode) object;
        return equals(this.parentStage, pBStageCode.parentStage) && equals(this.childStages, pBStageCode.childStages);
    }
}
