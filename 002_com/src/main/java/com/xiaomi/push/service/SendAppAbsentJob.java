/*
 * Builds a message from the received message's j() and h() values with ar.a and sends it through
 * ar.a. A com.xiaomi.smack.l failure is logged and passed to the service with code 10.
 */
package com.xiaomi.push.service;

final class SendAppAbsentJob extends XMPushService.h {
    final XMPushService service;
    final com.xiaomi.xmpush.thrift.af message;

    SendAppAbsentJob(XMPushService service, com.xiaomi.xmpush.thrift.af message) {
        super(4);
        this.service = service;
        this.message = message;
    }

    @Override
    public final void a() {
        try {
            ar.a(service, ar.a(this.message.j(), this.message.h()));
        } catch (com.xiaomi.smack.l e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            service.a(10, e);
        }
    }

    @Override
    public final String b() {
        return "send app absent message.";
    }
}
