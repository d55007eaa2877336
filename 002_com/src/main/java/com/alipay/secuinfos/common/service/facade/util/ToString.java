/*
 * Empty base class that BaseFinancial extends; it declares no members.
 */
package com.alipay.secuinfos.common.service.facade.util;

public class ToString {
}
