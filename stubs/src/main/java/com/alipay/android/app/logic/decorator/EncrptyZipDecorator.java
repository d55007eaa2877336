/*
 * Stand-in for the pay engine's request layer of encryption of zipped data (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class EncrptyZipDecorator extends BaseDecorator {
    public EncrptyZipDecorator() {
    }

    public EncrptyZipDecorator(BaseDecorator inner) {
        super(inner);
    }
}
