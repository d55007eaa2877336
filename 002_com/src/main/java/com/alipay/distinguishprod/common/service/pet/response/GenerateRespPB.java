/*
 * Wire message that holds the common status fields (success, three result texts, showType, extras)
 * plus pet fields: type, two catch flags, three ResourceModelPB resources, token, love count,
 * image id and two tip texts. Fields are set one at a time by fillTagValue, keyed by the TAG_
 * constants, and each call returns the same instance so calls can be chained. equals compares all
 * seventeen fields. hashCode folds the same seventeen fields into a value cached in the inherited
 * hashCode field, so all fields should be set before hashCode is first called. The copy
 * constructor copies references, so the extras map and resource models are shared.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import com.alipay.distinguishprod.common.service.pet.model.ResourceModelPB;
import com.alipay.distinguishprod.common.service.pet.request.MapStringString;
import com.squareup.wire.Message;

public final class GenerateRespPB extends Message {

	/**
	 * Default values for the matching fields; the fields are not initialised from them and start
	 * as null, so code reading a field has to apply the default itself.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final String DEFAULT_PETTYPE = "";
	public static final Boolean DEFAULT_FIRSTCATCH = false;
	public static final Boolean DEFAULT_CANCATCH = false;
	public static final String DEFAULT_TOKEN = "";
	public static final Integer DEFAULT_LOVENUM = 0;
	public static final String DEFAULT_PETIMGID = "";
	public static final String DEFAULT_SUCCESSTIP = "";
	public static final String DEFAULT_FAILTIP = "";

	/** 是否成功 */
	public Boolean success;

	/** 响应码 */
	public String resultCode;

	/** 响应码描述 */
	public String resultDesc;

	/** 响应码展示 */
	public String resultView;

	/** 展示类型 */
	public Integer showType;

	/** 扩展信息 */
	public MapStringString extraInfo;

	/** 精灵类型 */
	public String petType;

	/** 是否初次捕获 */
	public Boolean firstCatch;

	/** 是否可捕获 */
	public Boolean canCatch;

	/** 精灵场景素材 */
	public ResourceModelPB sceneRes;

	/** 精灵素材 */
	public ResourceModelPB petRes;

	/** 精灵手势素材 */
	public ResourceModelPB gestureRes;

	/** 精灵凭证 */
	public String token;

	/** 精灵爱心值 */
	public Integer loveNum;

	/** 精灵图片id */
	public String petImgId;

	/** 成功提示语 */
	public String successTip;

	/** 失败提示语 */
	public String failTip;

	/**
	 * Tag numbers that fillTagValue switches on: the status fields use 6 to 11 and the pet fields
	 * 31 to 41. Each value must stay unique, or two switch cases would clash.
	 */
	public static final int TAG_SUCCESS = 6;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_EXTRAINFO = 11;
	public static final int TAG_PETTYPE = 31;
	public static final int TAG_FIRSTCATCH = 32;
	public static final int TAG_CANCATCH = 33;
	public static final int TAG_SCENERES = 34;
	public static final int TAG_PETRES = 35;
	public static final int TAG_GESTURERES = 36;
	public static final int TAG_TOKEN = 37;
	public static final int TAG_LOVENUM = 38;
	public static final int TAG_PETIMGID = 39;
	public static final int TAG_SUCCESSTIP = 40;
	public static final int TAG_FAILTIP = 41;

	/**
	 * Leaves every field null; callers then fill it through fillTagValue or direct assignment.
	 */
	public GenerateRespPB() {
	}

	/**
	 * Copies field references one by one, so the copy shares the same MapStringString and
	 * ResourceModelPB instances as the source. The cached hash is not copied.
	 */
	public GenerateRespPB(GenerateRespPB other) {
		super();
		// A null source gives an empty message with every field null, not an exception.
		if (other == null) {
			return;
		}
		this.success = other.success;
		this.resultCode = other.resultCode;
		this.resultDesc = other.resultDesc;
		this.resultView = other.resultView;
		this.showType = other.showType;
		this.extraInfo = other.extraInfo;
		this.petType = other.petType;
		this.firstCatch = other.firstCatch;
		this.canCatch = other.canCatch;
		this.sceneRes = other.sceneRes;
		this.petRes = other.petRes;
		this.gestureRes = other.gestureRes;
		this.token = other.token;
		this.loveNum = other.loveNum;
		this.petImgId = other.petImgId;
		this.successTip = other.successTip;
		this.failTip = other.failTip;
	}

	/**
	 * Two messages are equal only when all seventeen fields match through the inherited
	 * two-argument equals helper. The final modifier keeps subclasses from changing this rule.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GenerateRespPB))
			return false;
		GenerateRespPB other = (GenerateRespPB) o;
		return equals(success, other.success)
				&& equals(resultCode, other.resultCode)
				&& equals(resultDesc, other.resultDesc)
				&& equals(resultView, other.resultView)
				&& equals(showType, other.showType)
				&& equals(extraInfo, other.extraInfo)
				&& equals(petType, other.petType)
				&& equals(firstCatch, other.firstCatch)
				&& equals(canCatch, other.canCatch)
				&& equals(sceneRes, other.sceneRes)
				&& equals(petRes, other.petRes)
				&& equals(gestureRes, other.gestureRes)
				&& equals(token, other.token) && equals(loveNum, other.loveNum)
				&& equals(petImgId, other.petImgId)
				&& equals(successTip, other.successTip)
				&& equals(failTip, other.failTip);
	}

	/**
	 * Computes a 37-based polynomial over the fields in declaration order, with null counted as 0,
	 * and caches it. For example, with only success = true and resultCode = "A", the first steps
	 * give 1231, then 1231*37 + 65 = 45612; later fields keep multiplying, and int overflow simply
	 * wraps.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		// A zero cache means "not yet computed", so a hash that really is 0 is recomputed on every
		// call. The cache is not cleared when a field changes later.
		if (result == 0) {
			result = (success != null ? success.hashCode() : 0);
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (showType != null ? showType.hashCode() : 0);
			result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
			result = result * 37 + (petType != null ? petType.hashCode() : 0);
			result = result * 37 + (firstCatch != null ? firstCatch.hashCode() : 0);
			result = result * 37 + (canCatch != null ? canCatch.hashCode() : 0);
			result = result * 37 + (sceneRes != null ? sceneRes.hashCode() : 0);
			result = result * 37 + (petRes != null ? petRes.hashCode() : 0);
			result = result * 37 + (gestureRes != null ? gestureRes.hashCode() : 0);
			result = result * 37 + (token != null ? token.hashCode() : 0);
			result = result * 37 + (loveNum != null ? loveNum.hashCode() : 0);
			result = result * 37 + (petImgId != null ? petImgId.hashCode() : 0);
			result = result * 37 + (successTip != null ? successTip.hashCode() : 0);
			result = result * 37 + (failTip != null ? failTip.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Assigns value to the field matching tag by casting it to that field's type. A value of the
	 * wrong type throws ClassCastException, a null value clears the field, and an unknown tag
	 * leaves the message unchanged.
	 */
	public final GenerateRespPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_SUCCESS: {
				success = (Boolean) value;
				break;
			}
			case TAG_RESULTCODE: {
				resultCode = (String) value;
				break;
			}
			case TAG_RESULTDESC: {
				resultDesc = (String) value;
				break;
			}
			case TAG_RESULTVIEW: {
				resultView = (String) value;
				break;
			}
			case TAG_SHOWTYPE: {
				showType = (Integer) value;
				break;
			}
			case TAG_EXTRAINFO: {
				extraInfo = (MapStringString) value;
				break;
			}
			case TAG_PETTYPE: {
				petType = (String) value;
				break;
			}
			case TAG_FIRSTCATCH: {
				firstCatch = (Boolean) value;
				break;
			}
			case TAG_CANCATCH: {
				canCatch = (Boolean) value;
				break;
			}
			case TAG_SCENERES: {
				sceneRes = (ResourceModelPB) value;
				break;
			}
			case TAG_PETRES: {
				petRes = (ResourceModelPB) value;
				break;
			}
			case TAG_GESTURERES: {
				gestureRes = (ResourceModelPB) value;
				break;
			}
			case TAG_TOKEN: {
				token = (String) value;
				break;
			}
			case TAG_LOVENUM: {
				loveNum = (Integer) value;
				break;
			}
			case TAG_PETIMGID: {
				petImgId = (String) value;
				break;
			}
			case TAG_SUCCESSTIP: {
				successTip = (String) value;
				break;
			}
			case TAG_FAILTIP: {
				failTip = (String) value;
				break;
			}
		}
		// Returns this rather than a new message, so chained calls all fill one instance.
		return this;
	}
}
