/*
 * Wire response that holds a success flag, a resultCode, a message text and a list of
 * MultiLoginInfoPB entries. Each field is filled through fillTagValue by tag number. equals and
 * hashCode cover all four fields.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 多设备登录-设备列表查询返回
 */
public final class MultiLoginListQueryResPB extends Message {

	public static final Boolean			DEFAULT_SUCCESS				= false;
	public static final String			DEFAULT_RESULTCODE			= "";
	public static final String			DEFAULT_MESSAGE				= "";
	/**
	 * A shared immutable empty list; this class never assigns it to the field, so a list that is
	 * never set stays null.
	 */
	public static final List<MultiLoginInfoPB>	DEFAULT_MULTILOGININFOLIST	= Collections.emptyList();
	public static final int				TAG_SUCCESS					= 1;
	public static final int				TAG_RESULTCODE				= 2;
	public static final int				TAG_MESSAGE					= 3;
	public static final int				TAG_MULTILOGININFOLIST		= 4;

	/**
	 * 服务调用是否成功
	 */
	public Boolean							success;

	/**
	 * 返回码
	 */
	public String							resultCode;

	/**
	 * 提示语
	 */
	public String							message;

	/**
	 * 多设备登录中的设备信息
	 */
	public List<MultiLoginInfoPB>			multiLoginInfoList;

	public MultiLoginListQueryResPB() {
	}

	public MultiLoginListQueryResPB(MultiLoginListQueryResPB message) {
		super();
		if (message == null) return;
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.message = message.message;
		// The list goes through the inherited copyOf, while the three scalar fields are copied by
		// reference.
		this.multiLoginInfoList = copyOf(message.multiLoginInfoList);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiLoginListQueryResPB)) {
			return false;
		}
		MultiLoginListQueryResPB o = (MultiLoginListQueryResPB)other;
		// All four fields must match; the list check relies on List.equals, which compares the
		// entries in order using MultiLoginInfoPB.equals.
		return (equals(success, o.success)) && (equals(resultCode, o.resultCode))
			&& (equals(message, o.message)) && (equals(multiLoginInfoList, o.multiLoginInfoList));
	}

	@SuppressWarnings("unchecked")
	public final MultiLoginListQueryResPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_SUCCESS:
				this.success = (Boolean) value;
				break;
			case TAG_RESULTCODE:
				this.resultCode = (String) value;
				break;
			case TAG_MESSAGE:
				this.message = (String) value;
				break;
			case TAG_MULTILOGININFOLIST:
				// Unlike the scalar tags, the list is stored through the inherited
				// immutableCopyOf. The unchecked cast does not check element types, so a list
				// holding other types is not caught here.
				this.multiLoginInfoList = immutableCopyOf((List<MultiLoginInfoPB>) value);
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (message != null ? message.hashCode() : 0);
			// A null list adds 1 instead of 0, which is the same as an empty list, since
			// List.hashCode of an empty list is 1. A message with nothing set therefore hashes to
			// ((0*37+0)*37+0)*37+1 = 1, a non-zero value that does get cached.
			result = result * 37 + (multiLoginInfoList != null ? multiLoginInfoList.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}
}
