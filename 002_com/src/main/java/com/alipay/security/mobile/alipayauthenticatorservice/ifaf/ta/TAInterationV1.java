package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta;

import android.content.Context;

import com.alipay.fido.message.ByteUtils;
import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.manager.IFAAHardCertManagerAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;

/**
 * Sends one command to the IFAA trusted application through the IFAA manager. The request is the
 * 4-byte command, a 4-byte data length and the data (none for sendCommand); the reply is a 4-byte
 * status followed by the data. No reply gives status 101 with no data.
 */
public class TAInterationV1 {

    public static Result sendCommand(Context context, int command) {
        return sendCommandAndData(context, command, new byte[0]);
    }

    public static Result sendCommandAndData(Context context, int command, byte[] data) {
        byte[] request = new byte[8 + data.length];
        System.arraycopy(ByteUtils.toBytes(command), 0, request, 0, 4);
        System.arraycopy(ByteUtils.toBytes(data.length), 0, request, 4, 4);
        System.arraycopy(data, 0, request, 8, data.length);
        byte[] reply = IFAAHardCertManagerAdapter.getInstance(context).invokeCmd(request);
        if (reply == null || reply.length < 4) {
            return new Result(101, null);
        }
        byte[] replyData = new byte[reply.length - 4];
        ByteUtils.copy(reply, 4, reply.length - 4, replyData, 0);
        return new Result(ByteUtils.toInt(reply), replyData);
    }
}
