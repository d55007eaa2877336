/*
 * Supplies drawables for images inside HTML text by loading each source through
 * ImageLoader.loadLocalImage, using the stored environment and text view delegate.
 */
package com.lorrezo.android.mist.core.bind.viewbind;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.TextViewDelegate;
import com.lorrezo.android.mist.util.ImageLoader;

class HtmlImageGetter implements Html.ImageGetter {
    Env env;
    TextViewDelegate delegate;
    final TextViewAttrBind bind;
    HtmlImageGetter(TextViewAttrBind bind,Env env,TextViewDelegate delegate)
    {
        this.bind = bind;
        this.env = env;
        this.delegate = delegate;
    }

    public Drawable getDrawable(String source)
    {

        return ImageLoader.loadLocalImage(env,delegate,source,false,false);

    }



};
