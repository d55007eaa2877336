package com.alipay.mobile.nebula.activity;

import android.app.Activity;

/**
 * The base of the container's own activities.
 */
public class H5BaseActivity extends Activity {
}
