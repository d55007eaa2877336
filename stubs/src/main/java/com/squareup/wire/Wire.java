// Stand-in for the Wire protobuf runtime that the app's PB messages were made for, which decodes
// through fillTagValue; not the served wire-runtime, whose decoder needs builders.
// Reads PB messages from their protobuf bytes (see MessageCodec).
package com.squareup.wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Wire {

    /** Extension classes are taken and not used: the app's messages declare no extensions. */
    public Wire(Class<?>... extensionClasses) {
    }

    public <M extends Message> M parseFrom(byte[] bytes, Class<M> messageClass) throws IOException {
        if (bytes == null) {
            throw new NullPointerException("bytes");
        }
        return MessageCodec.decode(bytes, 0, bytes.length, messageClass);
    }

    /** Reads the stream to its end and parses what it held. */
    public <M extends Message> M parseFrom(InputStream input, Class<M> messageClass) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return parseFrom(out.toByteArray(), messageClass);
    }

    /** The value, or the default when the value is null. */
    public static <T> T get(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
