// Stand-in for the map maker's location SDK (not served by any public registry). Only the members
// the project calls: the HTTP client the SDK is to use for its device token requests.
package com.amap.api.location;

public class UmidtokenInfo {
    private static Object httpClient;

    public static void setHttpClient(Object client) {
        httpClient = client;
    }

    public static Object getHttpClient() {
        return httpClient;
    }
}
