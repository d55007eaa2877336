package com.alipay.mobile.rome.pushservice.integration;

/**
 * Biz-notice fields, as NoticeExtParser reads them. The strings start as empty strings, never null,
 * and the flags false.
 */
public final class BizConfig2 {
    String id = "";
    String subId = "";
    String mergeUriType = "";
    String mergeUriId = "";
    boolean timeTrigger;
    boolean mergeBadge;
    boolean mergeSubBadge;
    String uri = "";
    String title = "";
    String ticker = "";
    String text = "";
    String subText = "";

    /**
     * PushNotifier's view of the biz section. bMUT and bMUID name the social contact whose avatar
     * and name the notice shows; bMB merges every subId of one id, bMSB merges one subId. text and
     * subText are templates: $0 and $1 take the merged counts.
     */
    public final String getBizId() {
        return this.id;
    }

    public final String getSubBizId() {
        return this.subId;
    }

    public final String getSocialType() {
        return this.mergeUriType;
    }

    public final String getSocialId() {
        return this.mergeUriId;
    }

    public final boolean isMergeByBizId() {
        return this.mergeBadge;
    }

    public final boolean isMergeBySubBizId() {
        return this.mergeSubBadge;
    }

    public final String getMergeTitle() {
        return this.title;
    }

    public final String getMergeTicker() {
        return this.ticker;
    }

    public final String getMergeDesc() {
        return this.text;
    }

    public final String getCommentDesc() {
        return this.subText;
    }

    public final String getMergeUri() {
        return this.uri;
    }
}
