package com.alipay.android.phone.mobilecommon.dynamicrelease.callback;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wrapper hands the remote download events on to the callback it wraps. */
@RunWith(RobolectricTestRunner.class)
public class DynamicReleaseCallbackWrapperTest {
    @Test
    public void theWrappedCallbackHearsTheStartWithTheTotalSize() {
        final long[] started = {-1};
        DynamicReleaseCallbackWrapper wrapper = new DynamicReleaseCallbackWrapper(new DynamicReleaseCallback() {
            @Override
            public void onStart(List resReq, List diffReq, long totalSize) {
                started[0] = totalSize;
            }
        });
        DynamicResourceItem item = new DynamicResourceItem();
        item.resId = "bundle-a";
        item.fileSize = 300;
        wrapper.onStart(Arrays.asList(new DynamicReleaseEntity("1", item)), null);
        assertEquals(300, started[0]);
    }
}
