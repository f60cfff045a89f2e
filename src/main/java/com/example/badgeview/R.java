package com.example.badgeview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968734;
        public static final int fontProviderAuthority = 2130968736;
        public static final int fontProviderCerts = 2130968737;
        public static final int fontProviderFetchStrategy = 2130968738;
        public static final int fontProviderFetchTimeout = 2130968739;
        public static final int fontProviderPackage = 2130968740;
        public static final int fontProviderQuery = 2130968741;
        public static final int fontStyle = 2130968742;
        public static final int fontWeight = 2130968743;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099858;
        public static final int notification_icon_bg_color = 2131099859;
        public static final int notification_material_background_media_default_color = 2131099860;
        public static final int primary_text_default_material_dark = 2131099884;
        public static final int ripple_material_light = 2131099899;
        public static final int secondary_text_default_material_dark = 2131099907;
        public static final int secondary_text_default_material_light = 2131099908;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165288;
        public static final int compat_button_inset_vertical_material = 2131165289;
        public static final int compat_button_padding_horizontal_material = 2131165290;
        public static final int compat_button_padding_vertical_material = 2131165291;
        public static final int compat_control_corner_material = 2131165292;
        public static final int notification_action_icon_size = 2131165353;
        public static final int notification_action_text_size = 2131165354;
        public static final int notification_big_circle_margin = 2131165355;
        public static final int notification_content_margin_start = 2131165356;
        public static final int notification_large_icon_height = 2131165357;
        public static final int notification_large_icon_width = 2131165358;
        public static final int notification_main_column_padding_top = 2131165359;
        public static final int notification_media_narrow_margin = 2131165360;
        public static final int notification_right_icon_size = 2131165361;
        public static final int notification_right_side_padding_top = 2131165362;
        public static final int notification_small_icon_background_padding = 2131165363;
        public static final int notification_small_icon_size_as_large = 2131165364;
        public static final int notification_subtext_size = 2131165365;
        public static final int notification_top_pad = 2131165366;
        public static final int notification_top_pad_large_text = 2131165367;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230984;
        public static final int notification_bg = 2131230985;
        public static final int notification_bg_low = 2131230986;
        public static final int notification_bg_low_normal = 2131230987;
        public static final int notification_bg_low_pressed = 2131230988;
        public static final int notification_bg_normal = 2131230989;
        public static final int notification_bg_normal_pressed = 2131230990;
        public static final int notification_icon_background = 2131230991;
        public static final int notification_template_icon_bg = 2131230992;
        public static final int notification_template_icon_low_bg = 2131230993;
        public static final int notification_tile_bg = 2131230994;
        public static final int notify_panel_notification_icon_bg = 2131230995;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296275;
        public static final int action_container = 2131296283;
        public static final int action_divider = 2131296285;
        public static final int action_image = 2131296286;
        public static final int action_text = 2131296292;
        public static final int actions = 2131296293;
        public static final int async = 2131296306;
        public static final int blocking = 2131296310;
        public static final int cancel_action = 2131296395;
        public static final int chronometer = 2131296433;
        public static final int end_padder = 2131296478;
        public static final int forever = 2131296741;
        public static final int icon = 2131296774;
        public static final int icon_group = 2131296775;
        public static final int info = 2131296793;
        public static final int italic = 2131296795;
        public static final int line1 = 2131296882;
        public static final int line3 = 2131296884;
        public static final int media_actions = 2131296909;
        public static final int normal = 2131296918;
        public static final int notification_background = 2131296919;
        public static final int notification_main_column = 2131296920;
        public static final int notification_main_column_container = 2131296921;
        public static final int right_icon = 2131297011;
        public static final int right_side = 2131297012;
        public static final int status_bar_latest_event_content = 2131297103;
        public static final int text = 2131297124;
        public static final int text2 = 2131297125;
        public static final int time = 2131297137;
        public static final int title = 2131297138;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361801;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427611;
        public static final int notification_action_tombstone = 2131427612;
        public static final int notification_media_action = 2131427613;
        public static final int notification_media_cancel_action = 2131427614;
        public static final int notification_template_big_media = 2131427615;
        public static final int notification_template_big_media_custom = 2131427616;
        public static final int notification_template_big_media_narrow = 2131427617;
        public static final int notification_template_big_media_narrow_custom = 2131427618;
        public static final int notification_template_custom_big = 2131427619;
        public static final int notification_template_icon_group = 2131427620;
        public static final int notification_template_lines_media = 2131427621;
        public static final int notification_template_media = 2131427622;
        public static final int notification_template_media_custom = 2131427623;
        public static final int notification_template_part_chronometer = 2131427624;
        public static final int notification_template_part_time = 2131427625;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624212;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689742;
        public static final int TextAppearance_Compat_Notification_Info = 2131689743;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689744;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689745;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689746;
        public static final int TextAppearance_Compat_Notification_Media = 2131689747;
        public static final int TextAppearance_Compat_Notification_Time = 2131689748;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689749;
        public static final int TextAppearance_Compat_Notification_Title = 2131689750;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689751;
        public static final int Widget_Compat_NotificationActionContainer = 2131689868;
        public static final int Widget_Compat_NotificationActionText = 2131689869;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Attributes that can be used with a FontFamily.
         * <p>Includes the following declarations:</p>
         * <ul>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderAuthority com.example.badgeview:fontProviderAuthority}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderCerts com.example.badgeview:fontProviderCerts}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderFetchStrategy com.example.badgeview:fontProviderFetchStrategy}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderFetchTimeout com.example.badgeview:fontProviderFetchTimeout}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderPackage com.example.badgeview:fontProviderPackage}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamily_fontProviderQuery com.example.badgeview:fontProviderQuery}</li>
         * </ul>
         */
        public static final int[] FontFamily = { 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, };
        /**
         * Attributes that can be used with a FontFamilyFont.
         * <p>Includes the following declarations:</p>
         * <ul>
         * <li>{@link com.example.badgeview.R.styleable#FontFamilyFont_font com.example.badgeview:font}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamilyFont_fontStyle com.example.badgeview:fontStyle}</li>
         * <li>{@link com.example.badgeview.R.styleable#FontFamilyFont_fontWeight com.example.badgeview:fontWeight}</li>
         * </ul>
         */
        public static final int[] FontFamilyFont = { 2130968734, 2130968742, 2130968743, };

        private styleable() {
        }
    }
}
