/*
 * Carries a scene record of three strings, sceneCode, sceneName and bizType, as a Wire message,
 * with tags 1 to 3 naming each field. Value equality and a cached hash cover all three fields, and
 * fillTagValue sets a field by its tag number.
 */
package com.alipay.mobiledataprod.biz.vo;

import com.squareup.wire.Message;

public final class SceneVOPB extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_SCENENAME = "";
    public static final int TAG_BIZTYPE = 3;
    public static final int TAG_SCENECODE = 1;
    public static final int TAG_SCENENAME = 2;
    /**
     * Fields start as null; nothing in this class assigns the DEFAULT_ constants to them.
     */
    public String bizType;
    public String sceneCode;
    public String sceneName;

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed. Each field's hash, 0 for null, is folded in tag order as h = h * 37 +
        // fieldHash. With all fields null the result is 0, so it is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        String str = this.sceneCode;
        int i2 = 0;
        int hashCode2 = ((str != null ? str.hashCode() : 0) * 37) + 0;
        str = this.sceneName;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        str = this.bizType;
        if (str != null) {
            i2 = str.hashCode();
        }
        i2 = hashCode + i2;
        this.hashCode = i2;
        return i2;
    }

    public SceneVOPB() {
    }

    public SceneVOPB(SceneVOPB sceneVOPB) {
        super();
        // A null source yields a message with all fields null; otherwise the string references are
        // shared.
        if (sceneVOPB != null) {
            this.sceneCode = sceneVOPB.sceneCode;
            this.sceneName = sceneVOPB.sceneName;
            this.bizType = sceneVOPB.bizType;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SceneVOPB)) {
            return false;
        }
        SceneVOPB sceneVOPB = (SceneVOPB) o;
        if (!equals(this.sceneCode, sceneVOPB.sceneCode) || !equals(this.sceneName, sceneVOPB.sceneName) || !equals(this.bizType, sceneVOPB.bizType)) {
            return false;
        }
        return true;
    }

    // Sets the field that belongs to the given tag; unknown tags are ignored.
    public final SceneVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneCode = (String) value;
                break;
            case 2:
                this.sceneName = (String) value;
                break;
            case 3:
                this.bizType = (String) value;
                break;
            default:
                break;
        }
        return this;
    }
}
