/*
 * Wire protocol-buffer message that carries a security-verification outcome: a success flag,
 * result code, description and view, show type, follow action, password token creator, form token,
 * an extra string map and two ids. Each field's ProtoField tag matches one TAG_ constant and one
 * case in fillTagValue, so a decoder can set fields by tag number. The copy constructor, equals
 * and hashCode all cover the same eleven fields. A new field needs a TAG_ constant, a switch case
 * and a line in each of those three methods.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundSecurityVerifyResultPB extends Message {

	/**
	 * Default values per field: empty strings, zero for showType and false for success. Nothing in
	 * this class assigns them, so the fields stay null until set.
	 */
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final String DEFAULT_FOLLOWACTION = "";
	public static final String DEFAULT_FORMTOKEN = "";
	public static final String DEFAULT_SECURITYVERIFYID = "";
	public static final String DEFAULT_SECURITYID = "";
	public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf( 0 );
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf( false );
	/**
	 * Tag numbers, listed here alphabetically by field name. Each must equal the tag in the
	 * matching ProtoField annotation and fillTagValue case. Tag 11 and tags 17 to 30 belong to no
	 * field here.
	 */
	public static final int TAG_EXTRAINFO = 15;
	public static final int TAG_FOLLOWACTION = 12;
	public static final int TAG_FORMTOKEN = 14;
	public static final int TAG_PASSWORDTOKENCREATOR = 13;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SECURITYID = 31;
	public static final int TAG_SECURITYVERIFYID = 16;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_SUCCESS = 6;

	@ProtoField( tag = 6, type = Message.Datatype.BOOL )
	public Boolean success;

	@ProtoField( tag = 7, type = Message.Datatype.STRING )
	public String resultCode;

	@ProtoField( tag = 8, type = Message.Datatype.STRING )
	public String resultDesc;

	@ProtoField( tag = 9, type = Message.Datatype.STRING )
	public String resultView;

	@ProtoField( tag = 10, type = Message.Datatype.INT32 )
	public Integer showType;

	@ProtoField( tag = 12, type = Message.Datatype.STRING )
	public String followAction;

	/**
	 * The annotation gives no type, so this field is carried as a nested PasswordTokenCreatorPB
	 * message rather than a scalar.
	 */
	@ProtoField( tag = 13 )
	public PasswordTokenCreatorPB passwordTokenCreator;

	@ProtoField( tag = 14, type = Message.Datatype.STRING )
	public String formToken;

	/**
	 * A nested MapStringString message that holds the extra key/value pairs as a repeated list of
	 * entries.
	 */
	@ProtoField( tag = 15 )
	public MapStringString extraInfo;

	@ProtoField( tag = 16, type = Message.Datatype.STRING )
	public String securityVerifyId;

	/**
	 * The tag, not the declaration order, identifies the field on the wire, so 31 must stay as it
	 * is even though it sits far from the others.
	 */
	@ProtoField( tag = 31, type = Message.Datatype.STRING )
	public String securityId;

	public FundSecurityVerifyResultPB()
	{
	}

	/**
	 * Copies every field from another instance, and a null argument leaves a blank message. The
	 * nested passwordTokenCreator and extraInfo objects are assigned by reference, so both
	 * messages point at the same objects.
	 */
	public FundSecurityVerifyResultPB( FundSecurityVerifyResultPB builder )
	{
		super();
		if ( builder == null )
		{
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
		this.securityVerifyId = builder.securityVerifyId;
		this.securityId = builder.securityId;
	}

	/**
	 * Compares all eleven fields through Message's two-argument equals helper. Two separate
	 * messages holding equal values are therefore equal.
	 */
	@Override
	public final boolean equals(Object obj)
	{
		if ( obj == this )
		{
			return true;
		}
		if ( !( obj instanceof FundSecurityVerifyResultPB ) )
		{
			return false;
		}
		FundSecurityVerifyResultPB o = ( FundSecurityVerifyResultPB ) obj;
		return equals( success, o.success )
				&& equals( resultCode, o.resultCode )
				&& equals( resultDesc, o.resultDesc )
				&& equals( resultView, o.resultView )
				&& equals( showType, o.showType )
				&& equals( followAction, o.followAction )
				&& equals( passwordTokenCreator, o.passwordTokenCreator )
				&& equals( formToken, o.formToken )
				&& equals( extraInfo, o.extraInfo )
				&& equals( securityVerifyId, o.securityVerifyId )
				&& equals( securityId, o.securityId );
	}

	@Override
	public final int hashCode()
	{
		// hashCode is a cached field inherited from Message, where zero means not yet computed.
		// Fields must not change after the first call, or the cached value no longer matches them.
		// A real hash of zero is recomputed on every call.
		int result = hashCode;
		if ( result != 0 )
		{
			return result;
		}
		// A null field counts as zero, and each step multiplies by 37 and adds the next field's
		// hash. With success = true (hash 1231) and all other fields null, the result is 1231
		// times 37 to the tenth power, wrapped in int arithmetic.
		result = success != null ? success.hashCode() : 0;
		result = result * 37 + ( resultCode != null ? resultCode.hashCode() : 0 );
		result = result * 37 + ( resultDesc != null ? resultDesc.hashCode() : 0 );
		result = result * 37 + ( resultView != null ? resultView.hashCode() : 0 );
		result = result * 37 + ( showType != null ? showType.hashCode() : 0 );
		result = result * 37 + ( followAction != null ? followAction.hashCode() : 0 );
		result = result * 37 + ( passwordTokenCreator != null ? passwordTokenCreator.hashCode() : 0 );
		result = result * 37 + ( formToken != null ? formToken.hashCode() : 0 );
		result = result * 37 + ( extraInfo != null ? extraInfo.hashCode() : 0 );
		result = result * 37 + ( securityVerifyId != null ? securityVerifyId.hashCode() : 0 );
		result = result * 37 + ( securityId != null ? securityId.hashCode() : 0 );
		hashCode = result;
		return result;
	}

	/**
	 * Sets the one field that a tag number names and returns this, so calls can chain. The value
	 * is stored as given after a cast to the field's type, so a value of the wrong type throws
	 * ClassCastException. A tag with no case, such as 11, is silently ignored.
	 */
	public final FundSecurityVerifyResultPB fillTagValue(
			final int tag, final Object value )
	{
		switch ( tag )
		{
			case 6 :
				this.success = ( Boolean ) value;
				break;
			case 7 :
				this.resultCode = ( String ) value;
				break;
			case 8 :
				this.resultDesc = ( String ) value;
				break;
			case 9 :
				this.resultView = ( String ) value;
				break;
			case 10 :
				this.showType = ( Integer ) value;
				break;
			case 12 :
				this.followAction = ( String ) value;
				break;
			case 13 :
				this.passwordTokenCreator = ( PasswordTokenCreatorPB ) value;
				break;
			case 14 :
				this.formToken = ( String ) value;
				break;
			case 15 :
				this.extraInfo = ( MapStringString ) value;
				break;
			case 16 :
				this.securityVerifyId = ( String ) value;
				break;
			case 31 :
				this.securityId = ( String ) value;
				break;

		}
		return this;
	}

}
