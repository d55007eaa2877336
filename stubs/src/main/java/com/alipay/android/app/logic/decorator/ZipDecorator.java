/*
 * Stand-in for the pay engine's request layer of zipping (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class ZipDecorator extends BaseDecorator {
    public ZipDecorator() {
    }

    public ZipDecorator(BaseDecorator inner) {
        super(inner);
    }
}
