/*
 * Holds an activity's brief extension data as a Wire protobuf message with eighteen nullable
 * fields, each bound to a wire tag number by its TAG_ constant. Values arrive either through
 * fillTagValue, which routes one decoded value to the field for its tag, or through the copy
 * constructor, which takes them from another instance. equals and hashCode both walk the fields in
 * tag order 1 to 18. hashCode keeps its result in the inherited hashCode field, so every field
 * should be set before the first hash is taken.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class ActivityBriefExtInfoPB extends Message {
    /**
     * These defaults are empty text and zero counts, but no constructor here assigns them. A fresh
     * instance holds null in every field, so readers must substitute these values themselves.
     */
    public static final String DEFAULT_ACTIVITYID = "";
    public static final String DEFAULT_ADDRESSNAME = "";
    public static final String DEFAULT_BACKGROUND = "";
    public static final Integer DEFAULT_FEEDCOUNT = Integer.valueOf(0);
    public static final String DEFAULT_FEEDCOUNTTEXT = "";
    public static final Integer DEFAULT_FRIENDCOUNT = Integer.valueOf(0);
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_IMAGE = "";
    public static final String DEFAULT_MARKINGACTIVITYID = "";
    public static final String DEFAULT_RELATIVEACTIVITYID = "";
    public static final Integer DEFAULT_REWARDCOUNT = Integer.valueOf(0);
    public static final String DEFAULT_RULENAME = "";
    public static final String DEFAULT_RULESURL = "";
    public static final String DEFAULT_SUBTHEME = "";
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_THEME = "";
    public static final String DEFAULT_TIPS = "";
    public static final Integer DEFAULT_VIEWCOUNT = Integer.valueOf(0);
    /**
     * Each number from 1 to 18 is used exactly once. Each must match its case label in
     * fillTagValue, because that switch is what ties a tag read off the wire to a field.
     * Renumbering a tag changes which field a peer's data lands in.
     */
    public static final int TAG_ACTIVITYID = 10;
    public static final int TAG_ADDRESSNAME = 12;
    public static final int TAG_BACKGROUND = 15;
    public static final int TAG_FEEDCOUNT = 1;
    public static final int TAG_FEEDCOUNTTEXT = 16;
    public static final int TAG_FRIENDCOUNT = 2;
    public static final int TAG_ICON = 14;
    public static final int TAG_IMAGE = 3;
    public static final int TAG_MARKINGACTIVITYID = 7;
    public static final int TAG_RELATIVEACTIVITYID = 8;
    public static final int TAG_REWARDCOUNT = 6;
    public static final int TAG_RULENAME = 18;
    public static final int TAG_RULESURL = 17;
    public static final int TAG_SUBTHEME = 9;
    public static final int TAG_TEXT = 4;
    public static final int TAG_THEME = 11;
    public static final int TAG_TIPS = 13;
    public static final int TAG_VIEWCOUNT = 5;
    /**
     * The fields are public and mutable, and null means the field was not set.
     */
    public String activityId;
    public String addressName;
    public String background;
    public Integer feedCount;
    public String feedCountText;
    public Integer friendCount;
    public String icon;
    public String image;
    public String markingActivityId;
    public String relativeActivityId;
    public Integer rewardCount;
    public String ruleName;
    public String rulesUrl;
    public String subTheme;
    public String text;
    public String theme;
    public String tips;
    public Integer viewCount;

    public ActivityBriefExtInfoPB() {
    }

    /**
     * A null argument yields an instance with every field null. Otherwise each field is copied by
     * reference; the field types are String and Integer, which cannot be modified, so the copy
     * does not change when the source is later reassigned.
     */
    public ActivityBriefExtInfoPB(ActivityBriefExtInfoPB activityBriefExtInfoPB) {
        super();
        if (activityBriefExtInfoPB != null) {
            this.feedCount = activityBriefExtInfoPB.feedCount;
            this.friendCount = activityBriefExtInfoPB.friendCount;
            this.image = activityBriefExtInfoPB.image;
            this.text = activityBriefExtInfoPB.text;
            this.viewCount = activityBriefExtInfoPB.viewCount;
            this.rewardCount = activityBriefExtInfoPB.rewardCount;
            this.markingActivityId = activityBriefExtInfoPB.markingActivityId;
            this.relativeActivityId = activityBriefExtInfoPB.relativeActivityId;
            this.subTheme = activityBriefExtInfoPB.subTheme;
            this.activityId = activityBriefExtInfoPB.activityId;
            this.theme = activityBriefExtInfoPB.theme;
            this.addressName = activityBriefExtInfoPB.addressName;
            this.tips = activityBriefExtInfoPB.tips;
            this.icon = activityBriefExtInfoPB.icon;
            this.background = activityBriefExtInfoPB.background;
            this.feedCountText = activityBriefExtInfoPB.feedCountText;
            this.rulesUrl = activityBriefExtInfoPB.rulesUrl;
            this.ruleName = activityBriefExtInfoPB.ruleName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActivityBriefExtInfoPB)) {
            return false;
        }
        ActivityBriefExtInfoPB activityBriefExtInfoPB = (ActivityBriefExtInfoPB) obj;
        // The inherited two-argument equals compares each pair with null-safe semantics. Two
        // instances are equal only when all eighteen fields match, and the cached hash plays no
        // part.
        return equals(this.feedCount, activityBriefExtInfoPB.feedCount) && equals(this.friendCount, activityBriefExtInfoPB.friendCount) && equals(this.image, activityBriefExtInfoPB.image) && equals(this.text, activityBriefExtInfoPB.text) && equals(this.viewCount, activityBriefExtInfoPB.viewCount) && equals(this.rewardCount, activityBriefExtInfoPB.rewardCount) && equals(this.markingActivityId, activityBriefExtInfoPB.markingActivityId) && equals(this.relativeActivityId, activityBriefExtInfoPB.relativeActivityId) && equals(this.subTheme, activityBriefExtInfoPB.subTheme) && equals(this.activityId, activityBriefExtInfoPB.activityId) && equals(this.theme, activityBriefExtInfoPB.theme) && equals(this.addressName, activityBriefExtInfoPB.addressName) && equals(this.tips, activityBriefExtInfoPB.tips) && equals(this.icon, activityBriefExtInfoPB.icon) && equals(this.background, activityBriefExtInfoPB.background) && equals(this.feedCountText, activityBriefExtInfoPB.feedCountText) && equals(this.rulesUrl, activityBriefExtInfoPB.rulesUrl) && equals(this.ruleName, activityBriefExtInfoPB.ruleName);
    }

    /**
     * The tag number selects the field and obj is cast to that field's type, so a value of the
     * wrong type throws ClassCastException. For example, fillTagValue(10, "a1") sets activityId.
     * The method returns this so calls can be chained.
     */
    public final ActivityBriefExtInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.feedCount = (Integer) obj;
                return this;
            case 2:
                this.friendCount = (Integer) obj;
                return this;
            case 3:
                this.image = (String) obj;
                return this;
            case 4:
                this.text = (String) obj;
                return this;
            case 5:
                this.viewCount = (Integer) obj;
                return this;
            case 6:
                this.rewardCount = (Integer) obj;
                return this;
            case 7:
                this.markingActivityId = (String) obj;
                return this;
            case 8:
                this.relativeActivityId = (String) obj;
                return this;
            case 9:
                this.subTheme = (String) obj;
                return this;
            case 10:
                this.activityId = (String) obj;
                return this;
            case 11:
                this.theme = (String) obj;
                return this;
            case 12:
                this.addressName = (String) obj;
                return this;
            case 13:
                this.tips = (String) obj;
                return this;
            case 14:
                this.icon = (String) obj;
                return this;
            case 15:
                this.background = (String) obj;
                return this;
            case 16:
                this.feedCountText = (String) obj;
                return this;
            case 17:
                this.rulesUrl = (String) obj;
                return this;
            case 18:
                this.ruleName = (String) obj;
                return this;
            // Unknown tag numbers leave the instance unchanged instead of failing.
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        // A nonzero value left by an earlier call is returned as is. Fields assigned after that
        // first call therefore do not change the result.
        int i3 = this.hashCode;
        if (i3 != 0) {
            return i3;
        }
        int i4;
        // Every step computes running = (running + fieldHash) * 37, with a null field contributing
        // 0; i and i4 take turns as the running value. With only feedCount = 2 set, the result is
        // 2 * 37^17, and int overflow wraps silently.
        if (this.feedCount != null) {
            i4 = this.feedCount.hashCode();
        } else {
            i4 = 0;
        }
        i4 *= 37;
        if (this.friendCount != null) {
            i = this.friendCount.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.image != null) {
            i4 = this.image.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.text != null) {
            i = this.text.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.viewCount != null) {
            i4 = this.viewCount.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.rewardCount != null) {
            i = this.rewardCount.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.markingActivityId != null) {
            i4 = this.markingActivityId.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.relativeActivityId != null) {
            i = this.relativeActivityId.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.subTheme != null) {
            i4 = this.subTheme.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.activityId != null) {
            i = this.activityId.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.theme != null) {
            i4 = this.theme.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.addressName != null) {
            i = this.addressName.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.tips != null) {
            i4 = this.tips.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.icon != null) {
            i = this.icon.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (this.background != null) {
            i4 = this.background.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        if (this.feedCountText != null) {
            i = this.feedCountText.hashCode();
        } else {
            i = 0;
        }
        // The operands appear in the other order here, but addition commutes, so the formula is
        // the same as in the other steps.
        i = (i + i4) * 37;
        if (this.rulesUrl != null) {
            i4 = this.rulesUrl.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 37;
        // The last field is added without a further multiplication by 37.
        if (this.ruleName != null) {
            i2 = this.ruleName.hashCode();
        }
        // When every field is null the sum is 0, which is the same as the "not yet computed"
        // marker, so such an instance is rehashed on every call.
        i3 = i2 + i4;
        this.hashCode = i3;
        return i3;
    }
}
