package com.briletec.mememaker;

public final class R {

    public static final class anim {

        public static int fade_in = 0x7f01001c;

        public static int fade_out = 0x7f01001d;

        public static int item_animation = 0x7f01001f;

        public static int layout_manager_animation = 0x7f010020;

        public static int memes_animation = 0x7f01002d;

        public static int memes_layout_manager_animation = 0x7f01002e;

        public static int slide_in_bottom = 0x7f010036;

        public static int slide_in_top = 0x7f010037;

        public static int slide_out_bottom = 0x7f010038;

        public static int slide_out_top = 0x7f010039;
    }

    public static final class array {

        public static int com_google_android_gms_fonts_certs = 0x7f030000;

        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

        public static int family_names = 0x7f030003;

        public static int preloaded_fonts = 0x7f030004;
    }

    public static final class attr {

        public static int menu = 0x7f040364;

        public static int openStateDrawable = 0x7f0403b8;

        public static int text = 0x7f0404a6;
    }

    public static final class color {

        public static int action_text_color = 0x7f06001b;

        public static int background_color = 0x7f06001e;

        public static int black = 0x7f060023;

        public static int black_1 = 0x7f060024;

        public static int black_10 = 0x7f060025;

        public static int black_40 = 0x7f060026;

        public static int black_50 = 0x7f060027;

        public static int black_53 = 0x7f060028;

        public static int black_75 = 0x7f060029;

        public static int blue = 0x7f06002a;

        public static int blue_1 = 0x7f06002b;

        public static int blue_13 = 0x7f06002c;

        public static int blue_2 = 0x7f06002d;

        public static int blue_25 = 0x7f06002e;

        public static int blue_33 = 0x7f06002f;

        public static int blue_50 = 0x7f060030;

        public static int dark_blue = 0x7f06004a;

        public static int dark_orange = 0x7f06004b;

        public static int dark_purple = 0x7f06004c;

        public static int dark_red = 0x7f06004d;

        public static int dark_teal = 0x7f06004e;

        public static int edited_meme_background = 0x7f060079;

        public static int elephant = 0x7f06007a;

        public static int fab_label_color = 0x7f06007d;

        public static int gray = 0x7f060080;

        public static int gray_1 = 0x7f060081;

        public static int gray_2 = 0x7f060082;

        public static int gray_3 = 0x7f060083;

        public static int gray_4 = 0x7f060084;

        public static int gray_5 = 0x7f060085;

        public static int green = 0x7f060086;

        public static int green_50 = 0x7f060087;

        public static int hack_color = 0x7f060088;

        public static int hint_tint = 0x7f06008b;

        public static int ic_launcher_background = 0x7f06008c;

        public static int light_blue = 0x7f06008d;

        public static int light_gray = 0x7f06008e;

        public static int meme_text_color = 0x7f0602e3;

        public static int orange = 0x7f06031d;

        public static int orange_50 = 0x7f06031e;

        public static int outside_text = 0x7f06031f;

        public static int pink = 0x7f060320;

        public static int preview_background = 0x7f060321;

        public static int primary = 0x7f060322;

        public static int primary_05 = 0x7f060323;

        public static int purple_50 = 0x7f06032c;

        public static int red = 0x7f06032d;

        public static int red_2 = 0x7f06032e;

        public static int red_50 = 0x7f06032f;

        public static int ripple_color = 0x7f060330;

        public static int settings_category_text_color = 0x7f060337;

        public static int settings_item_text_color = 0x7f060338;

        public static int slider_color = 0x7f060339;

        public static int small_fab_tint = 0x7f06033a;

        public static int switch_thumb_color = 0x7f06033b;

        public static int switch_track_tint_active = 0x7f060342;

        public static int switch_track_tint_inactive = 0x7f060343;

        public static int tab_indicator_color = 0x7f060344;

        public static int tab_ripple_color = 0x7f060345;

        public static int tab_text_color = 0x7f060346;

        public static int teal = 0x7f060347;

        public static int text_color = 0x7f060348;

        public static int text_tint = 0x7f060349;

        public static int tool_icon_selected_tint = 0x7f06034a;

        public static int tool_icon_tint = 0x7f06034b;

        public static int tool_item_selector = 0x7f06034c;

        public static int toolbar_text_color = 0x7f06034d;

        public static int transparent = 0x7f060350;

        public static int white = 0x7f060353;

        public static int white_2 = 0x7f060354;

        public static int white_25 = 0x7f060355;

        public static int white_50 = 0x7f060356;

        public static int white_text = 0x7f060357;

        public static int yellow = 0x7f060358;

        public static int yellow_2 = 0x7f060359;

        public static int yellow_50 = 0x7f06035a;
    }

    public static final class dimen {

        public static int add_font_view_width = 0x7f070051;

        public static int color_holder_height = 0x7f070057;

        public static int color_view_height = 0x7f070058;

        public static int color_view_width = 0x7f070059;

        public static int colors_holder_height = 0x7f07005a;

        public static int dimen_category_holder_height = 0x7f070093;

        public static int dimen_category_holder_width = 0x7f070094;

        public static int dimen_recommendation_holder_height = 0x7f070095;

        public static int dimen_recommendation_holder_width = 0x7f070096;

        public static int divider_width = 0x7f070099;

        public static int elevation_drawable = 0x7f07009a;

        public static int font_view_height = 0x7f07009e;

        public static int font_view_width = 0x7f07009f;

        public static int fonts_holder_height = 0x7f0700a0;

        public static int highlight_height = 0x7f0700a4;

        public static int text_change_size_holder_height = 0x7f07032b;
    }

    public static final class drawable {

        public static int alert_fragment_bg = 0x7f08007c;

        public static int corner_gradient = 0x7f08009c;

        public static int dark_blue_rounded_bg = 0x7f08009d;

        public static int empty_recommendations_hoder = 0x7f0800a3;

        public static int gradient_status_bar = 0x7f0800a6;

        public static int highlight_background = 0x7f0800a7;

        public static int hightlight_background = 0x7f0800a8;

        public static int holder_background_image = 0x7f0800a9;

        public static int holder_color_background = 0x7f0800aa;

        public static int ic_active_arrow = 0x7f0800ab;

        public static int ic_add = 0x7f0800ac;

        public static int ic_add_image = 0x7f0800ad;

        public static int ic_add_text = 0x7f0800ae;

        public static int ic_alignment = 0x7f0800af;

        public static int ic_apply = 0x7f0800b0;

        public static int ic_arrow = 0x7f0800b1;

        public static int ic_arrow_down = 0x7f0800b4;

        public static int ic_arrow_down_thin = 0x7f0800b5;

        public static int ic_arrow_up = 0x7f0800b6;

        public static int ic_back_home = 0x7f0800b7;

        public static int ic_baseline_send_24 = 0x7f0800b8;

        public static int ic_basket_del = 0x7f0800b9;

        public static int ic_bigger_t = 0x7f0800ba;

        public static int ic_brush = 0x7f0800bb;

        public static int ic_camera = 0x7f0800c2;

        public static int ic_center_align = 0x7f0800c3;

        public static int ic_change_color = 0x7f0800c4;

        public static int ic_change_font = 0x7f0800c5;

        public static int ic_change_text_size = 0x7f0800c6;

        public static int ic_circle = 0x7f0800c7;

        public static int ic_close = 0x7f0800ca;

        public static int ic_close_blue = 0x7f0800cb;

        public static int ic_close_btn = 0x7f0800cc;

        public static int ic_crop = 0x7f0800cd;

        public static int ic_crop_16_9 = 0x7f0800ce;

        public static int ic_crop_3_4 = 0x7f0800cf;

        public static int ic_crop_4_3 = 0x7f0800d0;

        public static int ic_crop_9_16 = 0x7f0800d1;

        public static int ic_crop_free = 0x7f0800d2;

        public static int ic_crop_original = 0x7f0800d3;

        public static int ic_crop_square = 0x7f0800d4;

        public static int ic_curve = 0x7f0800d5;

        public static int ic_delete = 0x7f0800d6;

        public static int ic_download = 0x7f0800d7;

        public static int ic_download_font = 0x7f0800d8;

        public static int ic_empty_favorites = 0x7f0800d9;

        public static int ic_empty_favorites_image = 0x7f0800da;

        public static int ic_empty_search_meme = 0x7f0800db;

        public static int ic_eraser = 0x7f0800dc;

        public static int ic_expand = 0x7f0800dd;

        public static int ic_favorite_star = 0x7f0800de;

        public static int ic_favorite_star_active = 0x7f0800df;

        public static int ic_flip = 0x7f0800e0;

        public static int ic_home = 0x7f0800e2;

        public static int ic_image_filter = 0x7f0800e3;

        public static int ic_image_search = 0x7f0800e4;

        public static int ic_inactive_arrow = 0x7f0800e5;

        public static int ic_launcher_background = 0x7f0800e7;

        public static int ic_launcher_foreground = 0x7f0800e8;

        public static int ic_layer_style = 0x7f0800e9;

        public static int ic_left_align = 0x7f0800ea;

        public static int ic_line = 0x7f0800eb;

        public static int ic_new = 0x7f0800f3;

        public static int ic_new_disabled = 0x7f0800f4;

        public static int ic_next = 0x7f0800f5;

        public static int ic_palette = 0x7f0800f6;

        public static int ic_photo = 0x7f0800f7;

        public static int ic_picture = 0x7f0800f8;

        public static int ic_plus = 0x7f0800f9;

        public static int ic_ratio = 0x7f0800fa;

        public static int ic_rectangle = 0x7f0800fb;

        public static int ic_reflection = 0x7f0800fc;

        public static int ic_revert = 0x7f0800fd;

        public static int ic_right_align = 0x7f0800fe;

        public static int ic_rotate = 0x7f0800ff;

        public static int ic_rotate_text = 0x7f080102;

        public static int ic_save = 0x7f080103;

        public static int ic_search = 0x7f080104;

        public static int ic_search_meme = 0x7f080106;

        public static int ic_search_photo = 0x7f080107;

        public static int ic_settings = 0x7f080108;

        public static int ic_shape = 0x7f080109;

        public static int ic_share = 0x7f08010a;

        public static int ic_smaller_t = 0x7f08010b;

        public static int ic_splash = 0x7f08010c;

        public static int ic_star = 0x7f08010d;

        public static int ic_star_draw = 0x7f08010e;

        public static int ic_submit = 0x7f08010f;

        public static int ic_text_size = 0x7f080110;

        public static int ic_text_stroke = 0x7f080111;

        public static int ic_triangle = 0x7f080112;

        public static int ic_view = 0x7f080113;

        public static int ic_view_grid = 0x7f080114;

        public static int ic_view_linear = 0x7f080115;

        public static int ic_warning = 0x7f080172;

        public static int image_for_transformation = 0x7f080117;

        public static int layer_background_grid_cell = 0x7f080118;

        public static int layer_edit_text_bg_selector = 0x7f080119;

        public static int layer_image_placeholder = 0x7f08011a;

        public static int layer_item_bg = 0x7f08011b;

        public static int light_blue_rounded_bg = 0x7f08011c;

        public static int light_blue_rounded_bg_shapeless = 0x7f08011d;

        public static int rect_ripple_color_rounded_13 = 0x7f080166;

        public static int ripple_primary_round_4 = 0x7f080167;

        public static int ripple_rect_selector = 0x7f080168;

        public static int ripple_rect_selector_rounded_coners = 0x7f080169;

        public static int sample_meme_7 = 0x7f08016a;

        public static int scrollbar = 0x7f08016b;

        public static int tab_bg = 0x7f08016d;

        public static int tool_panel_button_bg = 0x7f08016f;

        public static int tool_panel_button_fg = 0x7f080170;

        public static int tools_panel_bg_smooth = 0x7f080171;
    }

    public static final class font {

        public static int anton = 0x7f090000;

        public static int arkhip = 0x7f090001;

        public static int asset = 0x7f090002;

        public static int docker_one = 0x7f090003;

        public static int guerrilla = 0x7f090004;

        public static int league_gothic = 0x7f090005;

        public static int lobster = 0x7f090006;

        public static int nickainley = 0x7f090007;

        public static int pacifico = 0x7f090008;

        public static int pangolin = 0x7f090009;

        public static int press_start = 0x7f09000a;

        public static int roboto_bold = 0x7f09000b;

        public static int roboto_light = 0x7f09000c;

        public static int roboto_medium = 0x7f09000d;

        public static int roboto_regular = 0x7f09000e;

        public static int rubik_mono_one = 0x7f09000f;

        public static int ruslan_display = 0x7f090010;

        public static int solena = 0x7f090011;

        public static int stalinist_one = 0x7f090012;
    }

    public static final class id {

        public static int action_download_fonts_fragment_to_steps_fragment = 0x7f0a0040;

        public static int action_enter_font_name_fragment_to_enter_font_weight_fragment = 0x7f0a0041;

        public static int action_gallery = 0x7f0a0042;

        public static int action_go_home = 0x7f0a0043;

        public static int action_name_search_to_image_search = 0x7f0a004a;

        public static int action_photo = 0x7f0a004b;

        public static int action_revert = 0x7f0a004c;

        public static int action_search = 0x7f0a004d;

        public static int action_settings = 0x7f0a004e;

        public static int action_steps_fragment_to_enter_font_name_fragment = 0x7f0a004f;

        public static int action_steps_fragment_to_enter_font_weight_fragment = 0x7f0a0050;

        public static int action_structure = 0x7f0a0051;

        public static int action_view = 0x7f0a0053;

        public static int appbar_activity = 0x7f0a0064;

        public static int appbar_fragment = 0x7f0a0065;

        public static int bottomSheet = 0x7f0a0076;

        public static int bottom_appbar = 0x7f0a0077;

        public static int btn_add_image = 0x7f0a007c;

        public static int btn_add_text = 0x7f0a007d;

        public static int btn_apply = 0x7f0a007e;

        public static int btn_cancel = 0x7f0a007f;

        public static int btn_category = 0x7f0a0080;

        public static int btn_clear_text = 0x7f0a0081;

        public static int btn_download_font = 0x7f0a0082;

        public static int btn_expand = 0x7f0a0083;

        public static int btn_favorite = 0x7f0a0084;

        public static int btn_ok = 0x7f0a0085;

        public static int btn_ratio = 0x7f0a0086;

        public static int btn_recommendation = 0x7f0a0087;

        public static int btn_reflect = 0x7f0a0088;

        public static int btn_rotate = 0x7f0a0089;

        public static int btn_save = 0x7f0a008a;

        public static int btn_save_to_gallery = 0x7f0a008b;

        public static int btn_send = 0x7f0a008c;

        public static int btn_share = 0x7f0a008d;

        public static int btn_show_hide_keyboard = 0x7f0a008e;

        public static int btn_switch = 0x7f0a008f;

        public static int btn_tool = 0x7f0a0090;

        public static int card_view = 0x7f0a0095;

        public static int color_container = 0x7f0a00a9;

        public static int color_container_background = 0x7f0a00aa;

        public static int compose_view = 0x7f0a00ab;

        public static int content = 0x7f0a00b2;

        public static int content_container = 0x7f0a00b4;

        public static int coordinator = 0x7f0a00b7;

        public static int crop_container = 0x7f0a00bc;

        public static int crop_image_view = 0x7f0a00be;

        public static int cv_content = 0x7f0a00c3;

        public static int cv_image = 0x7f0a00c4;

        public static int download_fonts_fragment = 0x7f0a00db;

        public static int edit_set = 0x7f0a00eb;

        public static int editing_image_set = 0x7f0a00ed;

        public static int editing_text_set = 0x7f0a00ee;

        public static int enter_font_name_fragment = 0x7f0a00f5;

        public static int enter_font_weight_fragment = 0x7f0a00f6;

        public static int et_search = 0x7f0a00f7;

        public static int et_text = 0x7f0a00f8;

        public static int fab_add = 0x7f0a00fc;

        public static int fab_menu = 0x7f0a00fd;

        public static int fl_rv_filters = 0x7f0a0109;

        public static int fr_content = 0x7f0a010d;

        public static int highlight = 0x7f0a011e;

        public static int il_added_item = 0x7f0a012e;

        public static int include_memes_list = 0x7f0a0133;

        public static int intercept = 0x7f0a0138;

        public static int iv_action = 0x7f0a013e;

        public static int iv_add_image = 0x7f0a013f;

        public static int iv_add_text = 0x7f0a0140;

        public static int iv_alignment = 0x7f0a0141;

        public static int iv_apply = 0x7f0a0142;

        public static int iv_category = 0x7f0a0143;

        public static int iv_download = 0x7f0a0144;

        public static int iv_expand = 0x7f0a0145;

        public static int iv_image = 0x7f0a0146;

        public static int iv_meme = 0x7f0a0147;

        public static int iv_open_maps = 0x7f0a0148;

        public static int iv_ratio = 0x7f0a0149;

        public static int iv_recommendation = 0x7f0a014a;

        public static int iv_reflect = 0x7f0a014b;

        public static int iv_rotate = 0x7f0a014c;

        public static int iv_search = 0x7f0a014d;

        public static int iv_share = 0x7f0a014e;

        public static int iv_text_size = 0x7f0a014f;

        public static int iv_text_stroke = 0x7f0a0150;

        public static int iv_tool = 0x7f0a0151;

        public static int layer_scroll_view = 0x7f0a0155;

        public static int layer_view = 0x7f0a0156;

        public static int ll_content = 0x7f0a0161;

        public static int ll_root = 0x7f0a0162;

        public static int motionLayout = 0x7f0a0189;

        public static int nav_download_font_graph = 0x7f0a01a4;

        public static int nav_host_fragment = 0x7f0a01a5;

        public static int nav_steps_graph = 0x7f0a01a7;

        public static int panel_edit = 0x7f0a01d6;

        public static int panel_tools = 0x7f0a01d7;

        public static int progress_view = 0x7f0a01e9;

        public static int ratios_end = 0x7f0a01ec;

        public static int ratios_start = 0x7f0a01ed;

        public static int rv_actions = 0x7f0a01fd;

        public static int rv_alignments = 0x7f0a01fe;

        public static int rv_colors = 0x7f0a01ff;

        public static int rv_filters = 0x7f0a0200;

        public static int rv_fonts = 0x7f0a0201;

        public static int rv_memes = 0x7f0a0202;

        public static int rv_ratios = 0x7f0a0203;

        public static int rv_templates = 0x7f0a0204;

        public static int rv_tools = 0x7f0a0205;

        public static int search_container = 0x7f0a0214;

        public static int search_image_meme = 0x7f0a0217;

        public static int search_name_meme = 0x7f0a0219;

        public static int selector = 0x7f0a0220;

        public static int share_panel = 0x7f0a0221;

        public static int slider = 0x7f0a022d;

        public static int steps_fragment = 0x7f0a024a;

        public static int swipe_refresh_layout = 0x7f0a0251;

        public static int switch_change_meme_style = 0x7f0a0252;

        public static int tab_layout = 0x7f0a0254;

        public static int text_settings_switch = 0x7f0a026d;

        public static int title = 0x7f0a0276;

        public static int toolbar_activity = 0x7f0a027a;

        public static int toolbar_fragment = 0x7f0a027b;

        public static int tools_set = 0x7f0a027c;

        public static int transition_from_edit_to_editing_image = 0x7f0a0283;

        public static int transition_from_edit_to_editing_text = 0x7f0a0284;

        public static int transition_from_edit_to_tools = 0x7f0a0285;

        public static int transition_from_editing_image_to_edit = 0x7f0a0286;

        public static int transition_from_editing_text_to_edit = 0x7f0a0287;

        public static int transition_from_tools_to_edit = 0x7f0a0288;

        public static int tv_action = 0x7f0a028e;

        public static int tv_add_image = 0x7f0a028f;

        public static int tv_add_text = 0x7f0a0290;

        public static int tv_appearance = 0x7f0a0291;

        public static int tv_category_name = 0x7f0a0292;

        public static int tv_download = 0x7f0a0293;

        public static int tv_expand = 0x7f0a0294;

        public static int tv_font = 0x7f0a0295;

        public static int tv_font_name = 0x7f0a0296;

        public static int tv_gas_station_name = 0x7f0a0297;

        public static int tv_image = 0x7f0a0298;

        public static int tv_name = 0x7f0a0299;

        public static int tv_ratio = 0x7f0a029a;

        public static int tv_recommendation_name = 0x7f0a029b;

        public static int tv_reflect = 0x7f0a029c;

        public static int tv_rotate = 0x7f0a029d;

        public static int tv_search = 0x7f0a029e;

        public static int tv_share = 0x7f0a029f;

        public static int tv_text = 0x7f0a02a0;

        public static int tv_tool = 0x7f0a02a1;

        public static int v_gradient = 0x7f0a02a7;

        public static int v_space = 0x7f0a02a8;

        public static int view_pager = 0x7f0a02ab;

        public static int viewpager = 0x7f0a02b1;
    }

    public static final class integer {

        public static int animation_duration_large = 0x7f0b0002;

        public static int two_days = 0x7f0b0048;
    }

    public static final class layout {

        public static int activity_crop = 0x7f0d001c;

        public static int activity_download_fonts = 0x7f0d001d;

        public static int activity_editor = 0x7f0d001e;

        public static int activity_favourite = 0x7f0d001f;

        public static int activity_main = 0x7f0d0020;

        public static int activity_preview = 0x7f0d0021;

        public static int activity_search = 0x7f0d0022;

        public static int activity_settings = 0x7f0d0023;

        public static int dialog_actions = 0x7f0d0036;

        public static int dialog_meme_structures = 0x7f0d0038;

        public static int dialog_text = 0x7f0d0039;

        public static int empty_favirotes_decoration = 0x7f0d003a;

        public static int empty_search_decoration = 0x7f0d003b;

        public static int fragment_content = 0x7f0d003c;

        public static int fragment_memes = 0x7f0d003d;

        public static int fragment_search = 0x7f0d003e;

        public static int fragment_search_image = 0x7f0d003f;

        public static int item_action = 0x7f0d0042;

        public static int item_add_font_holder = 0x7f0d0043;

        public static int item_alignment = 0x7f0d0044;

        public static int item_alignments = 0x7f0d0045;

        public static int item_category = 0x7f0d0046;

        public static int item_change_text_size = 0x7f0d0047;

        public static int item_color_holder = 0x7f0d0048;

        public static int item_colors = 0x7f0d0049;

        public static int item_crop_ratio = 0x7f0d004a;

        public static int item_custom_font_holder = 0x7f0d004b;

        public static int item_font_holder = 0x7f0d004c;

        public static int item_font_search = 0x7f0d004d;

        public static int item_fonts = 0x7f0d004e;

        public static int item_image_structure = 0x7f0d004f;

        public static int item_layer_edit_text = 0x7f0d0050;

        public static int item_layer_image_view = 0x7f0d0051;

        public static int item_meme = 0x7f0d0052;

        public static int item_recommendation = 0x7f0d0053;

        public static int item_search = 0x7f0d0054;

        public static int item_tab = 0x7f0d0055;

        public static int item_text_settings_switch = 0x7f0d0056;

        public static int item_text_settings_type = 0x7f0d0057;

        public static int item_text_structure = 0x7f0d0058;

        public static int item_title_text = 0x7f0d0059;

        public static int item_tool_holder = 0x7f0d005a;

        public static int item_transformation = 0x7f0d005b;

        public static int layout_cropper = 0x7f0d005c;

        public static int layout_memes_list = 0x7f0d005d;

        public static int panel_edit = 0x7f0d0097;

        public static int panel_tools = 0x7f0d0098;
    }

    public static final class menu {

        public static int create_new = 0x7f0f0000;

        public static int editor = 0x7f0f0002;

        public static int main = 0x7f0f0003;

        public static int preview = 0x7f0f0004;
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_round = 0x7f100001;
    }

    public static final class navigation {

        public static int nav_download_font_graph = 0x7f110000;

        public static int nav_download_font_steps = 0x7f110001;

        public static int nav_search_graph = 0x7f110002;
    }

    public static final class raw {

        public static int categories = 0x7f130000;
    }

    public static final class string {

        public static int add_from_favorites = 0x7f14001b;

        public static int add_meme_template = 0x7f14001c;

        public static int add_text = 0x7f14001d;

        public static int added_to_favorite = 0x7f14001e;

        public static int alignment = 0x7f14001f;

        public static int all_memes = 0x7f140020;

        public static int app_name = 0x7f140022;

        public static int appearance = 0x7f140024;

        public static int apply_changes = 0x7f140025;

        public static int apply_font = 0x7f140026;

        public static int best = 0x7f14002b;

        public static int blue = 0x7f14002c;

        public static int blur = 0x7f14002d;

        public static int cancel = 0x7f14003b;

        public static int categories = 0x7f14003e;

        public static int change = 0x7f14003f;

        public static int change_font = 0x7f140040;

        public static int change_font_color = 0x7f140041;

        public static int change_font_size = 0x7f140042;

        public static int choose_meme = 0x7f140046;

        public static int close = 0x7f1401d0;

        public static int close_editor = 0x7f140049;

        public static int color = 0x7f14004b;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f14004c;

        public static int could_not_find_font = 0x7f14005f;

        public static int create_from_gallery = 0x7f140060;

        public static int create_from_photo = 0x7f140061;

        public static int default_web_client_id = 0x7f140065;

        public static int delete = 0x7f140066;

        public static int done = 0x7f140068;

        public static int download = 0x7f140069;

        public static int download_font = 0x7f14006a;

        public static int draw = 0x7f14006b;

        public static int edit = 0x7f14006f;

        public static int effects = 0x7f140070;

        public static int empty_text = 0x7f140073;

        public static int enter_font_name = 0x7f140075;

        public static int enter_font_weight = 0x7f140076;

        public static int enter_search_query = 0x7f140077;

        public static int eraser = 0x7f140078;

        public static int error_common = 0x7f14007a;

        public static int error_connection = 0x7f14007b;

        public static int error_not_found_camera_apps = 0x7f14007d;

        public static int error_occurred = 0x7f14007e;

        public static int example_text = 0x7f14007f;

        public static int exit_from_editor_question = 0x7f140080;

        public static int expand = 0x7f140081;

        public static int favorites = 0x7f140085;

        public static int file_font_error = 0x7f140086;

        public static int firebase_database_url = 0x7f140087;

        public static int font = 0x7f140089;

        public static int font_name = 0x7f14008a;

        public static int font_provider_authority = 0x7f14008b;

        public static int font_provider_package = 0x7f14008c;

        public static int font_weight = 0x7f14008d;

        public static int font_width = 0x7f14008e;

        public static int fresh = 0x7f14008f;

        public static int full = 0x7f140090;

        public static int gcm_defaultSenderId = 0x7f140091;

        public static int go_home = 0x7f140092;

        public static int go_to_editor = 0x7f140093;

        public static int google_api_key = 0x7f140094;

        public static int google_app_id = 0x7f140095;

        public static int google_crash_reporting_api_key = 0x7f140096;

        public static int google_storage_bucket = 0x7f140097;

        public static int grayscale = 0x7f140098;

        public static int green = 0x7f140099;

        public static int high_brightness = 0x7f14009b;

        public static int image_search = 0x7f1400a4;

        public static int italic = 0x7f1400a9;

        public static int kuwahara = 0x7f1400ab;

        public static int last = 0x7f1400ac;

        public static int load_font_from_phone = 0x7f1400ae;

        public static int low_brightness = 0x7f1400b0;

        public static int meme_was_saved = 0x7f140111;

        public static int menu_tag = 0x7f140112;

        public static int name_must_be_filled = 0x7f140151;

        public static int negative = 0x7f140155;

        public static int new_meme_style = 0x7f140156;

        public static int next = 0x7f140157;

        public static int nothing_to_show = 0x7f140159;

        public static int ok = 0x7f14015c;

        public static int open = 0x7f140162;

        public static int orange = 0x7f140163;

        public static int out_of_range = 0x7f140164;

        public static int painting = 0x7f140165;

        public static int permission_save_meme = 0x7f14016b;

        public static int permission_save_meme_denied = 0x7f14016c;

        public static int picture = 0x7f140170;

        public static int pixel = 0x7f140171;

        public static int preview = 0x7f140172;

        public static int project_id = 0x7f140173;

        public static int purple = 0x7f140174;

        public static int ratio = 0x7f14017b;

        public static int ratio_16_9 = 0x7f14017c;

        public static int ratio_1_1 = 0x7f14017d;

        public static int ratio_3_4 = 0x7f14017e;

        public static int ratio_4_3 = 0x7f14017f;

        public static int ratio_9_16 = 0x7f140180;

        public static int ratio_free = 0x7f140181;

        public static int ratio_original = 0x7f140182;

        public static int recommendations = 0x7f140183;

        public static int red = 0x7f140184;

        public static int reflect = 0x7f140185;

        public static int removed_from_favorite = 0x7f140186;

        public static int retry = 0x7f140187;

        public static int revert = 0x7f140188;

        public static int rotate = 0x7f140189;

        public static int rounded = 0x7f14018a;

        public static int save_to_gallery = 0x7f14018b;

        public static int search = 0x7f14018c;

        public static int search_all_memes = 0x7f14018d;

        public static int search_hint = 0x7f14018e;

        public static int search_in_mememaker = 0x7f14018f;

        public static int select_from_favorites = 0x7f140194;

        public static int sepia = 0x7f140196;

        public static int set_interval = 0x7f140197;

        public static int settings = 0x7f140198;

        public static int shape = 0x7f140199;

        public static int share = 0x7f14019a;

        public static int shared_transition_name = 0x7f14019b;

        public static int show_all = 0x7f14019c;

        public static int similar_images = 0x7f14019f;

        public static int sketch = 0x7f1401a0;

        public static int skittle = 0x7f1401a1;

        public static int something_went_wrong = 0x7f1401a2;

        public static int structure = 0x7f1401a4;

        public static int swirl = 0x7f1401a5;

        public static int take_from_gallery = 0x7f1401ac;

        public static int take_photo = 0x7f1401ad;

        public static int text = 0x7f1401af;

        public static int there_will_be_no_memes = 0x7f1401b2;

        public static int this_image_is_too_large_to_expand = 0x7f1401b3;

        public static int to_double_tap_for_change_text = 0x7f1401b4;

        public static int toon = 0x7f1401b7;

        public static int txt_apply = 0x7f1401d1;

        public static int txt_cancel = 0x7f1401d2;

        public static int type_something = 0x7f1401b8;

        public static int unable_load_memes = 0x7f1401d3;

        public static int unknown_font_name = 0x7f1401b9;

        public static int unknown_font_weight = 0x7f1401ba;

        public static int view = 0x7f1401bb;

        public static int vignette = 0x7f1401c0;

        public static int wrong_interval_values = 0x7f1401c4;

        public static int yellow = 0x7f1401c5;
    }

    public static final class style {

        public static int AppDialogTheme = 0x7f15000b;

        public static int AppTheme = 0x7f15000c;

        public static int AutoCompleteTextViewStyleEx = 0x7f15000d;

        public static int BaseTheme = 0x7f15012a;

        public static int Base_Widget_MaterialComponents_Slider_ChangeTextSizeSlider = 0x7f150121;

        public static int BottomSheetEdgeToEdge = 0x7f15012b;

        public static int ButtonStyleEx = 0x7f15012c;

        public static int CheckBoxEx = 0x7f150130;

        public static int EditTextStyleEx = 0x7f150134;

        public static int FilledTextInputLayoutEx = 0x7f150135;

        public static int HelperTextTextAppearanceEx = 0x7f150138;

        public static int HelperTextTextAppearanceEx_TextInput = 0x7f150139;

        public static int MaterialAlertDialog = 0x7f15013a;

        public static int MaterialAlertDialog_Alert = 0x7f15013b;

        public static int OutlinedTextInputLayoutEx = 0x7f150150;

        public static int OutlinedTextInputLayoutOverlayEx = 0x7f150151;

        public static int RadioButtonEx = 0x7f150160;

        public static int ShapeAppearance = 0x7f150172;

        public static int ShapeAppearanceOverlay_App_Cornered = 0x7f15019e;

        public static int SwitchEx = 0x7f1501b2;

        public static int TextInputLayoutEx = 0x7f15022b;

        public static int TextViewStyleEx = 0x7f15022c;

        public static int Theme_App_Splash = 0x7f15022d;

        public static int Theme_App_Starting = 0x7f15022e;

        public static int TitleTextAppearance = 0x7f15030a;

        public static int TitleTextAppearance_Dark = 0x7f15030b;

        public static int ToolPanelButton = 0x7f15030c;

        public static int ToolbarTheme = 0x7f15030d;

        public static int ToolbarTheme_TintNavigationIcon = 0x7f15030e;

        public static int bottomSheetStyleWrapper = 0x7f150488;
    }

    public static final class styleable {

        public static int[] FabMenu = new int[]{
            0x7f040364,
            0x7f0403b8
        };

        public static int FabMenu_menu = 0;

        public static int FabMenu_openStateDrawable = 1;

        public static int[] StrokeTextView = new int[]{
            0x7f0404a6
        };

        public static int StrokeTextView_text = 0;
    }

    public static final class xml {

        public static int activity_crop_scene = 0x7f170000;

        public static int activity_editor_xml_constraintlayout_scene = 0x7f170001;

        public static int provider_paths = 0x7f170004;
    }
}
