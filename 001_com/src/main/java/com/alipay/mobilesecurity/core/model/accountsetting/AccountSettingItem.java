/*
 * Wire protobuf message for one account setting: its key, its value and whether querying or
 * changing it succeeded, under tags 1 to 3. The copy constructor, equals, fillTagValue and
 * hashCode each handle these same three fields. Adding a field means updating each of them and
 * adding a TAG constant.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 账号设置项的id和值
 */
public final class AccountSettingItem extends Message {

	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_ACCOUNTSETTINGITEMKEY = "";
	public static final String DEFAULT_ACCOUNTSETTINGITEMVALUE = "";

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_ACCOUNTSETTINGITEMKEY = 2;
	public static final int TAG_ACCOUNTSETTINGITEMVALUE = 3;

	/**
	 * 修改或查询该项的结果，成功true，失败false
	 */
	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public Boolean success;

	/**
	 * 账号设置项id
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String accountSettingItemKey;

	/**
	 * 账号设置值value
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String accountSettingItemValue;

	public AccountSettingItem() {
	}

	/**
	 * A null source leaves every field null instead of throwing; otherwise the three field
	 * references are copied as they are.
	 */
	public AccountSettingItem(AccountSettingItem other) {
		super();
		if (other == null) {
			return;
		}
		this.success = other.success;
		this.accountSettingItemKey = other.accountSettingItemKey;
		this.accountSettingItemValue = other.accountSettingItemValue;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof AccountSettingItem)) {
			return false;
		}
		AccountSettingItem o = (AccountSettingItem) other;
		return equals(success, o.success)
				&& equals(accountSettingItemKey, o.accountSettingItemKey)
				&& equals(accountSettingItemValue, o.accountSettingItemValue);
	}

	/**
	 * Sets the field for the tag with an unchecked cast and returns this, so calls can chain; for
	 * example, fillTagValue(2, "k") sets accountSettingItemKey to "k". An unknown tag is ignored,
	 * and a value of the wrong type throws ClassCastException.
	 */
	public final AccountSettingItem fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.success = (Boolean) value;
			break;
		case 2:
			this.accountSettingItemKey = (String) value;
			break;
		case 3:
			this.accountSettingItemValue = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
		// and is not cleared when fields change later. Example: success true with key and value
		// null gives 1231 * 37 * 37 = 1685239.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (success != null ? success.hashCode() : 0);
			hashCode = hashCode
					* 37
					+ (accountSettingItemKey != null ? accountSettingItemKey
							.hashCode() : 0);
			hashCode = hashCode
					* 37
					+ (accountSettingItemValue != null ? accountSettingItemValue
							.hashCode() : 0);

			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
