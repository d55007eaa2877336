// Stand-in for the Open Mobile API's SEService (the handset's secure element service; phone
// makers ship it, Maven Central does not serve it). Only the members the project calls. This
// handset has no secure element service: the callback is told at once, and the service is never
// connected and has no readers.
package org.simalliance.openmobileapi;

import android.content.Context;

public class SEService {

    public interface CallBack {
        void serviceConnected(SEService service);
    }

    public SEService(Context context, CallBack listener) {
        if (listener != null) {
            listener.serviceConnected(this);
        }
    }

    public boolean isConnected() {
        return false;
    }

    public Reader[] getReaders() {
        return new Reader[0];
    }

    public void shutdown() {
    }
}
