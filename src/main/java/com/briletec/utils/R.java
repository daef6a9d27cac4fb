package com.briletec.utils;

public final class R {
    public static final class plurals {
        public static int days = 0x7f0e0101;
        public static int hours = 0x7f0e0102;
        public static int minutes = 0x7f0e0103;
        public static int months = 0x7f0e0104;
        public static int seconds = 0x7f0e0105;
    }

    public static final class string {
        public static int end_string = 0x7f140301;
        public static int long_ago = 0x7f140302;
        public static int now = 0x7f140303;
        public static int view_scope_tag = 0x7f140304;
    }
}
