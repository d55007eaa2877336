/*
 * Groups two NetworkChannelHBSetting values, under tags 1 and 2, with an integer mode under tag 3;
 * SettingMessage stores this type under its own tag 3. Fields are set by tag through fillTagValue,
 * compared in equals and combined into a cached hash.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class SceneNetworkChannelHBSetting extends Message {
    public static final Integer DEFAULT_HBMODEL = Integer.valueOf(0);
    public static final int TAG_BACK_GROUND = 2;
    public static final int TAG_FORE_GROUND = 1;
    public static final int TAG_HBMODEL = 3;
    public NetworkChannelHBSetting back_ground;
    public NetworkChannelHBSetting fore_ground;
    public Integer hbModel;

    /**
     * Nested setting objects are shared by reference with original; a null original leaves all
     * three fields null.
     */
    public SceneNetworkChannelHBSetting(SceneNetworkChannelHBSetting original) {
        super();
        if (original != null) {
            this.fore_ground = original.fore_ground;
            this.back_ground = original.back_ground;
            this.hbModel = original.hbModel;
        }
    }

    public SceneNetworkChannelHBSetting() {
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SceneNetworkChannelHBSetting)) {
            return false;
        }
        SceneNetworkChannelHBSetting other = (SceneNetworkChannelHBSetting) o;
        return equals(this.fore_ground, other.fore_ground) && equals(this.back_ground, other.back_ground) && equals(this.hbModel, other.hbModel);
    }

    /**
     * fore_ground is scaled by 37 twice and back_ground once, while hbModel is added as is.
     * Example: fore_ground hash 2, back_ground null and hbModel 5 gives (2 * 37 + 0) * 37 + 5 =
     * 2743.
     */
    public final int hashCode() {
        int lastHash = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            if (this.fore_ground != null) {
                fieldHash = this.fore_ground.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = fieldHash * 37;
            if (this.back_ground != null) {
                fieldHash = this.back_ground.hashCode();
            } else {
                fieldHash = 0;
            }
            if (this.hbModel != null) {
                lastHash = this.hbModel.hashCode();
            }
            hashCode = ((hashCode + fieldHash) * 37) + lastHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Tags other than 1, 2 and 3 are ignored; a value of the wrong class throws
     * ClassCastException, and null clears the field.
     */
    public final SceneNetworkChannelHBSetting fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.fore_ground = (NetworkChannelHBSetting) tagValue;
                break;
            case 2:
                this.back_ground = (NetworkChannelHBSetting) tagValue;
                break;
            case 3:
                this.hbModel = (Integer) tagValue;
                break;
        }
        return this;
    }
}
