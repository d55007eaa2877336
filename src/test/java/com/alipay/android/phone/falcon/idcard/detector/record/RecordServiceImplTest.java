package com.alipay.android.phone.falcon.idcard.detector.record;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A record written with its own param3 sends that value, and the next one still counts on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordServiceImplTest {
    private final List<Behavor> sent = new ArrayList<>();

    @After
    public void restoreLogger() throws Exception {
        setLogger(null);
    }

    @Test
    public void callersParam3IsSent() throws Exception {
        setLogger(new BehavorLogger() {
            public void click(Behavor b) { sent.add(b); }
            public void click(String seedID) { }
            public void longClick(Behavor b) { sent.add(b); }
            public void openPage(Behavor b) { sent.add(b); }
            public void event(String type, Behavor b) { sent.add(b); }
            public void autoEvent(Behavor b) { sent.add(b); }
        });
        RecordServiceImpl service = new RecordServiceImpl();
        service.write(1001, "ok", "front", null);
        service.write(1001, "ok");
        assertEquals("front", sent.get(0).getParam3());
        assertEquals("1", sent.get(1).getParam3());
    }

    private static void setLogger(BehavorLogger logger) throws Exception {
        Field field = LoggerFactory.class.getDeclaredField("behavorLogger");
        field.setAccessible(true);
        field.set(null, logger);
    }
}
