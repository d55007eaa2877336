package com.alipay.android.app.logic.decorator;

/**
 * The request layer of encryption. No caller hands it a key: the request config holds none, and
 * the server's public key that the logic handler stores goes to the app settings and the password
 * field, not to the request layers (nor could a public key decrypt a response). So data passes
 * this layer unchanged.
 */
public class EncrptyDecorator extends BaseDecorator {
    public EncrptyDecorator() {
    }

    public EncrptyDecorator(BaseDecorator inner) {
        super(inner);
    }
}
