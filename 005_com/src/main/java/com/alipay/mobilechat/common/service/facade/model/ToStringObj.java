/*
 * Declares no fields or methods; most models and results here extend it.
 */
package com.alipay.mobilechat.common.service.facade.model;

public class ToStringObj {

    public ToStringObj() {
    }

}
