/*
 * Builds a StaticLayout over the whole text: below Android M it uses the public constructor, and
 * from M it uses StaticLayout.Builder, where breakStrategy and normal hyphenation frequency are
 * also applied.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class LayoutHelper {


  public static Layout createStatic(CharSequence text,
                                    TextPaint paint, int textWidth, Layout.Alignment alignment,
                                    float lineMultiplier, float lineAdd, boolean includePadding, int breakStrategy){
    Layout ret;
    // Below M, breakStrategy has no effect.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
      ret = new StaticLayout(text, paint, textWidth, alignment, lineMultiplier, lineAdd, includePadding);
    }else{
      // setLineSpacing takes the additive value first and the multiplier second, which is why
      // lineAdd precedes lineMultiplier.
      ret = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).setAlignment(alignment)
              .setLineSpacing(lineAdd, lineMultiplier).setIncludePad(includePadding).setBreakStrategy(breakStrategy).setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NORMAL).build();
    }
    return ret;
  }

}
