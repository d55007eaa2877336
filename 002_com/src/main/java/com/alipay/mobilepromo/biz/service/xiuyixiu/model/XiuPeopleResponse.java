/*
 * Wire message carrying a result code, a result message, an Integer interval and a list of user
 * profiles, tagged 1 to 4. fillTagValue fills fields by tag, while equals and hashCode both cover
 * all four fields. A fresh response has every field null, because the DEFAULT_ constants,
 * including the default result code, are not assigned here.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class XiuPeopleResponse extends Message {

    public static final String DEFAULT_RESULTCODE = "103";
    public static final String DEFAULT_RESULTMSG = "";
    public static final Integer DEFAULT_INTERVAL = 2;
    public static final List DEFAULT_USERPROFILES = Collections.emptyList();
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public static final int TAG_INTERVAL = 3;
    public static final int TAG_USERPROFILES = 4;
    /**
     * 返回码
     */
    public String resultCode;
    /**
     * 返回文案信息
     */
    public String resultMsg;
    /**
     * 定位间隔
     */
    public Integer interval;
    /**
     * 用户profile信息
     */
    public List userProfiles;

    public XiuPeopleResponse() {
    }

    /**
     * A null source leaves every field null. The profile list is passed through copyOf, while the
     * two strings and the interval are shared.
     */
    public XiuPeopleResponse(XiuPeopleResponse source) {
        super();
        if (source == null) return;
        this.resultCode = source.resultCode;
        this.resultMsg = source.resultMsg;
        this.interval = source.interval;
        this.userProfiles = copyOf(source.userProfiles);
    }

    /**
     * Only another XiuPeopleResponse whose four fields all match under the inherited two-argument
     * equals counts as equal.
     */
    @Override
    public final boolean equals(Object o) {
        boolean b;
        if (o == this) {
            b = true;
        } else {
            if (!(o instanceof XiuPeopleResponse)) {
                b = false;
            } else {
                XiuPeopleResponse xiuPeopleResponse = (XiuPeopleResponse) o;
                if (!equals(this.resultCode, xiuPeopleResponse.resultCode) ||
                        !equals(this.resultMsg, xiuPeopleResponse.resultMsg) ||
                        !equals(this.interval, xiuPeopleResponse.interval) ||
                        !equals(this.userProfiles, xiuPeopleResponse.userProfiles)) {
                    b = false;
                } else {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Casts o to the tagged field's type and returns this. Tag 4 expects a List, and tags outside
     * 1 to 4 change nothing.
     */
    public final XiuPeopleResponse fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.resultCode = (String) o;
                break;
            case 2:
                this.resultMsg = (String) o;
                break;
            case 3:
                this.interval = (Integer) o;
                break;
            case 4:
                this.userProfiles = immutableCopyOf((List) o);
                break;
        }
        return this;
    }

    /**
     * The result is cached in the inherited hashCode field once it is nonzero. It folds as
     * h*37+next, with a null userProfiles contributing 1 and other nulls 0, so an all-null
     * response hashes to 1.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((((this.resultCode != null ? this.resultCode.hashCode() : 0) * 37 +
                    (this.resultMsg != null ? this.resultMsg.hashCode() : 0)) * 37 +
                    (this.interval != null ? this.interval.hashCode() : 0)) * 37 +
                    (this.userProfiles != null ? this.userProfiles.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
