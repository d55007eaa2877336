/*
 * Picks one of eight drawable resource ids at random for an avatar image. The static block fills
 * the id table once, and a shared Random draws an index into it on each call.
 */
package com.alipay.android.phone.o2o.common.animation;

import com.alipay.android.phone.o2o.o2ocommon.R;

import java.util.Random;

public class HotEyeUtils
{
    private static final Random random;

    private static final int avatarIds[];

    static
    {
        random = new Random();
        int avatarArray[] = new int[8];
        avatarArray[0] = R.drawable.hoteye_avatar_0;
        avatarArray[1] = R.drawable.hoteye_avatar_1;
        avatarArray[2] = R.drawable.hoteye_avatar_2;
        avatarArray[3] = R.drawable.hoteye_avatar_3;
        avatarArray[4] = R.drawable.hoteye_avatar_4;
        avatarArray[5] = R.drawable.hoteye_avatar_5;
        avatarArray[6] = R.drawable.hoteye_avatar_6;
        avatarArray[7] = R.drawable.hoteye_avatar_7;
        avatarIds = avatarArray;
    }

    public static int getHotEyeAvatar()
    {
        // nextInt(8) yields 0 to 7, which matches the eight slots filled above, so adding ids also
        // means raising this bound.
        return avatarIds[random.nextInt(8)];
    }
}
