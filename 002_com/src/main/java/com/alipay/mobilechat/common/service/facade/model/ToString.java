/*
 * An empty public class with no fields or methods.
 */
package com.alipay.mobilechat.common.service.facade.model;

public class ToString {

}
