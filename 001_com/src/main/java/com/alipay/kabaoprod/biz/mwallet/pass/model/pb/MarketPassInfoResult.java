/*
 * Holds one reply to a pass-information query as a Wire protobuf message: a success flag and
 * result fields, then display, sharing, complaint and protocol fields, each public and bound to a
 * tag number by its ProtoField annotation. A decoder can fill an instance field by field through
 * fillTagValue, which maps each tag from 1 to 47 to its field. The copy constructor duplicates an
 * instance. equals and hashCode cover the same full field set, and hashCode caches its result in
 * the inherited hashCode field, so fields should not change once an instance has been hashed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 凭证信息查询响应
 */
public final class MarketPassInfoResult extends Message {

	/**
	 * The DEFAULT_ string constants are all empty strings, and no constructor or method shown here
	 * assigns them to fields, so every field stays null until it is set explicitly.
	 */
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final String DEFAULT_PASSID = "";
	public static final String DEFAULT_STATUS = "";
	/**
	 * Declared as blank finals and given false in the static block below, as are the two list
	 * defaults that follow.
	 */
	public static final Boolean DEFAULT_SHARESUPORT;
	public static final Boolean DEFAULT_PRESENTSUPORT;
	public static final String DEFAULT_BRANDLOGO = "";
	public static final String DEFAULT_LOGOTEXT = "";
	public static final String DEFAULT_SECONDLOGOTEXT = "";
	public static final String DEFAULT_VALIDEDATE = "";
	/**
	 * Default for the repeated tag 13 field; the static block assigns it the shared immutable
	 * empty list from Collections.emptyList.
	 */
	public static final List<PassUseLimitDesc> DEFAULT_PASSUSELIMITDESC;
	public static final String DEFAULT_OPERATIONS = "";
	public static final String DEFAULT_BTNDESC = "";
	public static final List<PassSubInfo> DEFAULT_PASSSUBINFO;
	public static final String DEFAULT_BACKGROUNDCOLOR = "";
	public static final String DEFAULT_FORMATVERSION = "";
	public static final String DEFAULT_SECONDARYOPERATION = "";
	public static final String DEFAULT_ORIGINPRICE = "";
	public static final String DEFAULT_ISCOMPLAIN = "";
	public static final String DEFAULT_COMPLAINURL = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_BRANDNAME = "";
	public static final String DEFAULT_BTNSTATUS = "";
	public static final String DEFAULT_CHECKFLAG = "";
	public static final String DEFAULT_PROTOCOLNAME = "";
	public static final String DEFAULT_PROTOCOLKEY = "";
	public static final String DEFAULT_PROTOCOLURL = "";
	public static final String DEFAULT_SHOPID = "";
	public static final String DEFAULT_PROTOCOLSIGNSTATUS = "";
	public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
	public static final String DEFAULT_ISPASSSHARE = "";
	public static final String DEFAULT_SHARENICKNAME = "";
	public static final String DEFAULT_SHAREHEADIMG = "";
	public static final String DEFAULT_SHAREUSERID = "";
	public static final String DEFAULT_SHARENICKNAMETEXT = "";
	public static final String DEFAULT_SHARECANCEL = "";
	public static final String DEFAULT_MINUS = "";
	public static final String DEFAULT_MINUSURL = "";
	public static final String DEFAULT_PRESENTDESC = "";
	/**
	 * The only Boolean default that is true; DEFAULT_SHARESUPORT, DEFAULT_PRESENTSUPORT and
	 * DEFAULT_SUCCESS are false.
	 */
	public static final Boolean DEFAULT_ISSUPPORTDELETE = true;
	public static final String DEFAULT_VOUCHERINFONEW = "";
	public static final String DEFAULT_TEMPLATEID = "";
	public static final String DEFAULT_COMPLAINBTNTEXT = "";
	public static final String DEFAULT_PRESENTERINFO = "";

	/**
	 * Each TAG_ value repeats the tag in the matching ProtoField annotation and the case label in
	 * fillTagValue, so renumbering a field means changing all three places together.
	 */
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_PASSID = 5;
	public static final int TAG_STATUS = 6;
	public static final int TAG_SHARESUPORT = 7;
	public static final int TAG_PRESENTSUPORT = 8;
	public static final int TAG_BRANDLOGO = 9;
	public static final int TAG_LOGOTEXT = 10;
	public static final int TAG_SECONDLOGOTEXT = 11;
	public static final int TAG_VALIDEDATE = 12;
	public static final int TAG_PASSUSELIMITDESC = 13;
	public static final int TAG_OPERATIONS = 14;
	public static final int TAG_BTNDESC = 15;
	/**
	 * Tag 16 has a TAG_ constant but no DEFAULT_ constant, since its field holds a PassImageDesc
	 * message rather than a scalar.
	 */
	public static final int TAG_PASSIMAGEDESC = 16;
	public static final int TAG_PASSSUBINFO = 17;
	public static final int TAG_BACKGROUNDCOLOR = 18;
	public static final int TAG_FORMATVERSION = 19;
	public static final int TAG_SECONDARYOPERATION = 20;
	public static final int TAG_ORIGINPRICE = 21;
	public static final int TAG_ISCOMPLAIN = 22;
	public static final int TAG_COMPLAINURL = 23;
	public static final int TAG_TITLE = 24;
	public static final int TAG_BRANDNAME = 25;
	public static final int TAG_BTNSTATUS = 26;
	public static final int TAG_CHECKFLAG = 27;
	public static final int TAG_PROTOCOLNAME = 28;
	public static final int TAG_PROTOCOLKEY = 29;
	public static final int TAG_PROTOCOLURL = 30;
	public static final int TAG_SHOPID = 31;
	public static final int TAG_PROTOCOLSIGNSTATUS = 32;
	public static final int TAG_KOUBEIUSERPROTOCOL = 33;
	public static final int TAG_ISPASSSHARE = 34;
	public static final int TAG_SHARENICKNAME = 35;
	public static final int TAG_SHAREHEADIMG = 36;
	public static final int TAG_SHAREUSERID = 37;
	public static final int TAG_SHARENICKNAMETEXT = 38;
	public static final int TAG_SHARECANCEL = 39;
	public static final int TAG_MINUS = 40;
	public static final int TAG_MINUSURL = 41;
	public static final int TAG_PRESENTDESC = 42;
	public static final int TAG_ISSUPPORTDELETE = 43;
	public static final int TAG_VOUCHERINFONEW = 44;
	public static final int TAG_TEMPLATEID = 45;
	public static final int TAG_COMPLAINBTNTEXT = 46;
	public static final int TAG_PRESENTERINFO = 47;

	/**
	 * Tags 2 to 4 carry the result strings alongside the tag 1 success flag declared at the end of
	 * the field list.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String resultCode;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String resultDesc;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String resultView;

	/**
	 * 用户凭证的ID
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String passId;

	/**
	 * 用户凭证的状态
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String status;

	/**
	 * 是否支持分享
	 */
	@ProtoField(tag = 7, type = Message.Datatype.BOOL)
	public Boolean shareSuport;

	/**
	 * 是否支持转赠
	 */
	@ProtoField(tag = 8, type = Message.Datatype.BOOL)
	public Boolean presentSuport;

	/**
	 * 商家Logo
	 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String brandLogo;

	/**
	 * Tags 10 and 11 are plain strings with no default other than the empty-string constants
	 * above.
	 */
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String logoText;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String secondLogoText;

	/**
	 * 有效期
	 */
	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String valideDate;

	/**
	 * 使用限制，分项列出
	 */
	@ProtoField(tag = 13, label = Message.Label.REPEATED)
	public List<PassUseLimitDesc> passUseLimitDesc;

	/**
	 * 用户凭证的操作
	 */
	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public String operations;

	/**
	 * 按钮文案
	 */
	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String btnDesc;

	/**
	 * The only single message field here; its annotation gives no Datatype, unlike the scalar
	 * fields. The copy constructor assigns it by reference, and fillTagValue casts it directly.
	 */
	@ProtoField(tag = 16)
	public PassImageDesc passImageDesc;

	/**
	 * Repeated field like tag 13: the copy constructor passes it through copyOf and fillTagValue
	 * through immutableCopyOf, rather than assigning it directly.
	 */
	@ProtoField(tag = 17, label = Message.Label.REPEATED)
	public List<PassSubInfo> passSubInfo;

	/**
	 * 凭证背景颜色
	 */
	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public String backgroundColor;

	/**
	 * 凭证展现的模版信息
	 */
	@ProtoField(tag = 19, type = Message.Datatype.STRING)
	public String formatVersion;

	/**
	 * 第二操作
	 */
	@ProtoField(tag = 20, type = Message.Datatype.STRING)
	public String secondaryOperation;

	/**
	 * 原价
	 */
	@ProtoField(tag = 21, type = Message.Datatype.STRING)
	public String originPrice;

	/**
	 * 投诉按钮是否可用
	 */
	@ProtoField(tag = 22, type = Message.Datatype.STRING)
	public String isComplain;

	/**
	 * 投诉链接
	 */
	@ProtoField(tag = 23, type = Message.Datatype.STRING)
	public String complainUrl;

	/**
	 * 标题
	 */
	@ProtoField(tag = 24, type = Message.Datatype.STRING)
	public String title;

	/**
	 * 商家名称
	 */
	@ProtoField(tag = 25, type = Message.Datatype.STRING)
	public String brandName;

	/**
	 * 按钮状态
	 */
	@ProtoField(tag = 26, type = Message.Datatype.STRING)
	public String btnStatus;

	/**
	 * String field for tag 27, handled like the other scalar strings in fillTagValue, equals and
	 * hashCode.
	 */
	@ProtoField(tag = 27, type = Message.Datatype.STRING)
	public String checkFlag;

	/**
	 * 信息协议名称
	 */
	@ProtoField(tag = 28, type = Message.Datatype.STRING)
	public String protocolName;

	/**
	 * 信息协议KEY
	 */
	@ProtoField(tag = 29, type = Message.Datatype.STRING)
	public String protocolKey;

	/**
	 * 信息协议URL
	 */
	@ProtoField(tag = 30, type = Message.Datatype.STRING)
	public String protocolUrl;

	/**
	 * 门店ID
	 */
	@ProtoField(tag = 31, type = Message.Datatype.STRING)
	public String shopId;

	/**
	 * 协议签署状态
	 */
	@ProtoField(tag = 32, type = Message.Datatype.STRING)
	public String protocolSignStatus;

	/**
	 * 口碑用户协议
	 */
	@ProtoField(tag = 33, type = Message.Datatype.STRING)
	public String lorrezoUserProtocol;

	/**
	 * Tags 34 to 39 hold share-related values, all as strings; even the flag-like isPassShare is a
	 * string, not a BOOL.
	 */
	@ProtoField(tag = 34, type = Message.Datatype.STRING)
	public String isPassShare;

	@ProtoField(tag = 35, type = Message.Datatype.STRING)
	public String shareNickName;

	@ProtoField(tag = 36, type = Message.Datatype.STRING)
	public String shareHeadImg;

	@ProtoField(tag = 37, type = Message.Datatype.STRING)
	public String shareUserId;

	@ProtoField(tag = 38, type = Message.Datatype.STRING)
	public String shareNickNameText;

	@ProtoField(tag = 39, type = Message.Datatype.STRING)
	public String shareCancel;

	/**
	 * Tags 40 and 41 are strings, copied, compared and hashed in tag order with the rest.
	 */
	@ProtoField(tag = 40, type = Message.Datatype.STRING)
	public String minus;

	@ProtoField(tag = 41, type = Message.Datatype.STRING)
	public String minusUrl;

	/**
	 * 转赠文案
	 */
	@ProtoField(tag = 42, type = Message.Datatype.STRING)
	public String presentDesc;

	/**
	 * Starts null like every other field, even though DEFAULT_ISSUPPORTDELETE is true.
	 */
	@ProtoField(tag = 43, type = Message.Datatype.BOOL)
	public Boolean isSupportDelete;

	/**
	 * 新版券信息
	 */
	@ProtoField(tag = 44, type = Message.Datatype.STRING)
	public String voucherInfoNew;

	/**
	 * Tags 45 to 47 are the highest tags; fillTagValue ignores any tag above 47.
	 */
	@ProtoField(tag = 45, type = Message.Datatype.STRING)
	public String templateId;

	@ProtoField(tag = 46, type = Message.Datatype.STRING)
	public String complainBtnText;

	@ProtoField(tag = 47, type = Message.Datatype.STRING)
	public String presenterInfo;

	/**
	 * Declared after the instance fields, yet still initialized with the class, because static
	 * initializers run in textual order together with the static block below.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;

	/**
	 * 是否成功标识
	 */
	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public Boolean success;

	static {
		// Java requires each blank static final to be assigned exactly once before class
		// initialization ends; removing one of these assignments would stop the class compiling.
		DEFAULT_SHARESUPORT = false;
		DEFAULT_PRESENTSUPORT = false;
		// Both list defaults refer to the same immutable empty list, so neither can be added to.
		DEFAULT_PASSUSELIMITDESC = Collections.emptyList();
		DEFAULT_PASSSUBINFO = Collections.emptyList();
	}

	/**
	 * Leaves every field null; the DEFAULT_ constants are not applied here.
	 */
	public MarketPassInfoResult() {
	}

	/**
	 * Copy constructor: the parameter is named builder but has this class's own type. A null
	 * argument returns an instance with all fields null instead of throwing.
	 */
	public MarketPassInfoResult(MarketPassInfoResult builder) {
		super();
		if (builder == null)
			return;
		// Fields are copied in tag order, starting with tag 1, so a new field is easy to place and
		// hard to miss.
		this.success = builder.success;
		this.resultCode = builder.resultCode;
		this.resultDesc = builder.resultDesc;
		this.resultView = builder.resultView;
		this.passId = builder.passId;
		this.status = builder.status;
		this.shareSuport = builder.shareSuport;
		this.presentSuport = builder.presentSuport;
		this.brandLogo = builder.brandLogo;
		this.logoText = builder.logoText;
		this.secondLogoText = builder.secondLogoText;
		this.valideDate = builder.valideDate;
		// Only the two repeated fields go through copyOf; every other field is assigned directly.
		this.passUseLimitDesc = copyOf(builder.passUseLimitDesc);
		this.operations = builder.operations;
		this.btnDesc = builder.btnDesc;
		// Assigned by reference, so the copy and the source refer to the same PassImageDesc
		// object.
		this.passImageDesc = builder.passImageDesc;
		this.passSubInfo = copyOf(builder.passSubInfo);
		this.backgroundColor = builder.backgroundColor;
		this.formatVersion = builder.formatVersion;
		this.secondaryOperation = builder.secondaryOperation;
		this.originPrice = builder.originPrice;
		this.isComplain = builder.isComplain;
		this.complainUrl = builder.complainUrl;
		this.title = builder.title;
		this.brandName = builder.brandName;
		this.btnStatus = builder.btnStatus;
		this.checkFlag = builder.checkFlag;
		this.protocolName = builder.protocolName;
		this.protocolKey = builder.protocolKey;
		this.protocolUrl = builder.protocolUrl;
		this.shopId = builder.shopId;
		this.protocolSignStatus = builder.protocolSignStatus;
		this.lorrezoUserProtocol = builder.lorrezoUserProtocol;
		this.isPassShare = builder.isPassShare;
		this.shareNickName = builder.shareNickName;
		this.shareHeadImg = builder.shareHeadImg;
		this.shareUserId = builder.shareUserId;
		this.shareNickNameText = builder.shareNickNameText;
		this.shareCancel = builder.shareCancel;
		this.minus = builder.minus;
		this.minusUrl = builder.minusUrl;
		this.presentDesc = builder.presentDesc;
		this.isSupportDelete = builder.isSupportDelete;
		this.voucherInfoNew = builder.voucherInfoNew;
		this.templateId = builder.templateId;
		this.complainBtnText = builder.complainBtnText;
		this.presenterInfo = builder.presenterInfo;
	}

	/**
	 * Declared final, so subclasses cannot change how instances are compared.
	 */
	@Override
	public final boolean equals(Object o) {
		// Identity shortcut: the same instance is equal to itself without comparing any field.
		if (o == this) {
			return true;
		}
		// The instanceof test returns false for null and for any other message type before the
		// cast below.
		if (!(o instanceof MarketPassInfoResult)) {
			return false;
		}
		MarketPassInfoResult other = (MarketPassInfoResult) o;
		// Compares every field in tag order with the inherited two-argument equals helper and
		// stops at the first mismatch. It covers the same fields as hashCode, which keeps equal
		// instances hashing alike, so a new field must be added to both.
		boolean equals = (equals(success, other.success)) && (equals(resultCode, other.resultCode)) && (equals(resultDesc, other.resultDesc)) && (equals(resultView, other.resultView)) && (equals(passId, other.passId)) && (equals(status, other.status)) && (equals(shareSuport, other.shareSuport)) && (equals(presentSuport, other.presentSuport)) && (equals(brandLogo, other.brandLogo))
				&& (equals(logoText, other.logoText)) && (equals(secondLogoText, other.secondLogoText)) && (equals(valideDate, other.valideDate)) && (equals(passUseLimitDesc, other.passUseLimitDesc)) && (equals(operations, other.operations)) && (equals(btnDesc, other.btnDesc)) && (equals(passImageDesc, other.passImageDesc)) && (equals(passSubInfo, other.passSubInfo))
				&& (equals(backgroundColor, other.backgroundColor)) && (equals(formatVersion, other.formatVersion)) && (equals(secondaryOperation, other.secondaryOperation)) && (equals(originPrice, other.originPrice)) && (equals(isComplain, other.isComplain)) && (equals(complainUrl, other.complainUrl)) && (equals(title, other.title)) && (equals(brandName, other.brandName)) && (equals(btnStatus, other.btnStatus))
				&& (equals(checkFlag, other.checkFlag)) && (equals(protocolName, other.protocolName)) && (equals(protocolKey, other.protocolKey)) && (equals(protocolUrl, other.protocolUrl)) && (equals(shopId, other.shopId)) && (equals(protocolSignStatus, other.protocolSignStatus)) && (equals(lorrezoUserProtocol, other.lorrezoUserProtocol)) && (equals(isPassShare, other.isPassShare))
				&& (equals(shareNickName, other.shareNickName)) && (equals(shareHeadImg, other.shareHeadImg)) && (equals(shareUserId, other.shareUserId)) && (equals(shareNickNameText, other.shareNickNameText)) && (equals(shareCancel, other.shareCancel)) && (equals(minus, other.minus)) && (equals(minusUrl, other.minusUrl)) && (equals(presentDesc, other.presentDesc))
				&& (equals(isSupportDelete, other.isSupportDelete)) && (equals(voucherInfoNew, other.voucherInfoNew)) && (equals(templateId, other.templateId)) && (equals(complainBtnText, other.complainBtnText)) && (equals(presenterInfo, other.presenterInfo));
		return equals;
	}

	/**
	 * Sets the field for one tag and returns this, so calls can be chained during decoding. A tag
	 * outside 1 to 47 matches no case and leaves the instance unchanged. A value of the wrong
	 * class throws ClassCastException at the cast, and a null value simply clears a scalar field.
	 */
	public final MarketPassInfoResult fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1:
				// Tag 1 is success, declared last among the fields but handled first here.
				success = (Boolean) value;
				break;
			case 2:
				resultCode = (String) value;
				break;
			case 3:
				resultDesc = (String) value;
				break;
			case 4:
				resultView = (String) value;
				break;
			case 5:
				passId = (String) value;
				break;
			case 6:
				status = (String) value;
				break;
			case 7:
				shareSuport = (Boolean) value;
				break;
			case 8:
				presentSuport = (Boolean) value;
				break;
			case 9:
				brandLogo = (String) value;
				break;
			case 10:
				logoText = (String) value;
				break;
			case 11:
				secondLogoText = (String) value;
				break;
			case 12:
				valideDate = (String) value;
				break;
			case 13:
				// The cast is to a raw List, so the element type is not checked here; a list with
				// elements of the wrong type fails only when an element is later read as
				// PassUseLimitDesc.
				passUseLimitDesc = immutableCopyOf((List) value);
				break;
			case 14:
				operations = (String) value;
				break;
			case 15:
				btnDesc = (String) value;
				break;
			case 16:
				// Message-typed tag: the value is stored as given, not copied.
				passImageDesc = (PassImageDesc) value;
				break;
			case 17:
				// Handled like tag 13: immutableCopyOf is applied rather than storing the list
				// directly.
				passSubInfo = immutableCopyOf((List) value);
				break;
			case 18:
				backgroundColor = (String) value;
				break;
			case 19:
				formatVersion = (String) value;
				break;
			case 20:
				secondaryOperation = (String) value;
				break;
			case 21:
				originPrice = (String) value;
				break;
			case 22:
				isComplain = (String) value;
				break;
			case 23:
				complainUrl = (String) value;
				break;
			case 24:
				title = (String) value;
				break;
			case 25:
				brandName = (String) value;
				break;
			case 26:
				btnStatus = (String) value;
				break;
			case 27:
				checkFlag = (String) value;
				break;
			case 28:
				protocolName = (String) value;
				break;
			case 29:
				protocolKey = (String) value;
				break;
			case 30:
				protocolUrl = (String) value;
				break;
			case 31:
				shopId = (String) value;
				break;
			case 32:
				protocolSignStatus = (String) value;
				break;
			case 33:
				// Tag 33 fills lorrezoUserProtocol, the field whose constants are
				// TAG_KOUBEIUSERPROTOCOL and DEFAULT_KOUBEIUSERPROTOCOL.
				lorrezoUserProtocol = (String) value;
				break;
			case 34:
				isPassShare = (String) value;
				break;
			case 35:
				shareNickName = (String) value;
				break;
			case 36:
				shareHeadImg = (String) value;
				break;
			case 37:
				shareUserId = (String) value;
				break;
			case 38:
				shareNickNameText = (String) value;
				break;
			case 39:
				shareCancel = (String) value;
				break;
			case 40:
				minus = (String) value;
				break;
			case 41:
				minusUrl = (String) value;
				break;
			case 42:
				presentDesc = (String) value;
				break;
			case 43:
				// Tag 43 is one of four BOOL fields, with tags 1, 7 and 8; every other scalar case
				// here casts to String.
				isSupportDelete = (Boolean) value;
				break;
			case 44:
				voucherInfoNew = (String) value;
				break;
			case 45:
				templateId = (String) value;
				break;
			case 46:
				complainBtnText = (String) value;
				break;
			case 47:
				presenterInfo = (String) value;
				break;
		}
		// Returns the same instance even when the tag was ignored, so callers cannot tell from the
		// result whether a field was set.
		return this;
	}

	/**
	 * Declared final; the result is kept in the inherited hashCode field, where 0 means not yet
	 * computed.
	 */
	@Override
	public final int hashCode() {
		// A cached nonzero value is returned without recomputing, so fields changed after the
		// first call are not reflected in the hash.
		int result = this.hashCode;
		if (result == 0) {
			// Seeds the hash with success and then folds in each field by multiplying by 37 and
			// adding. For example, success TRUE gives Boolean hash 1231, and resultCode set to the
			// empty string adds 0, giving 1231 * 37 + 0 = 45547.
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (passId != null ? passId.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (shareSuport != null ? shareSuport.hashCode() : 0);
			result = result * 37 + (presentSuport != null ? presentSuport.hashCode() : 0);
			result = result * 37 + (brandLogo != null ? brandLogo.hashCode() : 0);
			result = result * 37 + (logoText != null ? logoText.hashCode() : 0);
			result = result * 37 + (secondLogoText != null ? secondLogoText.hashCode() : 0);
			result = result * 37 + (valideDate != null ? valideDate.hashCode() : 0);
			// A null list adds 1 instead of 0. The List contract gives an empty list a hash of 1
			// too, so a null list and an empty one contribute the same value here.
			result = result * 37 + (passUseLimitDesc != null ? passUseLimitDesc.hashCode() : 1);
			result = result * 37 + (operations != null ? operations.hashCode() : 0);
			result = result * 37 + (btnDesc != null ? btnDesc.hashCode() : 0);
			// A null message field adds 0, like every null scalar field.
			result = result * 37 + (passImageDesc != null ? passImageDesc.hashCode() : 0);
			// The second repeated field, also adding 1 when null, to match an empty list's hash.
			result = result * 37 + (passSubInfo != null ? passSubInfo.hashCode() : 1);
			result = result * 37 + (backgroundColor != null ? backgroundColor.hashCode() : 0);
			result = result * 37 + (formatVersion != null ? formatVersion.hashCode() : 0);
			result = result * 37 + (secondaryOperation != null ? secondaryOperation.hashCode() : 0);
			result = result * 37 + (originPrice != null ? originPrice.hashCode() : 0);
			result = result * 37 + (isComplain != null ? isComplain.hashCode() : 0);
			result = result * 37 + (complainUrl != null ? complainUrl.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (brandName != null ? brandName.hashCode() : 0);
			result = result * 37 + (btnStatus != null ? btnStatus.hashCode() : 0);
			result = result * 37 + (checkFlag != null ? checkFlag.hashCode() : 0);
			result = result * 37 + (protocolName != null ? protocolName.hashCode() : 0);
			result = result * 37 + (protocolKey != null ? protocolKey.hashCode() : 0);
			result = result * 37 + (protocolUrl != null ? protocolUrl.hashCode() : 0);
			result = result * 37 + (shopId != null ? shopId.hashCode() : 0);
			result = result * 37 + (protocolSignStatus != null ? protocolSignStatus.hashCode() : 0);
			result = result * 37 + (lorrezoUserProtocol != null ? lorrezoUserProtocol.hashCode() : 0);
			result = result * 37 + (isPassShare != null ? isPassShare.hashCode() : 0);
			result = result * 37 + (shareNickName != null ? shareNickName.hashCode() : 0);
			result = result * 37 + (shareHeadImg != null ? shareHeadImg.hashCode() : 0);
			result = result * 37 + (shareUserId != null ? shareUserId.hashCode() : 0);
			result = result * 37 + (shareNickNameText != null ? shareNickNameText.hashCode() : 0);
			result = result * 37 + (shareCancel != null ? shareCancel.hashCode() : 0);
			result = result * 37 + (minus != null ? minus.hashCode() : 0);
			result = result * 37 + (minusUrl != null ? minusUrl.hashCode() : 0);
			result = result * 37 + (presentDesc != null ? presentDesc.hashCode() : 0);
			// Boolean hashes are 1231 for true and 1237 for false, so a false value and a null one
			// (0) give different hashes.
			result = result * 37 + (isSupportDelete != null ? isSupportDelete.hashCode() : 0);
			result = result * 37 + (voucherInfoNew != null ? voucherInfoNew.hashCode() : 0);
			result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
			result = result * 37 + (complainBtnText != null ? complainBtnText.hashCode() : 0);
			// Int overflow from the repeated multiplications wraps silently, which is harmless for
			// a hash.
			result = result * 37 + (presenterInfo != null ? presenterInfo.hashCode() : 0);
			// If the computed hash is exactly 0, the cache looks empty on every call and the full
			// computation is repeated each time.
			this.hashCode = result;
		}
		// Returns the local result, the value just computed or the cached one.
		return result;
	}
}
