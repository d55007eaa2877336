package com.alipay.jsbridge.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.jsbridge.duktape.Duktape;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <p>
 * a facade of duktape engine
 *     <p/>
 */
public class BridgeEngine {

    public static final String TAG = "Bridge";

    public BridgeEngine(Context context) {
        this.context = context.getApplicationContext();
        logger = new DefaultLogger();
    }

    public BridgeEngine(Context context, ILogger logger) {
        this.context = context.getApplicationContext();
        this.logger = logger;
    }

    public void close(){
        if (duktape != null){
            duktape.close();
        }
        if (bridge != null){
            bridge.gc_();
        }
    }

    public void evaluateFile(String fileName, boolean needReWriteCalls){
        String content = readFile(fileName);
        if (!TextUtils.isEmpty(content)){
            evaluateScript(content, needReWriteCalls);
        }
    }

    public void evaluateScript(String script, boolean needReWriteCalls){
        if (duktape == null){
            return;
        }
        String realScript = script;
        if (needReWriteCalls){
            realScript = script.replaceAll("(?<!\\\\)\\.\\s*(\\w+)\\s*\\(", ".__c(\"$1\")(");
        }

        try {
            this.duktape.evaluate(realScript);
        } catch (Exception e) {
            throw e;
        }
    }

    public void evaluateStream(InputStream in, boolean needReWriteCalls){
        String content = readStream(in);
        if (!TextUtils.isEmpty(content)){
            evaluateScript(content, needReWriteCalls);
        }
    }

    public void start(){
        duktape = Duktape.create(context);
        if (duktape == null){
            return;
        }

        bridge = new BridgeImpl(logger);
        try {
            duktape.bind("Bridge", Bridge.class, bridge);
            evaluateScript("var global = this;\n" +
                    "\n" +
                    "(function () {\n" +
                    "\n" +
                    "    var _formatJavaToJS = function (javaObj) {\n" +
                    "        if (javaObj === undefined || javaObj === null) return false;\n" +
                    "        var obj = JSON.parse(javaObj.toString());\n" +
                    "        return _unBoxing(obj);\n" +
                    "    };\n" +
                    "\n" +
                    "    var _methodFunc = function (instance, clsName, methodName, args) {\n" +
                    "        var ret = instance ? Bridge.call_(instance, methodName, JSON.stringify(args)) :\n" +
                    "            Bridge.callStatic_(clsName, methodName, JSON.stringify(args));\n" +
                    "        return _formatJavaToJS(ret)\n" +
                    "    };\n" +
                    "\n" +
                    "    var _customMethods = {\n" +
                    "        __c: function (methodName) {\n" +
                    "            var slf = this;\n" +
                    "\n" +
                    "            if (slf instanceof Boolean) {\n" +
                    "                return function () {\n" +
                    "                    return false;\n" +
                    "                }\n" +
                    "            }\n" +
                    "            if (slf[methodName]) {\n" +
                    "                return slf[methodName].bind(slf);\n" +
                    "            }\n" +
                    "\n" +
                    "            if (!slf.__obj && !slf.__clsName) {\n" +
                    "                throw new Error(slf + '.' + methodName + ' is undefined');\n" +
                    "            }\n" +
                    "\n" +
                    "            return function () {\n" +
                    "                var args = Array.prototype.slice.call(arguments);\n" +
                    "                args = {\"bridgeObjects\": args.map(_boxing)};\n" +
                    "                return _methodFunc(slf.__obj, slf.__clsName, methodName, args)\n" +
                    "            }\n" +
                    "        }\n" +
                    "    };\n" +
                    "\n" +
                    "    for (var method in _customMethods) {\n" +
                    "        if (_customMethods.hasOwnProperty(method)) {\n" +
                    "            Object.defineProperty(Object.prototype, method, {\n" +
                    "                value: _customMethods[method],\n" +
                    "                configurable: false,\n" +
                    "                enumerable: false\n" +
                    "            })\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    var _boxing = function (obj) {\n" +
                    "        var ret;\n" +
                    "        if (typeof obj == \"string\" || obj instanceof String) {\n" +
                    "            ret = {__obj: obj.toString(), __clsName: \"String\"};\n" +
                    "        } else if (typeof obj == \"number\" || obj instanceof Number) {\n" +
                    "            if (isInt(obj)) {\n" +
                    "                ret = {__obj: obj.toString(), __clsName: \"Integer\"};\n" +
                    "            } else {\n" +
                    "                ret = {__obj: obj.toString(), __clsName: \"Double\"};\n" +
                    "            }\n" +
                    "        } else if (typeof obj == \"boolean\" || obj instanceof Boolean) {\n" +
                    "            ret = {__obj: obj.toString(), __clsName: \"Boolean\"};\n" +
                    "        } else if (obj == null) {\n" +
                    "            ret = {__obj: \"\", __clsName: \"Null\"};\n" +
                    "        } else {\n" +
                    "            ret = obj;\n" +
                    "        }\n" +
                    "        return ret;\n" +
                    "    };\n" +
                    "\n" +
                    "    var _unBoxing = function (obj) {\n" +
                    "        var ret;\n" +
                    "        if (obj.__clsName == \"Integer\" || obj.__clsName == \"Double\") {\n" +
                    "            ret = Number(obj.__obj);\n" +
                    "        } else if (obj.__clsName == \"Boolean\") {\n" +
                    "            ret = JSON.parse(obj.__obj);\n" +
                    "        } else if (obj.__clsName == \"String\") {\n" +
                    "            ret = obj.__obj;\n" +
                    "        } else if (obj.__clsName == \"Null\") {\n" +
                    "            ret = null;\n" +
                    "        } else {\n" +
                    "            ret = obj;\n" +
                    "        }\n" +
                    "        return ret;\n" +
                    "    };\n" +
                    "\n" +
                    "\n" +
                    "    var _load = function (clsName) {\n" +
                    "        if (!global[clsName]) {\n" +
                    "            global[clsName] = {\n" +
                    "                __clsName: clsName\n" +
                    "            }\n" +
                    "        }\n" +
                    "        return global[clsName]\n" +
                    "    };\n" +
                    "\n" +
                    "    function isInt(n) {\n" +
                    "        return Number(n) === n && n % 1 === 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    function getSafeString(s) {\n" +
                    "        if (s != null) {\n" +
                    "            s = s.toString();\n" +
                    "        } else {\n" +
                    "            s = \"Null\";\n" +
                    "        }\n" +
                    "        return s;\n" +
                    "    }\n" +
                    "\n" +
                    "\n" +
                    "    global.load = function (clsNames) {\n" +
                    "        var lastLoad;\n" +
                    "        clsNames.split(',').forEach(function (clsName) {\n" +
                    "            lastLoad = _load(clsName.trim())\n" +
                    "        });\n" +
                    "        return lastLoad\n" +
                    "    };\n" +
                    "\n" +
                    "    global.newObject = function () {\n" +
                    "        var args = Array.prototype.slice.call(arguments);\n" +
                    "        if (args.length == 0) {\n" +
                    "            throw \"newObject but no args\"\n" +
                    "        } else if (args.length == 1) {\n" +
                    "            return _formatJavaToJS(Bridge.newObject_(args[0]));\n" +
                    "        } else {\n" +
                    "            var clsName = args.shift();\n" +
                    "            args = {\"bridgeObjects\": args.map(_boxing)};\n" +
                    "            return _formatJavaToJS(Bridge.newObject2_(clsName, JSON.stringify(args)));\n" +
                    "        }\n" +
                    "    };\n" +
                    "\n" +
                    "    global.toString_JAVA = function (obj) {\n" +
                    "        return _methodFunc(obj.__obj, obj.__clsName, \"toString\", {});\n" +
                    "    };\n" +
                    "\n" +
                    "    global.setField = function (obj, field, value) {\n" +
                    "        value = {\"bridgeObject\": _boxing(value)};\n" +
                    "        obj.__obj ? Bridge.setField_(obj.__obj, field, JSON.stringify(value)) :\n" +
                    "            Bridge.setStaticField_(obj.__clsName, field, JSON.stringify(value));\n" +
                    "    };\n" +
                    "\n" +
                    "    global.getField = function (obj, field) {\n" +
                    "        var ret = obj.__obj ? Bridge.getField_(obj.__obj, field) :\n" +
                    "            Bridge.getStaticField_(obj.__clsName, field);\n" +
                    "        return _formatJavaToJS(ret);\n" +
                    "    };\n" +
                    "\n" +
                    "    global.getApplicationContext = function () {\n" +
                    "        return _formatJavaToJS(Bridge.getApplicationContext_());\n" +
                    "    };\n" +
                    "\n" +
                    "    global.getMicroApplicationContext = function () {\n" +
                    "        return _formatJavaToJS(Bridge.getMicroApplicationContext_());\n" +
                    "    };\n" +
                    "\n" +
                    "    global.getLauncherApplicationAgent = function () {\n" +
                    "        return _formatJavaToJS(Bridge.getLauncherApplicationAgent_());\n" +
                    "    };\n" +
                    "\n" +
                    "    global.log = function (tag, s) {\n" +
                    "        Bridge.log_(tag, getSafeString(s));\n" +
                    "    };\n" +
                    "\n" +
                    "    global.reportSuccess = function () {\n" +
                    "        Bridge.reportSuccess_();\n" +
                    "    };\n" +
                    "\n" +
                    "    global.reportFail = function (errCode, message) {\n" +
                    "        Bridge.reportFail_(getSafeString(errCode), getSafeString(message));\n" +
                    "    };\n" +
                    "\n" +
                    "    global.reportContent = function (message) {\n" +
                    "        Bridge.reportContent_(getSafeString(message));\n" +
                    "    };\n" +
                    "\n" +
                    "    global.ERR_EXEC = \"2\";\n" +
                    "    global.ERR_VERIFY = \"3\";\n" +
                    "    global.ERR_LOAD_APK = \"4\";\n" +
                    "    global.ERR_GET_PATH = \"5\";\n" +
                    "\n" +
                    "    global.ERR_COPY_FILE = \"10\";\n" +
                    "    global.ERR_WRITE_FILE = \"11\";\n" +
                    "    global.ERR_READ_FILE = \"12\";\n" +
                    "    global.ERR_DELETE_FILE = \"13\";\n" +
                    "    global.ERR_MD5_FILE = \"14\";\n" +
                    "    global.ERR_UPLOAD_FILE = \"15\";\n" +
                    "    global.ERR_DWONLOAD_FILE = \"16\";\n" +
                    "\n" +
                    "    global.ERR_SQL = \"20\";\n" +
                    "    global.ERR_QUERY = \"21\";\n" +
                    "\n" +
                    "    global.ERR_EVAL_JS = \"30\";\n" +
                    "\n" +
                    "})();\n", false);
        } catch (Exception e) {
            logger.log(Log.ERROR, TAG, "start: "+e.toString() + "\n" + Log.getStackTraceString(e), null);
        }

    }

    private String readAll(BufferedReader br){
        try {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                sb.append(System.getProperty("line.separator"));
                line = br.readLine();
            }
            return sb.toString();
        } catch (Exception e){
            logger.log(Log.ERROR, TAG, Log.getStackTraceString(e), null);
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                logger.log(Log.ERROR, TAG, Log.getStackTraceString(e), null);
            }
        }

        return null;
    }

    private String readStream(InputStream in){
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            return readAll(br);
        } catch (Exception e) {
            logger.log(Log.ERROR, TAG, Log.getStackTraceString(e), null);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.log(Log.ERROR, TAG,
                            "readFile: " + e.toString() + '\n'
                                    + Log.getStackTraceString(e), null);
                }
            }
        }
        return null;
    }

    private String readFile(String fileName){
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(new FileInputStream(fileName),
                            "UTF-8"));

            return readAll(br);

        } catch (Exception e) {
            logger.log(Log.ERROR, TAG,
                    "readFile: " + e.toString() + '\n'
                            + Log.getStackTraceString(e), null);
        }

        return null;
    }

    private Duktape duktape;
    private BridgeImpl bridge;
    private Context context;
    private ILogger logger;

    // default logger
    private static class DefaultLogger implements ILogger{

        @Override
        public void log(int priority, String tag, String msg, Throwable tr) {
            Log.println(priority, tag, msg);
        }

        @Override
        public void reportSuccess() {

        }

        @Override
        public void reportFail(String errCode, String message) {

        }

        @Override
        public void reportContent(String message) {

        }
    }
}
