/*
 * Lazily chooses a pedometer implementation once and hands that same one to every caller. The
 * factory is a process-wide singleton that keeps the context from its first creation.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
* 实现计步器的工厂类, 通过{@linkplain PedometerFactory#getInstance}拿到PedometerFactory对象
* 在通过{@linkplain PedometerFactory#getPedometer()}获取一个计步器对象（可能会为空)
*
*/
public class PedometerFactory {

    private static volatile PedometerFactory instance;
    private IPedometer pedometer;
    /**
     * Volatile, so a thread that sees the flag set through the unsynchronized check also sees the
     * pedometer assigned before it.
     */
    private volatile boolean isInited;
    private Context context;

    private PedometerFactory(Context context) {
        this.context = context;
    }

    /**
    * PedometerFactory实例的单例模式
    * @param context Context实例
    * @return 返回的PedometerFactory实例一定非空
    */
    public static PedometerFactory getInstance(Context context) {
        // Double-checked creation on the volatile field; contexts passed on later calls are
        // ignored.
        if (instance == null) {
            synchronized (PedometerFactory.class) {
                if (instance == null) {
                    instance = new PedometerFactory(context);
                }
            }
        }
        return instance;
    }

    /**
    * 返回一个计步器，如果当前设备不支持计步，返回则可能会为空
    * @return 返回的计步器可以为空
    */

    public final IPedometer getPedometer() {
        // Vendors are probed in a fixed order, and the first supported one wins. isInited is set
        // even when none matched, so a null result stays for the rest of the process.
        if (!isInited) {
            synchronized (this) {
                if (!isInited) {
                    LoggerFactory.getTraceLogger().info("PedometerFactory", "initThirdpartyPedometer");
                    if (XiaomiPedometer.isDeviceSupported()) {
                        pedometer = new XiaomiPedometer(context);
                    } else if (SamsungPedometer.isDeviceSupported()) {
                        pedometer = new SamsungPedometer(context);
                    } else if (MeizuPedometer.isDeviceSupported(context)) {
                        pedometer = new MeizuPedometer(context);
                    }
                    isInited = true;
                }
            }
        }
        return pedometer;
    }
}
