/*
 * Holds a notice's display options as parsed from its extension JSON: four feature switches (rich,
 * click, merge, biz), one config object per rich, merge and biz section, and sound and biz-time
 * fields. NoticeExtParser writes the package-private fields directly and other code reads them
 * through the accessors. The three section objects start as non-null configs with empty strings,
 * so readers need no null checks when a section is absent.
 */
package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.rome.pushservice.integration.setting.PushTimeRange;

public final class NoticeConfig {
    boolean bizEnabled = false;
    BizConfig2 bizConfig;
    boolean clickEnabled = false;
    MergeConfig mergeConfig;
    boolean mergeEnabled = false;
    RichConfig richConfig;
    boolean richEnabled = false;
    public PushTimeRange bizData;
    boolean hasBizData = false;
    public String lorrezoUserId;
    public int soundFlag = 0;
    public String soundType;
    public String soundValue;

    public NoticeConfig() {
        this.richConfig = new RichConfig();
        this.mergeConfig = new MergeConfig();
        this.bizConfig = new BizConfig2();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Biz wins over merge: flag 12 (8 and 4) gives push_type_biz, and with neither switch on the
     * result is push_type_normal.
     */
    public final String getPushType() {
        return this.bizEnabled ? "push_type_biz" : this.mergeEnabled ? "push_type_merge" : "push_type_normal";
    }

    /**
     * PushNotifier's view of the flags: biz (8) is the social path, click (2) keeps the notice
     * until it is clicked, so it is not cleared with the others.
     */
    public final boolean isRich() {
        return this.richEnabled;
    }

    public final void setRich(boolean rich) {
        this.richEnabled = rich;
    }

    public final boolean isMerge() {
        return this.mergeEnabled;
    }

    public final boolean isSocial() {
        return this.bizEnabled;
    }

    public final boolean isNoClear() {
        return this.clickEnabled;
    }

    public final RichConfig getRichPic() {
        return this.richConfig;
    }

    public final MergeConfig getMergeInfo() {
        return this.mergeConfig;
    }

    public final BizConfig2 getBizMergeInfo() {
        return this.bizConfig;
    }
}
