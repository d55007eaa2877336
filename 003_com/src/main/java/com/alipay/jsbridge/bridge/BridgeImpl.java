package com.alipay.jsbridge.bridge;

import android.util.Log;

import com.alipay.jsbridge.reflect.Reflector;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class BridgeImpl implements Bridge {

    BridgeImpl(ILogger logger){
        objectBox = new BridgeObjectBox();

        objectBox.putObj(LauncherApplicationAgent.getInstance().getApplicationContext());
        appContextJson = objectBox.toJson(LauncherApplicationAgent.getInstance().getApplicationContext());

        objectBox.putObj(LauncherApplicationAgent.getInstance().getMicroApplicationContext());
        microContextJson = objectBox.toJson(LauncherApplicationAgent.getInstance().getMicroApplicationContext());

        objectBox.putObj(LauncherApplicationAgent.getInstance());
        agentJson = objectBox.toJson(LauncherApplicationAgent.getInstance());

        this.logger = logger;
    }

    @Override
    public String callStatic_(String clsName, String methodName, String json) {
        Object[] args = objectBox.parseArgs(json);
        Reflector reflector = Reflector.forName(clsName);
        Object ret = reflector.call(methodName, args).value;
        if (ret != null){
            objectBox.putObj(ret);
            return objectBox.toJson(ret);
        } else {
            return objectBox.toJson(null);
        }
    }

    @Override
    public String call_(String objId, String methodName, String json) {
        Object obj = objectBox.getObj(objId);
        if (obj != null){
            Object[] args = objectBox.parseArgs(json);
            Reflector reflector = Reflector.on(obj);
            Object ret = reflector.call(methodName, args).value;
            if (ret != null){
                objectBox.putObj(ret);
                return objectBox.toJson(ret);
            }
        }

        return objectBox.toJson(null);
    }

    @Override
    public void gc_() {
        objectBox.clear();
    }

    @Override
    public String getApplicationContext_() {
        return appContextJson;
    }

    @Override
    public String getField_(String objId, String fieldName) {
        Object obj = objectBox.getObj(objId);
        if (obj != null) {
            Reflector reflector = Reflector.on(obj);
            Object ret = reflector.field(fieldName).value;
            objectBox.putObj(ret);
            return objectBox.toJson(ret);
        } else {
            return objectBox.toJson(null);
        }
    }

    @Override
    public String getLauncherApplicationAgent_() {
        return agentJson;
    }

    @Override
    public String getMicroApplicationContext_() {
        return microContextJson;
    }

    @Override
    public String getStaticField_(String clsName, String fieldName) {
        Reflector reflector = Reflector.forName(clsName);
        Object ret = reflector.field(fieldName).value;
        objectBox.putObj(ret);
        return objectBox.toJson(ret);
    }

    @Override
    public void log_(String tag, String content) {
        logger.log(Log.INFO, tag, content, null);
    }

    @Override
    public String newObject2_(String clsName, String json) {
        Object[] args = objectBox.parseArgs(json);
        Reflector reflector = Reflector.forName(clsName);
        Object ret = reflector.create(args).value;
        objectBox.putObj(ret);
        return objectBox.toJson(ret);
    }

    @Override
    public String newObject_(String clsName) {
        Reflector reflector = Reflector.forName(clsName);
        Object ret = reflector.createDefault().value;
        objectBox.putObj(ret);
        return objectBox.toJson(ret);
    }

    @Override
    public void reportContent_(String message) {
        logger.reportContent(message);
    }

    @Override
    public void reportFail_(String errCode, String message) {
        logger.reportFail(errCode, message);
    }

    @Override
    public void reportSuccess_() {
        logger.reportSuccess();
    }

    @Override
    public void setField_(String objId, String fieldName, String json) {
        Object obj = objectBox.getObj(objId);
        Object value = objectBox.parseArg(json);
        if (obj != null) {
            Reflector reflector = Reflector.on(obj);
            reflector.set(fieldName, value);
        }
    }

    @Override
    public void setStaticField_(String clsName, String fieldName, String json) {
        Object value = objectBox.parseArg(json);
        Reflector reflector = Reflector.forName(clsName);
        reflector.set(fieldName, value);
    }

    private String appContextJson;
    private String microContextJson;
    private String agentJson;
    private BridgeObjectBox objectBox;
    private ILogger logger;
}
