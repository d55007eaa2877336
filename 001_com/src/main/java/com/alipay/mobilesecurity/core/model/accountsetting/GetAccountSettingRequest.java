/*
 * Wire protobuf message that asks for several account settings at once by their keys, held in a
 * repeated string field under tag 1. Copying, equality, tag filling and hashing all work on this
 * one list field.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 批量获取账号设置项的值请求
 */
public final class GetAccountSettingRequest extends Message {

    /**
     * Default for the key list; Collections.emptyList() returns an immutable empty list.
     */
    public static final List<String> DEFAULT_ACCOUNTSETTINGITEMKEYS = Collections.emptyList();

    public static final int TAG_ACCOUNTSETTINGITEMKEYS = 1;

    /**
     * 账号设置项list
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public List<String> accountSettingItemKeys;

    public GetAccountSettingRequest() {
    }

    /**
     * A null source leaves the list null; otherwise the list is passed through the inherited
     * copyOf helper.
     */
    public GetAccountSettingRequest(GetAccountSettingRequest other) {
        super();
        if (other == null) {
            return;
        }
        this.accountSettingItemKeys = copyOf(other.accountSettingItemKeys);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAccountSettingRequest)) {
            return false;
        }
        GetAccountSettingRequest o = (GetAccountSettingRequest) other;
        return equals(accountSettingItemKeys, o.accountSettingItemKeys);
    }

    /**
     * The cast to List<String> is unchecked, so element types are not verified here. The list is
     * stored through immutableCopyOf, and unknown tags are ignored.
     */
    public final GetAccountSettingRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.accountSettingItemKeys = immutableCopyOf((List<String>) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1 rather than 0, so the cached value differs from the 0 marker
            // for not computed. An empty list also hashes to 1, and ["a"] gives 31 * 1 + 97 = 128.
            hashCode = (accountSettingItemKeys != null ? accountSettingItemKeys.hashCode() : 1);

            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
