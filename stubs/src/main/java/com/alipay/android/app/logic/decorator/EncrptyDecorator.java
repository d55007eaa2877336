/*
 * Stand-in for the pay engine's request layer of encryption (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class EncrptyDecorator extends BaseDecorator {
    public EncrptyDecorator() {
    }

    public EncrptyDecorator(BaseDecorator inner) {
        super(inner);
    }
}
