/*
 * Plain holder that pairs a row View with its list position, which starts at 0.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.view.View;

public final class ViewHolder {
    public View view;
    public int position = 0;
}
