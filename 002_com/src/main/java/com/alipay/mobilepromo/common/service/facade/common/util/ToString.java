/*
 * Empty base class that declares no members, so it adds nothing to its subclasses.
 */
package com.alipay.mobilepromo.common.service.facade.common.util;

public class ToString {


}
