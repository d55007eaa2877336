/*
 * Represents a sign result message with no fields, so every instance equals every other, hashes to
 * 0, and fillTagValue ignores any tag.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class SignResultPB extends Message
{
    
    public SignResultPB() {
    }
    
    public SignResultPB(final SignResultPB other) {
        super();
    }
    
    public final SignResultPB fillTagValue(final int tag, final Object value) {
        return this;
    }
    
    @Override
    public final boolean equals(final Object other) {
        return other instanceof SignResultPB;
    }
    
    @Override
    public final int hashCode() {
        return 0;
    }
}
