package com.alipay.mobile.nebula.activity;

import android.content.Intent;

/**
 * Told the result of an activity started for an H5 page.
 */
public interface OnH5ActivityResult {

    void onGetResult(int requestCode, int resultCode, Intent data);
}
