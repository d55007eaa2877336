/*
 * Empty base class that CommonResult extends; it declares no fields or methods.
 */
package com.alipay.mobilechat.biz.emotion.rpc;

public class ToString {
}
