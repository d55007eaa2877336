/*
 * Forms a stage-information request message from a PBBaseReq base, an RPC scene, a list of
 * PBStageCode entries (each naming a parent stage and its child stages) and a list of PBAppVersion
 * entries. It is built by tag through fillTagValue or copied from another request. equals and
 * hashCode walk base, scene, stageCodes and appVersions in tag order, and hashCode caches its
 * result.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBStageInfoReq extends Message {
    public static final List<PBAppVersion> DEFAULT_APPVERSIONS;
    public static final PBRpcSceneType DEFAULT_SCENE = PBRpcSceneType.noLimitScene;
    public static final List<PBStageCode> DEFAULT_STAGECODES = Collections.emptyList();
    public static final int TAG_APPVERSIONS = 4;
    public static final int TAG_BASE = 1;
    public static final int TAG_SCENE = 2;
    public static final int TAG_STAGECODES = 3;
    @ProtoField(label = Label.REPEATED, tag = 4)
    public List<PBAppVersion> appVersions;
    @ProtoField(tag = 1)
    public PBBaseReq base;
    /**
     * Declared as a protobuf enum field, so its wire form is the getValue number of
     * PBRpcSceneType, not the ordinal.
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public PBRpcSceneType scene;
    @ProtoField(label = Label.REPEATED, tag = 3)
    public List<PBStageCode> stageCodes;

    static {
        DEFAULT_APPVERSIONS = Collections.emptyList();
    }

    /**
     * base is assigned by reference, so the copy and the source share one PBBaseReq. Only the two
     * lists go through copyOf.
     */
    public PBStageInfoReq(PBStageInfoReq other) {
        super();
        if (other == null) {
            return;
        }
        this.base = other.base;
        this.scene = other.scene;
        this.stageCodes = copyOf(other.stageCodes);
        this.appVersions = copyOf(other.appVersions);
    }

    /**
     * Tag 1 needs a PBBaseReq, tag 2 a PBRpcSceneType, and tags 3 and 4 a List. Any other tag is
     * ignored.
     */
    public final PBStageInfoReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.base = (PBBaseReq) obj;
                return this;
            case 2:
                this.scene = (PBRpcSceneType) obj;
                return this;
            case 3:
                this.stageCodes = immutableCopyOf((List) obj);
                return this;
            case 4:
                this.appVersions = immutableCopyOf((List) obj);
                return this;
            default:
                return this;
        }
    }

    public PBStageInfoReq() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBStageInfoReq)) {
            return false;
        }
        PBStageInfoReq other = (PBStageInfoReq) obj;
        return equals(this.base, other.base) && equals(this.scene, other.scene) && equals(this.stageCodes, other.stageCodes) && equals(this.appVersions, other.appVersions);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Computes ((base * 37 + scene) * 37 + stageCodes) * 37 + appVersions, where a null base
        // or scene adds 0 and a null list adds 1, so all null gives 38. scene uses the enum's
        // identity-based hashCode, so a request with a scene set can hash differently between
        // runs.
        int hashCode = (((this.base != null ? this.base.hashCode() : 0) * 37) + (this.scene != null ? this.scene.hashCode() : 0)) * 37;
        int fieldHash = this.stageCodes != null ? this.stageCodes.hashCode() : 1;
        hashCode += fieldHash;
        fieldHash = 1;
        hashCode *= 37;
        if (this.appVersions != null) {
            fieldHash = this.appVersions.hashCode();
        }
        hashCode += fieldHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
