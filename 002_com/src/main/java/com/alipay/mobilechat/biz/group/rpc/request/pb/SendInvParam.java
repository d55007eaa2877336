/*
 * Holds a key-value string pair as a Wire protobuf message, with the key on tag 1 and the value on
 * tag 2. Instances are cloned by the copy constructor, filled by tag while decoding, and compared
 * and hashed with the key first, then the value.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class SendInvParam extends Message
{
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;
    
    public SendInvParam() {}
    
    public SendInvParam(final SendInvParam sendInvParam) {
        super();
        if (sendInvParam != null) {
            this.key = sendInvParam.key;
            this.value = sendInvParam.value;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof SendInvParam && equals(this.key, ((SendInvParam)o).key) && equals(this.value, ((SendInvParam)o).value));
    }
    
    /**
     * Unknown tags are ignored; a non-String value throws ClassCastException.
     */
    public final SendInvParam fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                this.key = (String)o;
                break;
            }
            case 2: {
                this.value = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The hash is cached after the first call, and 0 means not yet computed.
        if ((hashCode = this.hashCode) == 0) {
            int valueHash = 0;
            String unused = null;
            int keyHash;
            if (this.key != null) {
                keyHash = this.key.hashCode();
            }
            else {
                keyHash = 0;
                unused = null;
            }
            final int afterKey = keyHash * 37;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            // Swapping key and value changes the hash: key "a" with value "b" gives 97*37+98 =
            // 3687, while key "b" with value "a" gives 3723.
            hashCode = afterKey + valueHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
