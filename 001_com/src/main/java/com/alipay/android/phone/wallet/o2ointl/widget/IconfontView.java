/*
 * A TextView whose typeface comes from an iconfont asset whose path is read at construction from
 * the first IconfontView style attribute. An empty or missing path falls back to the default asset
 * path in Iconfonts.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;

/**
 * Derivative of {@link TextView} that layouts content according to an iconfont.
 *
 * @see Iconfonts
 */
public class IconfontView extends TextView {

    public IconfontView(Context context) {
        super(context);
        initialize(context, null);
    }

    public IconfontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public IconfontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // With null attrs the array holds only defaults, so the path is null and the default
        // iconfont is requested.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconfontView);
        // index 0: iconfont asset path
        setIconfontPath(a.getString(0));
        a.recycle();
    }

    public void setIconfontPath(String path) {
        AssetManager am = getContext().getAssets();
        // The default lookup's result is applied as returned, while a named path that fails to
        // load leaves the current typeface unchanged.
        if (TextUtils.isEmpty(path)) {
            setTypeface(Iconfonts.getDefaultIconfont(am));
        } else {
            Typeface iconfont = Iconfonts.getIconfont(am, path);
            if (iconfont != null) {
                setTypeface(iconfont);
            }
        }
    }

}
