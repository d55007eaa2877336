/*
 * Wraps the answer to a shop query as a Wire protobuf message on tags 1 to 7: a success flag,
 * result code, description and display text, a shop count held as a string, a taxi page address,
 * and a list of AvailableShopInfo entries. Because the list nests AvailableShopInfo messages, list
 * equality and list hashing call into that class's equals and hashCode for each element. Fields
 * are set directly, copied, or filled per tag through fillTagValue. The DEFAULT_ constants are
 * never assigned here, so a fresh result has success null rather than false.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AvailableShopResult extends Message {
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_SHOPCNT = 5;
	public static final int TAG_TAXITEMPLATEURL = 6;
	public static final int TAG_AVAILABLESHOPLIST = 7;
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final String DEFAULT_SHOPCNT = "";
	public static final String DEFAULT_TAXITEMPLATEURL = "";
	public static final List<AvailableShopInfo> DEFAULT_AVAILABLESHOPLIST = Collections
			.emptyList();
	/**
	 * 是否成功
	 */
	@ProtoField(tag = 1, type = Datatype.BOOL)
	public Boolean success;
	/**
	 * 结果码
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String resultCode;
	/**
	 * 结果描述
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String resultDesc;
	/**
	 * 结果码的前端展示
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String resultView;
	/**
	 * 商户数量
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String shopcnt;
	/**
	 * 打车跳转H5页面地址
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String taxiTemplateUrl;
	/**
	 * 商户列表
	 */
	@ProtoField(tag = 7, label = Label.REPEATED)
	public List<AvailableShopInfo> availableShopList;
	
	public AvailableShopResult() {
	}
	
	public AvailableShopResult(AvailableShopResult message) {
		super();
		if (message == null)
			return;
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.resultDesc = message.resultDesc;
		this.resultView = message.resultView;
		this.shopcnt = message.shopcnt;
		this.taxiTemplateUrl = message.taxiTemplateUrl;
		// Only the list goes through copyOf; this constructor does not copy the AvailableShopInfo
		// elements themselves.
		this.availableShopList = copyOf(message.availableShopList);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AvailableShopResult))
			return false;
		AvailableShopResult thiz = (AvailableShopResult) obj;
		// Two results are equal only when all seven fields match, including an element-by-element
		// match of the shop lists through AvailableShopInfo.equals.
		return equals(success, thiz.success) 
				&& equals(resultCode, thiz.resultCode) 
				&& equals(resultDesc, thiz.resultDesc) 
				&& equals(resultView, thiz.resultView) 
				&& equals(shopcnt, thiz.shopcnt) 
				&& equals(taxiTemplateUrl, thiz.taxiTemplateUrl) 
				&& equals(availableShopList, thiz.availableShopList);
	}
	
	public final AvailableShopResult fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1: {
			this.success = (Boolean) value;
			break;
		}
		case 2: {
			this.resultCode = (String) value;
			break;
		}
		case 3: {
			this.resultDesc = (String) value;
			break;
		}
		case 4: {
			this.resultView = (String) value;
			break;
		}
		case 5: {
			this.shopcnt = (String) value;
			break;
		}
		case 6: {
			this.taxiTemplateUrl = (String) value;
			break;
		}
		case 7: {
			// The cast to List<AvailableShopInfo> is unchecked, so element types are not verified
			// at this point.
			this.availableShopList = immutableCopyOf((List<AvailableShopInfo>) value);
			break;
		}
		default: {
			break;
		}
		}
		return this;
	}
	
	@Override
	public final int hashCode() {
		int i;
		// The hash is cached in the inherited hashCode field after the first nonzero computation.
		// A null list contributes 1, while null scalar fields contribute 0, so a result with every
		// field null hashes to 1. The list's own hash combines the hashes of its AvailableShopInfo
		// elements.
		int result = hashCode;
		if (result == 0) {
			i = success != null ? success.hashCode() : 0;
			result = i * 37;
			i = resultCode != null ? resultCode.hashCode() : 0;
			result = (result + i) * 37;
			i = resultDesc != null ? resultDesc.hashCode() : 0;
			result = (result + i) * 37;
			i = resultView != null ? resultView.hashCode() : 0;
			result = (result + i) * 37;
			i = shopcnt != null ? shopcnt.hashCode() : 0;
			result = (result + i) * 37;
			i = taxiTemplateUrl != null ? taxiTemplateUrl.hashCode() : 0;
			result = (result + i) * 37;
			if (availableShopList != null) {
				i = availableShopList.hashCode();
			} else {
				i = 1;
			}
			result = result + i;
			hashCode = result;
		}
		return result;
	}
}
