/*
 * Holds a photo-wall query for one public account as a Wire Message with public fields: the
 * account id, the id of the last photo already read, and a page size. Values arrive through
 * fillTagValue with tags 1 to 3, or by copying another request. equals and hashCode cover all
 * three fields, with the hash cached in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

/**
 * 生活号照片墙查询请求
 */
public final class LifeQueryPhotesRequest extends Message
{
	public static final String	DEFAULT_PUBLICID	= "";
	public static final String	DEFAULT_READEDID	= "";
	public static final Integer	DEFAULT_PAGESIZE	= 0;

	// 生活号id
	public String				publicId;

	// 已读照片id
	public String				readedId;

	public Integer				pageSize;

	public LifeQueryPhotesRequest()
	{

	}

	public LifeQueryPhotesRequest(LifeQueryPhotesRequest builder)
	{
		super();
		if (builder == null)
		{
			return;
		}
		publicId = builder.publicId;
		readedId = builder.readedId;
		pageSize = builder.pageSize;
	}

	/**
	 * Tags 1, 2 and 3 set publicId, readedId and pageSize. Any other tag is ignored, and this is
	 * returned for chaining.
	 */
	public final LifeQueryPhotesRequest fillTagValue(final int tag, final Object value)
	{
		switch (tag)
		{
			case 1:
				this.publicId = (String) value;
				break;
			case 2:
				this.readedId = (String) value;
				break;
			case 3:
				this.pageSize = (Integer) value;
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
		if (!(other instanceof LifeQueryPhotesRequest))
		{
			return false;
		}
		final LifeQueryPhotesRequest o = (LifeQueryPhotesRequest) other;
		return equals(publicId, o.publicId) && equals(readedId, o.readedId) && equals(pageSize, o.pageSize);
	}

	@Override
	public final int hashCode()
	{
		int result = hashCode;
		// A request with all three fields null hashes to 0. That value is never cached, so the
		// hash is recomputed on each call.
		if (result == 0)
		{
			int hashCode = 0;
			hashCode = hashCode * 37 + (publicId != null ? publicId.hashCode() : 0);
			hashCode = hashCode * 37 + (readedId != null ? readedId.hashCode() : 0);
			hashCode = hashCode * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = hashCode;
			this.hashCode = result;
		}
		return result;
	}

	public static final int	TAG_PUBLICID	= 1;
	public static final int	TAG_READEDID	= 2;
	public static final int	TAG_PAGESIZE	= 3;
}
