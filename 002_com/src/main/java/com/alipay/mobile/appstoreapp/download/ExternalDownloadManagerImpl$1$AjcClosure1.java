/*
 * An AspectJ around-closure whose run forwards the Context and Intent held in slots 1 and 2 of its
 * state array to StartDownloadServiceTask.startService.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class ExternalDownloadManagerImpl$1$AjcClosure1 extends AroundClosure {
	public ExternalDownloadManagerImpl$1$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		return StartDownloadServiceTask.startService((Context) state[1], (android.content.Intent) state[2]);
	}
}
