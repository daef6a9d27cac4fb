package com.briletec.binding;

public final class R {

    public static final class string {
        public static int app_name = 2132017186;
        public static int back_color_animation = 2132017191;
        public static int back_color_animation_target = 2132017192;
        public static int back_tint_animation = 2132017193;
        public static int back_tint_animation_target = 2132017194;
        public static int card_corners_animation = 2132017212;
        public static int card_corners_animation_target = 2132017213;
        public static int drawable_tint_animation = 2132017260;
        public static int drawable_tint_animation_target = 2132017261;
        public static int elevation_animation = 2132017265;
        public static int elevation_animation_target = 2132017266;
        public static int icon_tint_animation = 2132017314;
        public static int icon_tint_animation_target = 2132017315;
        public static int image_tint_animation = 2132017317;
        public static int image_tint_animation_target = 2132017318;
        public static int matrix_animation = 2132017423;
        public static int matrix_animation_target = 2132017424;
        public static int on_page_change_listener = 2132017502;
        public static int on_scrolled_to_last_item_callback = 2132017503;
        public static int on_scrolled_to_last_item_count = 2132017504;
        public static int on_scrolled_to_last_item_function = 2132017505;
        public static int text_color_animation = 2132017584;
        public static int text_color_animation_target = 2132017585;
        public static int visible_animation = 2132017601;
        public static int visible_animation_target = 2132017602;
    }
}
