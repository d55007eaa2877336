/*
 * Wire protobuf message for the result of handling a friend relation, with boxed fields that are
 * null when unset. Fields are filled directly, by the copy constructor, or tag by tag through
 * fillTagValue, whose TAG_ constants number the six fields 1 to 6. equals and hashCode both cover
 * all six fields. hashCode caches its result in the field inherited from Message, so fields must
 * not change once the message has been hashed.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.FriendVOPB;
import com.squareup.wire.Message;

/**
 * 
* @Name: HandleRelaionResultPB
* @Description: the class of result
 */
public final class HandleRelaionResultPB extends Message {

	/** 处理结果 */
    public Boolean success;
    
    /** 结果码 */
    public Integer resultCode;
    
    /** 错误描述 */
    public String resultDesc;

    /** 处理好友回应后的好友最新信息 */
    public FriendVOPB friendVO;

    /** 弹框类型 */
    public Integer toastType;
    
	/**
	 * Same name and type as the string field in HandleRelaionResult; tag 6.
	 */
	public String addReqSetShowRealName;

    /**
     * 
     * @function:default constructor
     */
    public HandleRelaionResultPB() {
		super();
	}

    /**
     * 
     * @function:constructor with parameter
     * @param parbundle
     */
	public HandleRelaionResultPB(HandleRelaionResultPB parbundle) {
		super();
		// A null source leaves every field null instead of throwing.
		if (parbundle == null) {
			return;
		}
		this.success = parbundle.success;
		this.resultCode = parbundle.resultCode;
		this.resultDesc = parbundle.resultDesc;
		// friendVO is shared by reference with the source, so both messages point at one
		// FriendVOPB.
		this.friendVO = parbundle.friendVO;
		this.toastType = parbundle.toastType;
		this.addReqSetShowRealName = parbundle.addReqSetShowRealName;
	}

    /**
     * Field numbers that fillTagValue switches on to route a decoded value; for example, tag 4
     * sets friendVO.
     */
    public static final int TAG_SUCCESS=1;
    public static final int TAG_RESULTCODE=2;
    public static final int TAG_RESULTDESC =3;
    public static final int TAG_FRIENDVO=4;
    public static final int TAG_TOASTTYPE=5;
    public static final int TAG_ADDREQSETSHOWREALNAME=6;
    
    /**
     * 
     * @function: fill tag and value
     * @param tag
     * @param value
     * @return
     */
    public final HandleRelaionResultPB fillTagValue(int tag, Object value) {
        // An unknown tag matches no case and changes nothing. A value of the wrong type throws
        // ClassCastException, and a null value clears the field.
        switch(tag) {
        	case TAG_SUCCESS:
        		this.success = (Boolean) value;
        		break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer)value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String)value;
                break;
            case TAG_FRIENDVO:
                this.friendVO = (FriendVOPB) value;
                break;
            case TAG_TOASTTYPE:
                this.toastType = (Integer)value;
                break;
            case TAG_ADDREQSETSHOWREALNAME:
                this.addReqSetShowRealName =  (String)value;
                break;
        }
        // Returns this so calls can be chained, for example fillTagValue(1, true).fillTagValue(2,
        // 100).
        return this;
    }

    /**
     * @function: override the equals method
     */
    @Override
    public final boolean equals(Object param) {
        if (param == this) {
            return true;
        }
        if (!(param instanceof HandleRelaionResultPB)) {
            return false;
        }
        HandleRelaionResultPB parbundle = (HandleRelaionResultPB)param;
        // Uses Message's two-argument equals, which treats two nulls as equal, so two fresh
        // messages compare equal.
        return (equals(success, parbundle.success))
        	   && (equals(resultCode, parbundle.resultCode))
                && (equals(resultDesc, parbundle.resultDesc))
                && (equals(friendVO, parbundle.friendVO))
                && (equals(toastType, parbundle.toastType))
                && (equals(addReqSetShowRealName, parbundle.addReqSetShowRealName));
    }

    /**
     * Defaults for five of the six fields: success false, code 100, toast type 1, and empty
     * strings; friendVO has none.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 100;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_TOASTTYPE = 1;
    public static final String DEFAULT_ADDREQSETSHOWREALNAME = "";
    
    /**
     * 
     * @function: override the hashCode method
     */
    @Override
    public final int hashCode() {
        // Zero in the inherited cache field means not yet computed, so a set of fields that truly
        // hashes to zero is recomputed on every call.
        int hashCodeValue = hashCode;
        if (hashCodeValue == 0) {
        	// Combines the fields in a fixed order with multiplier 37, counting null as 0, and int
        	// overflow wraps silently. For example, with only toastType set to 1 the result is
        	// ((0*37+0)*37+1)*37+0 = 37.
        	hashCodeValue = (((success != null)?success.hashCode():0) * 37 + ((resultCode != null)?resultCode.hashCode():0)) * 37 + ((resultDesc != null)?resultDesc.hashCode():0);
            hashCodeValue = ((hashCodeValue*37 + ((friendVO != null)?friendVO.hashCode():0)) * 37 + ((toastType != null)?toastType.hashCode():0)) * 37 + ((addReqSetShowRealName != null)?addReqSetShowRealName.hashCode():0);
            // Stores the result so later calls skip the arithmetic; the stored value no longer
            // matches if a field is changed after this point.
            hashCode = hashCodeValue;
        }
        return hashCodeValue;
    }
}
