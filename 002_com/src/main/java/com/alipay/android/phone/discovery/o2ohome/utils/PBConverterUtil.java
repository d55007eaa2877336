package com.alipay.android.phone.discovery.o2ohome.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * Turns the "pl" payload of a long link sync message, a Base64 string of protobuf bytes, into
 * its Wire message.
 */
public class PBConverterUtil {
    /**
     * An empty payload gives null; bytes that are not a message of the class throw.
     */
    public static <T extends Message> T parseLinkPBByteString(String pl, Class<T> clazz) throws IOException {
        if (TextUtils.isEmpty(pl)) {
            return null;
        }
        byte[] bytes = Base64.decode(pl, Base64.DEFAULT);
        return new Wire().parseFrom(bytes, clazz);
    }
}
