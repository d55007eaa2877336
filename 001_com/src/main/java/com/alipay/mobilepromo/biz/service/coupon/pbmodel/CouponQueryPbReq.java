/*
 * Carries the protobuf request of a coupon query as a Wire message with three string fields under
 * tags 1 to 3. It is filled through fillTagValue or the copy constructor. equals and hashCode
 * cover all three fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CouponQueryPbReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SEEDID = "";
    public static final String DEFAULT_ISFRIEND = "";
    public static final int TAG_SEEDID = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_ISFRIEND = 3;
    
    /** 业务流水号 */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String seedId;
    
    /** 领取者支付宝会员号 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userId;
    
    /** 领取者是否为发券者好友 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String isFriend;
    
    public CouponQueryPbReq(){
    	
    }

    /**
     * Copies the three references. A null source leaves all fields null.
     */
    public CouponQueryPbReq(CouponQueryPbReq builder) {
        super();
        if (builder == null) {
        	return;
        }
        this.seedId = builder.seedId;
        this.userId = builder.userId;
        this.isFriend = builder.isFriend;
    }

	@Override
    public final boolean equals(Object o) {
      if (o == this) {
    	  return true;
      }
      if (!(o instanceof CouponQueryPbReq)) {
    	  return false;
      }
      CouponQueryPbReq other = (CouponQueryPbReq) o;
      return equals(seedId, other.seedId)
              && equals(userId, other.userId)
              && equals(isFriend, other.isFriend);
    }

    /**
     * Hashes in tag order. With only isFriend set to hash h the result is h, and with only seedId
     * set it is h*37*37, that is h*1369. A nonzero result is cached, so later field changes are
     * not reflected.
     */
    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
    	result = seedId != null ? seedId.hashCode() : 0;
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        result = result * 37 + (isFriend != null ? isFriend.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

	/**
	 * Assigns by tag and returns this. Unknown tags are ignored, and a value that is not a String
	 * throws ClassCastException.
	 */
	public final CouponQueryPbReq fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1: {
				seedId = (String) value;
				break;
			}
			case 2: {
				userId = (String) value;
				break;
			}
			case 3: {
				isFriend = (String) value;
				break;
			}
		}
		return this;
	}
}
