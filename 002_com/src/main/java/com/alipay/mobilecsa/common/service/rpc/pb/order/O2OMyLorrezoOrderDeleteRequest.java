/*
 * Carries the two values of an order delete call, an order id string and a creation time held as a
 * Long, as a Wire protobuf message. The fields can be filled in three ways: by tag through
 * fillTagValue, by copying another instance, or by direct assignment. equals and hashCode both
 * look at the same two fields, so requests with equal values match.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

public final class O2OMyLorrezoOrderDeleteRequest extends Message {
    /**
     * None of the DEFAULT_ values is assigned by the constructors, so a new request holds null in
     * both fields until they are set.
     */
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final String DEFAULT_ORDERID = "";
    public static final int TAG_GMTCREATE = 2;
    public static final int TAG_ORDERID = 1;
    public Long gmtCreate;
    public String orderId;

    /**
     * Copies both references from the source. A null argument leaves both fields null, as the
     * no-argument constructor does.
     */
    public O2OMyLorrezoOrderDeleteRequest(O2OMyLorrezoOrderDeleteRequest o2OMyLorrezoOrderDeleteRequest) {
        super();
        if (o2OMyLorrezoOrderDeleteRequest != null) {
            this.orderId = o2OMyLorrezoOrderDeleteRequest.orderId;
            this.gmtCreate = o2OMyLorrezoOrderDeleteRequest.gmtCreate;
        }
    }

    /**
     * A tag other than 1 or 2 falls through the switch and changes nothing. A non-null value of
     * the wrong type throws ClassCastException. The method returns this, so calls can chain.
     */
    public final O2OMyLorrezoOrderDeleteRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.orderId = (String) obj;
                break;
            case 2:
                this.gmtCreate = (Long) obj;
                break;
        }
        return this;
    }

    public O2OMyLorrezoOrderDeleteRequest() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMyLorrezoOrderDeleteRequest)) {
            return false;
        }
        O2OMyLorrezoOrderDeleteRequest o2OMyLorrezoOrderDeleteRequest = (O2OMyLorrezoOrderDeleteRequest) obj;
        return equals(this.orderId, o2OMyLorrezoOrderDeleteRequest.orderId) && equals(this.gmtCreate, o2OMyLorrezoOrderDeleteRequest.gmtCreate);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed.
        // Example: with orderId null and gmtCreate 5L, the hash is 0*37 + 5 = 5.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = 0;
            int hashCode2 = (this.orderId != null ? this.orderId.hashCode() : 0) * 37;
            if (this.gmtCreate != null) {
                hashCode = this.gmtCreate.hashCode();
            }
            i = hashCode2 + hashCode;
            this.hashCode = i;
        }
        return i;
    }
}
