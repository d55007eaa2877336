package com.alipay.android.app.logic.decorator;

/**
 * The innermost request layer: the request's own data, which the outer layers wrap, and the
 * response's data as the outer layers leave it.
 */
public class DataSourceDecorator extends BaseDecorator {
    public DataSourceDecorator() {
    }

    public DataSourceDecorator(BaseDecorator inner) {
        super(inner);
    }

    @Override
    protected byte[] encodeLayer(byte[] data, String userId) {
        return data == null ? new byte[0] : data;
    }

    @Override
    protected String decodeLayer(String data) {
        return data == null ? "" : data;
    }
}
