/*
 * Unchecked exception whose message, when it wraps a cause chain, is taken from deep in that chain
 * rather than from the cause's toString.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

public final class ResourceException extends RuntimeException {
	/**
	 * Stays null for a cause that has no cause of its own. getMessage then falls back to the
	 * superclass message, which for the Throwable constructor is the cause's toString.
	 */
	private String message;
	
    public ResourceException(String message) {
        super(message);
        this.message = message;
    }
    
    public ResourceException(Throwable cause) {
        super(cause);
        // cause must be non-null, because getCause is called on it directly.
        Throwable root = cause;
        // keeps the message of the deepest throwable that still has a cause
        while (root.getCause() != null) {
            this.message = root.getMessage();
            root = root.getCause();
        }
    }
    
    @Override
	public final String getMessage() {
		return this.message != null ? this.message : super.getMessage();
	}
}
