/*
 * Holds the one factory shared by every caller, built at class initialization.
 */
package com.alipay.mobile.rome.syncservice.operation;

public final class SendOperationFactoryHolder {
	public static final SendOperationFactory operationFactory = new SendOperationFactory();
}
