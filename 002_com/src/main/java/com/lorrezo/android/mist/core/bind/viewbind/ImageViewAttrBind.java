/*
 * Applies image attributes to an image view delegate after the base view binding has run. A nested
 * "image" map is resolved into a resource tag, a source, a default and a requested size. These are
 * then routed to local loading, clearing, sized loading or original-size loading. A top-level
 * "src" is handled as a simpler fallback. Sources containing "@" are loaded locally through
 * ImageLoader.loadLocalImage and skip the sized or original-size paths.
 */
package com.lorrezo.android.mist.core.bind.viewbind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.util.ImageLoader;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Map;

public class ImageViewAttrBind extends ViewAttrBind {

    /**
     * Loads the local image in a blocking call and sets the result straight on the view.
     */
    private static void applyLocalImage(
            Env env,
            ImageViewDelegate view,
            String src) {
        view.setImageDrawable(ImageLoader.loadLocalImage(env,view,src,false,false));

    }

    @Override
    public void onBindData(Env env, TemplateContext context, ViewDelegate widget, Map attributes, Actor actor) {
        super.onBindData(env, context,widget, attributes, actor);

        // Only the string "true" turns this on, because a Boolean value does not equal the string.
        boolean skipInvisible = false;
        // 是否跳过不可见元素
        if (attributes.containsKey("skipInvisible") &&
                "true".equals(attributes.get("skipInvisible"))) {
            skipInvisible = true;
        }

        // Other delegate types get only the base binding. With skipInvisible on, views that are
        // not VISIBLE are not touched.
        if (widget instanceof ImageViewDelegate
                && (!skipInvisible || widget.getVisibility() == View.VISIBLE)) {
            ImageViewDelegate imageWidget = (ImageViewDelegate)widget;
            if (null != attributes) {

                if (attributes.containsKey("image")) {
                    Map imageMap = (Map) attributes.get("image");
                    if(imageMap == null) {
                        KbdLog.d("imageMap is null");
                        return;
                    }

                    // 解析图片节点。
                    Context c = imageWidget.getContext();
                    //模版设置优先
                    String resTag = getStringValue(c,"bizId", imageMap);
                    // The tag comes from the template's bizId first, then from env.bizCode, and
                    // finally falls back to the fixed literal.
                    if(TextUtils.isEmpty(resTag) && (null!=env)){
                        //次优先使用环境中的bizid
                        resTag =env.bizCode;
                    }
                    if(TextUtils.isEmpty(resTag)){
                        //默认的bizid
                        resTag = "MIST";
                    }

                    String NPS = getStringValue(c,"src", imageMap);
                    // A local source returns early, so the def, width and height values are
                    // ignored.
                    if(!TextUtils.isEmpty(NPS)&&NPS.contains("@")) {
                        applyLocalImage(env, imageWidget, NPS);
                        return;
                    }
                    String DEFAULT_PS = getStringValue(c,"def", imageMap);
                    // With no source and no default, resource 0 is set, which clears the current
                    // image.
                    if(TextUtils.isEmpty(NPS) && TextUtils.isEmpty(DEFAULT_PS)) {
                        imageWidget.setImageResource(0);
                    } else {
                        imageWidget.onStartLoadImageDrawable(NPS);
                        int reqWidth = getPixelValue(c,"width", imageMap);
                        int reqHeight = getPixelValue(c,"height", imageMap);

                        // Sized loading is used only when both sizes are positive. For example,
                        // width 100 and height 0 goes to loadOriginImage with those same values.
                        if(reqWidth>0 && reqHeight>0) {
                            ImageLoader.loadImage(env, imageWidget, NPS, DEFAULT_PS, reqWidth, reqHeight, false, null, resTag);
                        } else {
                            ImageLoader.loadOriginImage(env, imageWidget, NPS, DEFAULT_PS, reqWidth, reqHeight, null, resTag);
                        }
                    }

                } else if(attributes.containsKey("src")) {
                    // 兼容直接设置src的情况
                    String NPS = getStringValue(imageWidget.getContext(),"src", attributes);
                    // The fallback path passes no default image and a zero size, and uses a fixed
                    // tag instead of the bizId chain.
                    if(!TextUtils.isEmpty(NPS)&&NPS.contains("@")) {
                        applyLocalImage(env,imageWidget,NPS);
                    } else {
                        imageWidget.onStartLoadImageDrawable(NPS);
                        ImageLoader.loadOriginImage(env,imageWidget,NPS,null,0,0,null,"O2O_home");
                    }
                }
            }

        }
    }
}
