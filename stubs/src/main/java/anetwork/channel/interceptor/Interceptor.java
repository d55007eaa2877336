// Stand-in for the network SDK's request interceptor (outside SDK, not served by any public
// registry). Only the members the project calls: an interceptor sees a chain link and goes on.
package anetwork.channel.interceptor;

import anet.channel.request.Request;

import java.util.concurrent.Future;

public interface Interceptor {

    Future intercept(Chain chain);

    /** One link of the chain: the request and callback so far, and the step to the next link. */
    interface Chain {
        Request request();

        Callback callback();

        Future proceed(Request request, Callback callback);
    }
}
