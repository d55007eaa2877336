package com.alipay.mobile.beehive.global.impl;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * The base of the beehive components' activities: a framework activity that can hold fragments.
 */
public class BeehiveBaseActivity extends BaseFragmentActivity {
}
