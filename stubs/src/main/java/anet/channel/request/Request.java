// Stand-in for the network SDK's request (outside SDK, not served by any public registry). Only the
// members the project calls: the sequence number and the headers.
package anet.channel.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Request {
    private final String seq;
    private final Map<String, String> headers;

    public Request(String seq, Map<String, String> headers) {
        this.seq = seq;
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    public String getSeq() {
        return seq;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }
}
