/*
 * Wire message carrying twelve optional String or Long fields for a categorised feed entry. Fields
 * start null and are set either by the copy constructor or tag by tag through fillTagValue, where
 * tags 1 to 12 follow the declaration order of the fields. equals and hashCode both read all
 * twelve fields, and the hash is cached after its first nonzero computation, so every field should
 * be filled before the instance is hashed or put into a hash-based collection.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

public final class CategoryPbVO extends Message {

	/**
	 * The DEFAULT_ constants are not assigned to the fields here; a new instance holds null, not
	 * these values.
	 */
	public static final String DEFAULT_FEEDID = "";
	public static final String DEFAULT_CLIENTID = "";
	public static final Long DEFAULT_CREATETIME = 0L;
	public static final String DEFAULT_SCENECODE = "";
	public static final String DEFAULT_BIZTYPE = "";
	public static final String DEFAULT_BIZNO = "";
	public static final String DEFAULT_CATEGORYCODE = "";
	public static final String DEFAULT_TEMPLATEDID = "";
	public static final String DEFAULT_TEMPLATEDATA = "";
	public static final String DEFAULT_EXT = "";
	public static final Long DEFAULT_EXPIRETIME = 0L;
	public static final String DEFAULT_BACKUPDATA = "";

	/**
	 * Tag numbers here equal the case labels in fillTagValue; changing one without the other sends
	 * values into the wrong field.
	 */
	public static final int TAG_FEEDID = 1;
	public static final int TAG_CLIENTID = 2;
	public static final int TAG_CREATETIME = 3;
	public static final int TAG_SCENECODE = 4;
	public static final int TAG_BIZTYPE = 5;
	public static final int TAG_BIZNO = 6;
	public static final int TAG_CATEGORYCODE = 7;
	public static final int TAG_TEMPLATEDID = 8;
	public static final int TAG_TEMPLATEDATA = 9;
	public static final int TAG_EXT = 10;
	public static final int TAG_EXPIRETIME = 11;
	public static final int TAG_BACKUPDATA = 12;



	public CategoryPbVO() {
	}

	/**
	 * Shallow copy of all twelve references; a null source returns early and leaves every field
	 * null.
	 */
	public CategoryPbVO(CategoryPbVO categoryPbVO) {
		super();
		if (categoryPbVO == null) {
			return;
		}
		this.feedId = categoryPbVO.feedId;
		this.clientId = categoryPbVO.clientId;
		this.createTime = categoryPbVO.createTime;
		this.sceneCode = categoryPbVO.sceneCode;
		this.bizType = categoryPbVO.bizType;
		this.bizNo = categoryPbVO.bizNo;
		this.categoryCode = categoryPbVO.categoryCode;
		this.templatedId = categoryPbVO.templatedId;
		this.templateData = categoryPbVO.templateData;
		this.ext = categoryPbVO.ext;
		this.expireTime = categoryPbVO.expireTime;
		this.backupData = categoryPbVO.backupData;
	}

	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CategoryPbVO))
			return false;
		CategoryPbVO localCategoryPbVO = (CategoryPbVO) obj;
		// Two instances are equal only if each of the twelve fields is equal or null on both
		// sides, using Message's static null-aware helper.
		return (equals(this.feedId, localCategoryPbVO.feedId)) &&
				(equals(this.clientId, localCategoryPbVO.clientId)) &&
				(equals(this.createTime, localCategoryPbVO.createTime)) &&
				(equals(this.sceneCode, localCategoryPbVO.sceneCode)) &&
				(equals(this.bizType, localCategoryPbVO.bizType)) &&
				(equals(this.bizNo, localCategoryPbVO.bizNo)) &&
				(equals(this.categoryCode, localCategoryPbVO.categoryCode)) &&
				(equals(this.templatedId, localCategoryPbVO.templatedId)) &&
				(equals(this.templateData, localCategoryPbVO.templateData)) &&
				(equals(this.ext, localCategoryPbVO.ext)) &&
				(equals(this.expireTime, localCategoryPbVO.expireTime)) &&
				(equals(this.backupData, localCategoryPbVO.backupData));
	}

	/**
	 * Sets one field by tag and returns this for chaining. Tags 3 and 11 need a Long, all others a
	 * String; a wrong type throws ClassCastException and tags outside 1 to 12 are silently
	 * ignored.
	 */
	public final CategoryPbVO fillTagValue(int tags, Object obj) {
		switch (tags) {
			case 1:
				this.feedId = ((String) obj);
				break;
			case 2:
				this.clientId = ((String) obj);
				break;
			case 3:
				this.createTime = ((Long) obj);
				break;
			case 4:
				this.sceneCode = ((String) obj);
				break;
			case 5:
				this.bizType = ((String) obj);
				break;
			case 6:
				this.bizNo = ((String) obj);
				break;
			case 7:
				this.categoryCode = ((String) obj);
				break;
			case 8:
				this.templatedId = ((String) obj);
				break;
			case 9:
				this.templateData = ((String) obj);
				break;
			case 10:
				this.ext = ((String) obj);
				break;
			case 11:
				this.expireTime = ((Long) obj);
				break;
			case 12:
				this.backupData = ((String) obj);
				break;
		}


		return this;
	}


	/**
	 * Computes a 37-based polynomial over the fields in declaration order with null as 0. Example:
	 * feedId "a" (hash 97) with all others null gives 97 times 37 to the eleventh power, wrapped
	 * to int.
	 */
	public final int hashCode() {

		int hashCode = this.hashCode;
		if (hashCode == 0) {

			hashCode = this.feedId != null ? this.feedId.hashCode() : 0;
			hashCode = hashCode * 37 + (this.clientId != null ? this.clientId.hashCode() : 0);
			hashCode = hashCode * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
			hashCode = hashCode * 37 + (this.sceneCode != null ? this.sceneCode.hashCode() : 0);
			hashCode = hashCode * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
			hashCode = hashCode * 37 + (this.bizNo != null ? this.bizNo.hashCode() : 0);
			hashCode = hashCode * 37 + (this.categoryCode != null ? this.categoryCode.hashCode() : 0);
			hashCode = hashCode * 37 + (this.templatedId != null ? this.templatedId.hashCode() : 0);
			hashCode = hashCode * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
			hashCode = hashCode * 37 + (this.ext != null ? this.ext.hashCode() : 0);
			hashCode = hashCode * 37 + (this.expireTime != null ? this.expireTime.hashCode() : 0);
			hashCode = hashCode * 37 + (this.backupData != null ? this.backupData.hashCode() : 0);


			// Stored in the inherited hashCode field; later fillTagValue calls do not reset it, so
			// the returned value can go stale. A result of 0 is never treated as cached.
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

	public String categoryCode;

	public String templatedId;

	public String templateData;

	public String ext;

	public Long expireTime;

	public String backupData;

}
