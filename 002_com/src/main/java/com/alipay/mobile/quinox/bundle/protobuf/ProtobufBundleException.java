/*
 * IOException that records a ProtobufBundleOperator in a package-private field alongside the
 * message.
 */
package com.alipay.mobile.quinox.bundle.protobuf;

import java.io.IOException;

public final class ProtobufBundleException extends IOException {
    final ProtobufBundleOperator operator;

    public ProtobufBundleException(ProtobufBundleOperator operator, String msg) {
        super(msg);
        this.operator = operator;
    }
}
