package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Ids run 789053440 (0x2F080000) to 789053455, one per field. The byte 0x08 below the top byte
 * 0x2F is shared by every id here and by no other R table.
 */
public final class R$array {
    public static final int keyboard_row1_abc_shift_down = 789053440;
    public static final int keyboard_row1_abc_shift_up = 789053441;
    public static final int keyboard_row1_num_shift_down = 789053442;
    public static final int keyboard_row1_num_shift_up = 789053443;
    public static final int keyboard_row2_abc_shift_down = 789053444;
    public static final int keyboard_row2_abc_shift_up = 789053445;
    public static final int keyboard_row2_num_shift_down = 789053446;
    /**
     * Only number-keyboard rows 2 and 3 have a _des array, and each one takes the id right after
     * its plain array.
     */
    public static final int keyboard_row2_num_shift_down_des = 789053447;
    public static final int keyboard_row2_num_shift_up = 789053448;
    public static final int keyboard_row2_num_shift_up_des = 789053449;
    public static final int keyboard_row3_abc_shift_down = 789053450;
    public static final int keyboard_row3_abc_shift_up = 789053451;
    public static final int keyboard_row3_num_shift_down = 789053452;
    public static final int keyboard_row3_num_shift_down_des = 789053453;
    public static final int keyboard_row3_num_shift_up = 789053454;
    public static final int keyboard_row3_num_shift_up_des = 789053455;

    public R$array() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
