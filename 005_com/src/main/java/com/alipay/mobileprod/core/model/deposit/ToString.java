/*
 * Public class with no fields, constructors or methods.
 */
package com.alipay.mobileprod.core.model.deposit;

public class ToString {
	
}
