package com.zx123.appname;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon = 2131165409;
        public static int splash = 2131165448;
        public static int splash_for_android11 = 2131165449;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int dcloud_permission_read_phone_state_message = 2131624206;
        public static int dcloud_permission_write_external_storage_message = 2131624207;
        public static int dcloud_privacy_prompt_accept_button_text = 2131624225;
        public static int dcloud_privacy_prompt_message = 2131624227;
        public static int dcloud_privacy_prompt_refuse_button_text = 2131624228;
        public static int dcloud_privacy_prompt_title = 2131624229;
        public static int dcloud_second_privacy_prompt_accept_button_text = 2131624236;
        public static int dcloud_second_privacy_prompt_message = 2131624237;
        public static int dcloud_second_privacy_prompt_refuse_button_text = 2131624238;
        public static int dcloud_second_privacy_prompt_title = 2131624239;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131689637;
        public static int DCloudActivityWithSPlashTheme = 2131689638;
        public static int DCloudSplashTheme = 2131689639;
        public static int DCloudTranslucentTheme = 2131689642;

        private style() {
        }
    }
}
