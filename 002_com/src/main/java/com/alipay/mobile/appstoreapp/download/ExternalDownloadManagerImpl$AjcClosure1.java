/*
 * An AspectJ around-closure for the call in addDownload: run casts state slots 0 to 3 back to
 * manager, Context, Intent and JoinPoint, in that order, and calls startService_aroundBody0.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExternalDownloadManagerImpl$AjcClosure1 extends AroundClosure {
	public ExternalDownloadManagerImpl$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		return ExternalDownloadManagerImpl.startService_aroundBody0((ExternalDownloadManagerImpl) state[0], (Context) state[1], (android.content.Intent) state[2], (JoinPoint) state[3]);
	}
}
