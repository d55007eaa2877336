/*
 * Turns templates into Android views by two routes. TemplateModel objects go straight to a
 * MistLayoutInflater made once from the constructor's context. Base64 text is decoded to bytes and
 * fed, through reflection, to the hidden XmlBlock class so that the platform LayoutInflater can
 * read it. The string overloads time the work, log it and report a failed render to MonitorUtils,
 * while the byte overload logs its own errors and returns null. Both template download calls
 * succeed only when the template list is null or empty.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiListener;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.MistLayoutInflater;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public class DefaultPutiInflater extends PutiInflater {
    /**
     * Found once by reflection and shared by all instances. It stays null if the lookup fails, so
     * the next byte inflate tries the lookup again.
     */
    private static Constructor xmlBlockConstructor = null;

    private final Context context;

    private MistLayoutInflater layoutInflater;

    public DefaultPutiInflater(Context context) {
        this.context = context;
        // The Mist inflater is built once here and reused by every TemplateModel overload.
        layoutInflater = MistLayoutInflater.from(context);
    }

    @Override
    public void asyncDownloadTemplates(String sceneCode, List templateIds, final PutiListener listener, final String pageName) {
        if (listener != null && (templateIds == null || templateIds.isEmpty())) {
            // The listener hears back only when there is nothing to fetch: a null or empty id list
            // is reported as success, and the same list is passed back.
            listener.onLocationResult(true, templateIds);
        }
    }

    @Override
    public void checkLocalTemplates(String sceneCode, List templates) {
        MistCore.getInstance().checkLocalTemplates(context, new Env(), templates);
    }

    public View inflate(Context context, TemplateModel data, ViewGroup viewGroup, boolean attachToRoot) {
        return layoutInflater.inflate(data, viewGroup, attachToRoot);
    }

    @Override
    public View inflate(TemplateModel data, ViewGroup viewGroup) {
        return layoutInflater.inflate(data, viewGroup);
    }

    @Override
    public View inflate(TemplateModel data, ViewGroup viewGroup, boolean attachToRoot) {
        return layoutInflater.inflate(data, viewGroup, attachToRoot);
    }

    @Override
    public View inflate(String xml, ViewGroup viewGroup, String sceneCode, String bizId) {
        // A null parent gives a detached view. With any parent, attachToRoot is true, and
        // LayoutInflater then returns the parent rather than the new child.
        return inflate(xml, viewGroup, viewGroup != null, sceneCode, bizId);
    }

    @Override
    public View inflate(String xml, ViewGroup viewGroup, String sceneCode, Map data) {
        return inflate(xml, viewGroup, viewGroup != null, sceneCode, data);
    }

    @Override
    public View inflate(String xml, ViewGroup viewGroup, boolean attachToRoot, String sceneCode, String bizId) {
        View result = null;
        // Start time for the elapsed-milliseconds log written on success.
        long t1 = SystemClock.elapsedRealtime();

        try {
            // Base64解码 -- 输入流。 其中data解码后的就是一个Xml文档。
            result = inflate(Base64.decode(xml, Base64.DEFAULT), viewGroup, attachToRoot);
        } catch (IllegalArgumentException e) {
            // Only bad Base64 is caught here. The byte overload catches its own errors and returns
            // null, so both kinds of failure end in the null branch below.
            PutiLog.e("getXmlStream() bad base-64", e);
        }

        if (result != null) {
            PutiLog.i(sceneCode + " inflate(2) view used time: " + (SystemClock.elapsedRealtime() - t1) + "ms");
        } else if (!TextUtils.isEmpty(sceneCode)) {
            MonitorUtils.failedDynamicRender(sceneCode, bizId, "Puti Inflater XmlBlock Error. sub template");
        }
        return result;
    }

    @Override
    public View inflate(String xml, ViewGroup viewGroup, boolean attachToRoot, String sceneCode, Map data) {
        View result = null;
        long t1 = SystemClock.elapsedRealtime();

        try {
            // Base64解码 -- 输入流。 其中data解码后的就是一个Xml文档。
            result = inflate(Base64.decode(xml, Base64.DEFAULT), viewGroup, attachToRoot);
        } catch (IllegalArgumentException e) {
            PutiLog.e("getXmlStream() bad base-64", e);
        }

        if (result != null) {
            PutiLog.i(sceneCode + " inflate(2) view used time: " + (SystemClock.elapsedRealtime() - t1) + "ms");
        } else if (!TextUtils.isEmpty(sceneCode)) {
            // Same path as the bizId overload, except that the failure report carries the whole
            // data map instead of a single id.
            MonitorUtils.failedDynamicRender(sceneCode, data, "Puti Inflater XmlBlock Error. sub template");
        }
        return result;
    }


    /**
     * 根据传入的字节数组来构建View
     */
    @Override
    public View inflate(byte[] data, ViewGroup viewGroup, boolean attachToRoot) {
        View result = null;

        // Step 1. 使用反射获取 XmlBlock 的构造方法
        if (null == xmlBlockConstructor) {
            try {
                // 这是一个隐藏类
                String className = "android.content.res.XmlBlock";
                Class xmlBlockClass = Class.forName(className);
                Class[] paramTypes = new Class[]{byte[].class};
                // getConstructor finds only a public constructor taking one byte array. Any
                // failure is logged and leaves the field null.
                xmlBlockConstructor = xmlBlockClass.getConstructor(paramTypes);
            } catch (Exception e) {
                PutiLog.e("android.content.res.XmlBlock reflect", e);
            }
        }

        // Step 2. 解析出 Xml Doc, 再根据 Doc 创建 View
        if (null != xmlBlockConstructor && null != data) {
            Object xmlBlock = null;
            Object xmlParser = null;
            try {
                // Step 1. 构建一个 Xml Doc 的信息 Block
                xmlBlockConstructor.setAccessible(true);
                xmlBlock = xmlBlockConstructor.newInstance(data);

                // Step 2. 根据 Xml Doc 的信息 Block 创建一个 Xml 文档内容的解析者
                xmlParser = ReflectUtils.invoke(xmlBlock, "newParser");

                // Step 3. 根据 Xml Doc 的解析者创建出对应的 View
                if (xmlParser instanceof XmlResourceParser) {
                    result = LayoutInflater.from(context).inflate((XmlResourceParser) xmlParser, viewGroup, attachToRoot);
                }
            } catch (Exception e) {
                PutiLog.e("inflate(), File Parser Error", e);
            } finally {
                // The parser is closed before the block it came from. Both are closed whether
                // inflation worked or threw.
                if (xmlParser instanceof XmlResourceParser) {
                    ((XmlResourceParser) xmlParser).close();
                }
                if (null != xmlBlock) {
                    ReflectUtils.invoke(xmlBlock, "close");
                }
            }

            return result;
        } else {
            return result;
        }
    }

    @Override
    public boolean syncDownloadTemplates(String sceneCode, List templates, String pageName) {
        // Reports success only when there is nothing to fetch; any non-empty list returns false.
        if (templates == null || templates.isEmpty()) {
            return true;
        }
        return false;
    }
}
