// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Only the members the project calls: the result callback, in the SDK's obfuscated names
// (a() cancel, a(UiError) error, a(Object) complete).
package com.tencent.tauth;

public interface IUiListener {
    void a();

    void a(UiError error);

    void a(Object response);
}
