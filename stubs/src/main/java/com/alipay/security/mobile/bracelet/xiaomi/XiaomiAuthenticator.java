// Stand-in for the device authenticator SDK's authenticator of the phone maker's bracelet service
// (it asks the maker's service app to authenticate with the user's paired bracelet; the build
// cannot have the SDK, the service or the bracelet). Only the members the project calls. No such
// service is reached here, so it answers as the wearable authenticator stand-in does: init answers
// 111 (not supported), which makes the bracelet adapter turn the service off and use the common
// bracelet authenticator, and every message is answered with a failure of its type.
package com.alipay.security.mobile.bracelet.xiaomi;

import com.alipay.security.mobile.bracelet.WalletBraceletAuthenticator;

public class XiaomiAuthenticator extends WalletBraceletAuthenticator {
    /** The maker's service speaks no vendor protocol of its own. */
    public XiaomiAuthenticator() {
        super(0, 0, 0);
    }
}
