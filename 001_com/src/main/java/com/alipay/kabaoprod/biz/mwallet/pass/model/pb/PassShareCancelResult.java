/*
 * Holds a result as a Wire message: a Boolean success flag at tag 1 and six optional strings at
 * tags 2 to 7 for result code, description and view, shareId, passId and presentSuport. The fields
 * are declared out of tag order, but the copy constructor, equals, fillTagValue and hashCode all
 * go by tag number from 1 to 7. hashCode caches its value in the field inherited from Message,
 * with 0 meaning not yet computed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassShareCancelResult extends Message {
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

	public static final String DEFAULT_RESULTCODE = "";

	public static final String DEFAULT_RESULTDESC = "";

	public static final String DEFAULT_RESULTVIEW = "";

	public static final String DEFAULT_SHAREID = "";

	public static final String DEFAULT_PASSID = "";

	public static final String DEFAULT_PRESENTSUPORT = "";

	public static final int TAG_SUCCESS = 1;

	public static final int TAG_RESULTCODE = 2;

	public static final int TAG_RESULTDESC = 3;

	public static final int TAG_RESULTVIEW = 4;

	public static final int TAG_SHAREID = 5;

	public static final int TAG_PASSID = 6;

	public static final int TAG_PRESENTSUPORT = 7;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String passId;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String presentSuport;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String resultCode;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String resultDesc;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String resultView;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String shareId;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public Boolean success;

	public PassShareCancelResult() {
	}

	/**
	 * Copies all seven references, and a null source leaves every field null. The values are
	 * immutable wrapper and String objects, so the copy and the source can each be changed on
	 * their own.
	 */
	public PassShareCancelResult(PassShareCancelResult source) {
		super();
		if (source == null)
			return;
		this.success = source.success;
		this.resultCode = source.resultCode;
		this.resultDesc = source.resultDesc;
		this.resultView = source.resultView;
		this.shareId = source.shareId;
		this.passId = source.passId;
		this.presentSuport = source.presentSuport;
	}

	/**
	 * Compares the seven fields in tag order through the inherited two-argument equals and stops
	 * at the first difference, so null matches only null. The instanceof check also makes
	 * equals(null) return false.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PassShareCancelResult))
			return false;
		PassShareCancelResult that = (PassShareCancelResult) other;
		if (!equals(this.success, that.success))
			return false;
		if (!equals(this.resultCode, that.resultCode))
			return false;
		if (!equals(this.resultDesc, that.resultDesc))
			return false;
		if (!equals(this.resultView, that.resultView))
			return false;
		if (!equals(this.shareId, that.shareId))
			return false;
		if (!equals(this.passId, that.passId))
			return false;
		if (!equals(this.presentSuport, that.presentSuport))
			return false;
		return true;
	}

	/**
	 * Only tag 1 takes a Boolean, and tags 2 to 7 take a String. A value of the wrong type throws
	 * ClassCastException, and an unknown tag changes nothing before this is returned.
	 */
	public final PassShareCancelResult fillTagValue(int tag,
			Object value) {
		switch (tag) {
		case 1:
			this.success = ((Boolean) value);
			break;
		case 2:
			this.resultCode = ((String) value);
			break;
		case 3:
			this.resultDesc = ((String) value);
			break;
		case 4:
			this.resultView = ((String) value);
			break;
		case 5:
			this.shareId = ((String) value);
			break;
		case 6:
			this.passId = ((String) value);
			break;
		case 7:
			this.presentSuport = ((String) value);
		}
		return this;
	}

	/**
	 * Uses the same base-37 scheme as the other messages over tags 1 to 7, with each null counted
	 * as 0, so success is scaled by 37 to the 6th power in wrapping int arithmetic. For example,
	 * when only presentSuport is set, every earlier step is 0 and the result is
	 * presentSuport.hashCode().
	 */
	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// success is the only BOOL field here. Boolean.hashCode gives 1231 for true and 1237
			// for false, so a set success never adds 0.
			Boolean successValue = this.success;
			int successHash = 0;
			if (successValue != null)
				successHash = this.success.hashCode();
			int afterSuccess = 37 * successHash;
			String resultCodeValue = this.resultCode;
			int resultCodeHash = 0;
			if (resultCodeValue != null)
				resultCodeHash = this.resultCode.hashCode();
			int afterResultCode = 37 * (afterSuccess + resultCodeHash);
			String resultDescValue = this.resultDesc;
			int resultDescHash = 0;
			if (resultDescValue != null)
				resultDescHash = this.resultDesc.hashCode();
			int afterResultDesc = 37 * (afterResultCode + resultDescHash);
			String resultViewValue = this.resultView;
			int resultViewHash = 0;
			if (resultViewValue != null)
				resultViewHash = this.resultView.hashCode();
			int afterResultView = 37 * (afterResultDesc + resultViewHash);
			String shareIdValue = this.shareId;
			int shareIdHash = 0;
			if (shareIdValue != null)
				shareIdHash = this.shareId.hashCode();
			int afterShareId = 37 * (afterResultView + shareIdHash);
			String passIdValue = this.passId;
			int passIdHash = 0;
			if (passIdValue != null)
				passIdHash = this.passId.hashCode();
			int afterPassId = 37 * (afterShareId + passIdHash);
			String presentSuportValue = this.presentSuport;
			int presentSuportHash = 0;
			if (presentSuportValue != null)
				presentSuportHash = this.presentSuport.hashCode();
			result = afterPassId + presentSuportHash;
			// A computed 0 is stored but reads back as not computed, so it is recalculated on the
			// next call. The stored value is not refreshed when a field changes afterwards.
			this.hashCode = result;
		}
		return result;
	}
}
