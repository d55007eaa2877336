/*
 * Activity that checks one boolean extra on its launch intent and, when the extra is true, records
 * a start flag through Utils and sets a global flag, then finishes at once.
 */
package com.alipay.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.util.Utils;

/**
 * 记录来自淘宝的启动标记后立即关闭的界面
 */
public class TransProcessPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            // A missing extras bundle throws here; the catch prints it only in debug builds, and
            // finish still runs.
            if (intent.getExtras().getBoolean("from_taobao", false)) {
                //add flag
                Utils.addTaobaoSdkStartFlag(this);
                GlobalConstant.fromTaobao = true;
            }
        } catch (Throwable e) {

            if (GlobalConstant.DEBUG) {
                e.printStackTrace();
            }
        }

        this.finish();
    }
    
}
