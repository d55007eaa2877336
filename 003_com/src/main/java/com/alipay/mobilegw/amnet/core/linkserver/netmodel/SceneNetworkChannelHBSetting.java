/*
 * Holds a protobuf message with two nested NetworkChannelHBSetting messages under tags 1
 * (fore_ground) and 2 (back_ground) and an int32 hbModel under tag 3, on Wire's Message base.
 * fillTagValue assigns one field by tag, and the copy constructor shares the nested references.
 * equals and hashCode cover all three fields, and the hash is cached in the inherited field after
 * the first nonzero result.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SceneNetworkChannelHBSetting extends Message {
    /**
     * Default for hbModel when absent. It is not applied here, so the field stays null until it is
     * set.
     */
    public static final Integer DEFAULT_HBMODEL = Integer.valueOf(0);
    public static final int TAG_BACK_GROUND = 2;
    public static final int TAG_FORE_GROUND = 1;
    public static final int TAG_HBMODEL = 3;
    @ProtoField(tag = 2)
    public NetworkChannelHBSetting back_ground;
    @ProtoField(tag = 1)
    public NetworkChannelHBSetting fore_ground;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer hbModel;

    /**
     * Shallow copy: the nested settings are the same objects as in the source, so a change made
     * through one instance shows in both.
     */
    public SceneNetworkChannelHBSetting(SceneNetworkChannelHBSetting sceneNetworkChannelHBSetting) {
        super();
        if (sceneNetworkChannelHBSetting != null) {
            this.fore_ground = sceneNetworkChannelHBSetting.fore_ground;
            this.back_ground = sceneNetworkChannelHBSetting.back_ground;
            this.hbModel = sceneNetworkChannelHBSetting.hbModel;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public SceneNetworkChannelHBSetting() {
    }

    /**
     * The nested fields compare through NetworkChannelHBSetting's own equals, and hbModel compares
     * by Integer value.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SceneNetworkChannelHBSetting)) {
            return false;
        }
        SceneNetworkChannelHBSetting sceneNetworkChannelHBSetting = (SceneNetworkChannelHBSetting) obj;
        if (equals(this.fore_ground, sceneNetworkChannelHBSetting.fore_ground) && equals(this.back_ground, sceneNetworkChannelHBSetting.back_ground) && equals(this.hbModel, sceneNetworkChannelHBSetting.hbModel)) {
            return true;
        }
        return false;
    }

    /**
     * Unknown tags are ignored, and a value of the wrong class throws ClassCastException.
     */
    public final SceneNetworkChannelHBSetting fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.fore_ground = (NetworkChannelHBSetting) obj;
                break;
            case 2:
                this.back_ground = (NetworkChannelHBSetting) obj;
                break;
            case 3:
                this.hbModel = (Integer) obj;
                break;
        }
        return this;
    }

    /**
     * Computes (fore*37 + back)*37 + hbModel with null as 0. For example, only hbModel=3 set gives
     * 3, and only back_ground set with hash 2 gives 74.
     */
    public final int hashCode() {
        int hashCode;
        int total = 0;
        int cachedHash = this.hashCode;
        // Returns the cached hash when it is nonzero. A true result of 0 is recomputed on each
        // call.
        if (!(cachedHash == 0)) {
            return cachedHash;
        }
        if (this.fore_ground != null) {
            hashCode = this.fore_ground.hashCode();
        } else {
            hashCode = 0;
        }
        int partial = hashCode * 37;
        if (this.back_ground != null) {
            hashCode = this.back_ground.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + partial) * 37;
        if (this.hbModel != null) {
            total = this.hbModel.hashCode();
        }
        total += hashCode;
        this.hashCode = total;
        return total;
    }
}
