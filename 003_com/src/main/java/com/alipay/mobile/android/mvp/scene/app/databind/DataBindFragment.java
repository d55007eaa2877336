/*
 * Fragment counterpart of the data-binding activity. The binder is obtained in onViewCreated,
 * after the parent's handling, and notifyModelChanged passes the presenter's viewDelegate and the
 * model to it.
 */
package com.alipay.mobile.android.mvp.scene.app.databind;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.presenter.FragmentPresenter;

/**
 * DataBindFragment：<br>
 * 数据绑定组件，将model的变化通知view的变化<br>
 *
 */
public abstract class DataBindFragment<T extends AppDelegate> extends FragmentPresenter<T> {
    protected DataBinder binder;

    public DataBindFragment() {
        // Refers to ClassVerifier without ever loading it
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 由Fragment中getDataBinder()创建数据绑定组件<br>
     * @return DataBinder
     */
    public abstract DataBinder getDataBinder();

    @SuppressWarnings("unused")
    public void notifyModelChanged(Object model) {
        // Calls made before onViewCreated, or when getDataBinder returned null, do nothing.
        if(binder != null) {
            binder.viewBindModel(viewDelegate, model);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched only after super.onViewCreated has returned.
        binder = getDataBinder();
    }
}
