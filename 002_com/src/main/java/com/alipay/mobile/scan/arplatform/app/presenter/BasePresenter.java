/*
 * Abstract base that holds the render and Context used by subclasses and declares four lifecycle
 * hooks for them to implement. The setters and removers only swap these references.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.content.Context;

import com.alipay.mobile.scan.arplatform.app.render.GeneralArRender;

public abstract class BasePresenter {

	/**
	 * Null until set and again after removeGeneralArRender, so subclasses check it before use.
	 */
	protected GeneralArRender generalArRender;
	protected Context context;

	public abstract void destroyBusiness();

	public abstract void entryBusiness();
	
	public abstract void leaveBusiness();

	public abstract void prepareBusiness(Object... params);
	
	public void removeContext() {
		this.context = null;
	}

	public void removeGeneralArRender() {
		this.generalArRender = null;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setGeneralArRender(GeneralArRender generalArRender) {
		this.generalArRender = generalArRender;
	}
}
