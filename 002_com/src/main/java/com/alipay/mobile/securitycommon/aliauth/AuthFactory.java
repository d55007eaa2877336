/*
 * Creates a new auth worker on each call from an integer type. A type of 1 yields an SSO worker,
 * and 0 or any unknown value yields a general worker.
 */
package com.alipay.mobile.securitycommon.aliauth;

class AuthFactory {

    public static final int GENR_LOGIN_WORKER = 0;

    public static final int SSO_LOGIN_WORKER = 1;

    public static AuthWorker getAutoLoginWorker(int type) {
        AuthWorker worker = null;

        switch (type) {

            case SSO_LOGIN_WORKER:
                worker = new SsoAuthWorker();
                break;

            case GENR_LOGIN_WORKER:
            default:
                worker = new GeneralAuthWorker();
                break;

        }

        return worker;
    }
}
