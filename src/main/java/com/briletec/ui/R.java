package com.briletec.ui;

public final class R {
    public static final class attr {
        public static int actionView = 2130968614;
        public static int axis = 2130968653;
        public static int backgroundActionColor = 2130968656;
        public static int backgroundLoadingColor = 2130968662;
        public static int cardBackgroundColor = 2130968741;
        public static int fromDegrees = 2130969161;
        public static int hasError = 2130969171;
        public static int isToolbarPinned = 2130969223;
        public static int leftBottomRadius = 2130969338;
        public static int leftTopRadius = 2130969339;
        public static int pivotX = 2130969557;
        public static int pivotY = 2130969558;
        public static int progressBackColor = 2130969581;
        public static int progressColor = 2130969584;
        public static int rightBottomRadius = 2130969609;
        public static int rightTopRadius = 2130969610;
        public static int swipeView = 2130969727;
        public static int toDegrees = 2130969874;
        public static int totalRadius = 2130969885;
        public static int transitionId = 2130969905;
        public static int vertexStyle = 2130969918;
    }

    public static final class id {
        public static int coordinator = 2131361975;
        public static int navigation = 2131362216;
        public static int np_from = 2131362235;
        public static int np_to = 2131362236;
        public static int sharp = 2131362340;
        public static int soft = 2131362356;
        public static int x = 2131362493;
        public static int y = 2131362496;
        public static int z = 2131362497;
    }

    public static final class layout {
        public static int dialog_interval = 2131558455;
    }

    public static final class string {
        public static int app_name = 2132017186;
        public static int floating_button_scrolling_view_behavior = 2132017288;
        public static int list_of_progress_view_insets = 2132017325;
        public static int open = 2132017506;
        public static int set_interval = 2132017559;
        public static int settings = 2132017560;
        public static int tag_button_progress_padding = 2132017576;
        public static int tag_button_progress_size_change_callback = 2132017577;
        public static int tag_button_progress_watcher = 2132017578;
        public static int tag_button_text = 2132017579;
        public static int view_click_tag = 2132017596;
        public static int view_group_click_tag = 2132017597;
        public static int view_offset_helper_tag = 2132017598;
        public static int wrong_interval_values = 2132017604;
    }

    public static final class style {
        public static int Dialog = 2132082993;
        public static int Dialog_NoShadow = 2132082994;
    }

    public static final class styleable {
        public static int AsymmetricCardView_cardBackgroundColor = 0;
        public static int AsymmetricCardView_hasError = 1;
        public static int AsymmetricCardView_leftBottomRadius = 2;
        public static int AsymmetricCardView_leftTopRadius = 3;
        public static int AsymmetricCardView_rightBottomRadius = 4;
        public static int AsymmetricCardView_rightTopRadius = 5;
        public static int AsymmetricCardView_totalRadius = 6;
        public static int AsymmetricCardView_vertexStyle = 7;
        public static int CollapsingToolbarEx_isToolbarPinned = 0;
        public static int CollapsingToolbarEx_transitionId = 1;
        public static int ProgressBar_progressBackColor = 0;
        public static int ProgressView_backgroundActionColor = 0;
        public static int ProgressView_backgroundLoadingColor = 1;
        public static int ProgressView_progressColor = 2;
        public static int Rotate3dAnimation_axis = 0;
        public static int Rotate3dAnimation_fromDegrees = 1;
        public static int Rotate3dAnimation_pivotX = 2;
        public static int Rotate3dAnimation_pivotY = 3;
        public static int Rotate3dAnimation_toDegrees = 4;
        public static int SwipeLayout_actionView = 0;
        public static int SwipeLayout_swipeView = 1;
        public static int[] AsymmetricCardView = {R.attr.cardBackgroundColor, R.attr.hasError, R.attr.leftBottomRadius, R.attr.leftTopRadius, R.attr.rightBottomRadius, R.attr.rightTopRadius, R.attr.totalRadius, R.attr.vertexStyle};
        public static int[] CollapsingToolbarEx = {R.attr.isToolbarPinned, R.attr.transitionId};
        public static int[] ProgressBar = {R.attr.progressBackColor};
        public static int[] ProgressView = {R.attr.backgroundActionColor, R.attr.backgroundLoadingColor, R.attr.progressColor};
        public static int[] Rotate3dAnimation = {R.attr.axis, R.attr.fromDegrees, R.attr.pivotX, R.attr.pivotY, R.attr.toDegrees};
        public static int[] SwipeLayout = {R.attr.actionView, R.attr.swipeView};
    }
}
