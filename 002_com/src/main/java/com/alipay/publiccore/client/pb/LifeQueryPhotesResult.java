/*
 * Holds the answer to a photo-wall query as a Wire Message with public fields: the photo list plus
 * a success flag, result code and message. fillTagValue routes tags 1, 2, 4 and 16 to these
 * fields. The copy constructor copies the list through copyOf and shares the rest by reference.
 * equals compares all four fields, and hashCode is computed once and cached in the inherited
 * hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 生活号照片墙查询结果
 */
public final class LifeQueryPhotesResult extends Message
{
	public static final List	DEFAULT_PHOTOITEM	= Collections.emptyList();

	public static final Boolean	DEFAULT_SUCCESS		= false;

	public static final Integer	DEFAULT_RESULTCODE	= 200;

	public static final String	DEFAULT_RESULTMSG	= "";

	// 照片列表
	public List					photoItem;

	// 是否成功
	public Boolean				success;

	// 返回状态
	public Integer				resultCode;

	// 返回描述
	public String				resultMsg;

	public LifeQueryPhotesResult()
	{
	}

	public LifeQueryPhotesResult(LifeQueryPhotesResult builder)
	{
		super();
		if (builder == null)
		{
			return;
		}
		photoItem = copyOf(builder.photoItem);
		success = builder.success;
		resultCode = builder.resultCode;
		resultMsg = builder.resultMsg;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final LifeQueryPhotesResult fillTagValue(final int tag, final Object value)
	{
		// Tags are not contiguous. Tag 3, and every number other than 1, 2, 4 and 16, falls to
		// default and is ignored. resultCode uses 16, the same tag number as TAG_RESULTCODE in
		// LifeHomeResult.
		switch (tag)
		{
			case 1:
				this.photoItem = immutableCopyOf((List) value);
				break;
			case 2:
				this.success = (Boolean) value;
				break;
			case 4:
				this.resultMsg = (String) value;
				break;
			case 16:
				this.resultCode = (Integer) value;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof LifeQueryPhotesResult))
		{
			return false;
		}
		final LifeQueryPhotesResult o = (LifeQueryPhotesResult) other;
		return equals(photoItem, o.photoItem) && equals(success, o.success) && equals(resultCode, o.resultCode)
				&& equals(resultMsg, o.resultMsg);
	}

	@Override
	public final int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			int hashCode = 0;
			// With every field null, the hash is ((1*37+0)*37+0)*37+0 = 50653, because a null
			// photoItem adds 1 while null scalars add 0. That nonzero value is then cached.
			hashCode = hashCode * 37 + (photoItem != null ? photoItem.hashCode() : 1);
			hashCode = hashCode * 37 + (success != null ? success.hashCode() : 0);
			hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			hashCode = hashCode * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
			result = hashCode;
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * These constants give the same numbers as the literal case labels in fillTagValue, which does
	 * not reference them, so both places must change together.
	 */
	public static final int	TAG_PHOTOITEM	= 1;
	public static final int	TAG_SUCCESS		= 2;
	public static final int	TAG_RESULTMSG	= 4;
	public static final int	TAG_RESULTCODE	= 16;
}
