package com.xiaomi.push.service;

final class DisablePushJob extends XMPushService.h {
    final XMPushService service;

    DisablePushJob(XMPushService service) {
        super(2);
        this.service = service;
    }

    @Override
    public final void a() {
        if (this.service.k != null) {
            this.service.k.i();
            // Clearing the field after i() makes any later run of this job do nothing.
            this.service.k = null;
        }
    }

    @Override
    public final String b() {
        return "disconnect for disable push";
    }
}
