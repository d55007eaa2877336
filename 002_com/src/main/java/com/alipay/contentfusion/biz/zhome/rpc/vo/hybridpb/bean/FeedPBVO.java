/*
 * Wire message describing a feed item with String, Long, Integer and Boolean fields, thirteen in
 * all. Fields start null and are filled by the copy constructor or by fillTagValue, whose tag
 * numbers do not follow field declaration order. equals and hashCode read all thirteen fields, and
 * the hash is cached on its first nonzero result, so fields should be set before the instance is
 * hashed.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

public final class FeedPBVO extends Message {
	public static final String DEFAULT_FEEDID = "";
	public static final String DEFAULT_CLIENTID = "";
	public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
	public static final String DEFAULT_SCENECODE = "";
	public static final String DEFAULT_BIZTYPE = "";
	public static final String DEFAULT_BIZNO = "";
	public static final String DEFAULT_TEMPLATEDID = "";
	public static final String DEFAULT_TEMPLATEDATA = "";
	public static final Integer DEFAULT_TEMPLATEGROUPTYPE = Integer.valueOf(0);
	public static final String DEFAULT_GROUPID = "";
	public static final Boolean DEFAULT_TOP = Boolean.valueOf(false);
	public static final String DEFAULT_EXT = "";
	public static final Long DEFAULT_EXPIRETIME = Long.valueOf(0L);

	/**
	 * Tags 4 to 6 map to bizNo, sceneCode and bizType, an order unlike the field declarations and
	 * unlike CategoryPbVO's tags; keep these constants and the fillTagValue cases in step.
	 */
	public static final int TAG_FEEDID = 1;
	public static final int TAG_CLIENTID = 2;
	public static final int TAG_CREATETIME = 3;
	public static final int TAG_BIZNO = 4;
	public static final int TAG_SCENECODE = 5;
	public static final int TAG_BIZTYPE = 6;
	public static final int TAG_TEMPLATEDID = 7;
	public static final int TAG_TEMPLATEDATA = 8;
	public static final int TAG_EXT = 9;
	public static final int TAG_TOP = 10;
	public static final int TAG_GROUPID = 11;
	public static final int TAG_TEMPLATEGROUPTYPE = 12;
	public static final int TAG_EXPIRETIME = 13;

	public FeedPBVO() {
	}

	/**
	 * Shallow copy of all thirteen references; a null source leaves the new instance all null.
	 */
	public FeedPBVO(FeedPBVO paramFeedPBVO) {
		super();
		if (paramFeedPBVO == null)
			return;
		this.feedId = paramFeedPBVO.feedId;
		this.clientId = paramFeedPBVO.clientId;
		this.createTime = paramFeedPBVO.createTime;
		this.sceneCode = paramFeedPBVO.sceneCode;
		this.bizType = paramFeedPBVO.bizType;
		this.bizNo = paramFeedPBVO.bizNo;
		this.templatedId = paramFeedPBVO.templatedId;
		this.templateData = paramFeedPBVO.templateData;
		this.templateGroupType = paramFeedPBVO.templateGroupType;
		this.groupId = paramFeedPBVO.groupId;
		this.top = paramFeedPBVO.top;
		this.ext = paramFeedPBVO.ext;
		this.expireTime = paramFeedPBVO.expireTime;
	}

	public final boolean equals(Object paramObject) {
		if (paramObject == this)
			return true;
		if (!(paramObject instanceof FeedPBVO))
			return false;
		FeedPBVO localFeedPBVO = (FeedPBVO)paramObject;
		// Compares every field with Message's null-aware helper, so two all-null instances are
		// equal.
		return (equals(this.feedId, localFeedPBVO.feedId)) && (equals(this.clientId, localFeedPBVO.clientId)) && (equals(this.createTime, localFeedPBVO.createTime)) && (equals(this.sceneCode, localFeedPBVO.sceneCode)) && (equals(this.bizType, localFeedPBVO.bizType)) && (equals(this.bizNo, localFeedPBVO.bizNo)) && (equals(this.templatedId, localFeedPBVO.templatedId)) && (equals(this.templateData, localFeedPBVO.templateData)) && (equals(this.templateGroupType, localFeedPBVO.templateGroupType)) && (equals(this.groupId, localFeedPBVO.groupId)) && (equals(this.top, localFeedPBVO.top)) && (equals(this.ext, localFeedPBVO.ext)) && (equals(this.expireTime, localFeedPBVO.expireTime));
	}

	/**
	 * Writes one field per tag and returns this. Value types must match the field: Long for 3 and
	 * 13, Boolean for 10, Integer for 12, String otherwise, or a ClassCastException is thrown. The
	 * default branch makes unknown tags a no-op.
	 */
	public final FeedPBVO fillTagValue(int tag, Object obj) {
		switch (tag) {
			case 1:
				this.feedId = ((String)obj);
				break;
			case 2:
				this.clientId = ((String)obj);
				break;
			case 3:
				this.createTime = ((Long)obj);
				break;

			case 4:
				this.bizNo = ((String)obj);
				break;

			case 5:
				this.sceneCode = ((String)obj);
				break;

			case 6:
				this.bizType = ((String)obj);
				break;

			case 7:
				this.templatedId = ((String)obj);
				break;

			case 8:
				this.templateData = ((String)obj);
				break;

			case 9:
				this.ext = ((String)obj);
				break;

			case 10:
				this.top = ((Boolean)obj);
				break;

			case 11:
				this.groupId = ((String)obj);
				break;

			case 12:
				this.templateGroupType = ((Integer)obj);
				break;

			case 13:
				this.expireTime = ((Long)obj);
				break;

			default:
				break;
		}

		return this;
	}


	/**
	 * Folds fields in declaration order, not tag order, into a value times 37 with null as 0; i is
	 * always 0, so a null expireTime adds 0 like the other null fields.
	 */
	public final int hashCode() {
		int i = 0;
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = this.feedId != null ? this.feedId.hashCode() : 0;
			hashCode = hashCode * 37 + (this.clientId != null ? this.clientId.hashCode() : 0);
			hashCode = hashCode * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
			hashCode = hashCode * 37 + (this.sceneCode != null ? this.sceneCode.hashCode() : 0);
			hashCode = hashCode * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
			hashCode = hashCode * 37 + (this.bizNo != null ? this.bizNo.hashCode() : 0);
			hashCode = hashCode * 37 + (this.templatedId != null ? this.templatedId.hashCode() : 0);
			hashCode = hashCode * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
			hashCode = hashCode * 37 + (this.templateGroupType != null ? this.templateGroupType.hashCode() : 0);
			hashCode = hashCode * 37 + (this.groupId != null ? this.groupId.hashCode() : 0);
			// Boolean false hashes to 1237 and true to 1231, so setting top changes the hash even
			// when it holds its default value.
			hashCode = hashCode * 37 + (this.top != null ? this.top.hashCode() : 0);
			hashCode = hashCode * 37 + (this.ext != null ? this.ext.hashCode() : 0);
			hashCode = hashCode * 37 + (this.expireTime != null ? this.expireTime.hashCode() : i);
			// Cached in the inherited field; fillTagValue does not clear it, so a later change
			// leaves hashCode stale while equals sees the new value.
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public String feedId;
	public String clientId;
	public Long createTime;
	public String sceneCode;
	public String bizType;
	public String bizNo;
	public String templatedId;
	public String templateData;
	public Integer templateGroupType;
	public String groupId;
	public Boolean top;
	public String ext;
	public Long expireTime;
}
