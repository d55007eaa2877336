// Stand-in for the request builder of the MTOP gateway SDK (outside SDK, not on Maven Central). The
// gateway server is not rebuilt, so a synchronous request ends in the SDK's network error. Only the
// members the project calls.
package mtopsdk.mtop.intf;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopBuilder {
    private final IMTOPDataObject request;
    private final String ttid;
    private MethodEnum method = MethodEnum.GET;

    MtopBuilder(IMTOPDataObject request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    /** Sends the request and waits for the answer: here always the network error. */
    public MtopResponse syncRequest() {
        return new MtopResponse(MtopResponse.NETWORK_ERROR, "network error: the gateway is not reachable");
    }
}
