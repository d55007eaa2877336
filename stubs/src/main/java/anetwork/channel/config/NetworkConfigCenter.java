// Stand-in for the network SDK's switch board (outside SDK, not served by any public registry).
// Only the members the project calls: whether responses may be served from the HTTP cache.
package anetwork.channel.config;

public class NetworkConfigCenter {
    private static volatile boolean httpCacheEnable = true;

    public static boolean isHttpCacheEnable() {
        return httpCacheEnable;
    }
}
