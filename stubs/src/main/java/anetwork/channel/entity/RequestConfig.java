// Stand-in for the network SDK's request settings (outside SDK, not served by any public
// registry). Only the members the project calls: the request as the chain rewrites it, its URL,
// headers, sequence number and statistics record.
package anetwork.channel.entity;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import java.util.Map;

public class RequestConfig {
    private final String url;
    private final HttpUrl httpUrl;
    private final String seqNo;
    private final RequestStatistic statistic = new RequestStatistic();
    private volatile Request awcnRequest;

    public RequestConfig(String url, String seqNo, Map<String, String> headers) {
        this.url = url;
        this.httpUrl = new HttpUrl(url);
        this.seqNo = seqNo;
        this.awcnRequest = new Request(seqNo, headers);
    }

    public Request getAwcnRequest() {
        return awcnRequest;
    }

    public void setAwcnRequest(Request request) {
        this.awcnRequest = request;
    }

    public String getUrlString() {
        return url;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public Map<String, String> getHeaders() {
        return awcnRequest.getHeaders();
    }

    public String getSeqNo() {
        return seqNo;
    }

    public RequestStatistic getStatistic() {
        return statistic;
    }
}
