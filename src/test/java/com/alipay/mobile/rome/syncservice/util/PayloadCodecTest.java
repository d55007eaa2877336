package com.alipay.mobile.rome.syncservice.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.android.phone.mobilesdk.abtest.util.ABTestConfigRequestBuilder;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ClientParam;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A PB message that the program builds (the A/B test config request: two strings, a repeated
 * nested ClientParam list, the last entry empty) goes through the packet framing and the Wire
 * runtime and comes back equal, field by field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayloadCodecTest {
    @Test
    public void aProgramMessageEncodesAndDecodesBackEqual() {
        ABTestConfigRequest request = ABTestConfigRequestBuilder.buildRequest("2088000000000001", "client1",
                RuntimeEnvironment.getApplication(), RefreshActionType.USER_LOGIN);

        byte[] packet = PayloadCodec.encode(request, 2010);
        assertEquals(2010, PayloadCodec.getOpCode(packet));
        ABTestConfigRequest back = PayloadCodec.decode(
                Arrays.copyOfRange(packet, PayloadCodec.HEADER_LENGTH, packet.length), ABTestConfigRequest.class);

        assertEquals(request, back);
        assertEquals("alipay", back.product_name);
        assertEquals("client1", back.identification_code);
        assertEquals(request.params.size(), back.params.size());
        assertEquals("2088000000000001", back.params.get(7).value);
        ClientParam last = back.params.get(back.params.size() - 1);
        assertNull(last.key); // an entry with no field set comes back with none set
        assertArrayEquals(request.toByteArray(), back.toByteArray());
    }
}
