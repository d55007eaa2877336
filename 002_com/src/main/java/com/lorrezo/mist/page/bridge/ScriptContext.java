/*
 * Runs page JavaScript on one native engine that lives on its own HandlerThread. Calls from any
 * thread become messages to ScriptEngine, so init, script runs and teardown happen on that single
 * thread in the order they were sent. destroy queues the native teardown behind earlier scripts
 * and then stops the looper. Native methods from the scriptengine library create, run and free the
 * engine and map native object handles to Java objects. runOnUiThread lets callers post work to
 * the main thread.
 */
package com.lorrezo.mist.page.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Locale;

public class ScriptContext{

    private Context context;
    /**
     * Created in the constructor, so each ScriptContext starts its own engine thread.
     */
    private ScriptEngine scriptEngine;
    private Env env;
    private Handler uiHandler;

    public ScriptContext(Context context, Env env) {
        this.context = context;
        this.env = env;
        scriptEngine = new ScriptEngine(this);
    }

    /**
     * The context is cleared at once, while the teardown is only queued, so getContext returns
     * null from here on.
     */
    public void destroy(){
        context = null;
        scriptEngine.destroy();
    }

    /**
     * The result is only logged. Callers get no return value and no completion signal.
     */
    public void executeScript(String script){
        scriptEngine.executeScript(script, new ExecutionCallback() {
            @Override
            public void onCallback(String execResult) {
                KbdLog.d("script返回:" + execResult);
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public Env getEnv() {
        return env;
    }

    /**
     * For an Activity this uses Activity.runOnUiThread, which runs inline when already on the UI
     * thread. Any other context goes through a lazily created main-looper handler and is always
     * posted.
     */
    public void runOnUiThread(Runnable runnable){
        if (context instanceof Activity){
            ((Activity) context).runOnUiThread(runnable);
        }else{
            if (uiHandler == null){
                uiHandler = new Handler(Looper.getMainLooper());
            }
            uiHandler.post(runnable);
        }
    }

    public interface ExecutionCallback{
        void onCallback(String execResult);
    }



    /**
     * Pairs a script with its callback so both travel as msg.obj.
     */
    public static class ExecutableScript {

        String script;
        ExecutionCallback callback;

        ExecutableScript(String script,ExecutionCallback callback) {
            this.script = script;
            this.callback = callback;
        }
    }

    /**
     * The handler is bound to the engine looper, so handleMessage and every native call below run
     * only on that thread.
     */
    static class ScriptEngine extends Handler {

        private ScriptContext scriptContext;
        /**
         * A value of 0 means no native engine exists.
         */
        private long nativeHandle = 0;

        ScriptEngine(ScriptContext scriptContext) {
            // The init message is sent from the constructor, so it sits first in the queue ahead
            // of any executeScript.
            super(createEngineLooper());
            this.scriptContext = scriptContext;
            sendEmptyMessage(Message_Init);
        }

        // Starts the dedicated thread on which all script calls run
        private static Looper createEngineLooper(){
            String ThreadName = "JavaScriptEngineThread";
            HandlerThread engineThread = new HandlerThread(ThreadName);
            engineThread.start();
            return engineThread.getLooper();
        }

        void destroy(){
            sendEmptyMessage(Message_Destroy);
        }

        void executeScript(String script, ExecutionCallback callback) {
            sendMessage(obtainMessage(Message_Execute_Script, new ExecutableScript(script, callback)));
        }

        private static final int Message_Init = 0;
        private static final int Message_Destroy = 1;
        private static final int Message_Execute_Script = 2;

        @Override
        public void handleMessage(Message msg) {
            KbdLog.d("ScriptHandler handleMessage:"+msg.what);
            switch (msg.what){

                case Message_Init:
                    // The guard keeps a repeated init from creating a second engine.
                    if (nativeHandle == 0){
                        nativeHandle = nativeCreate(scriptContext);
                    }
                    break;
                case Message_Destroy:
                    // The handle is reset to 0 even when no engine existed, and a later init
                    // message would not be processed after the quit below.
                    if (nativeHandle != 0){
                        nativeDestroy(nativeHandle);
                    }
                    nativeHandle = 0;

                    // 停止后续处理
                    ScriptEngine.this.getLooper().quitSafely();
                    break;
                case Message_Execute_Script:
                    if (msg.obj instanceof ExecutableScript){
                        ExecutableScript executableScript = (ExecutableScript)msg.obj;
                        // A null or empty script is skipped, and its callback is never invoked.
                        if (TextUtils.isEmpty(executableScript.script)){
                            KbdLog.w("script is Empty!");
                            break;
                        }

                        long startTime1 = System.nanoTime();
                        String execResult = nativeExecuteScript(nativeHandle, executableScript.script);
                        long timeSpent1 = System.nanoTime() - startTime1;
                        // Converts nanoseconds to milliseconds: 2,500,000 ns / 1e6 gives "2.500".
                        KbdLog.e(String.format(Locale.US, "script执行完成，耗时:%.3f", timeSpent1 / 1000000f));

                        if (executableScript.callback != null){
                            // The callback runs on the engine thread, not the caller's thread.
                            executableScript.callback.onCallback(execResult);
                        }
                    }
                    break;
            }
        }
    }

    public native static long nativeCreate(ScriptContext paramScriptContext);

    public native static boolean nativeDestroy(long nativeHandle);

    public native static String nativeExecuteScript(long nativeHandle, String script);

    /**
     * Called by MistNativeHelper to resolve handles found in script JSON.
     */
    public native static Object nativeConvertObjectFromNative(long nativeObjectHandle);

    static {
        String str = "scriptengine";
        try {
            // Loaded once when the class initialises. A failure is only logged, and later calls to
            // the native methods then throw UnsatisfiedLinkError.
            System.loadLibrary(str);
        } catch (Throwable localThrowable) {
            KbdLog.e("error occur while load lib" + str + '.', localThrowable);
        }
    }
}
