/*
 * Stand-in for the host fallback list of a phone maker's push SDK (outside SDK; its host list
 * server is not reached here): the URLs to try for a request, and the reports of how they did.
 * It knows no other hosts, so only the URL asked for is tried. Only the members the project calls.
 */
package com.xiaomi.network;

import java.util.ArrayList;
import java.util.List;

public class Fallback {

    public List<String> getUrls(String url) {
        List<String> urls = new ArrayList<String>();
        urls.add(url);
        return urls;
    }

    public void reportSuccess(String url, long costMillis, long size) {
    }

    public void reportFailure(String url, long costMillis, long size, Exception e) {
    }
}
