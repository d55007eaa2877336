/*
 * Test screen that connects two buttons to click handlers and shows every key and value from its
 * launch extras as black text.
 */
package com.alipay.mobile.pagerouter.impl;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pagerouter.R;

import java.util.Iterator;
import java.util.Set;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_advert).setOnClickListener(new AdvertReturnedTask(this));
        findViewById(R.id.btn_test_activity).setOnClickListener(new TestActivityClickListener(this));
        try {
            // If the activity is started without extras, the bundle is null and keySet throws. The
            // catch block logs the error and the text view keeps its layout content.
            Bundle bundle = getIntent().getExtras();
            Set<String> key = bundle.keySet();
            Iterator<String> iter = key.iterator();
            String s = "";
            while (iter.hasNext()) {
                String tmp = iter.next();
                // getString yields null for values that are not strings, so those entries appear
                // as "null". Entries are joined with no separator between them.
                s += "key : " + tmp + " , value : " + bundle.getString(tmp);
            }
            TextView textView = ((TextView) findViewById(R.id.tv_content));
            textView.setTextColor(Color.BLACK);
            textView.setText(s);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TestActivity",e);
        }
    }
}
