/*
 * Adds a model-to-view binding step to the activity presenter. onCreate finishes the parent's
 * setup, then asks the subclass for a DataBinder. notifyModelChanged passes the presenter's
 * viewDelegate and the new model to that binder.
 */
package com.alipay.mobile.android.mvp.scene.app.databind;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.presenter.ActivityPresenter;

/**
 * DataBindActivity：<br>
 * 数据绑定组件，将model的变化通知view的变化<br>
 *
 */
public abstract class DataBindActivity<T extends AppDelegate> extends ActivityPresenter<T> {
    protected DataBinder binder;

    public DataBindActivity() {
        // Refers to ClassVerifier without ever loading it
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 由Activity中getDataBinder()创建数据绑定组件<br>
     * @return DataBinder
     */
    public abstract DataBinder getDataBinder();

    public void notifyModelChanged(Object model) {
        // Calls made before onCreate, or when getDataBinder returned null, are ignored.
        if(binder != null) {
            binder.viewBindModel(viewDelegate, model);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has returned.
        binder = getDataBinder();
    }
}
