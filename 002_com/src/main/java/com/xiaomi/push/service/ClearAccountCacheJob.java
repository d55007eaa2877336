/*
 * Runs a fixed sequence on the service: t.c, then aq.a().a("5"), then a_2.a(flag), then
 * d_3.c(com.xiaomi.smack.b.b()). It ends with service.a(payload, topic), passing the constructor's
 * values through unchanged.
 */
package com.xiaomi.push.service;

final class ClearAccountCacheJob extends XMPushService.h {
    final int flag;
    final byte[] payload;
    final XMPushService service;
    final String topic;

    ClearAccountCacheJob(XMPushService service, int flag, byte[] payload, String topic) {
        super(14);
        this.service = service;
        this.flag = flag;
        this.payload = payload;
        this.topic = topic;
    }

    @Override
    public final void a() {
        t.c(this.service);
        aq.a().a("5");
        com.xiaomi.channel.commonutils.misc.a_2.a(this.flag);
        this.service.d_3.c(com.xiaomi.smack.b.b());
        this.service.a(this.payload, this.topic);
    }

    @Override
    public final String b() {
        return "clear account cache.";
    }
}
