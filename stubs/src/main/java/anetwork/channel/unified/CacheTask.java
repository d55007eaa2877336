// Stand-in for the network SDK's task that answers a request from the cache (outside SDK, not
// served by any public registry): the SDK's cache is not here and holds no response, so it ends the
// request as NetworkTask does, with the missing engine's error unless it was canceled or timed out.
package anetwork.channel.unified;

import anetwork.channel.cache.Cache;

class CacheTask extends NetworkTask {

    CacheTask(UnifiedRequestTask task, Cache cache) {
        super(task, cache, null);
    }
}
