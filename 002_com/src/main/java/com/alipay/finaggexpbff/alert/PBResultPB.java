/*
 * Wraps a single nested PbResultAssetPB, tag 1, as a Wire message. fillTagValue sets it by tag,
 * and the copy constructor shares its reference. equals and hashCode defer to the asset's own
 * equals and hashCode, caching the hash in the inherited field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class PBResultPB extends Message {

    public static final int TAG_ASSET = 1;

    public PbResultAssetPB asset;

    public PBResultPB() {
    }

    public PBResultPB(final PBResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.asset = parbundle.asset;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof PBResultPB) {
                final PBResultPB other = (PBResultPB) obj;
                if (!equals(this.asset, other.asset)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Only tag 1 is recognised, and its value must be a PbResultAssetPB or the cast throws. Any
     * other tag leaves asset unchanged.
     */
    public final PBResultPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.asset = ((PbResultAssetPB) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // With asset null the result is 0, which is never treated as cached, so it is recomputed
        // on each call.
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.asset != null ? this.asset.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
