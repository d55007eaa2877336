package com.alipay.mobile.beehive.photo.wrapper;

import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The base of the pages that show photos: a framework activity, so the pages run inside the
 * micro application that opened them.
 */
public class PhotoActivity extends BaseActivity {
}
