package com.alipay.mobile.personalbase;

/**
 * String IDs for relative-time and weekday text. The tl_ entries are separate resources from the
 * plain dayStatus and future ones, so editing one set leaves the other unchanged. Keep each number
 * paired with its name, because callers compile the value in.
 */
public final class R$string {
        public static final int addfriend_simple_add = 1023737856;
        public static final int addfriend_simple_is_friend = 1023737857;
        public static final int addfriend_simple_wait = 1023737858;
        public static final int close_description = 1023737859;
        public static final int dayStatus1 = 1023737860;
        public static final int dayStatus2 = 1023737861;
        public static final int dayStatus3 = 1023737862;
        public static final int dayStatus4 = 1023737863;
        public static final int friday = 1023737864;
        public static final int fullDay1 = 1023737865;
        public static final int fullDay2 = 1023737866;
        public static final int future1 = 1023737867;
        public static final int future2 = 1023737868;
        public static final int monday = 1023737869;
        public static final int n_day_ago = 1023737870;
        public static final int n_hour_ago = 1023737871;
        public static final int n_minute_ago = 1023737872;
        public static final int notSameYear = 1023737873;
        public static final int one_hour_ago = 1023737874;
        public static final int one_minute_ago = 1023737875;
        public static final int report = 1023737876;
        public static final int saturday = 1023737877;
        public static final int send_msg = 1023737878;
        public static final int sunday = 1023737879;
        public static final int thursday = 1023737880;
        public static final int tl_dayStatus1 = 1023737881;
        public static final int tl_dayStatus2 = 1023737882;
        public static final int tl_dayStatus3 = 1023737883;
        public static final int tl_dayStatus4 = 1023737884;
        public static final int tl_future1 = 1023737885;
        public static final int tl_future2 = 1023737886;
        public static final int today = 1023737887;
        public static final int tuesday = 1023737888;
        public static final int wednesday = 1023737889;
        public static final int yesterday = 1023737890;
        public static final int yesterday_big = 1023737891;
    }
