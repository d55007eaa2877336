/*
 * Wire Message with fourteen nullable public fields that callers set either directly or by tag
 * number through fillTagValue. Each TAG_ constant is the number fillTagValue switches on, and the
 * DEFAULT_ constants give one default per field. equals and hashCode both cover exactly the same
 * fourteen fields, so equal messages always hash alike. hashCode caches its result in the
 * inherited hashCode field. The copy constructor takes every field reference from another
 * instance.
 */
package com.alipay.pushcore.biz.link;

import com.squareup.wire.Message;

/**
 * 会话初始化请求协议
 *
 */
public final class PushInit 
	extends Message 
{
	
    /**
     * Tag numbers run 1 to 14 in field order and are the keys fillTagValue switches on, so
     * renumbering one changes which field that tag fills.
     */
    public static final int TAG_MSPTID = 1;
    
    /**
	 * 握手协议版本
	 */
    public static final int TAG_PUSHVERSION = 2;
    
    /**
	 * 客户端appId
	 */
    public static final int TAG_APPID = 3;
    
    /**
	 * 初始化触发时机
	 */
    public static final int TAG_TRIGGER = 4;
    
    /**
	 * 上次读取的广播消息id
	 */
    public static final int TAG_LASTBROADCASTID = 5;
    
    /**
	 * 基站信息
	 */
    public static final int TAG_LBSINFO = 6;
    
    /**
	 * ip地址信息
	 */
    public static final int TAG_IPPINFO = 7;
    
    /**
	 * 上次连接使用的token
	 */
    public static final int TAG_LASTDEVICETOKEN = 8;
    
    /**
	 * 移动网络状态
	 */
    public static final int TAG_MOBILESTATUS = 9;
    
    /**
     * Tags 10 to 13 fill the Integer and Long fields, and fillTagValue casts the incoming value to
     * exactly that boxed type.
     */
    public static final int TAG_COMMANDTYPE = 10;
    
    public static final int TAG_COMMANDVERSION = 11;
    
    public static final int TAG_PRECLOSE = 12;
    
    public static final int TAG_CURCREATE = 13;
    
    /**
	 * 用户开关
	 */
    public static final int TAG_PUSHSWITCH = 14;
    
    public static final String DEFAULT_MSPTID = "";

    /**
	 * 握手协议版本
	 */
    public static final String DEFAULT_PUSHVERSION = "";

    /**
	 * 客户端appId
	 */
    public static final String DEFAULT_APPID = "";

    /**
	 * 初始化触发时机
	 */
    public static final String DEFAULT_TRIGGER = "";

    /**
	 * 上次读取的广播消息id
	 */
    public static final String DEFAULT_LASTBROADCASTID = "";

    /**
	 * 基站信息
	 */
    public static final String DEFAULT_LBSINFO = "";

    /**
	 * ip地址信息
	 */
    public static final String DEFAULT_IPPINFO = "";

    /**
	 * 上次连接使用的token
	 */
    public static final String DEFAULT_LASTDEVICETOKEN = "";

    /**
	 * 移动网络状态
	 */
    public static final Boolean DEFAULT_MOBILESTATUS = Boolean.valueOf(false);

    public static final Integer DEFAULT_COMMANDTYPE = Integer.valueOf(0);

    public static final Integer DEFAULT_COMMANDVERSION = Integer.valueOf(0);

    public static final Long DEFAULT_PRECLOSE = Long.valueOf(0L);

    public static final Long DEFAULT_CURCREATE = Long.valueOf(0L);

    /**
	 * 用户开关
	 */
    public static final String DEFAULT_PUSHSWITCH = "";

    /**
     * Neither constructor assigns the DEFAULT_ values, so each field stays null until it is set,
     * and code reading these fields must handle null.
     */
    public String mspTid;

    /**
	 * 握手协议版本
	 */
    public String pushVersion;

    /**
	 * 客户端appId
	 */
    public String appId;

    /**
	 * 初始化触发时机
	 */
    public String trigger;

    /**
	 * 上次读取的广播消息id
	 */
    public String lastBroadcastId;

    /**
	 * 基站信息
	 */
    public String lbsInfo;

    /**
	 * ip地址信息
	 */
    public String ippInfo;

    /**
	 * 上次连接使用的token
	 */
    public String lastDeviceToken;

    /**
	 * 移动网络状态
	 */
    public Boolean mobileStatus;

    public Integer commandType;

    public Integer commandVersion;

    public Long preClose;

    public Long curCreate;

    /**
	 * 用户开关
	 */
    public String pushSwitch;

    /**
     * The same instance is equal, and any non-PushInit, including null, is not. Otherwise all
     * fourteen fields are compared pairwise with Message's two-argument equals helper, which
     * accepts nulls on either side.
     */
    @Override
    public final boolean equals(final Object other) 
    {
        if (other == this) 
        {
            return true;
        }
        else
        {
        	if (!(other instanceof PushInit)) 
        	{
                return false;
            }
        	else
        	{
        		final PushInit rhs = (PushInit)other;
                return (equals(mspTid, rhs.mspTid)) && (equals(pushVersion, rhs.pushVersion)) && (equals(appId, rhs.appId)) && (equals(trigger, rhs.trigger)) && (equals(lastBroadcastId, rhs.lastBroadcastId)) && (equals(lbsInfo, rhs.lbsInfo)) && (equals(ippInfo, rhs.ippInfo)) && (equals(lastDeviceToken, rhs.lastDeviceToken)) && (equals(mobileStatus, rhs.mobileStatus)) && (equals(commandType, rhs.commandType)) && (equals(commandVersion, rhs.commandVersion)) && (equals(preClose, rhs.preClose)) && (equals(curCreate, rhs.curCreate)) && (equals(pushSwitch, rhs.pushSwitch));
        	}
        }
    }

    /**
     * Assigns value to the field for tag and returns this for chaining. An unknown tag changes
     * nothing, and a null value clears the field. A value of the wrong type throws
     * ClassCastException; for example, fillTagValue(TAG_COMMANDTYPE, 5L) fails because a Long is
     * not an Integer.
     */
    public final PushInit fillTagValue(int tag, Object value) {
	    switch (tag){
	    	case TAG_MSPTID:
	    		mspTid = (String) value;
	    		break;
	    	case TAG_PUSHVERSION:
	    		pushVersion = (String) value;
	    		break;
	    	case TAG_APPID:
	    		appId = (String) value;
	    		break;
	    	case TAG_TRIGGER:
	    		trigger = (String) value;
	    		break;
	    	case TAG_LASTBROADCASTID:
	    		lastBroadcastId = (String) value;
	    		break;
	    	case TAG_LBSINFO:
	    		lbsInfo = (String) value;
	    		break;
	    	case TAG_IPPINFO:
	    		ippInfo = (String) value;
	    		break;
	    	case TAG_LASTDEVICETOKEN:
	    		lastDeviceToken = (String) value;
	    		break;
	    	case TAG_MOBILESTATUS:
	    		mobileStatus = (Boolean) value;
	    		break;
	    	case TAG_COMMANDTYPE:
	    		commandType = (Integer) value;
	    		break;
	    	case TAG_COMMANDVERSION:
	    		commandVersion = (Integer) value;
	    		break;
	    	case TAG_PRECLOSE:
	    		preClose = (Long) value;
	    		break;
	    	case TAG_CURCREATE:
	    		curCreate = (Long) value;
	    		break;
	    	case TAG_PUSHSWITCH:
	    		pushSwitch = (String) value;
	    		break;
	    	default:
	    		break;
	    }
	    return this;
    }

    /**
     * Leaves every field null.
     */
    public PushInit(){}

    /**
     * Copies each field reference from builder. A null builder gives an instance with every field
     * null, the same as the no-argument constructor.
     */
    public PushInit(PushInit builder)
    {
    	super();
        if (builder == null) {
            return;
        }

        mspTid = builder.mspTid;
        pushVersion = builder.pushVersion;
        appId = builder.appId;
        trigger = builder.trigger;
        lastBroadcastId = builder.lastBroadcastId;
        lbsInfo = builder.lbsInfo;
        ippInfo = builder.ippInfo;
        lastDeviceToken = builder.lastDeviceToken;
        mobileStatus = builder.mobileStatus;
        commandType = builder.commandType;
        commandVersion = builder.commandVersion;
        preClose = builder.preClose;
        curCreate = builder.curCreate;
        pushSwitch = builder.pushSwitch;
    }

    @Override
    public final int hashCode()
    {
        // Zero in the inherited cache means not yet computed. A message whose hash works out to
        // zero, such as one with every field null, is therefore recomputed on each call.
        int i = this.hashCode;
        if (i == 0)
        {
          // Each field folds in as j = (fieldHash + j) * 37, with null counting as 0, and the last
          // field is added without the multiply. Example: with only mspTid set, having hash h, the
          // result is h times 37 to the 13th power, wrapping on int overflow.
          int j = 0;
          i = mspTid != null ? mspTid.hashCode() : 0;
          j = (i + j) * 37;

          i = pushVersion != null ? pushVersion.hashCode() : 0;
          j = (i + j) * 37;

          i = appId != null ? appId.hashCode() : 0;
          j = (i + j) * 37;

          i = trigger != null ? trigger.hashCode() : 0;
          j = (i + j) * 37;

          i = lastBroadcastId != null ? lastBroadcastId.hashCode() : 0;
          j = (i + j) * 37;

          i = lbsInfo != null ? lbsInfo.hashCode() : 0;
          j = (i + j) * 37;

          i = ippInfo != null ? ippInfo.hashCode() : 0;
          j = (i + j) * 37;

          i = lastDeviceToken != null ? lastDeviceToken.hashCode() : 0;
          j = (i + j) * 37;

          i = mobileStatus != null ? mobileStatus.hashCode() : 0;
          j = (i + j) * 37;

          i = commandType != null ? commandType.hashCode() : 0;
          j = (i + j) * 37;

          i = commandVersion != null ? commandVersion.hashCode() : 0;
          j = (i + j) * 37;

          i = preClose != null ? preClose.hashCode() : 0;
          j = (i + j) * 37;

          i = curCreate != null ? curCreate.hashCode() : 0;
          j = (i + j) * 37;

          i = pushSwitch != null ? pushSwitch.hashCode() : 0;
          j = i + j;

          i = j;
          // Stores the result so later calls return it without recomputing.
          this.hashCode = i;
        }
        return i;
    }
}
