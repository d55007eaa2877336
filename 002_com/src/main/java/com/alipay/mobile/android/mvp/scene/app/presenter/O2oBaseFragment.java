package com.alipay.mobile.android.mvp.scene.app.presenter;

import android.support.v4.app.Fragment;

/**
 * Base of the o2o pages that are fragments.
 */
public abstract class O2oBaseFragment extends Fragment {
}
