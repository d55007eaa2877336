/*
 * Pairs one parent stage code with the codes of its child stages, as a protobuf message that
 * PBStageInfoReq carries in a list. Fields are set by tag through fillTagValue or copied from
 * another instance. equals and hashCode cover both fields, and the hash is cached after the first
 * call.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBStageCode extends Message {
    public static final List<String> DEFAULT_CHILDSTAGES = Collections.emptyList();
    public static final String DEFAULT_PARENTSTAGE = "";
    public static final int TAG_CHILDSTAGES = 2;
    public static final int TAG_PARENTSTAGE = 1;
    @ProtoField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    public List<String> childStages;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String parentStage;

    /**
     * A null source leaves both fields null. childStages goes through copyOf.
     */
    public PBStageCode(PBStageCode other) {
        super();
        if (other == null) {
            return;
        }
        this.parentStage = other.parentStage;
        this.childStages = copyOf(other.childStages);
    }

    /**
     * Tag 1 needs a String and tag 2 a List, otherwise the cast throws. Any other tag changes
     * nothing.
     */
    public final PBStageCode fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.parentStage = (String) obj;
                return this;
            case 2:
                this.childStages = immutableCopyOf((List) obj);
                return this;
            default:
                return this;
        }
    }

    public PBStageCode() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBStageCode)) {
            return false;
        }
        PBStageCode other = (PBStageCode) obj;
        return equals(this.parentStage, other.parentStage) && equals(this.childStages, other.childStages);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Computes parentStage * 37 + childStages, where a null string adds 0 and a null list adds
        // 1. With both fields null the hash is 1, and with parentStage "a" and no list it is 97 *
        // 37 + 1 = 3590.
        int hashCode = (this.parentStage != null ? this.parentStage.hashCode() : 0) * 37;
        int fieldHash = this.childStages != null ? this.childStages.hashCode() : 1;
        hashCode += fieldHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
