/*
 * Empty base class extended by many of these models; it declares no members.
 */
package com.alipay.mcomment.common.service.facade.model;

public class ToString {

}
