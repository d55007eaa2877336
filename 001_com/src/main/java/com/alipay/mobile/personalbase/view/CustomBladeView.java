/*
 * Draws a vertical index bar of entries (A to Z and #, optionally led by header and footer text)
 * and maps a finger's vertical position to the entry under it. init builds displayLetters once
 * from layout attributes. getLetters feeds that array both to onDraw, which splits the height into
 * equal slots, and to dispatchTouchEvent, which turns y into a slot index. Touch handling sets
 * choose and showBkg, and onDraw reads them. The listener hears each newly touched entry and the
 * release.
 */
package com.alipay.mobile.personalbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.commonui.widget.APViewInterface;
import com.alipay.mobile.personalbase.R;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class CustomBladeView extends View implements APViewInterface {
  /**
   * Default entries, used by any instance with neither header nor footer text; init hands out this
   * array itself, not a copy.
   */
  private static final String[] LETTERS = {
      "A",
      "B",
      "C",
      "D",
      "E",
      "F",
      "G",
      "H",
      "I",
      "J",
      "K",
      "L",
      "M",
      "N",
      "O",
      "P",
      "Q",
      "R",
      "S",
      "T",
      "U",
      "V",
      "W",
      "X",
      "Y",
      "Z",
      "#"
  };
  
  private OnItemClickListener itemClickListener;
  protected Paint paint;
  /**
   * Index into getLetters of the entry under the finger, or -1 when no press is active; a value of
   * 0 makes onDraw use the selected header drawable.
   */
  protected int choose;
  private Drawable normalDrawable ;
  private Drawable selectedDrawable ;
  private String[] displayLetters;
  private String headerText;
  private String footerText;
  protected boolean showBkg;
  private boolean useDrawables;

  /**
   * onItemClick receives the entry string each time the touched slot changes to a valid one;
   * onClickUp fires on release or cancel.
   */
  public interface OnItemClickListener {
    void onItemClick(String s);

    public abstract void onClickUp();
  }

  /**
   * Each constructor sets the same defaults before init, which may replace them from attributes;
   * with no attributes the header and footer stay empty and the bar shows the 27 default entries.
   */
  public CustomBladeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    choose = -1;
    normalDrawable = null;
    selectedDrawable = null;
    headerText = "";
    footerText = "";
    showBkg = false;
    useDrawables = false;
    init(attrs);
  }

  public CustomBladeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    paint = new Paint();
    choose = -1;
    normalDrawable = null;
    selectedDrawable = null;
    headerText = "";
    footerText = "";
    showBkg = false;
    useDrawables = false;
    init(attrs);
  }

  /**
   * i must already be checked against the length of getLetters; both callers do this first.
   */
  private void notifyItemClick(int i) {
    if (itemClickListener != null) {
      String[] letters = getLetters();
      itemClickListener.onItemClick(letters[i]);
    }
  }

  /**
   * Handles every touch itself and always returns true, so this view keeps receiving the rest of
   * the gesture.
   */
  public boolean dispatchTouchEvent(MotionEvent event) {
    int action = event.getAction();
    float y = event.getY();
    final int oldChoose = choose;
    final int letterCount = getLetters().length;
    // Scales y to a slot: with height 540 and 27 entries, y = 100 gives 100/540*27 = 5.0, slot 5,
    // "F". The cast truncates toward zero, so y = -10 gives -0.5 and still lands on slot 0, while
    // y at or below the bottom gives 27 or more and is rejected.
    final int newChoose = (int) (y / (float) getHeight() * (float) letterCount);
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        showBkg = true;
        // Only a change to a different, valid slot notifies the listener and breaks out to
        // invalidate; otherwise the method returns without a redraw.
        if (oldChoose != newChoose) {
          if (newChoose >= 0 && newChoose < letterCount) {
            notifyItemClick(newChoose);
            choose = newChoose;
            break;
          }
        }
        return true;

      case MotionEvent.ACTION_CANCEL:
      // Clears the selection and overlay flag, tells the listener the press ended, then falls
      // through to invalidate.
      case MotionEvent.ACTION_UP:
        showBkg = false;
        choose = -1;
        if (itemClickListener != null) {
          itemClickListener.onClickUp();
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (oldChoose != newChoose) {
          if (newChoose >= 0 && newChoose < letterCount) {
            notifyItemClick(newChoose);
            choose = newChoose;
            break;
          }
        }
        return true;

      default:
        return true;
    }
    invalidate();
    return true;
  }

  protected String[] getLetters() {
    return displayLetters;
  }

  /**
   * Reads attributes by position 0 to 4: useDrawables, the normal and selected drawables, header
   * text and footer text. getString may give null, which TextUtils.isEmpty counts as empty.
   */
  protected void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.custombladeview);
      useDrawables = typedArray.getBoolean(0, false);
      normalDrawable = typedArray.getDrawable(1);
      selectedDrawable = typedArray.getDrawable(2);
      headerText = typedArray.getString(3);
      footerText = typedArray.getString(4);
    }


    // Header only: 28 entries, the header followed by A to Z and #.
    if (!TextUtils.isEmpty(headerText) && TextUtils.isEmpty(footerText)) {
      displayLetters = new String[LETTERS.length + 1];
      displayLetters[0] = headerText;
      for(int i = 0; i < LETTERS.length; i++) {
        displayLetters[i+1] = LETTERS[i];
      }
    } else if (TextUtils.isEmpty(headerText) && TextUtils.isEmpty(footerText)) {
      // Neither text: the shared defaults are used directly.
      displayLetters = LETTERS;
    } else {
      // Any footer text: 29 entries, header (empty if null) at 0, footer at 1, defaults from index
      // 2.
      displayLetters = new String[LETTERS.length + 2];
      displayLetters[0] = headerText == null ? "" : headerText;
      displayLetters[1] = footerText;
      for(int i = 0; i < LETTERS.length; i++) {
        displayLetters[i+2] = LETTERS[i];
      }
    }

  }

  public CustomBladeView(Context context) {
    super(context);
    paint = new Paint();
    choose = -1;
    normalDrawable = null;
    selectedDrawable = null;
    headerText = "";
    footerText = "";
    showBkg = false;
    useDrawables = false;
    init(null);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (showBkg) {
      canvas.drawColor(Color.parseColor("#44000000"));
    }
    String[] letters = getLetters();
    final int height = getHeight();
    final int width = getWidth();
    final int sum = letters.length;
    // Integer slot height: 540 px over 27 entries gives 20 px each, and any remainder stays blank
    // at the bottom.
    final int singleHeight = height / sum;

    for (int i = 0; i < sum; i++) {
      paint.setColor(Color.parseColor("#565656"));
      paint.setAntiAlias(true);
      
      if (height < 400) {
      	paint.setTextSize(getResources().getDimension(com.alipay.mobile.ui.R.dimen.letters_item_little_fontsize));
      } else {
      	paint.setTextSize(getResources().getDimension(com.alipay.mobile.ui.R.dimen.letters_item_fontsize));
      }

      if (i == choose) {
        paint.setColor(Color.parseColor("#565656"));
      }

      // 水平位置
      // x -> (layoutwidth / 2) - (textwidth /2)
      float xPos = 0;
      // Slot 0 may hold an icon or header text, so its width is measured on its own for centring.
      if (i == 0) {
        float textWidth;
        // Both drawables must be BitmapDrawable or the casts throw; the selected bitmap's width is
        // used for centring.
        if (useDrawables && normalDrawable != null && selectedDrawable != null) {
          Bitmap icon = null;
          if (selectedDrawable != null) {
            icon = ((BitmapDrawable) selectedDrawable).getBitmap();
          } else {
            icon = ((BitmapDrawable) normalDrawable).getBitmap();
          }
          textWidth = icon.getWidth();
        } else if (!TextUtils.isEmpty(headerText)) {
          textWidth = paint.measureText(headerText);
        } else {
          textWidth = paint.measureText(letters[0]);
        }
        xPos = width / 2 - textWidth / 2.0f;
      } else {
        xPos = width / 2 - paint.measureText(sum == letters.length ? letters[i] : letters[i-1]) / 2.0f;
      }
      
      //垂直位置
      float yPos = i * singleHeight + singleHeight;
      // Text baselines sit at the bottom of each slot, (i+1)*singleHeight: 20 for slot 0 and 540
      // for slot 26 in the example above. The header bitmap is drawn from y 0 instead.
      if (i == 0) {
        if (useDrawables && normalDrawable != null && selectedDrawable != null) {
          Bitmap icon = null;
          int choose = this.choose;
          if (choose == 0) {
            icon = ((BitmapDrawable) selectedDrawable).getBitmap();
            canvas.drawBitmap(icon, xPos, 0, paint);
          } else {
            icon = ((BitmapDrawable) normalDrawable).getBitmap();
            canvas.drawBitmap(icon, xPos, 0, paint);
          }
        } else if (!TextUtils.isEmpty(headerText)) {
          // Whenever headerText is non-empty, slot 0 shows it, whatever letters[0] holds.
          canvas.drawText(headerText, xPos, yPos, paint);          
        } else {
          canvas.drawText(letters[0], xPos, yPos, paint);         	
        }
      } else {
        canvas.drawText(sum == letters.length ? letters[i] : letters[i-1], xPos, yPos, paint);
      }
    }
    // Each loop pass sets colour, anti-alias and text size again, so clearing the paint here does
    // not affect the next frame.
    paint.reset();
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // An exception from the base handler is logged under tag "pb", and the event is still reported
    // as handled.
    boolean result = true;
    try {
      result = super.onTouchEvent(ev);
    } catch (Exception e){
      SocialLogger.error("pb", e);
    }
    return result;
  }

  public void setOnItemClickListener(OnItemClickListener l) {
    itemClickListener = l;
  }

  /**
   * Adds one entry to the bar, such as "荐" for recommended rows, and redraws it. With afterHeader
   * it goes right behind the header entry ("↑荐☆A...", the order LettersViewHolder indexes);
   * otherwise, or when there is no header, it goes first. A new array is made, so the shared
   * defaults are never written.
   */
  public void insertLetter(String letter, boolean afterHeader) {
    String[] letters = getLetters();
    // Example: 28 entries with a header and afterHeader true gives index 1; one entry is copied
    // ahead of the new one, and the other 27 move to positions 2 to 28.
    int index = afterHeader && !TextUtils.isEmpty(headerText) ? 1 : 0;
    String[] newLetters = new String[letters.length + 1];
    System.arraycopy(letters, 0, newLetters, 0, index);
    newLetters[index] = letter;
    System.arraycopy(letters, index, newLetters, index + 1, letters.length - index);
    displayLetters = newLetters;
    invalidate();
  }

}
