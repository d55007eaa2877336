/*
 * Draws wrapped text by hand so that each line that is neither the last line nor ends in a line
 * break is stretched to the view's measured width. The extra space is spread evenly after each
 * character. onDraw takes the line breaks from the TextView's existing Layout and measures each
 * line's natural width. It then advances its own baseline by a computed line height. When there is
 * no Layout yet, the superclass draws the text instead. A leading pair of spaces, or of
 * ideographic spaces, is drawn as one block before the stretched characters.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrovia.wealth.stock.log.Logger;

public class AutoAdapterTextView extends TextView {
   private int viewWidth;
   private int lineY;

   public AutoAdapterTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      TextPaint paint = getPaint();
      paint.setColor(getCurrentTextColor());
      paint.drawableState = getDrawableState();
      viewWidth = getMeasuredWidth();
      String text = getText().toString();
      lineY = 0;
      // The first baseline is placed one text size below the top; the Layout's own baselines and
      // the padding are not used.
      lineY += getTextSize();

      Layout layout = getLayout();
      if (layout == null) {
         super.onDraw(canvas);
      } else {
         Paint.FontMetrics fm = paint.getFontMetrics();
         // Line height is the font's ascent-to-descent span times the spacing multiplier, plus the
         // spacing add. For example, ascent -30, descent 8, multiplier 1.0 and add 4 give 42 px
         // per line.
         float textHeight = (fm.descent - fm.ascent) * layout.getSpacingMultiplier();
         float lineSpacingExtra = textHeight + layout.getSpacingAdd();
         String line = null;
         for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            // This is the natural width of the whole line, measured before any leading spaces are
            // split off, so the slack covers the full line.
            float width = StaticLayout.getDesiredWidth(text, start, end, getPaint());
            line = text.substring(start, end);
            boolean justfyFlag = false;
            if (i < layout.getLineCount() - 1) {
               // only lines that are not the last one and do not end with a line break are justified
               if (null != line && line.length() != 0 && line.charAt(line.length() - 1) != '\n') {
                  justfyFlag = true;
               }

               if (justfyFlag) {
                  Logger.logDebug(AutoAdapterTextView.class.getSimpleName(), "[stock]", String.valueOf(start));
                  float x = 0;
                  boolean isFirstLine = false;
                  // A line over three characters that starts with two spaces has them drawn at the
                  // left edge and continues from its third character.
                  if (line.length() > 3) {
                     if (line.charAt(0) == ' ' && line.charAt(1) == ' ') {
                        isFirstLine = true;
                     }
                  }
                  if (isFirstLine) {
                     String startChar = "  ";
                     canvas.drawText(startChar, 0, lineY, getPaint());
                     x += StaticLayout.getDesiredWidth(startChar, getPaint());
                     line = line.substring(2);
                  }

                  // extra space added after each character so the line fills the view width
                  float d = (viewWidth - width) / (line.length() - 1);
                  int j = 0;
                  if (line.length() > 2) {
                     if (line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
                        j = 2;
                        String firstChar = line.substring(0, 2);
                        float firstCharWidth = StaticLayout.getDesiredWidth(firstChar, getPaint());
                        canvas.drawText(firstChar, x, lineY, getPaint());
                        x += firstCharWidth;
                     }
                  }

                  // Each character is drawn on its own at x. x then moves by that character's
                  // width plus the slack, and the slack added after the final character is never
                  // used.
                  for (; j < line.length(); j++) {
                     String character = String.valueOf(line.charAt(j));
                     float cw = StaticLayout.getDesiredWidth(character, getPaint());
                     canvas.drawText(character, x, lineY, getPaint());
                     x += cw + d;
                  }

               } else {
                  canvas.drawText(line, 0, lineY, paint);
               }
            } else {
               canvas.drawText(line, 0, lineY, paint);
            }

            // The baseline moves down one computed line height whether or not the line was
            // stretched.
            lineY += lineSpacingExtra;
         }
      }
   }
}
