// Stand-in for the MTOP gateway SDK's request builder (outside SDK, not on Maven Central). Holds
// only the members the project calls. The gateway is not part of this build, so a sent request
// fails on the client side with a network error and no data.
package mtopsdk.mtop.intf;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopBuilder {
    private final IMTOPDataObject request;
    private final String ttid;
    private MethodEnum method = MethodEnum.GET;

    public MtopBuilder(IMTOPDataObject request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    /** Sends the request and waits for the answer; with no gateway the answer is a network error. */
    public MtopResponse syncRequest() {
        return new MtopResponse("ANDROID_SYS_NETWORK_ERROR", "no MTOP gateway: " + method + " "
                + (request == null ? null : request.getClass().getName()) + " (ttid " + ttid + ") not sent", null);
    }
}
