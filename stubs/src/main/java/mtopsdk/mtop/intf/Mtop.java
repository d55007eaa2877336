// Stand-in for the entry of the MTOP gateway SDK (outside SDK, not on Maven Central). The gateway
// server is not rebuilt: a request built here never reaches it, and every call answers with the
// SDK's network error. Only the members the project calls.
package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class Mtop {
    private static volatile Mtop instance;

    private final Context context;

    private Mtop(Context context) {
        this.context = context;
    }

    /** The one gateway client of the process, made on first use. */
    public static Mtop instance(Context context) {
        if (instance == null) {
            synchronized (Mtop.class) {
                if (instance == null) {
                    instance = new Mtop(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Starts a request for the given request object, sent with the client's ttid. */
    public MtopBuilder build(IMTOPDataObject request, String ttid) {
        return new MtopBuilder(request, ttid);
    }
}
