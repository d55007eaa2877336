package com.alipay.mobile.beehive.global.impl;

import android.support.v4.app.Fragment;

/**
 * The base of the beehive components' fragments, shown inside a FragmentActivity.
 */
public class BeehiveBaseFragment extends Fragment {
}
