/*
 * Wire protobuf response to GetAccountSettingRequest: a success flag, a result code, a message and
 * the repeated AccountSettingItem entries, under tags 1 to 4. The copy constructor, equals,
 * fillTagValue and hashCode each cover all four fields in the same order. A new field must be
 * added to each of them and given a TAG constant.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetAccountSettingResponse extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final List<AccountSettingItem> DEFAULT_ACCOUNTSETTINGITEMS = Collections
            .emptyList();

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_ACCOUNTSETTINGITEMS = 4;

    /**
     * 调用是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 业务处理编码
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    /**
     * 提示信息
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String message;
    
    /**
     * 接口返回的批量设置项
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public List<AccountSettingItem> accountSettingItems;

    public GetAccountSettingResponse() {
    }

    /**
     * A null source leaves all fields null. Otherwise the three scalar fields are copied by
     * reference, and only the item list goes through copyOf.
     */
    public GetAccountSettingResponse(GetAccountSettingResponse other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.message = other.message;
        this.accountSettingItems = copyOf(other.accountSettingItems);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAccountSettingResponse)) {
            return false;
        }
        GetAccountSettingResponse o = (GetAccountSettingResponse) other;
        // Equal only when all four fields match through the inherited two-argument equals helper.
        // The list comparison relies on AccountSettingItem.equals, which compares its three
        // fields.
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(message, o.message)
                && equals(accountSettingItems, o.accountSettingItems);
    }

    /**
     * Tag 4 expects a List of AccountSettingItem and stores it through immutableCopyOf. The cast
     * is unchecked, so wrong element types are not caught here. Unknown tags are ignored, and this
     * is returned for chaining.
     */
    public final GetAccountSettingResponse fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.message = (String) value;
                break;
            case 4:
                this.accountSettingItems = immutableCopyOf((List<AccountSettingItem>) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not computed. Each
        // step multiplies by 37 and adds the next field's hash, and a null list adds 1. Example:
        // success false with every other field null gives 1237 * 37 * 37 * 37 + 1 = 62657762.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (success != null ? success.hashCode() : 0);
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (message != null ? message.hashCode() : 0);
            hashCode = hashCode * 37 + (accountSettingItems != null ? accountSettingItems.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
