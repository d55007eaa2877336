// Stand-in for the network SDK's cache lookup (outside SDK, not served by any public registry).
// Only the members the project calls. No cache is installed in this build, so no request hits one.
package anetwork.channel.cache;

import java.util.Map;

public class CacheManager {

    /** Returns the cache that holds the url's response, or null when none does. */
    public static Cache getCache(String url, Map<String, String> headers) {
        return null;
    }
}
