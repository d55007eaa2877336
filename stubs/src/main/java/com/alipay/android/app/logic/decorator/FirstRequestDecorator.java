/*
 * Stand-in for the pay engine's request layer of wrapping of a trade's first request (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class FirstRequestDecorator extends BaseDecorator {
    public FirstRequestDecorator() {
    }

    public FirstRequestDecorator(BaseDecorator inner) {
        super(inner);
    }
}
