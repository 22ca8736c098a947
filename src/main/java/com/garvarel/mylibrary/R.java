package com.garvarel.mylibrary;

public final class R {
    private R() {}

    public static final class color {

        public static final int color_90000000 = 0x7f06006f;

        private color() {}
    }

    public static final class id {

        public static final int btn_person_add = 0x7f0a00f1;

        public static final int iv_back = 0x7f0a0292;

        public static final int iv_right_icon = 0x7f0a02c3;

        public static final int layout_person_empty = 0x7f0a02ed;

        public static final int lottie = 0x7f0a0353;

        public static final int msg_login_refresh = 0x7f0a03b9;

        public static final int toolbar = 0x7f0a057a;

        public static final int tv_right_shape = 0x7f0a0632;

        public static final int tv_right_shape2 = 0x7f0a0633;

        public static final int tv_right_text = 0x7f0a0634;

        public static final int tv_title = 0x7f0a0675;

        public static final int v_line = 0x7f0a06b1;

        private id() {}
    }

    public static final class layout {

        public static final int dialog_loading = 0x7f0d009a;

        public static final int refresh_header = 0x7f0d0160;

        private layout() {}
    }

    public static final class raw {

        public static final int loading = 0x7f110000;

        public static final int refresh = 0x7f110002;

        private raw() {}
    }

    public static final class style {

        public static final int CommentDialogStyle = 0x7f130134;

        private style() {}
    }
}
