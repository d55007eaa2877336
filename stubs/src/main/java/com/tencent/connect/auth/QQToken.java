// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The app's QQ token: a the app id, c the open id.
package com.tencent.connect.auth;

public class QQToken {
    public String a;
    public String c;
}
