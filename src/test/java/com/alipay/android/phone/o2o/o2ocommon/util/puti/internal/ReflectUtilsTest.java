package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reflective invoke picks, among methods of one name and count, the one the arguments fit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReflectUtilsTest {
    static class Label {
        private String of(String name) {
            return "name " + name;
        }

        private String of(int number) {
            return "number " + number;
        }
    }

    @Test
    public void invokeRunsTheOverloadThatFitsTheArguments() {
        Label label = new Label();
        assertEquals("name tea", ReflectUtils.invoke(label, "of", "tea"));
        assertEquals("number 7", ReflectUtils.invoke(label, "of", 7));
    }
}
