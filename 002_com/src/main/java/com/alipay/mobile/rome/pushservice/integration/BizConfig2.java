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
}
