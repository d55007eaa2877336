/*
 * Checked exception for push failures that keeps its own wrapped throwable and an optional type
 * string. The wrapped throwable is never handed to Exception as a cause. The nested failure is
 * therefore reached through getWrappedThrowable and through the printStackTrace and toString
 * overrides, which append it by hand.
 */
package com.alipay.pushsdk.push.connection;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p/>
 * PushException is the base class for all Push generated exceptions.
 *
 */
public class PushException  extends Exception {

    private static final long serialVersionUID = 2L;
    private Throwable wrappedThrowable = null;
    
    /**
     * Empty by default and changed only through setType.
     */
    private String type = "";//错误类型
    public PushException() {
        super();
    }

    public PushException(String message) {
        super(message);
    }

    public PushException(Throwable wrappedThrowable) {
        super();
        this.wrappedThrowable = wrappedThrowable;
    }

    public PushException(String message, Throwable wrappedThrowable) {
        super(message);
        this.wrappedThrowable = wrappedThrowable;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public String getType()  {
    	return type;
	}

    public Throwable getWrappedThrowable() {
        return wrappedThrowable;
    }
    
    @Override
    public void printStackTrace() {
        printStackTrace(System.err);
    }
    
    /**
     * Prints this trace and then the wrapped one to the same stream. The "Nested Exception" marker
     * goes to logcat through LogCatUtil, not to the stream.
     */
    @Override
    public void printStackTrace(PrintStream ps) {
        super.printStackTrace(ps);
        if (wrappedThrowable != null) {
            LogCatUtil.debug("PushException", "Nested Exception:");
            wrappedThrowable.printStackTrace(ps);
        }
    }

    @Override
    public void printStackTrace(PrintWriter pw) {
        super.printStackTrace(pw);
        if (wrappedThrowable != null) {
            LogCatUtil.debug("PushException", "Nested Exception:");
            wrappedThrowable.printStackTrace(pw);
        }
    }

    public void setType(String clsName) {
		this.type = clsName;
	}

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        String message = super.getMessage();
        if (message != null) {
        	 buf.append(message).append(": ");
		}
        if (wrappedThrowable != null) {
        	buf.append("\n  -- caused by: ").append(wrappedThrowable);
        }
        return buf.toString();
    }
}
