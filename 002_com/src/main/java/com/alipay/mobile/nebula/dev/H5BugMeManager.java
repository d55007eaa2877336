package com.alipay.mobile.nebula.dev;

/**
 * Remote debugging of H5 pages ("bug me"): who may debug a url, and letting go of the session.
 */
public interface H5BugMeManager {
    boolean hasAccessToDebug(String url);

    void releaseBugMe();

    void release();
}
