package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 2130968657;

    public static int font = 2130969262;

    public static int fontProviderAuthority = 2130969264;

    public static int fontProviderCerts = 2130969265;

    public static int fontProviderFetchStrategy = 2130969267;

    public static int fontProviderFetchTimeout = 2130969268;

    public static int fontProviderPackage = 2130969269;

    public static int fontProviderQuery = 2130969270;

    public static int fontStyle = 2130969272;

    public static int fontVariationSettings = 2130969273;

    public static int fontWeight = 2130969274;

    public static int ttcIndex = 2130970433;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131100483;

    public static int notification_icon_bg_color = 2131100484;

    public static int ripple_material_light = 2131100546;

    public static int secondary_text_default_material_light = 2131100548;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165281;

    public static int compat_button_inset_vertical_material = 2131165282;

    public static int compat_button_padding_horizontal_material = 2131165283;

    public static int compat_button_padding_vertical_material = 2131165284;

    public static int compat_control_corner_material = 2131165285;

    public static int compat_notification_large_icon_max_height = 2131165286;

    public static int compat_notification_large_icon_max_width = 2131165287;

    public static int notification_action_icon_size = 2131166205;

    public static int notification_action_text_size = 2131166206;

    public static int notification_big_circle_margin = 2131166207;

    public static int notification_content_margin_start = 2131166208;

    public static int notification_large_icon_height = 2131166209;

    public static int notification_large_icon_width = 2131166210;

    public static int notification_main_column_padding_top = 2131166211;

    public static int notification_media_narrow_margin = 2131166212;

    public static int notification_right_icon_size = 2131166213;

    public static int notification_right_side_padding_top = 2131166214;

    public static int notification_small_icon_background_padding = 2131166215;

    public static int notification_small_icon_size_as_large = 2131166216;

    public static int notification_subtext_size = 2131166217;

    public static int notification_top_pad = 2131166218;

    public static int notification_top_pad_large_text = 2131166219;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131231816;

    public static int notification_bg = 2131231817;

    public static int notification_bg_low = 2131231818;

    public static int notification_bg_low_normal = 2131231819;

    public static int notification_bg_low_pressed = 2131231820;

    public static int notification_bg_normal = 2131231821;

    public static int notification_bg_normal_pressed = 2131231822;

    public static int notification_icon_background = 2131231823;

    public static int notification_template_icon_bg = 2131231825;

    public static int notification_template_icon_low_bg = 2131231826;

    public static int notification_tile_bg = 2131231827;

    public static int notify_panel_notification_icon_bg = 2131231828;
  }

  public static final class id {
    private id() {}

    public static int action_container = 2131361858;

    public static int action_divider = 2131361860;

    public static int action_image = 2131361861;

    public static int action_text = 2131361867;

    public static int actions = 2131361868;

    public static int async = 2131361920;

    public static int blocking = 2131361945;

    public static int chronometer = 2131362018;

    public static int forever = 2131362162;

    public static int icon = 2131362199;

    public static int icon_group = 2131362200;

    public static int info = 2131362222;

    public static int italic = 2131362226;

    public static int line1 = 2131362927;

    public static int line3 = 2131362928;

    public static int normal = 2131363041;

    public static int notification_background = 2131363044;

    public static int notification_main_column = 2131363045;

    public static int notification_main_column_container = 2131363046;

    public static int right_icon = 2131363161;

    public static int right_side = 2131363165;

    public static int tag_transition_group = 2131363331;

    public static int tag_unhandled_key_event_manager = 2131363332;

    public static int tag_unhandled_key_listeners = 2131363333;

    public static int text = 2131363337;

    public static int text2 = 2131363338;

    public static int time = 2131363359;

    public static int title = 2131363360;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131427396;
  }

  public static final class layout {
    private layout() {}

    public static int notification_action = 2131558877;

    public static int notification_action_tombstone = 2131558878;

    public static int notification_template_custom_big = 2131558885;

    public static int notification_template_icon_group = 2131558886;

    public static int notification_template_part_chronometer = 2131558890;

    public static int notification_template_part_time = 2131558891;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131886763;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2131952182;

    public static int TextAppearance_Compat_Notification_Info = 2131952183;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952185;

    public static int TextAppearance_Compat_Notification_Time = 2131952188;

    public static int TextAppearance_Compat_Notification_Title = 2131952190;

    public static int Widget_Compat_NotificationActionContainer = 2131952559;

    public static int Widget_Compat_NotificationActionText = 2131952560;
  }

  public static final class styleable {
    private styleable() {}

    public static int ColorStateListItem_alpha = 3;

    public static int[] ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968657, 2130969488};

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969262, 2130969272, 2130969273, 2130969274, 2130970433};

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamily = new int[] {2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271};

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = new int[] {16843173, 16844052};

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  }
}
