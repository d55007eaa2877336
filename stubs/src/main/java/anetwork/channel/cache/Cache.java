// Stand-in for the network SDK's response cache (outside SDK, not served by any public registry).
// The project calls none of its members: it is only handed from the cache lookup to the cache task.
package anetwork.channel.cache;

public interface Cache {
}
