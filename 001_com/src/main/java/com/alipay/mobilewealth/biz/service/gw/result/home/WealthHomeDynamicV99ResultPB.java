/*
 * Holds the response of a wealth home dynamic query as a Wire protobuf message. Each public field
 * maps to a fixed tag number, and fillTagValue assigns a decoded value by that number. The copy
 * constructor builds one instance from another, and equals compares every field. hashCode caches
 * its result in the inherited hashCode field, so fields should not change once hashCode has been
 * called.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99PB;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class WealthHomeDynamicV99ResultPB extends Message {

	/**
	 * Tag numbers used on the wire; fillTagValue hardcodes the same numbers in its cases, so
	 * changing one here needs the matching case changed too.
	 */
	public static final int TAG_MODULEINFOS = 31;
	public static final int TAG_MARKINFOS = 32;
	public static final int TAG_EXTRAINFO = 15;
	public static final int TAG_GMTMODIFIED = 34;
	public static final int TAG_FORMTOKEN = 14;
	public static final int TAG_FOLLOWACTION = 12;
	public static final int TAG_PASSWORDTOKENCREATOR = 13;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_SUCCESS = 6;
	public static final int TAG_REDDOTUSECACHE = 33;
	public static final int TAG_NOWMD5 = 35;

	/**
	 * Repeated field: fillTagValue stores it through immutableCopyOf and the copy constructor
	 * through copyOf, while every other field is assigned as is.
	 */
	@ProtoField(label = Message.Label.REPEATED, tag = TAG_MODULEINFOS)
	public List<WealthHomeModuleInfoV99PB> moduleInfos;
	@ProtoField(tag = TAG_MARKINFOS)
	public MapStringWealthHomeMarkInfoPB markInfos;
	@ProtoField(tag = TAG_EXTRAINFO)
	public MapStringString extraInfo;
	@ProtoField(tag = TAG_GMTMODIFIED, type = Message.Datatype.STRING)
	public String gmtModified;
	@ProtoField(tag = TAG_FORMTOKEN, type = Message.Datatype.STRING)
	public String formToken;
	@ProtoField(tag = TAG_FOLLOWACTION, type = Message.Datatype.STRING)
	public String followAction;
	@ProtoField(tag = TAG_PASSWORDTOKENCREATOR)
	public PasswordTokenCreatorPB passwordTokenCreator;
	@ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.STRING)
	public String resultCode;
	@ProtoField(tag = TAG_RESULTDESC, type = Message.Datatype.STRING)
	public String resultDesc;
	@ProtoField(tag = TAG_RESULTVIEW, type = Message.Datatype.STRING)
	public String resultView;
	@ProtoField(tag = TAG_SHOWTYPE, type = Message.Datatype.INT32)
	public Integer showType;
	@ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
	public Boolean success;
	@ProtoField(tag = TAG_REDDOTUSECACHE, type = Message.Datatype.BOOL)
	public Boolean redDotUseCache;
	@ProtoField(tag = TAG_NOWMD5, type = Message.Datatype.STRING)
	public String nowMd5;
	
	
	public WealthHomeDynamicV99ResultPB() {
		super();
	}
	
	
	/**
	 * A null argument returns early and leaves every field null. Only moduleInfos goes through
	 * copyOf; passwordTokenCreator, extraInfo and markInfos are assigned by reference, so those
	 * objects are shared with the source message.
	 */
	public WealthHomeDynamicV99ResultPB(WealthHomeDynamicV99ResultPB builder) {
		super();
		
		if(builder == null) {
			return;
		}
		
		this.success = builder.success;
		this.resultCode = builder.resultCode;
		this.resultDesc = builder.resultDesc;
		this.resultView = builder.resultView;
		this.showType = builder.showType;
		this.followAction = builder.followAction;
		this.passwordTokenCreator = builder.passwordTokenCreator;
		this.formToken = builder.formToken;
		this.extraInfo = builder.extraInfo;
		this.moduleInfos = copyOf(builder.moduleInfos);
		this.markInfos = builder.markInfos;
		this.redDotUseCache = builder.redDotUseCache;
		this.gmtModified = builder.gmtModified;
		this.nowMd5 = builder.nowMd5;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof WealthHomeDynamicV99ResultPB)) {
			return false;
		}
		
		WealthHomeDynamicV99ResultPB other = (WealthHomeDynamicV99ResultPB) o;
		
		// All fourteen fields must match, each compared through Message's two-argument equals
		// helper; the chain stops at the first mismatch.
		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.showType, other.showType)
				&& equals(this.followAction, other.followAction)
				&& equals(this.passwordTokenCreator, other.passwordTokenCreator)
				&& equals(this.formToken, other.formToken)
				&& equals(this.extraInfo, other.extraInfo)
				&& equals(this.moduleInfos, other.moduleInfos)
				&& equals(this.markInfos, other.markInfos)
				&& equals(this.redDotUseCache, other.redDotUseCache)
				&& equals(this.gmtModified, other.gmtModified)
				&& equals(this.nowMd5, other.nowMd5);
	}
	
	/**
	 * Sets the field whose tag equals fieldNumber and returns this, so calls can chain. Each cast
	 * is unchecked at run time, so a value of the wrong type throws ClassCastException. Any number
	 * without a case, such as 11 or 16, falls to the default branch and is ignored.
	 */
	public final WealthHomeDynamicV99ResultPB fillTagValue(int fieldNumber,
            Object fieldValue) {
        switch (fieldNumber) {
            case 6: this.success = (Boolean) fieldValue; break;
            case 7: this.resultCode = (String) fieldValue; break;
            case 8: this.resultDesc = (String) fieldValue; break;
            case 9: this.resultView = (String) fieldValue; break;
            case 10: this.showType = (Integer) fieldValue; break;
            
            case 12: this.followAction = (String) fieldValue; break;
            case 13: this.passwordTokenCreator = (PasswordTokenCreatorPB) fieldValue; break;
            case 14: this.formToken = (String) fieldValue; break;
            case 15: this.extraInfo = (MapStringString) fieldValue; break;
            
            // The generic cast does not check element types, so a list holding other objects is
            // accepted here and only fails when an element is read.
            case 31: this.moduleInfos = immutableCopyOf((List<WealthHomeModuleInfoV99PB>) fieldValue); break;
            case 32: this.markInfos = (MapStringWealthHomeMarkInfoPB) fieldValue; break;
            case 33: this.redDotUseCache = (Boolean) fieldValue; break;
            case 34: this.gmtModified = (String) fieldValue; break;
            case 35: this.nowMd5 = (String) fieldValue; break;
            
            default: break;
        }
        return this;
    }

	@Override
	public final int hashCode() {
		// A result of 0 counts as not yet cached, so a message whose fields hash to 0 is rehashed
		// on every call.
		int result = this.hashCode;
		if (result == 0) {
			// Each field folds in as result * 37 + fieldHash. With every field null, the sum stays
			// 0 until moduleInfos adds 1; the four fields after it each multiply by 37, giving
			// 37^4 = 1874161.
			result = this.success != null ? this.success.hashCode() : 0;
			result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
			result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
			result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
			result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
			result = result * 37 + (this.followAction != null ? this.followAction.hashCode() : 0);
			result = result * 37 + (this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0);
			result = result * 37 + (this.formToken != null ? this.formToken.hashCode() : 0);
			result = result * 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
			// a missing repeated field hashes as 1
			result = result * 37 + (this.moduleInfos != null ? this.moduleInfos.hashCode() : 1);
			result = result * 37 + (this.markInfos != null ? this.markInfos.hashCode() : 0);
			result = result * 37 + (this.redDotUseCache != null ? this.redDotUseCache.hashCode() : 0);
			result = result * 37 + (this.gmtModified != null ? this.gmtModified.hashCode() : 0);
			result = result * 37 + (this.nowMd5 != null ? this.nowMd5.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
	
	/**
	 * Fallback values for unset fields. The constructors and fillTagValue never apply them, so an
	 * unset field reads as null, not as these values.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;

	public static final String DEFAULT_RESULTCODE = "";

	public static final String DEFAULT_RESULTDESC = "";

	public static final String DEFAULT_RESULTVIEW = "";

	public static final Integer DEFAULT_SHOWTYPE = 0;
	
	public static final String DEFAULT_FOLLOWACTION = "";

	public static final String DEFAULT_FORMTOKEN = "";

	/**
	 * Collections.emptyList() is immutable, so adding to this list throws
	 * UnsupportedOperationException.
	 */
	public static final List<WealthHomeModuleInfoV99PB> DEFAULT_MODULEINFOS = Collections.emptyList();

	public static final Boolean DEFAULT_REDDOTUSECACHE = false;

	public static final String DEFAULT_GMTMODIFIED = "";

	public static final String DEFAULT_NOWMD5 = "";

}
