/*
 * Process-wide singleton that holds the route table, which maps each target name to its
 * MistPageRouteItem. updateRouteInfo must load the table before routeConfigForTarget reads it. The
 * table comes from a client config key, or from a bundled asset when that value is empty.
 * createEnv separately builds an Env, using the class given to setEnvClass when that class can be
 * instantiated.
 */
package com.lorrezo.mist.page.router;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.FileUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MistPageRouter {

    private static volatile  MistPageRouter instance;
    private static final Object lock = new Object();

    public static MistPageRouter getInstance(){
        // Every call takes the lock, so concurrent first calls still create a single instance.
        synchronized(lock){
            if(instance == null){
                instance = new MistPageRouter();
            }
        }
        return instance;
    }

    private Map routeConfigs;
    private Class envClass;

    public boolean updateRouteInfo(){
        boolean status = true;
        Config.ClientInfoProvider clientInfoProvider = MistCore.getInstance().getConfig().getClientInfoProvider();
        String infoByKey = (String) clientInfoProvider.readConfigByKey("O2O_MISTPAGE_ROUTER_CONFIG");
        // An empty or missing config value falls back to the asset file.
        if(TextUtils.isEmpty(infoByKey)){
            KbdLog.w("can't read page route from config, try read from assets!");
            infoByKey = FileUtil.readAssetFile(clientInfoProvider.getApplicationContext().getResources(),"mist_page_config.json");
        }
        if(!TextUtils.isEmpty(infoByKey)){
            JSONObject jsonObject = JSON.parseObject(infoByKey);
            Set entrySet = jsonObject.entrySet();
            // Entries are built into a fresh map that then replaces the old table whole, rather
            // than being merged into it.
            Map tmp = new HashMap();
            for(Iterator iterator = entrySet.iterator();iterator.hasNext();){
                Map.Entry next = (Map.Entry) iterator.next();
                String target = (String) next.getKey();
                // Each value must be a JSON object; any other value fails this cast with a
                // ClassCastException.
                JSONObject val  = (JSONObject) next.getValue();
                tmp.put(target, MistPageRouteItem.fromJsonObjectWithTarget(target, val));
            }
            routeConfigs = tmp;
        }else{
            // With no new data, an earlier table is kept and the method still returns true; it
            // returns false only when no table was ever loaded.
            if(routeConfigs == null){
                status = false;
            }
        }
        return status;
    }

    public Env createEnv(){
        Env env = null;
        if(envClass != null){
            try {
                // Any failure, including a class that is not an Env, is swallowed, and the code
                // falls back to a plain Env below.
                env = (Env) envClass.newInstance();
            } catch (Throwable e) {
                //ignore
            }
        }
        if(env == null){
            env = new Env();
        }

        return env;
    }

    public MistPageRouteItem routeConfigForTarget(String target){
        // Returns null for a target that has no entry.
        return (MistPageRouteItem) routeConfigs.get(target);
    }

    public void setEnvClass(Class envClass) {
        this.envClass = envClass;
    }
}
