// Stand-in for the MTOP gateway SDK's client entry (outside SDK, not on Maven Central).
// Holds only the member the project calls: the one client of the application.
// build (a builder of one call) is called by the mobile-security SDK's mtop manager stand-in.
package mtopsdk.mtop.intf;

import android.content.Context;

public class Mtop {
    private static volatile Mtop sInstance;

    private Mtop() {
    }

    /** The application's client, created on the first call. */
    public static Mtop instance(Context context) {
        if (sInstance == null) {
            synchronized (Mtop.class) {
                if (sInstance == null) {
                    sInstance = new Mtop();
                }
            }
        }
        return sInstance;
    }

    /** A builder for one call of the gateway with the given request data and client version id. */
    public MtopBuilder build(mtopsdk.mtop.domain.IMTOPDataObject request, String ttid) {
        return new MtopBuilder(request, ttid);
    }
}
