/*
 * Sends a raw payload under the given topic with ar.a. Like the other send jobs it passes 4 to the
 * base class. A com.xiaomi.smack.l failure is logged and reported to the service with code 10.
 */
package com.xiaomi.push.service;

final class SendMiPushJob extends XMPushService.h {
    final XMPushService service;
    final String topic;
    final byte[] payload;

    SendMiPushJob(XMPushService service, String topic, byte[] payload) {
        super(4);
        this.service = service;
        this.topic = topic;
        this.payload = payload;
    }

    @Override
    public final void a() {
        try {
            ar.a(service, this.topic, this.payload);
        } catch (com.xiaomi.smack.l e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            service.a(10, e);
        }
    }

    @Override
    public final String b() {
        return "send mi push message";
    }
}
