/*
 * Builds the stage-info request as a Wire protobuf message: a base request, a scene that defaults
 * to noLimitScene, and lists of stageCodes and appVersions. Fields are set either from another
 * instance through the copy constructor or one tag at a time through fillTagValue. Equality and
 * hashing read all four fields in declaration order.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBStageInfoReq extends Message {
    public static final PBRpcSceneType DEFAULT_SCENE = PBRpcSceneType.noLimitScene;
    public static final List DEFAULT_STAGECODES = Collections.emptyList();
    public static final List DEFAULT_APPVERSIONS = Collections.emptyList();
    public static final int TAG_BASE = 1;
    public static final int TAG_SCENE = 2;
    public static final int TAG_STAGECODES = 3;
    public static final int TAG_APPVERSIONS = 4;

    public PBBaseReq base;

    public PBRpcSceneType scene;

    public List stageCodes;

    public List appVersions;

    public PBStageInfoReq() {
    }

    /**
     * A null source leaves every field null. base and scene are assigned by reference, so the new
     * message shares those objects with the source.
     */
    public PBStageInfoReq(PBStageInfoReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.base = builder.base;
        this.scene = builder.scene;
        this.stageCodes = copyOf(builder.stageCodes);
        this.appVersions = copyOf(builder.appVersions);
    }

    /**
     * Each case number matches a TAG_ constant and must stay in step with it. A value of the wrong
     * type throws ClassCastException, an unknown tag is ignored, and this is returned for
     * chaining.
     */
    public final PBStageInfoReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.base = (PBBaseReq) object;
                break;
            case 2:
                this.scene = (PBRpcSceneType) object;
                break;
            case 3:
                this.stageCodes = immutableCopyOf((List<?>) object);
                break;
            case 4:
                this.appVersions = immutableCopyOf((List<?>) object);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i;
            // Fields are folded in declaration order with multiplier 37. A null base or scene adds
            // 0, but a null list adds 1, which is the same as an empty list's hash. With every
            // field null the result is ((0*37+0)*37+1)*37+1 = 38.
            int hashCode = (((((this.base != null ? this.base.hashCode() : 0) * 37) + (this.scene != null ? this.scene.hashCode() : 0)) * 37) + (this.stageCodes != null ? this.stageCodes.hashCode() : 1)) * 37;
            if (this.appVersions != null) {
                i = this.appVersions.hashCode();
            } else {
                i = 1;
            }
            hashCode += i;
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
        if (!(object instanceof PBStageInfoReq)) {
            return false;
        }
        PBStageInfoReq pBStageInfoReq = (PBStageInfoReq) object;
        // All four fields must match. The checks run in declaration order and stop at the first
        // difference.
        return equals(this.base, pBStageInfoReq.base) && equals(this.scene, pBStageInfoReq.scene) && equals(this.stageCodes, pBStageInfoReq.stageCodes) && equals(this.appVersions, pBStageInfoReq.appVersions);
    }
}
