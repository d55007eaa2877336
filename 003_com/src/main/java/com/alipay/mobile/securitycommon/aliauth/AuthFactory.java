/*
 * Maps a worker index to a newly built login worker; only SSO_LOGIN_WORKER yields an SSO worker.
 */
package com.alipay.mobile.securitycommon.aliauth;

/**
 * 免登worker工厂方法
 * 
 */
class AuthFactory {

    public static final int GENR_LOGIN_WORKER = 0;// 普通免登
    
    public static final int SSO_LOGIN_WORKER = 1;// sso共享免登

    /**
     * 获取需要的免登worker
     * 
     * @param index
     *            需要的worker标识
     * @return 返回worker
     */
    public static AuthWorker getAutoLoginWorker(int index) {
        AuthWorker worker;
        // Unknown indexes fall to the general worker, and every call builds a new object, so
        // AliAuthService keeps the one it gets.
        switch (index) {
        case SSO_LOGIN_WORKER:
            worker = new SsoAuthWorker();
            break;
        case GENR_LOGIN_WORKER:
        default:
            worker = new GeneralAuthWorker();
        }
        return worker;
    }
}
