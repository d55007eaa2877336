// Stand-in for the network SDK's parsed URL (outside SDK, not served by any public registry). Only
// the members the project calls: the host, and the URL without its query and fragment.
package anet.channel.util;

import java.net.URI;

public class HttpUrl {
    private final String url;
    private final URI uri;

    public HttpUrl(String url) {
        this.url = url;
        this.uri = URI.create(url);
    }

    public String host() {
        return uri.getHost();
    }

    public String simpleUrlString() {
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
