/*
 * Stand-in for the pay engine's request layer of wrapping of a trade's later requests (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class CommonRequestDecorator extends BaseDecorator {
    public CommonRequestDecorator() {
    }

    public CommonRequestDecorator(BaseDecorator inner) {
        super(inner);
    }
}
