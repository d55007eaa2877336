/*
 * Holds a two-string request on the Wire Message base with tags 1 and 2, laid out the same way as
 * ContractResquest.
 */
package com.alipay.wealthbffweb.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenResquest extends Message {

    public static final int TAG_INSTID = 1;
    public static final int TAG_SCENE = 2;

    public String instId;

    public String scene;

    public InstOpenResquest() {
    }

    /**
     * Copies instId and scene by reference; null input leaves both null.
     */
    public InstOpenResquest(InstOpenResquest builder) {
        super();
        if (builder != null) {
            this.instId = builder.instId;
            this.scene = builder.scene;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstOpenResquest)) {
            return false;
        }
        InstOpenResquest other = (InstOpenResquest) obj;
        // Two instances match when both fields are equal or both null, via Message's null-aware
        // helper.
        return equals(instId, other.instId)
                && equals(scene, other.scene);
    }

    @Override
    public final int hashCode() {
        // With both fields null the result is 0, which reads as not yet computed, so it is
        // recalculated on every call; otherwise it is cached after the first call.
        int result = hashCode;
        if (result == 0) {
            result = (instId != null ? instId.hashCode() : 0);
            result = result * 37 + (scene != null ? scene.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final InstOpenResquest fillTagValue(final int tag, Object obj) {
    	switch (tag) {
    	case TAG_INSTID:
    		this.instId = (String) obj;
    		break;
    	case TAG_SCENE:
    		this.scene = (String) obj;
    		break;
    	default:
    		break;
    	}
    	return this;
    }

	public static final String DEFAULT_INSTID = "";
	public static final String DEFAULT_SCENE = "";
}
