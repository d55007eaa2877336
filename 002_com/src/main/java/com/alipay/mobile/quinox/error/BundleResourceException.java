package com.alipay.mobile.quinox.error;

/**
 * Bundle资源异常
 */
public class BundleResourceException extends RuntimeException {
    /**
     * Unchecked, so it propagates without throws clauses. The fixed serial id keeps serialized
     * instances readable as the class changes.
     */
    private static final long serialVersionUID = 5169854283757861746L;

    /**
     * 构造方法
     */
    public BundleResourceException() {
        super();
    }

    /**
     * 构造方法
     * @param detailMessage 详细信息
     */
    public BundleResourceException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 构造方法
     * @param throwable 抛出物
     */
    public BundleResourceException(Throwable throwable) {
        super(throwable);
    }

    /**
     * 构造方法
     * @param throwable 抛出物
     * @param detailMessage 详细信息
     */
    public BundleResourceException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
