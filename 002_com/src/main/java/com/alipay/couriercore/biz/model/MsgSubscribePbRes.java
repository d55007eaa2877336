/*
 * Carries one subscription entry as a Wire Message: a business id and name, an icon, a memo, a
 * subscribed flag and a nested list. Fields are set by fillTagValue using the TAG_ numbers or
 * copied from another instance by the copy constructor. equals and hashCode use all six fields in
 * bizId-to-list order. hashCode caches its value in the inherited hashCode field, which nothing
 * here clears, so all fields should be set before hashCode is first called.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MsgSubscribePbRes extends Message {
    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_MEMO = "";
    public static final List DEFAULT_SUBMSGSUBSCRIBELIST = Collections.emptyList();
    public static final Boolean DEFAULT_SUBSCRIBE = false;
    public static final int TAG_BIZID = 1;
    public static final int TAG_BIZNAME = 2;
    public static final int TAG_ICON = 3;
    public static final int TAG_MEMO = 4;
    public static final int TAG_SUBMSGSUBSCRIBELIST = 6;
    public static final int TAG_SUBSCRIBE = 5;
    public String bizId;
    public String bizName;
    public String icon;
    public String memo;
    public List subMsgSubscribeList;
    public Boolean subscribe;

    public MsgSubscribePbRes() {
    }

    /**
     * With a null source all fields stay null. The list goes through copyOf and is cast back to
     * List, while the other fields share the source's references.
     */
    public MsgSubscribePbRes(MsgSubscribePbRes msgSubscribePbRes) {
        super();
        if (msgSubscribePbRes != null) {
            this.bizId = msgSubscribePbRes.bizId;
            this.bizName = msgSubscribePbRes.bizName;
            this.icon = msgSubscribePbRes.icon;
            this.memo = msgSubscribePbRes.memo;
            this.subscribe = msgSubscribePbRes.subscribe;
            this.subMsgSubscribeList = (List) copyOf(msgSubscribePbRes.subMsgSubscribeList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MsgSubscribePbRes) {
            MsgSubscribePbRes msgSubscribePbRes = (MsgSubscribePbRes) obj;
            if (!equals(this.bizId, msgSubscribePbRes.bizId) || !equals(this.bizName, msgSubscribePbRes.bizName) || !equals(this.icon, msgSubscribePbRes.icon) || !equals(this.memo, msgSubscribePbRes.memo) || !equals(this.subscribe, msgSubscribePbRes.subscribe) || !equals(this.subMsgSubscribeList, msgSubscribePbRes.subMsgSubscribeList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Tag numbers equal the TAG_ constants, so tag 5 is subscribe and tag 6 is the list even
     * though they are declared in the other order. Unknown tags are ignored, and this is returned
     * for chaining.
     */
    public final MsgSubscribePbRes fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.bizId = (String) obj;
                break;
            case 2:
                this.bizName = (String) obj;
                break;
            case 3:
                this.icon = (String) obj;
                break;
            case 4:
                this.memo = (String) obj;
                break;
            case 5:
                this.subscribe = (Boolean) obj;
                break;
            case 6:
                this.subMsgSubscribeList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null list adds 1 and other nulls add 0. With every field null the hash is 1, and with
        // only subscribe=true it is 1231*37 + 1 = 45548.
        i = ((((((((((this.bizId != null ? this.bizId.hashCode() : 0) * 37) + (this.bizName != null ? this.bizName.hashCode() : 0)) * 37) + (this.icon != null ? this.icon.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.subscribe != null ? this.subscribe.hashCode() : 0)) * 37) + (this.subMsgSubscribeList != null ? this.subMsgSubscribeList.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
