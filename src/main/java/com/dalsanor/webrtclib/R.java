package com.dalsanor.webrtclib;

public final class R {

    private R() {}

    public static final class drawable {

        private drawable() {}

        public static final int webrtc_cancel = 2131231854;
        public static final int webrtc_data_channel = 2131231855;
        public static final int webrtc_resolution = 2131231856;
        public static final int webrtc_wifi = 2131231857;
    }

    public static final class id {

        private id() {}

        public static final int remote_view_render = 2131362956;
    }

    public static final class layout {

        private layout() {}

        public static final int wr_activity_chat_single = 2131558783;
    }

    public static final class style {

        private style() {}

        public static final int Webrtc_AppTheme_NoActionBar = 2131952457;
    }
}
