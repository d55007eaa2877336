/*
 * Empty base class with no members, so any subclass inherits Object's toString and equals
 * unchanged.
 */
package com.alipay.mobilecsa.common.service.facade.model;

public class ToString {
}
