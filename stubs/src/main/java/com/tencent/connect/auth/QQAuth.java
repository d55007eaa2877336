// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The auth a Tencent handle holds: only its token a_3, made for the given app id.
package com.tencent.connect.auth;

public class QQAuth {
    public final QQToken a_3;

    public QQAuth(String appId) {
        a_3 = new QQToken();
        a_3.a = appId;
    }
}
