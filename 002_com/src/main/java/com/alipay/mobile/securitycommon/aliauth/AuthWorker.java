/*
 * Common contract for workers performing auto-login from a request Bundle.
 */
package com.alipay.mobile.securitycommon.aliauth;

import android.os.Bundle;

interface AuthWorker {

    AliAuthResult autoLogin(Bundle bundle);
}
