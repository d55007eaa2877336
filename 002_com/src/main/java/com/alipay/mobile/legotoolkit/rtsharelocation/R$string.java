package com.alipay.mobile.legotoolkit.rtsharelocation;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String ids, consecutive in name order; identical to the parent package's R$string.
 */
public final class R$string {
  public static final int cancel = 1510211584;
  public static final int confirm = 1510211585;
  public static final int confirm_stop_share = 1510211586;
  public static final int loation_i_am_is_sharing = 1510211587;
  public static final int loation_people_sharing = 1510211588;
  public static final int location_first_quit_hint_msg = 1510211589;
  public static final int share_description_back = 1510211590;
  public static final int share_description_head_image = 1510211591;
  public static final int share_description_location = 1510211592;
  public static final int share_description_quit = 1510211593;
  public static final int share_location = 1510211594;
  public static final int share_location_no_network = 1510211595;
  public static final int stop_share_tip = 1510211596;
  public static final int tips_location_share_error = 1510211597;

  public R$string() {
    // Never runs, because Boolean.FALSE unboxes to false; it only references ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
