package com.briletec.requests;

public final class R {
    public static final class string {
        public static int app_name = 2132017186;
        public static int error_common = 2132017274;
        public static int error_connection = 2132017275;
        public static int range_change_data_changed_observer = 2132017525;
        public static int range_change_listener_to_lifecycle = 2132017526;
        public static int range_change_on_attach_listener = 2132017527;
        public static int range_change_scroll_listener = 2132017528;
        public static int visible_range_change_listener = 2132017603;
    }

    public static final class id {
        public static int image_loader2_tag = 2131362096;
        public static int image_loader_tag = 2131362097;
    }
}
