/*
 * Contract for a registry of services keyed by name. It registers, looks up and unregisters
 * services, saves and restores state through SharedPreferences, reacts to a MicroService being
 * destroyed, and exits.
 */
package com.alipay.mobile.core;

import android.content.SharedPreferences;

import com.alipay.mobile.framework.service.MicroService;

public interface ServiceManager {
    public boolean registerService(String serviceName, Object service);

    public Object findServiceByInterface(String serviceName);
    
    public void restoreState(SharedPreferences preferences);

    public void exit();
    
    public Object unregisterService(String serviceName);   
    
    public void saveState(SharedPreferences.Editor editor);
    
    public void onDestroyService(MicroService ms);
       
}
