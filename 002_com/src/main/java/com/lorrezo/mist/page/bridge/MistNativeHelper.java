/*
 * Turns JSON and native handles sent from page script into Mist objects. Item and template
 * descriptions are parsed with fastjson into JSMistItem and JSMistTemplate. Native handles inside
 * them are resolved through ScriptContext, and the results become a MistItem or a
 * MistTemplateModelImpl. A page description string is normalised to a JSON array and rendered by
 * PageDescription.
 */
package com.lorrezo.mist.page.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.MistTemplateModelImpl;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.mist.page.component.PageDescription;

public class MistNativeHelper {

    /**
     * A handle of 0 means "no object" and returns null without any native call. Otherwise the
     * object is returned only if it is an instance of cls; a wrong type or a null result is logged
     * and null is returned.
     */
    public static Object convertObjectFromNative(long objectNativeId, Class cls){
        if (objectNativeId != 0){
            Object object = ScriptContext.nativeConvertObjectFromNative(objectNativeId);
            if (cls.isInstance(object)){
                return cls.cast(object);
            }

            if (object != null){
                KbdLog.e("object of nativeId:"+objectNativeId+ " is not instance of " +cls.getName() +". actually type is " + object.getClass().getName());
            }else{
                KbdLog.e("object of nativeId:"+objectNativeId+ " is null!");
            }

        }
        return null;
    }

    public static MistItem createMistItem(final ScriptContext scriptContext, final String jsonStr){
        KbdLog.w("mist page :: mp_mistItemStub invoked!");
        MistItem item = null;
        JSMistItem jsMistItem = JSON.parseObject(jsonStr, JSMistItem.class);
        if (jsMistItem != null){

            // The model is null when _template_ is 0 or resolves to another type, and the MistItem
            // is then built with a null model.
            MistTemplateModelImpl templateModel = (MistTemplateModelImpl) convertObjectFromNative(jsMistItem._template_, MistTemplateModelImpl.class);
            // customData entries are merged into data and overwrite equal keys. For example, data
            // {a:1} with custom {a:2,b:3} becomes {a:2,b:3}. When _data_ is null, customData is
            // not used.
            if (jsMistItem._data_ != null && jsMistItem._customData_ != null && !jsMistItem._customData_.isEmpty()){
                jsMistItem._data_.putAll(jsMistItem._customData_);
            }

            /*mistItem 创建 ～*/
            item = new MistItem(scriptContext.getContext(),scriptContext.getEnv(),templateModel, jsMistItem._data_);
        }
        return item;
    }

    public static MistTemplateModelImpl createMistTemplateStub(final ScriptContext scriptContext, final String jsonStr){
        JSMistTemplate jsMistTemplate = JSON.parseObject(jsonStr, JSMistTemplate.class);
        MistTemplateModelImpl model = null;
        if (jsMistTemplate != null){
            // A null model is logged and still returned to the caller.
            model = MistTemplateModelImpl.createFromContent(scriptContext.getEnv(), jsMistTemplate._templateName_, jsMistTemplate._templateVersion_, jsMistTemplate._templateContent_);

            if (model == null){
                KbdLog.w("mist page :: model == null!");
            }
        }
        return model;
    }

    public static void renderPageDescription(ScriptContext scriptContext, String pageDescriptionStr) {
        KbdLog.w("mist page :: mp_nativeRender invoked!");

        // A null or empty string renders nothing.
        if (!TextUtils.isEmpty(pageDescriptionStr)){
            JSONArray array = null;
            // A string starting with '[' is parsed as an array; any other string is parsed as one
            // object and wrapped. Either way PageDescription receives an array.
            if (pageDescriptionStr.charAt(0) == '['){
                array = JSON.parseArray(pageDescriptionStr);
            }else{
                array = new JSONArray();
                array.add(JSON.parseObject(pageDescriptionStr));
            }

            PageDescription pageDescription = PageDescription.create(scriptContext, array);
            pageDescription.render(scriptContext);
        }
    }
}
