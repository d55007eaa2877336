/*
 * Stand-in for the pay engine's request layer of the request's own data (the engine's packing of
 * requests for its server is not rebuilt): it does nothing of its own, see BaseDecorator.
 */
package com.alipay.android.app.logic.decorator;

public class DataSourceDecorator extends BaseDecorator {
    public DataSourceDecorator() {
    }

    public DataSourceDecorator(BaseDecorator inner) {
        super(inner);
    }
}
