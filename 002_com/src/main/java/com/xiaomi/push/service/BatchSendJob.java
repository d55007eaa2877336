/*
 * Hands a whole batch of messages to the service in one call. A com.xiaomi.smack.l failure is
 * logged and reported to the service with code 10.
 */
package com.xiaomi.push.service;

final class BatchSendJob extends XMPushService.h {
    private XMPushService service = null;
    private com.xiaomi.slim.b[] messages = null;

    public BatchSendJob(XMPushService service, com.xiaomi.slim.b[] messages) {
        super(4);
        this.service = service;
        this.messages = messages;
    }

    @Override
    public final void a() {
        try {
            // A null batch is skipped without error, but an empty array is still passed on.
            if (this.messages != null) {
                this.service.a(this.messages);
            }
        } catch (com.xiaomi.smack.l e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            this.service.a(10, e);
        }
    }

    @Override
    public final String b() {
        return "batch send message.";
    }
}
