package com.alipay.mobile.android.mvp.scene.app.presenter;

import com.alipay.mobile.android.mvp.scene.app.AppDelegate;

/**
 * The presenter side of a fragment activity page: the same as ActivityPresenter, whose base is
 * already a fragment activity.
 */
public abstract class FragmentActivityPresenter<T extends AppDelegate> extends ActivityPresenter<T> {
}
