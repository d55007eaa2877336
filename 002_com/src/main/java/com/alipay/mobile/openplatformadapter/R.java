package com.alipay.mobile.openplatformadapter;

public final class R {

    /**
     * Package 0x6b, drawable type 0x02. The 106 entries, 0x00 to 0x69, follow name order. The numeric
     * suffixes are part of the names, not values, so a lookup by name has to match the text exactly,
     * leading zeros included.
     */
    public static final class drawable {
        public static final int contactgroup_20000259 = 0x6b020000;
        public static final int contactgroup_20000688 = 0x6b020001;
        public static final int contactgroup_60000121 = 0x6b020002;
        public static final int contactgroup_66666696 = 0x6b020003;
        public static final int contactstage_20000219 = 0x6b020004;
        public static final int contactstage_20000221 = 0x6b020005;
        public static final int contactstage_20000226 = 0x6b020006;
        public static final int contactstage_20000227 = 0x6b020007;
        public static final int contactstage_20000228 = 0x6b020008;
        public static final int contactstage_20000245 = 0x6b020009;
        public static final int contactstage_20000674 = 0x6b02000a;
        public static final int contactstage_20000752 = 0x6b02000b;
        public static final int contactstage_20000780 = 0x6b02000c;
        public static final int contactstage_20001121 = 0x6b02000d;
        public static final int contactstage_60000164 = 0x6b02000e;
        public static final int contactstage_66666759 = 0x6b02000f;
        public static final int groupstage_20000216 = 0x6b020010;
        public static final int groupstage_20000672 = 0x6b020011;
        public static final int groupstage_20000673 = 0x6b020012;
        /**
         * The order compares characters, not numbers. marketstage_09999988 (0x13) comes first because
         * '0' sorts before '1'.
         */
        public static final int marketstage_09999988 = 0x6b020013;
        public static final int marketstage_09999999 = 0x6b020014;
        public static final int marketstage_10000009 = 0x6b020015;
        public static final int marketstage_10000011 = 0x6b020016;
        public static final int marketstage_10000033 = 0x6b020017;
        public static final int marketstage_20000000 = 0x6b020018;
        public static final int marketstage_20000032 = 0x6b020019;
        public static final int marketstage_20000078 = 0x6b02001a;
        public static final int marketstage_20000088 = 0x6b02001b;
        public static final int marketstage_20000101 = 0x6b02001c;
        public static final int marketstage_20000107 = 0x6b02001d;
        public static final int marketstage_20000118 = 0x6b02001e;
        public static final int marketstage_20000120 = 0x6b02001f;
        public static final int marketstage_20000131 = 0x6b020020;
        public static final int marketstage_20000132 = 0x6b020021;
        public static final int marketstage_20000134 = 0x6b020022;
        public static final int marketstage_20000135 = 0x6b020023;
        public static final int marketstage_20000150 = 0x6b020024;
        public static final int marketstage_20000153 = 0x6b020025;
        public static final int marketstage_20000155 = 0x6b020026;
        public static final int marketstage_20000161 = 0x6b020027;
        public static final int marketstage_20000168 = 0x6b020028;
        public static final int marketstage_20000178 = 0x6b020029;
        public static final int marketstage_20000193 = 0x6b02002a;
        public static final int marketstage_20000199 = 0x6b02002b;
        public static final int marketstage_20000691 = 0x6b02002c;
        public static final int marketstage_20000735 = 0x6b02002d;
        public static final int marketstage_20000754 = 0x6b02002e;
        public static final int marketstage_20000778 = 0x6b02002f;
        public static final int marketstage_20000811 = 0x6b020030;
        public static final int marketstage_20000841 = 0x6b020031;
        public static final int marketstage_20000859 = 0x6b020032;
        public static final int marketstage_20000869 = 0x6b020033;
        public static final int marketstage_20000919 = 0x6b020034;
        public static final int marketstage_20000920 = 0x6b020035;
        public static final int marketstage_20000936 = 0x6b020036;
        public static final int marketstage_20000967 = 0x6b020037;
        public static final int marketstage_20000987 = 0x6b020038;
        public static final int marketstage_20000988 = 0x6b020039;
        public static final int marketstage_20001010 = 0x6b02003a;
        /**
         * This longer suffix still sorts between 20001010 (0x3a) and 60000002 (0x3c), because only the
         * first differing character counts.
         */
        public static final int marketstage_2013082800000932 = 0x6b02003b;
        public static final int marketstage_60000002 = 0x6b02003c;
        public static final int marketstage_60000012 = 0x6b02003d;
        public static final int marketstage_60000057 = 0x6b02003e;
        public static final int marketstage_60000071 = 0x6b02003f;
        public static final int marketstage_60000077 = 0x6b020040;
        public static final int marketstage_60000103 = 0x6b020041;
        public static final int marketstage_60000120 = 0x6b020042;
        public static final int marketstage_60000125 = 0x6b020043;
        public static final int marketstage_60000141 = 0x6b020044;
        public static final int marketstage_60000155 = 0x6b020045;
        public static final int marketstage_66666674 = 0x6b020046;
        public static final int marketstage_66666753 = 0x6b020047;
        public static final int marketstage_66666877 = 0x6b020048;
        public static final int marketstage_88886666 = 0x6b020049;
        /**
         * For the same reason marketstage_9000258 lands last at 0x4a, after 88886666 (0x49), although
         * it is the smaller number.
         */
        public static final int marketstage_9000258 = 0x6b02004a;
        /**
         * One suffix can appear under several prefixes, such as 20000245 under contactstage and
         * personalcenter; each is a separate entry. The indexes have no gaps and follow name order, so
         * a new name sorted in the middle would move every later index.
         */
        public static final int personalcenter_20000038 = 0x6b02004b;
        public static final int personalcenter_20000085 = 0x6b02004c;
        public static final int personalcenter_20000243 = 0x6b02004d;
        public static final int personalcenter_20000245 = 0x6b02004e;
        public static final int personalcenter_20000691 = 0x6b02004f;
        public static final int personalcenter_66666688 = 0x6b020050;
        public static final int security_center_main_20000070 = 0x6b020051;
        public static final int security_center_main_20000184 = 0x6b020052;
        public static final int security_center_main_20000298 = 0x6b020053;
        public static final int security_center_main_20000307 = 0x6b020054;
        public static final int security_center_main_60000011 = 0x6b020055;
        public static final int socialcontact_20000101 = 0x6b020056;
        public static final int socialcontact_20000820 = 0x6b020057;
        public static final int socialcontact_20000943 = 0x6b020058;
        public static final int socialcontact_20000951 = 0x6b020059;
        public static final int wealthhome_20000003 = 0x6b02005a;
        public static final int wealthhome_20000014 = 0x6b02005b;
        public static final int wealthhome_20000019 = 0x6b02005c;
        public static final int wealthhome_20000032 = 0x6b02005d;
        public static final int wealthhome_20000118 = 0x6b02005e;
        public static final int wealthhome_20000142 = 0x6b02005f;
        public static final int wealthhome_20000160 = 0x6b020060;
        public static final int wealthhome_20000199 = 0x6b020061;
        public static final int wealthhome_20000243 = 0x6b020062;
        public static final int wealthhome_20000899 = 0x6b020063;
        public static final int wealthhome_20000913 = 0x6b020064;
        public static final int wealthhome_20000936 = 0x6b020065;
        public static final int wealthhome_20001070 = 0x6b020066;
        public static final int wealthhome_60000081 = 0x6b020067;
        public static final int wealthhome_66666708 = 0x6b020068;
        public static final int wealthhome_66666867 = 0x6b020069;
    }

    /**
     * Raw is type 0x03 in package 0x6b, while 0x03 means layout in package 0x32.
     */
    public static final class raw {
        public static final int language = 0x6b030000;
    }
}
