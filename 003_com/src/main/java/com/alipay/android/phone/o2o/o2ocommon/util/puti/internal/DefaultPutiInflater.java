/*
 * Implements PutiInflater in two ways. Template models go to the MistLayoutInflater built from the
 * context. Base64 or raw binary XML blocks are parsed through a reflectively built
 * android.content.res.XmlBlock and inflated with LayoutInflater. The string overloads decode the
 * block and time the inflation, and they report a render failure through MonitorUtils when the
 * result is null. The download methods do no downloading themselves. They only report success when
 * there is nothing to download.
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

/**
 * 内部类，不允许外部使用
 */
public class DefaultPutiInflater extends PutiInflater {
    /**
     * Static, so one reflective lookup serves every instance; it stays null if the lookup fails,
     * and the next call tries again.
     */
    private static Constructor<?> xmlBlockConstructor;
    private final Context mContext;
    private MistLayoutInflater mistInflater;

    public DefaultPutiInflater(Context context) {
        this.mContext = context;
        mistInflater = MistLayoutInflater.from(context);
    }

    @Override
    public boolean syncDownloadTemplates(String bizScenario, List<TemplateModel> templateModels, String bizId) {
        // Returns true only for a null or empty list; any non-empty list gives false.
        if (templateModels != null && !templateModels.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public void asyncDownloadTemplates(String bizScenario, List<TemplateModel> templateModels, PutiListener listener, String bizId) {
        // The listener is called, with success true, only when the list is null or empty;
        // otherwise nothing is called back.
        if (listener != null && (templateModels == null || templateModels.isEmpty())) {
            listener.onLocationResult(true, templateModels);
        }
    }

    @Override
    public void checkLocalTemplates(String bizScenario,List<TemplateModel> templateModels) {
        // A new Env is created on every call.
        MistCore.getInstance().checkLocalTemplates(mContext, new Env(), templateModels);
    }

    public View inflate(Context context, TemplateModel template, ViewGroup bindData, boolean attachToParent) {
        return mistInflater.inflate(template, bindData, attachToParent);
    }

    @Override
    public View inflate(TemplateModel templateModel, ViewGroup bindData) {
        return mistInflater.inflate(templateModel, bindData);
    }

    @Override
    public View inflate(TemplateModel templateModel, ViewGroup bindData, boolean attachToParent) {
        return mistInflater.inflate(templateModel, bindData, attachToParent);
    }

    @Override
    public View inflate(String blockXml, ViewGroup parent, String subTemplateId, String bindData) {
        // Attachment follows the parent: with a parent the view is attached, with null it is
        // returned detached.
        boolean attachToRoot = parent != null;
        return inflate(blockXml, parent, attachToRoot, subTemplateId, bindData);
    }

    @Override
    public View inflate(String blockXml, ViewGroup parent, String subTemplateId, Map<String, String> bindData) {
        boolean attachToRoot = parent != null;
        return inflate(blockXml, parent, attachToRoot, subTemplateId, bindData);

    }

    @Override
    public View inflate(String blockXml, ViewGroup parent, boolean attachToRoot, String subTemplateId, String bindData) {
        // Timing covers both the Base64 decoding and the inflation.
        long start = SystemClock.elapsedRealtime();
        View inflatedView = null;
        try {
            // An invalid Base64 input makes decode throw IllegalArgumentException, which is logged
            // here, so inflatedView stays null and the failure branch below runs.
            inflatedView = inflate(Base64.decode(blockXml, Base64.DEFAULT), parent, attachToRoot);
        } catch (IllegalArgumentException exception) {
            PutiLog.e("getXmlStream() bad base-64", exception);
        }
        if (inflatedView != null) {
            long end = SystemClock.elapsedRealtime();
            PutiLog.i(subTemplateId + " inflate(2) view used time: " + (end - start) + "ms");
        } else {
            // A failure with an empty subTemplateId is only logged, not reported.
            if (!TextUtils.isEmpty(subTemplateId)) {
                String msg = "Puti Inflater XmlBlock Error. sub template";
                MonitorUtils.failedDynamicRender(subTemplateId, bindData, msg);
            }
        }
        return inflatedView;
    }

    /**
     * Same flow as the String overload, except that the bind data map goes to the map-based
     * failedDynamicRender.
     */
    @Override
    public View inflate(String blockXml, ViewGroup parent, boolean attachToRoot, String subTemplateId, Map<String, String> bindData) {
        long start = SystemClock.elapsedRealtime();
        View inflatedView = null;
        try {
            inflatedView = inflate(Base64.decode(blockXml, Base64.DEFAULT), parent, attachToRoot);
        } catch (IllegalArgumentException exception) {
            PutiLog.e("getXmlStream() bad base-64", exception);
        }
        if (inflatedView != null) {
            long end = SystemClock.elapsedRealtime();
            PutiLog.i(subTemplateId + " inflate(2) view used time: " + (end - start) + "ms");
        } else {
            if (!TextUtils.isEmpty(subTemplateId)) {
                String msg = "Puti Inflater XmlBlock Error. sub template";
                MonitorUtils.failedDynamicRender(subTemplateId, bindData, msg);
            }
        }
        return inflatedView;
    }

    @Override
    public View inflate(byte[] xmlBytes, ViewGroup root, boolean attachToRoot) {
        // The XmlBlock(byte[]) constructor is looked up lazily, on first use.
        if (xmlBlockConstructor == null) {
            try {
                xmlBlockConstructor = Class.forName("android.content.res.XmlBlock").getConstructor(byte[].class);
            } catch (Exception e) {
                PutiLog.e("android.content.res.XmlBlock reflect", e);
            }
        }
        // Null bytes, or a constructor that could not be found, give null and no inflation.
        if (xmlBlockConstructor == null || xmlBytes == null) {
            return null;
        }
        try {
            // Needed because the constructor may not be publicly reachable.
            xmlBlockConstructor.setAccessible(true);
            Object xmlBlockObj = xmlBlockConstructor.newInstance(xmlBytes);
            Object parserObject = ReflectUtils.invoke(xmlBlockObj, "newParser");
            // When newParser returns anything but an XmlResourceParser, the block is closed before
            // the method returns, so it is not left open.
            if (!(parserObject instanceof XmlResourceParser)) {
                ReflectUtils.invoke(xmlBlockObj, "close");
                return null;
            }
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The finally block closes the parser and then the block, whether inflation returns or
            // throws.
            try {
                return inflater.inflate((XmlResourceParser) parserObject, root, attachToRoot);
            } finally {
                ((XmlResourceParser) parserObject).close();
                ReflectUtils.invoke(xmlBlockObj, "close");
            }
        } catch (Exception e) {
            // Any reflective or inflation error ends in null; the String overloads treat null as a
            // render failure.
            PutiLog.e("inflate(), File Parser Error", e);
            return null;
        }
    }
}
