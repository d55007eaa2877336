package com.alipay.mobile.beehive.template.model;

/**
 * Kind of outcome a result page shows; ResultView picks its icon and title color from it.
 */
public enum ResultStatus {
    STATUS_ALIPAY,
    STATUS_SUCCESS,
    STATUS_FAIL,
    STATUS_WAITING,
    STATUS_HELP,
    STATUS_WARN,
    STATUS_PROMPT
}
