/*
 * Carries the protobuf response of a coupon query as a Wire message. It holds five scalar fields
 * and one nested merchant message, each bound to a tag from 1 to 6. A decoder can fill fields one
 * tag at a time through fillTagValue, or a caller can copy another instance through the copy
 * constructor. equals and hashCode compare all six fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CouponQueryPbRep extends Message {

    /**
     * These defaults are not assigned to the fields, so a fresh instance has every field null
     * until it is set.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_ERRORCODE = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_ISFRIEND = "";
    public static final String DEFAULT_PRIZEAMOUNT = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_ERRORCODE = 2;
    public static final int TAG_MEMO = 3;
    public static final int TAG_ISFRIEND = 4;
    public static final int TAG_PRIZEAMOUNT = 5;
    public static final int TAG_PRIZEMERCHANTINFO = 6;
    
    /** 查询结果，成功时返回true，失败时返回false */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    
    /** 综合错误码 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String errorCode;
    
    /** 备注 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String memo;
    
    /** 是否好友 */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String isFriend;
    
    /** 额度 */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String prizeAmount;
    
    /** 品牌商信息部分 */
    @ProtoField(tag = 6)
    public PrizeMerchantInfo prizeMerchantInfo;
    
    /**
     * Leaves every field null.
     */
    public CouponQueryPbRep(){
    	
    }

    /**
     * Copies field references one by one, so prizeMerchantInfo is shared with the source, not
     * cloned. A null source gives an empty message. The cached hash is not copied.
     */
    public CouponQueryPbRep(CouponQueryPbRep builder) {
        super();
        if (builder == null) {
        	return;
        }
        this.success = builder.success;
        this.errorCode = builder.errorCode;
        this.memo = builder.memo;
        this.isFriend = builder.isFriend;
        this.prizeAmount = builder.prizeAmount;
        this.prizeMerchantInfo = builder.prizeMerchantInfo;
    }

	/**
	 * Uses the inherited null-tolerant equals helper, so two fields that are both null count as
	 * equal, and a subclass instance cannot match because the class is final.
	 */
	@Override
    public final boolean equals(Object o) {
      if (o == this) {
    	  return true;
      }
      if (!(o instanceof CouponQueryPbRep)) {
    	  return false;
      }
      CouponQueryPbRep other = (CouponQueryPbRep) o;
      return equals(success, other.success)
              && equals(errorCode, other.errorCode)
              && equals(memo, other.memo)
              && equals(isFriend, other.isFriend)
              && equals(prizeAmount, other.prizeAmount)
              && equals(prizeMerchantInfo, other.prizeMerchantInfo);
    }

    /**
     * Computes the hash once and stores it. Each step multiplies by 37 and adds the next field, so
     * with only prizeAmount set to hash h the result is h*37. Because of the cache, a field
     * changed after the first call is not reflected. If every field is null the result is 0 and is
     * recomputed on each call.
     */
    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
    	result = success != null ? success.hashCode() : 0;
        result = result * 37 + (errorCode != null ? errorCode.hashCode() : 0);
        result = result * 37 + (memo != null ? memo.hashCode() : 0);
        result = result * 37 + (isFriend != null ? isFriend.hashCode() : 0);
        result = result * 37 + (prizeAmount != null ? prizeAmount.hashCode() : 0);
        result = result * 37 + (prizeMerchantInfo != null ? prizeMerchantInfo.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

	/**
	 * Sets the field for one tag and returns this for chaining. Tags outside 1 to 6 are ignored. A
	 * value of the wrong type throws ClassCastException.
	 */
	public final CouponQueryPbRep fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1: {
				success = (Boolean) value;
				break;
			}
			case 2: {
				errorCode = (String) value;
				break;
			}
			case 3: {
				memo = (String) value;
				break;
			}
			case 4: {
				isFriend = (String) value;
				break;
			}
			case 5: {
				prizeAmount = (String) value;
				break;
			}
			case 6: {
				prizeMerchantInfo = (PrizeMerchantInfo) value;
				break;
			}
		}
		return this;
	}
}
