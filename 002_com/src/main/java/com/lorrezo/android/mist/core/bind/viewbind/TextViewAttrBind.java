/*
 * Applies text, text color, compound drawables and line limits to a text view delegate after the
 * base view binding has run. Each attribute is handled on its own when its key is present, so a
 * map may carry any subset. Text starting with "@" is looked up as a string resource. Text that
 * looks like markup goes through HtmlParser, with HtmlImageGetter for inline images, and any other
 * text is set directly.
 */
package com.lorrezo.android.mist.core.bind.viewbind;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.html.HtmlParser;
import com.lorrezo.android.mist.core.internal.RUtils;
import com.lorrezo.android.mist.delegate.TextViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Map;

public class TextViewAttrBind extends ViewAttrBind {

    /**
     * The slots are left, top, right and bottom. Only sources starting with "@" are resolved;
     * other sources, and ids that resolve to 0, leave the slot null.
     */
    private void bindCompoundDrawables(final Env env, final TextViewDelegate text, Map[] imageMap) {
        Drawable[] drawables = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            Map image = imageMap[i];
            if(image != null) {
                String src = this.getStringValue(text.getContext(), "src", image);
                if (src.startsWith("@")) {
                    // 本地图片
                    int imageId = RUtils.getResource(env,text.getContext(),src);
                    drawables[i] = imageId == 0 ? null : text.getResources().getDrawable(imageId);
                }
            }
        }
        // All four sides are set together, so a null slot removes any drawable already on that
        // side.
        text.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void onBindData(final Env env, final TemplateContext context, ViewDelegate widget, Map attributes, final Actor actor) {
        super.onBindData(env, context,widget, attributes, actor);
        if(null != attributes &&  attributes.size() > 0){
            // The cast assumes the delegate is a TextViewDelegate.
            final TextViewDelegate text = (TextViewDelegate)widget;

            String packageName = getPackageName();
            if(attributes.containsKey("text")){
                Object textValue = attributes.get("text");

                String value ;
                // A null "text" falls back to def_text, and then to "".
                if(textValue == null){
                    value = this.getStringValue(text.getContext(),"def_text", attributes);
                    if(value == null){
                        value = "";
                    }
                }else{
                    value = textValue.toString();
                }

                // When the identifier lookup finds nothing (id 0), the raw "@" string is shown as
                // the text.
                if (value.startsWith("@")) {
                    // 兼容以前的resource表达式
                    Resources resources = text.getResources();
                    final String finalValue = value;
                    try {
                        int id = resources.getIdentifier(finalValue, "string", packageName);
                        if (id > 0) {
                            value = resources.getString(id);
                        }
                    } catch (Throwable e) {
                        KbdLog.e("error occur while get string resource : " + finalValue, e);
                    }
                    text.setText(value);
                }
                else if(value.contains("<") && (value.contains("</") || value.contains("/>"))){
                    float deviceDensity = text.getResources().getDisplayMetrics().density;
                    try{
                        text.setText(HtmlParser.parse(deviceDensity,new HtmlImageGetter(this, env, text), value));
                    }catch(Throwable e){
                        KbdLog.e("Error occur while show html:"+value,e);
                    }
                }
                else {
                    text.setText(value);
                }
            }

            if(attributes.containsKey("textColor")){

                String value= this.getStringValue(text.getContext(),"textColor",attributes);
                if (value.startsWith("@")) {
                    // 兼容以前的resource表达式
                    Resources resources = text.getResources();
                    try {
                        // No default type is passed, so the value must name the resource type
                        // itself for the lookup to find it.
                        int id = resources.getIdentifier(value, null, getPackageName());
                        if (id > 0) {
                            try {
                                // getColor throws NotFoundException for resources that are not a
                                // plain color, such as a selector, so the catch retries with a
                                // ColorStateList.
                                int color = resources.getColor(id);
                                text.setTextColor(color);
                            } catch (Resources.NotFoundException e) {
                                // 支持颜色选择器
                                KbdLog.e("error occur while get color : " + value + " with id=" + id + " then try ColorStateList." , e);
                                text.setTextColor(resources.getColorStateList(id));
                            }
                        }
                    } catch (Throwable e) {
                        KbdLog.e("error occur while get string resource : " + value, e);
                    }
                }
                else {
                    // def_textColor is used only when textColor does not resolve to a color.
                    Integer colorValue = this.getColorValue(text.getContext(),"textColor",attributes);
                    if (null != colorValue){
                        text.setTextColor( colorValue);
                    }
                    else {
                        // 如果没有设置textColor则使用def_textColor
                        colorValue = this.getColorValue(text.getContext(),"def_textColor",attributes);
                        if (null != colorValue){
                            text.setTextColor(colorValue);
                        }
                    }
                }
            }

            // The slot indexes match the left, top, right and bottom order that
            // bindCompoundDrawables expects.
            Map que[] = new Map[4];
            boolean handled = false;
            if(attributes.containsKey("drawableLeft")){
                que[0] = (Map)attributes.get("drawableLeft");
                handled = true;
                }
             if(attributes.containsKey("drawableTop")){
                que[1] = (Map)attributes.get("drawableTop");
                handled = true;
                }
             if(attributes.containsKey("drawableRight")){
                que[2] = (Map)attributes.get("drawableRight");
                handled = true;
                }
              if(attributes.containsKey("drawableBottom")){
                que[3] = (Map)attributes.get("drawableBottom");
                 handled = true;
                 }
            // Binding only when a drawable key is present keeps existing drawables untouched for
            // maps without these keys.
            if (handled){
                bindCompoundDrawables(env, text, que);
            }

            if(attributes.containsKey("maxLine")){
                // Numbers and numeric strings are clamped to at least 1, and unparsable values
                // become 1. For example, "3" gives multi-line text with at most 3 lines, while "0"
                // becomes 1 and gives single-line text.
                Object obj = attributes.get("maxLine");
                int maxLine = 1;
                if(obj instanceof Number){
                    maxLine = ((Number)obj).intValue();
                    maxLine = Math.max(maxLine, 1);
                }else {
                    try{
                        maxLine = Integer.parseInt(String.valueOf(obj));
                        maxLine = Math.max(maxLine,1);
                    }catch(Throwable e){
                        maxLine = 1;
                    }
                }
                if(maxLine > 1){
                    text.setSingleLine(false);
                    text.setMaxLines(maxLine);
                }
                else{
                    text.setSingleLine(true);
                }
            }
        }
    }
}
