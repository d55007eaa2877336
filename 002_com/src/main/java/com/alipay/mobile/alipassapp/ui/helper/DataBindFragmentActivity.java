/*
 * Base activity that creates its DataBinder in onCreate and then binds models to the superclass's
 * viewDelegate through it.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.os.Bundle;

import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.presenter.FragmentActivityPresenter;

/**
 * MVP framework Activity
 * 实现了 BindModel 方法
 **/
public abstract class DataBindFragmentActivity extends FragmentActivityPresenter {

	/**
	 * MVP model binder
	 */
	protected DataBinder binder;

	public abstract DataBinder createBinder();

	final public void bindModel(Object model) {
		// Calls made before onCreate, or when createBinder returned null, are ignored.
		if (binder != null) {
			binder.viewBindModel(viewDelegate, model);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binder = createBinder();
	}
}
