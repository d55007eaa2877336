package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta;

import android.content.Context;

import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;

/**
 * Would send one command to the IFAA trusted application. The project holds neither the command
 * ids nor the framing, so nothing is sent to the device: every call answers status 101 with no
 * data, the code's own refusal.
 */
public class TAInterationV1 {

    public static Result sendCommand(Context context, int command) {
        return sendCommandAndData(context, command, new byte[0]);
    }

    public static Result sendCommandAndData(Context context, int command, byte[] data) {
        return new Result(101, null);
    }
}
