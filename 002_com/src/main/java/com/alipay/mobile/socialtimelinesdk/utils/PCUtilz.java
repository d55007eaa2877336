/*
 * Static helpers for the timeline editor. They cover the saved keyboard height clamped to the
 * emotion panel's limits, a config switch, a trimmed-length check, the window's soft-input mode,
 * and hiding the soft keyboard or posting a request to show it.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialtimelinesdk.R;

public class PCUtilz {
   public static int getKeyboardHeight(Context context) {
      // A missing preference gives 0, which the clamp below raises to the minimum dimension.
      int height = SocialPreferenceManager.getInt("chat_keyboard_height", 0);
      int min = (int)context.getResources().getDimension(R.dimen.emotion_default_height_min);
      int max = (int)context.getResources().getDimension(R.dimen.emotion_default_height_max);
      // Clamps the height into [min, max]: a value below min gives min, a value above max gives
      // max, and anything in between is kept.
      if (height >= min) {
         if (height > max) {
            height = max;
         }
      } else {
         height = min;
      }

      return height;
   }

   public static boolean isLink2CardEnabled() {
      return SocialConfigManager.getInstance().getBoolean("TIMELINE", "link2card", true);
   }

   public static boolean isWithinLength(String text, int maxLength) {
      boolean result;
      // Null or empty text counts as within length. Otherwise surrounding whitespace is ignored,
      // so "  abc  " with maxLength 3 passes and "abcd" fails.
      if (!TextUtils.isEmpty(text) && text.trim().length() > maxLength) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static void setSoftInputAdjustResize(Activity activity, boolean adjustResize) {
      SocialLogger.error("SocialSdk_TimeLine", " setSoftInputAdjustResize " + adjustResize);
      if (adjustResize) {
         // Both modes also keep the keyboard state hidden when the window gains focus; only resize
         // versus pan differs.
         activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      } else {
         activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      }

   }

   public static void hideKeyBoard(Context context, View view) {
      // Any failure, such as a null view or a missing service, is logged and swallowed.
      try {
         InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
         IBinder windowToken = view.getWindowToken();
         inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
      } catch (Exception e) {
         SocialLogger.error("tm", "hideKeyBoard" + e.toString());
      }
   }

   public static void showKeyBoardDelayed(Context context, APEditText editText) {
      // Posts ShowKeyboardRunnable on the edit text's message queue 5 ms later instead of running
      // it now.
      editText.postDelayed(new ShowKeyboardRunnable(editText, context), 5L);
   }
}
