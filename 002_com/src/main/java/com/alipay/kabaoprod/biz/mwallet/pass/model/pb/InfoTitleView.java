/*
 * Holds three strings, actionType, actionText and actionUrl, as a message whose fields are set by
 * tags 1, 2 and 3 through fillTagValue. The copy constructor, equals and hashCode each cover all
 * three fields. hashCode caches its result in the inherited hashCode field, which fillTagValue
 * does not reset.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class InfoTitleView extends Message {
    public static final String DEFAULT_ACTIONTEXT = "";
    public static final String DEFAULT_ACTIONTYPE = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final int TAG_ACTIONTEXT = 2;
    public static final int TAG_ACTIONTYPE = 1;
    public static final int TAG_ACTIONURL = 3;
    public String actionText;
    public String actionType;
    public String actionUrl;

    public InfoTitleView() {
    }

    /**
     * A null argument leaves all three fields null; otherwise each string reference is assigned
     * directly.
     */
    public InfoTitleView(InfoTitleView infoTitleView) {
        super();
        if (infoTitleView != null) {
            this.actionType = infoTitleView.actionType;
            this.actionText = infoTitleView.actionText;
            this.actionUrl = infoTitleView.actionUrl;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InfoTitleView)) {
            return false;
        }
        InfoTitleView infoTitleView = (InfoTitleView) obj;
        return equals(this.actionType, infoTitleView.actionType) && equals(this.actionText, infoTitleView.actionText) && equals(this.actionUrl, infoTitleView.actionUrl);
    }

    public final InfoTitleView fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.actionType = (String) obj;
                break;
            case 2:
                this.actionText = (String) obj;
                break;
            case 3:
                this.actionUrl = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes (actionType*37 + actionText)*37 + actionUrl, using 0 for each null. An instance
     * with all fields null therefore hashes to 0, and because 0 means not cached, it is recomputed
     * on every call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.actionType;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 37;
        String str2 = this.actionText;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.actionUrl;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }
}
