/*
 * Wraps the file delete as an AspectJ around-closure: run ignores its argument, reads the
 * listener, File and join point captured at construction, and boxes the result of deleteFileBody.
 */
package com.alipay.mobile.egg.app;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeleteFileClosure extends AroundClosure {

	public DeleteFileClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		Object[] state_ = this.state;
		return Conversions.booleanObject(TabChangeListener.deleteFileBody((TabChangeListener) state_[0],
				(File) state_[1],
				(JoinPoint) state_[2]
				) );
	}
}
