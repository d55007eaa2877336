/*
 * Empty base class; TraceInfo extends it but gains no fields or methods from it.
 */
package com.alipay.mobilebill.common.service.model;

public class ToString {
}
