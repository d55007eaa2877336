/*
 * Carries the result of a bind query: a success flag, a result code and texts, a display type, an
 * audit text and audit list, a list of BindItemPB entries and an openable string, under tags 1 to
 * 9. fillTagValue fills one field per tag and passes both lists through immutableCopyOf. The copy
 * constructor passes the lists through copyOf and shares the other values. equals and hashCode
 * span all nine fields, so the nested entries' own equals and hashCode take part through the list.
 */
package com.alipay.finscbff.trade.bind;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 绑定查询出参PB
 */
public final class BindQueryResponsePB extends Message {

	/**
	 * The constructors here do not assign these defaults, so a new instance starts with null
	 * fields, including null rather than empty lists.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final String DEFAULT_AUDITDESC = "";
	public static final List<String> DEFAULT_AUDITLIST = Collections.emptyList();
	public static final List<BindItemPB> DEFAULT_BINDLIST = Collections.emptyList();
	public static final String DEFAULT_OPENABLE = "";

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_SHOWTYPE = 5;
	public static final int TAG_AUDITDESC = 6;
	public static final int TAG_AUDITLIST = 7;
	public static final int TAG_BINDLIST = 8;
	public static final int TAG_OPENABLE = 9;

	/**
	 * 结果成功失败
	 */
	public Boolean success;

	/**
	 * 结果码
	 */
	public String resultCode;

	/**
	 * 结果描述
	 */
	public String resultDesc;

	public String resultView;

	public Integer showType;

	public String auditDesc;

	public List<String> auditList;

	/**
	 * 绑定信息列表
	 */
	public List<BindItemPB> bindList;

	public String openable;

	public BindQueryResponsePB() {
		super();
	}

	/**
	 * With a null source every field stays null.
	 */
	public BindQueryResponsePB(BindQueryResponsePB other) {
		super();
		if (other != null) {
			this.success = other.success;
			this.resultCode = other.resultCode;
			this.resultDesc = other.resultDesc;
			this.resultView = other.resultView;
			this.showType = other.showType;
			this.auditDesc = other.auditDesc;
			this.auditList = copyOf(other.auditList);
			this.bindList = copyOf(other.bindList);
			this.openable = other.openable;
		}
	}

	/**
	 * Each known tag casts the value to its field's type, so a mismatched value throws
	 * ClassCastException. Unknown tags are skipped, and the method returns this so calls can be
	 * chained.
	 */
	public final BindQueryResponsePB fillTagValue(final int tag, final Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;

		case TAG_RESULTCODE:
			this.resultCode = (String) value;
			break;

		case TAG_RESULTDESC:
			this.resultDesc = (String) value;
			break;

		case TAG_RESULTVIEW:
			this.resultView = (String) value;
			break;

		case TAG_SHOWTYPE:
			this.showType = (Integer) value;
			break;

		case TAG_AUDITDESC:
			this.auditDesc = (String) value;
			break;

		// This cast only checks that the value is a List; it does not verify the element types.
		case TAG_AUDITLIST:
			this.auditList = immutableCopyOf((List<String>) value);
			break;

		case TAG_BINDLIST:
			this.bindList = immutableCopyOf((List<BindItemPB>) value);
			break;

		case TAG_OPENABLE:
			this.openable = (String) value;
			break;

		default:
			break;
		}

		return this;
	}

	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof BindQueryResponsePB)) {
			return false;
		}

		BindQueryResponsePB other = (BindQueryResponsePB) obj;
		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.showType, other.showType)
				&& equals(this.auditDesc, other.auditDesc)
				&& equals(this.auditList, other.auditList)
				&& equals(this.bindList, other.bindList)
				&& equals(this.openable, other.openable);
	}

	public final int hashCode() {
		// The hash is computed once and kept in the inherited hashCode field, unless the result is
		// 0, in which case it is recomputed on each call.
		int i = this.hashCode;

		if (i == 0) {

			int result = 0;
			result = result * 37 + ((this.success != null) ? this.success.hashCode() : 0);
			result = result * 37 + ((this.resultCode != null) ? this.resultCode.hashCode() : 0);
			result = result * 37 + ((this.resultDesc != null) ? this.resultDesc.hashCode() : 0);
			result = result * 37 + ((this.resultView != null) ? this.resultView.hashCode() : 0);
			result = result * 37 + ((this.showType != null) ? this.showType.hashCode() : 0);
			result = result * 37 + ((this.auditDesc != null) ? this.auditDesc.hashCode() : 0);
			// A null list adds 1, which equals the hash of an empty java.util.List, so a null list
			// and an empty list contribute the same amount. A null string adds 0.
			result = result * 37 + ((this.auditList != null) ? this.auditList.hashCode() : 1);
			result = result * 37 + ((this.bindList != null) ? this.bindList.hashCode() : 1);
			result = result * 37 + ((this.openable != null) ? this.openable.hashCode() : 0);
			this.hashCode = i = result;
		}
		
		return i;
	}


}
