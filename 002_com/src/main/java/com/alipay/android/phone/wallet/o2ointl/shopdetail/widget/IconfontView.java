/*
 * A TextView that draws its text in an icon font. Each constructor reads one string attribute
 * holding an asset path and passes it to setIconfontPath. That method gets a cached typeface from
 * Iconfonts and falls back to the default icon font when the path is null or empty.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;

public class IconfontView extends TextView {

  public IconfontView(final Context context) {
    super(context);

    initAttributes(context, null);

  }

  public IconfontView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    initAttributes(context, attrs);

  }

  public IconfontView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    initAttributes(context, attrs);

  }

  /**
   * attrs is null for the one-argument constructor, and then only theme defaults are read.
   */
  private void initAttributes(final Context context, final AttributeSet attrs) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.IconfontView);

    setIconfontPath(typedArray.getString(0));

    typedArray.recycle();

  }

  public void setIconfontPath(final String path) {
    final AssetManager assetManager = getContext().getAssets();

    if (TextUtils.isEmpty(path)) {
      setTypeface(Iconfonts.getDefaultIconfont(assetManager));
    } else {
      final Typeface typeface = Iconfonts.getIconfont(assetManager, path);

      // When the asset cannot be loaded, the current typeface is kept rather than reset.
      if (typeface != null) {
        setTypeface(typeface);
      }
    }

  }

}
