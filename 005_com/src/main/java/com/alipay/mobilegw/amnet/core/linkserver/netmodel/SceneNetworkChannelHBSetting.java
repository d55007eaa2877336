/*
 * Pairs two heartbeat settings as a Wire protobuf message, foreground under tag 1 and background
 * under tag 2. The copy constructor and tag setter assign the nested objects by reference, so a
 * copy shares them with its source. Equality compares both fields, and the hash combines them and
 * is cached after the first nonzero result.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SceneNetworkChannelHBSetting extends Message {
    public static final int TAG_BACK_GROUND = 2;
    public static final int TAG_FORE_GROUND = 1;
    @ProtoField(tag = 2)
    public NetworkChannelHBSetting back_ground;
    @ProtoField(tag = 1)
    public NetworkChannelHBSetting fore_ground;

    public SceneNetworkChannelHBSetting() {
    }

    public SceneNetworkChannelHBSetting(SceneNetworkChannelHBSetting sceneNetworkChannelHBSetting) {
        super();
        if (sceneNetworkChannelHBSetting != null) {
            this.fore_ground = sceneNetworkChannelHBSetting.fore_ground;
            this.back_ground = sceneNetworkChannelHBSetting.back_ground;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SceneNetworkChannelHBSetting)) {
            return false;
        }
        SceneNetworkChannelHBSetting sceneNetworkChannelHBSetting = (SceneNetworkChannelHBSetting) obj;
        if (equals(this.fore_ground, sceneNetworkChannelHBSetting.fore_ground) && equals(this.back_ground, sceneNetworkChannelHBSetting.back_ground)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 sets fore_ground and tag 2 sets back_ground. Other tags are ignored, and a value of
     * another type throws ClassCastException.
     */
    public final SceneNetworkChannelHBSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.fore_ground = (NetworkChannelHBSetting) obj;
                break;
            case 2:
                this.back_ground = (NetworkChannelHBSetting) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 == 0) {
            if (this.fore_ground != null) {
                i = this.fore_ground.hashCode();
            } else {
                i = 0;
            }
            if (this.back_ground != null) {
                i2 = this.back_ground.hashCode();
            } else {
                i2 = 0;
            }
            // The result is the foreground hash times 37 plus the background hash, with null
            // counted as 0. For example, hashes 2 and 5 give 79. The arithmetic wraps silently on
            // int overflow.
            i = (i * 37) + i2;
            this.hashCode = i;
        } else {
            i = i2;
        }
        return i;
    }
}
