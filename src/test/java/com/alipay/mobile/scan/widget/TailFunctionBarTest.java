package com.alipay.mobile.scan.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alipay.phone.scancode.config2.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TailFunctionBarTest {

    @Test
    public void removesATabThatHasNoListener() {
        TailFunctionBar bar = new TailFunctionBar(RuntimeEnvironment.getApplication());
        TextView scan = new TextView(RuntimeEnvironment.getApplication());
        TextView ar = new TextView(RuntimeEnvironment.getApplication());
        TextView translate = new TextView(RuntimeEnvironment.getApplication());
        bar.addView(scan);
        bar.addView(ar);
        bar.addView(translate);

        bar.removeViewAt(1);

        assertEquals(2, bar.getChildCount());
        View last = bar.getChildAt(1);
        assertEquals(translate, last);
        assertEquals(Integer.valueOf(1), last.getTag(StringRes.key_tb_count));
    }
}
