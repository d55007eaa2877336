package com.alipay.mobile.socialchatsdk.chat.util;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.phonecashier.service.PhoneCashierServiceImpl;
import com.eg.android.AlipayGphone.Boot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A one-pay reward hands the cashier an order string of key="value" pairs joined by '&'. The test
 * records the order in place of the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class TLPhoneCashierImplTest {
    @Test
    public void theRewardOrderKeepsEachKeyApart() {
        Boot.program();
        final List<String> orders = new CopyOnWriteArrayList<String>();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(
                PhoneCashierServcie.class.getName(), new PhoneCashierServiceImpl() {
                    @Override
                    public void boot(String orderSuffix, PhoneCashierCallback callback) {
                        orders.add(orderSuffix);
                    }
                });
        PhoneCashierCallback callback = new PhoneCashierCallback() {
            public void onPaySuccess(PhoneCashierPaymentResult result) {
            }

            public void onPayFailed(PhoneCashierPaymentResult result) {
            }

            public void onInstallFailed() {
            }
        };

        new TLPhoneCashierImpl(callback).rewardAndPay("2088000000000001", "", "token", "act1", "5.00",
                "feed1", "chat", "QZB", new HashMap());

        assertEquals(1, orders.size());
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : orders.get(0).split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        assertEquals("\"alipay\"", fields.get("app_name"));
        assertEquals("\"\"", fields.get("biz_sub_type"));
        assertEquals("\"biz_account_transfer\"", fields.get("biz_type"));
    }
}
