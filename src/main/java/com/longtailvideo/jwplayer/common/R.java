package com.longtailvideo.jwplayer.common;

public final class R {
   private R() {}

   public static final class attr {
      public static final int jw_autostart = 2130968893;
      public static final int jw_captions_backgroundColor = 2130968894;
      public static final int jw_captions_backgroundOpacity = 2130968895;
      public static final int jw_captions_color = 2130968896;
      public static final int jw_captions_edgeStyle = 2130968897;
      public static final int jw_captions_fontFamily = 2130968898;
      public static final int jw_captions_fontOpacity = 2130968899;
      public static final int jw_captions_fontSize = 2130968900;
      public static final int jw_captions_windowColor = 2130968901;
      public static final int jw_captions_windowOpacity = 2130968902;
      public static final int jw_controls = 2130968903;
      public static final int jw_file = 2130968904;
      public static final int jw_image = 2130968905;
      public static final int jw_logo_file = 2130968906;
      public static final int jw_logo_hide = 2130968907;
      public static final int jw_logo_link = 2130968908;
      public static final int jw_logo_margin = 2130968909;
      public static final int jw_logo_position = 2130968910;
      public static final int jw_mute = 2130968911;
      public static final int jw_preload = 2130968912;
      public static final int jw_related_autoplayMessage = 2130968913;
      public static final int jw_related_autoplayTimer = 2130968914;
      public static final int jw_related_file = 2130968915;
      public static final int jw_related_heading = 2130968916;
      public static final int jw_related_onComplete = 2130968917;
      public static final int jw_repeat = 2130968918;
      public static final int jw_skin_active = 2130968919;
      public static final int jw_skin_background = 2130968920;
      public static final int jw_skin_inactive = 2130968921;
      public static final int jw_skin_name = 2130968922;
      public static final int jw_skin_url = 2130968923;
      public static final int jw_stretching = 2130968924;
      public static final int jw_time_slider_above = 2130968925;

      private attr() {}
   }

   public static final class string {
      public static final int invalid_key_edition = 2131820879;
      public static final int jw_error_cast_loading_failed = 2131820882;
      public static final int jw_error_cast_loading_failed_no_connection = 2131820883;
      public static final int jw_error_cast_loading_failed_with_status_code = 2131820884;
      public static final int jw_error_cast_media_format_unsupported = 2131820885;
      public static final int jw_error_decoder_initialization_exception = 2131820886;
      public static final int jw_error_http_data_source_exception = 2131820887;
      public static final int jw_error_illegal_argument_exception = 2131820888;
      public static final int jw_error_invalid_response_code_exception = 2131820889;
      public static final int jw_error_io_exception = 2131820890;
      public static final int jw_error_unrecognized_input_format_exception = 2131820891;
      public static final int license_contains_expiration = 2131820896;
      public static final int license_edition_not_valid_for_player = 2131820897;
      public static final int license_error = 2131820898;
      public static final int license_has_expired = 2131820899;
      public static final int segmentation_log_tag = 2131821035;

      private string() {}
   }

   public static final class styleable {
      public static final int[] JWPlayerView = new int[]{2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925};
      public static final int JWPlayerView_jw_autostart = 0;
      public static final int JWPlayerView_jw_captions_backgroundColor = 1;
      public static final int JWPlayerView_jw_captions_backgroundOpacity = 2;
      public static final int JWPlayerView_jw_captions_color = 3;
      public static final int JWPlayerView_jw_captions_edgeStyle = 4;
      public static final int JWPlayerView_jw_captions_fontFamily = 5;
      public static final int JWPlayerView_jw_captions_fontOpacity = 6;
      public static final int JWPlayerView_jw_captions_fontSize = 7;
      public static final int JWPlayerView_jw_captions_windowColor = 8;
      public static final int JWPlayerView_jw_captions_windowOpacity = 9;
      public static final int JWPlayerView_jw_controls = 10;
      public static final int JWPlayerView_jw_file = 11;
      public static final int JWPlayerView_jw_image = 12;
      public static final int JWPlayerView_jw_logo_file = 13;
      public static final int JWPlayerView_jw_logo_hide = 14;
      public static final int JWPlayerView_jw_logo_link = 15;
      public static final int JWPlayerView_jw_logo_margin = 16;
      public static final int JWPlayerView_jw_logo_position = 17;
      public static final int JWPlayerView_jw_mute = 18;
      public static final int JWPlayerView_jw_preload = 19;
      public static final int JWPlayerView_jw_related_autoplayMessage = 20;
      public static final int JWPlayerView_jw_related_autoplayTimer = 21;
      public static final int JWPlayerView_jw_related_file = 22;
      public static final int JWPlayerView_jw_related_heading = 23;
      public static final int JWPlayerView_jw_related_onComplete = 24;
      public static final int JWPlayerView_jw_repeat = 25;
      public static final int JWPlayerView_jw_skin_active = 26;
      public static final int JWPlayerView_jw_skin_background = 27;
      public static final int JWPlayerView_jw_skin_inactive = 28;
      public static final int JWPlayerView_jw_skin_name = 29;
      public static final int JWPlayerView_jw_skin_url = 30;
      public static final int JWPlayerView_jw_stretching = 31;
      public static final int JWPlayerView_jw_time_slider_above = 32;

      private styleable() {}
   }
}
