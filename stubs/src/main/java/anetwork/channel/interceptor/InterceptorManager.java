// Stand-in for the network SDK's interceptor list (outside SDK, not served by any public
// registry). Only the members the project calls. No interceptor is registered in this build, so
// the list is empty and every chain goes straight to dispatch.
package anetwork.channel.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorManager {
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    public static int getSize() {
        return interceptors.size();
    }

    public static Interceptor getInterceptor(int index) {
        return interceptors.get(index);
    }
}
