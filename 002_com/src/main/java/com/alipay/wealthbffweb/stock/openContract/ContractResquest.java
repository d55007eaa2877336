/*
 * Holds a two-string request message on the Wire Message base, tags 1 and 2, with field-wise
 * equality and a cached hash.
 */
package com.alipay.wealthbffweb.stock.openContract;

import com.squareup.wire.Message;

public final class ContractResquest extends Message {

    public static final int TAG_INSTID = 1;
    public static final int TAG_SCENE = 2;

    public String instId;

    public String scene;

    public ContractResquest() {
    }

    /**
     * Copies both references; a null argument leaves both fields null.
     */
    public ContractResquest(ContractResquest builder) {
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
        if (!(obj instanceof ContractResquest)) {
            return false;
        }
        ContractResquest other = (ContractResquest) obj;
        return equals(instId, other.instId)
                && equals(scene, other.scene);
    }

    @Override
    public final int hashCode() {
        // Kept in the inherited hashCode field after the first nonzero result. Example: instId "a"
        // (hash 97) and scene null give 97 * 37 + 0 = 3589.
        int result = hashCode;
        if (result == 0) {
            result = (instId != null ? instId.hashCode() : 0);
            result = result * 37 + (scene != null ? scene.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unmatched tag is ignored and this is returned unchanged; a non-String value throws
     * ClassCastException.
     */
    public final ContractResquest fillTagValue(final int tag, Object obj) {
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
