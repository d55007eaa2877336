/*
 * Holds the filter conditions of a bill statistics query as a Wire message: client identity,
 * category, a time range, search keywords, tag IDs, category IDs, an amount range, business types,
 * bill products and income/expense type. Each field has a TAG_ number that fillTagValue uses to
 * assign a value to the matching field, and the copy constructor clones another instance field by
 * field. equals and hashCode both walk the same seventeen fields in the same order, and hashCode
 * caches its result in the inherited hashCode field, so fields are to be set before the first
 * hashCode call.
 */
package com.alipay.mobilebill.common.service.model.req;

import com.alipay.mobilebill.common.service.model.resp.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 查询账单统计请求
 * 
 * CLIENTTYPE客户端类型
 * CLIENTVERSION客户端版本号
 * USERID用户ID
 * CATEGORY类别，默认全部
 * STARTTIME开始时间
 * ENDTIME结束时间
 * SEARCHKEYWORDS检索关键字
 * EXTINFOS扩展字段
 * TAGIDS标签ID
 * 
 */
public final class BillListStatisReq extends Message {

	/**
	 * Default value for each field. The constructors never apply them, so a new instance keeps
	 * every field null until it is set, and extInfos has no default here.
	 */
	public static final String DEFAULT_CATEGORY = "ALL";
	public static final Long DEFAULT_STARTTIME = 0L;
	public static final Long DEFAULT_ENDTIME = 0L;
	public static final List<String> DEFAULT_TAGIDS = Collections.emptyList();
	public static final String DEFAULT_CLIENTTYPE = "";
	public static final String DEFAULT_CLIENTVERSION = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_SEARCHKEYWORDS = "";
	public static final String DEFAULT_CATEGORYID = "";
	public static final String DEFAULT_SUBCATEGORYID = "";
	public static final String DEFAULT_FLOORAMOUNT = "";
	public static final String DEFAULT_CEILAMOUNT = "";
	public static final String DEFAULT_BIZTYPE = "";
	public static final String DEFAULT_BIZSUBTYPE = "";
	public static final List<String> DEFAULT_PRODUCT = Collections.emptyList();
	public static final String DEFAULT_INOUT = "";

	/**
	 * Field numbers for the message. fillTagValue switches on these, so each number must stay
	 * unique and match its field.
	 */
	public static final int TAG_CLIENTTYPE = 1;
	public static final int TAG_CLIENTVERSION = 2;
	public static final int TAG_USERID = 3;
	public static final int TAG_CATEGORY = 4;
	public static final int TAG_STARTTIME = 5;
	public static final int TAG_ENDTIME = 6;
	public static final int TAG_SEARCHKEYWORDS = 7;
	public static final int TAG_EXTINFOS = 8;
	public static final int TAG_TAGIDS = 9;
	public static final int TAG_CATEGORYID = 10;
	public static final int TAG_SUBCATEGORYID = 11;
	public static final int TAG_FLOORAMOUNT = 12;
	public static final int TAG_CEILAMOUNT = 13;
	public static final int TAG_BIZTYPE = 14;
	public static final int TAG_BIZSUBTYPE = 15;
	public static final int TAG_PRODUCT = 16;
	public static final int TAG_INOUT = 17;

	/** 设置请求的用户ID */
	public String userId;

	/** 设置请求的客户端类型 */
	public String clientType;

	/** 设置请求的客户端版本号 */
	public String clientVersion;

	/** 设置请求的客户端类目 */
	public String category;

	/** 标签ID */
	public List<String> tagIds;

	/** 设置请求的搜索关键字 */
	public String searchKeyWords;

	/** 设置请求的开始时间 */
	public Long startTime;

	/** 设置请求的结束时间 */
	public Long endTime;

	/** 设置请求的扩展字段 */
	public MapStringString extInfos;

	/** 一级分类ID */
	public String categoryId;

	/** 二级分类ID */
	public String subCategoryId;

	/** 下限金额 */
	public String floorAmount;

	/** 上限金额 */
	public String ceilAmount;

	/** 业务类型 */
	public String bizType;

	/** 业务子类型 */
	public String bizSubType;

	/** 账单类型 */
	public List<String> product;

	/* 收入支出类型 */
	public String inout;

	/**
	 * Leaves every field null; fill it by direct assignment or through fillTagValue.
	 */
	public BillListStatisReq() {
	}

	/**
	 * Copy constructor. Scalar fields and extInfos are assigned by reference, while the two list
	 * fields tagIds and product go through the inherited copyOf.
	 */
	public BillListStatisReq(BillListStatisReq builder) {
		super();
		// A null source yields an instance with every field null rather than throwing.
		if (builder == null) {
			return;
		}
		this.clientType = builder.clientType;
		this.clientVersion = builder.clientVersion;
		this.userId = builder.userId;
		this.category = builder.category;
		this.startTime = builder.startTime;
		this.endTime = builder.endTime;
		this.searchKeyWords = builder.searchKeyWords;
		this.extInfos = builder.extInfos;
		this.tagIds = copyOf(builder.tagIds);
		this.categoryId = builder.categoryId;
		this.subCategoryId = builder.subCategoryId;
		this.floorAmount = builder.floorAmount;
		this.ceilAmount = builder.ceilAmount;
		this.bizType = builder.bizType;
		this.bizSubType = builder.bizSubType;
		this.product = copyOf(builder.product);
		this.inout = builder.inout;
	}

	/**
	 * The class is final, so the instanceof check below accepts only this exact type.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof BillListStatisReq)) {
			return false;
		}
		BillListStatisReq o = (BillListStatisReq) other;
		// Stops at the first differing field. This field list must match the one in hashCode so
		// that equal objects produce equal hashes.
		return equals(clientType, o.clientType)
				&& equals(clientVersion, o.clientVersion)
				&& equals(userId, o.userId) && equals(category, o.category)
				&& equals(startTime, o.startTime)
				&& equals(endTime, o.endTime)
				&& equals(searchKeyWords, o.searchKeyWords)
				&& equals(extInfos, o.extInfos) && equals(tagIds, o.tagIds)
				&& equals(categoryId, o.categoryId)
				&& equals(subCategoryId, o.subCategoryId)
				&& equals(floorAmount, o.floorAmount)
				&& equals(ceilAmount, o.ceilAmount)
				&& equals(bizType, o.bizType) && equals(bizSubType, o.bizSubType)
				&& equals(product, o.product) && equals(inout, o.inout);
	}

	/**
	 * 按字段标签设置对应字段的值
	 */
	public final BillListStatisReq fillTagValue(int tag, Object value) {
		// The value must already have the field's type or the cast throws ClassCastException.
		// Returns this so calls can be chained, e.g. fillTagValue(TAG_USERID,
		// id).fillTagValue(TAG_STARTTIME, 0L).
		switch (tag) {
		case TAG_CLIENTTYPE:
			this.clientType = (String) value;
			break;
		case TAG_CLIENTVERSION:
			this.clientVersion = (String) value;
			break;
		case TAG_USERID:
			this.userId = (String) value;
			break;
		case TAG_CATEGORY:
			this.category = (String) value;
			break;
		case TAG_STARTTIME:
			this.startTime = (Long) value;
			break;
		case TAG_ENDTIME:
			this.endTime = (Long) value;
			break;
		case TAG_SEARCHKEYWORDS:
			this.searchKeyWords = (String) value;
			break;
		case TAG_EXTINFOS:
			this.extInfos = (MapStringString) value;
			break;
		case TAG_TAGIDS:
			// The raw List cast is unchecked, so element types are not verified here; the same
			// holds for product.
			this.tagIds = immutableCopyOf((List) value);
			break;
		case TAG_CATEGORYID:
			this.categoryId = (String) value;
			break;
		case TAG_SUBCATEGORYID:
			this.subCategoryId = (String) value;
			break;
		case TAG_FLOORAMOUNT:
			this.floorAmount = (String) value;
			break;
		case TAG_CEILAMOUNT:
			this.ceilAmount = (String) value;
			break;
		case TAG_BIZTYPE:
			this.bizType = (String) value;
			break;
		case TAG_BIZSUBTYPE:
			this.bizSubType = (String) value;
			break;
		case TAG_PRODUCT:
			this.product = immutableCopyOf((List) value);
			break;
		case TAG_INOUT:
			this.inout = (String) value;
			break;
		// Unknown tags are ignored and the instance is returned unchanged.
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Reads the cached value from the inherited hashCode field, where 0 means not yet
		// computed, so a hash that works out to exactly 0 is recomputed on every call.
		int result = hashCode;
		// Once a nonzero value is cached it is reused without recomputation, so fields are to be
		// set before the first call.
		if (result == 0) {
			result = clientType != null ? clientType.hashCode() : 0;
			result = result * 37
					+ (clientVersion != null ? clientVersion.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (category != null ? category.hashCode() : 0);
			result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37
					+ (searchKeyWords != null ? searchKeyWords.hashCode() : 0);
			result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
			// Null lists add 1, the same as List.hashCode of an empty list, while other null
			// fields add 0. With every field null, the first eight terms leave 0 and tagIds makes
			// it 1, and the result stays nonzero through the remaining steps, so it gets cached.
			result = result * 37 + (tagIds != null ? tagIds.hashCode() : 1);
			result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
			result = result * 37 + (subCategoryId != null ? subCategoryId.hashCode() : 0);
			result = result * 37 + (floorAmount != null ? floorAmount.hashCode() : 0);
			result = result * 37 + (ceilAmount != null ? ceilAmount.hashCode() : 0);
			result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
			result = result * 37 + (bizSubType != null ? bizSubType.hashCode() : 0);
			result = result * 37 + (product != null ? product.hashCode() : 1);
			result = result * 37 + (inout != null ? inout.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
