/*
 * Empty class declaring no fields or methods of its own.
 */
package com.alipay.mobileapp.core.model.common;

public class ToString {
}
