/*
 * Carries the stockCode that queryIntroductionV51 is asked about, as a single-field Wire protobuf
 * message that can be filled by tag, copied, compared and hashed.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.request;

import com.squareup.wire.Message;

public final class IntroV51RequestPB extends Message {

    public static final String DEFAULT_STOCKCODE = "";

    public static final int TAG_STOCKCODE = 1;

    public String stockCode;

    public IntroV51RequestPB() {}

    public IntroV51RequestPB(IntroV51RequestPB other) {
        super();
        if (other == null) {
            return;
        }
        this.stockCode = other.stockCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntroV51RequestPB)) return false;
        IntroV51RequestPB other = (IntroV51RequestPB) o;
        return equals(stockCode, other.stockCode);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the stockCode's own hash, or 0 when it is null. A result of 0 is never
            // held as cached, so it is computed again on each call.
            result = stockCode != null ? stockCode.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    /**
     * Only tag 1 is recognised, and its value must be a String.
     */
    public final IntroV51RequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:{
                this.stockCode = (String) value;
                break;
            }
        }
        return this;
    }
}
