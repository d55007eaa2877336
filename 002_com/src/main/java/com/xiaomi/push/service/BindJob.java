/*
 * Moves a client channel from unbind to binding and gives it to service.k, but only when
 * service.f() returns true. The entry is looked up again from aq.a() by the job's h and b_3 keys,
 * so a channel that was removed or already left unbind after queueing is only logged.
 */
package com.xiaomi.push.service;

final class BindJob extends XMPushService.h {
    aq.b bindInfo;
    final XMPushService service;

    public BindJob(XMPushService service, aq.b bindInfo) {
        super(9);
        this.bindInfo = null;
        this.service = service;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void a() {
        try {
            if (!this.service.f()) {
                com.xiaomi.channel.commonutils.logger.b.d("trying bind while the connection is not created, quit!");
            } else {
                // The code acts on the stored entry, not on bindInfo, so state changes made while
                // the job waited are respected.
                aq.b old = aq.a().b(this.bindInfo.h, this.bindInfo.b_3);
                if (old == null) {
                    com.xiaomi.channel.commonutils.logger.b.a("ignore bind because the channel " + this.bindInfo.h + " is removed ");
                } else if (old.m == aq.c.unbind) {
                    old.a(aq.c.binding, 0, 0, null, null);
                    this.service.k.a(old);
                    com.xiaomi.stats.h.a(this.service, old);
                } else {
                    com.xiaomi.channel.commonutils.logger.b.a("trying duplicate bind, ingore! " + old.m);
                }
            }
        } catch (Exception e) {
            // Exceptions are reported with code 10, the same code the send jobs use.
            com.xiaomi.channel.commonutils.logger.b.a(e);
            this.service.a(10, e);
        } catch (Throwable e) {
        }
    }

    @Override
    public final String b() {
        return "bind the client. " + this.bindInfo.h;
    }
}
