// Stand-in for the network SDK's request callback (outside SDK, not served by any public
// registry). Only the members the project calls: the request's end is reported once.
package anetwork.channel.interceptor;

import anetwork.channel.aidl.DefaultFinishEvent;

public interface Callback {

    void onFinish(DefaultFinishEvent event);
}
