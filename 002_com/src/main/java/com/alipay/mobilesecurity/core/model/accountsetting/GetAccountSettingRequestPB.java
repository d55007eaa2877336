/*
 * Requests account settings by listing the item keys to look up (tag 1) along with optional extra
 * information held in a MapStringString (tag 2). Values arrive through fillTagValue, and equals
 * and hashCode cover both fields.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetAccountSettingRequestPB extends Message {

    public static final List<String> DEFAULT_ACCOUNTSETTINGITEMKEYS = Collections.emptyList();
    
    /**
     * 字段标签：产品key列表
     */
    public static final int TAG_ACCOUNTSETTINGITEMKEYS = 1;
    /**
     * 字段标签：扩展信息
     */
    public static final int TAG_EXTINFOS = 2;

    public GetAccountSettingRequestPB() {

    }

    /**
     * The key list goes through the base class's copyOf, while extInfos is assigned directly, so
     * the new request and the source share the same MapStringString instance.
     */
    public GetAccountSettingRequestPB(GetAccountSettingRequestPB builder) {
        super();
        if (builder == null) {
            return;
        }
        accountSettingItemKeys = copyOf(builder.accountSettingItemKeys);
        extInfos = builder.extInfos;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetAccountSettingRequestPB)) {
            return false;
        }
        GetAccountSettingRequestPB o = (GetAccountSettingRequestPB) object;
        return ((equals(accountSettingItemKeys, o.accountSettingItemKeys)) && (equals(extInfos, o.extInfos)));
    }

    /**
     * A null key list counts as 1 rather than 0. With both fields null the hash is 1*37 + 0 = 37,
     * which is non-zero, so it is still cached.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (((accountSettingItemKeys != null) ? accountSettingItemKeys .hashCode() : 1) * 37 + ((extInfos != null) ? extInfos.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    /**
     * The key list is stored through immutableCopyOf, so later changes to the caller's list do not
     * reach this message. Unknown tags are ignored.
     */
    public final GetAccountSettingRequestPB fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_ACCOUNTSETTINGITEMKEYS:
                this.accountSettingItemKeys = immutableCopyOf(((List<String>) tagValue));
                break;
            case TAG_EXTINFOS:
                this.extInfos = ((MapStringString) tagValue);
                break;
        }
        return this;
    }

    /**
     * AccountSettingItemKeys 产品key列表 DEFAULT_AccountSettingItemKeys 产品key列表 {@link
     * #DEFAULT_ACCOUNTSETTINGITEMKEYS}
     */
    public List<String> accountSettingItemKeys;

    /**
     * ExtInfos 扩展信息
     */
    public MapStringString extInfos;


}
