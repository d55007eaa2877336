package com.alipay.mobile.nebula.env;

/**
 * Told when the container's environment is switched; newEnv names the new one.
 */
public interface H5EnvChangeCallback {

    void getChangeCallback(String newEnv);
}
