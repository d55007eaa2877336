/*
 * Empty base class that declares no fields or methods and adds no behavior of its own.
 */
package com.alipay.mobilepromo.common.util;

public class ToString {
}
