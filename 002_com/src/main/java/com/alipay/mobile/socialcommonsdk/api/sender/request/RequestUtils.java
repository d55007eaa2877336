/*
 * Builds client message ids by concatenating BaseHelperUtil.obtainUserId(), "@", a counter cycling
 * 1 to 99, epoch milliseconds and a random 0–99.
 */
package com.alipay.mobile.socialcommonsdk.api.sender.request;

import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.Random;

public class RequestUtils {

    private static volatile int clientMsgIdSeq = 1;

    protected static String createClientMsgId() {
        //id自增1-99，超过99后重置为1
        if (clientMsgIdSeq > 99) {
            clientMsgIdSeq = 1;
        }
        // Example: counter 7, time 1000 and random 42 give "<userId>@7100042".
        String msgId = BaseHelperUtil.obtainUserId() + "@"
                + clientMsgIdSeq + System.currentTimeMillis()
                + new Random().nextInt(100);
        clientMsgIdSeq++;

        return msgId;
    }
}
