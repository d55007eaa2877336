/*
 * Builds a reply from the received message with x.a and sends it with ar.a. A com.xiaomi.smack.l
 * failure is logged and reported to the service with code 10.
 */
package com.xiaomi.push.service;

final class SendAckJob extends XMPushService.h {
    final XMPushService service;
    final com.xiaomi.xmpush.thrift.af message;

    SendAckJob(XMPushService service, com.xiaomi.xmpush.thrift.af message) {
        super(4);
        this.service = service;
        this.message = message;
    }

    @Override
    public final void a() {
        try {
            // If building the reply throws, nothing is sent and the same error path runs.
            com.xiaomi.xmpush.thrift.af ackMessage = x.a(service, this.message);
            ar.a(service, ackMessage);
        } catch (com.xiaomi.smack.l e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            service.a(10, e);
        }
    }

    @Override
    public final String b() {
        return "send ack message for message.";
    }
}
