package com.lorrezo.android.mist.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What the host app gives the mist engine: its logger, monitor, resource, encrypt, client-info
 * and script providers. A host subclasses it and fills the fields; MistCore.init takes it.
 */
public abstract class Config {

    protected Logger logger;
    protected Monitor monitor;
    protected ResProvider resProvider;
    protected EncryptProvider encryptProvider;
    protected ClientInfoProvider clientInfoProvider;
    protected ScriptProvider scriptProvider;

    public boolean isDebug() {
        return false;
    }

    public Logger getLogger() {
        return logger;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public ResProvider getResProvider() {
        return resProvider;
    }

    public EncryptProvider getEncryptProvider() {
        return encryptProvider;
    }

    public ClientInfoProvider getClientInfoProvider() {
        return clientInfoProvider;
    }

    public ScriptProvider getScriptProvider() {
        return scriptProvider;
    }

    public void setScriptProvider(ScriptProvider provider) {
        this.scriptProvider = provider;
    }

    public interface Logger {
        /** level as android.util.Log's: 2 verbose … 6 error. */
        void log(int level, String msg, Throwable e);
    }

    public interface Monitor {
        /** A behaviour or business event of type type ("click", "exposure", "behavior" …). */
        void monitor(String type, String biz, Object target, Map extParam, String... params);
    }

    public interface EncryptProvider {
        /** Digests origin by the algorithm type names ("md5") and gives the text form. */
        String encryptToText(String type, String origin);
    }

    public interface ClientInfoProvider {
        Context getApplicationContext();

        boolean executeUrl(Context context, String url);

        void openPage(Context context, String url, Map query, Object nativeState);

        ClassLoader getClassLoader(Env env);

        String getClientVersion();

        Object readConfigByKey(String key);
    }

    public interface ScriptProvider {
        Env getPageDefaultEnv();
    }

    /**
     * Gives resources of a type ("template", "image", "script") from the local store or from the
     * server, and saves them. Each call answers through its callback once.
     */
    public interface ResProvider {

        void obtainLocal(String type, ResParam param, Callback callback, boolean onUiThread);

        void obtainRemote(String type, ResParam param, Callback callback, boolean onUiThread);

        void saveResource(String type, ResParam param, Callback callback, boolean onUiThread);

        int[] obtainCdnSize(int width, int height);

        /** What is asked for: value, with named extras in the map ("env", "origin" …). */
        class ResParam extends HashMap<String, Object> {
            public Object value;
        }

        /** What came back: value, whether it succeeded, and the error when not. */
        class ResResult extends HashMap<String, Object> {
            public Object value;
            public boolean success;
            public String errorMsg;
            public Throwable error;

            public static ResResult createNew(boolean success) {
                ResResult result = new ResResult();
                result.success = success;
                return result;
            }

            public ResResult setValue(Object value) {
                this.value = value;
                return this;
            }

            public ResResult putExtra(String key, Object extra) {
                put(key, extra);
                return this;
            }

            public ResResult setError(String errorMsg, Throwable error) {
                this.success = false;
                this.errorMsg = errorMsg;
                this.error = error;
                return this;
            }
        }

        interface Callback {
            void onCallback(ResResult result);
        }
    }
}
