/*
 * Serializable result with the same six public string fields as the bind package's BindTaobaoRes,
 * plus a no-argument constructor.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.vo;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class BindTaobaoRes implements Serializable {
    public String memo;
    public String resultCode;
    public String h5Url;
    public String taobaoId;
    public String btnMemo;
    public String txtMemo;

    public BindTaobaoRes() {
        // Boolean.FALSE unboxes to false, so this log call never runs and construction leaves
        // every field null.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
