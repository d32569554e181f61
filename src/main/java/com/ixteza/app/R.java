package com.ixteza.app;

public final class R {
    public static final class anim {
        public static final int com_mixpanel_android_fade_in=0x7f040000;
        public static final int com_mixpanel_android_fade_out=0x7f040001;
        public static final int com_mixpanel_android_slide_down=0x7f040002;
        public static final int slide_in_bottom=0x7f040003;
        public static final int slide_in_right=0x7f040004;
        public static final int slide_in_top=0x7f040005;
        public static final int slide_out_bottom=0x7f040006;
        public static final int slide_out_left=0x7f040007;
        public static final int slide_out_left_stub=0x7f040008;
        public static final int slide_out_top=0x7f040009;
    }
    public static final class attr {
        public static final int animationDuration = 0x7f010002;
        public static final int closedHandle = 0x7f010009;
        public static final int content = 0x7f010005;
        public static final int fontFamily = 0x7f010000;
        public static final int handle = 0x7f010004;
        public static final int linearFlying = 0x7f010006;
        public static final int openedHandle = 0x7f010008;
        public static final int position = 0x7f010003;
        public static final int typeface = 0x7f010001;
        public static final int weight = 0x7f010007;
    }
    public static final class array {
        public static final int info=0x7f050000;
    }
    public static final class bool {
        public static final int need_first_two_buttons_of_navigation_dialog=0x7f060000;
    }
    public static final class color {
        public static final int bg_onboarding=0x7f070000;
        public static final int com_mixpanel_android_selected=0x7f070001;
        public static final int facebook=0x7f070002;
        public static final int gray_line_dark=0x7f070003;
        public static final int gray_line_light=0x7f070004;
        public static final int list_divider=0x7f070005;
        public static final int list_footer_story=0x7f070006;
        public static final int list_footer_title=0x7f070007;
        public static final int list_gray_dark=0x7f070008;
        public static final int list_gray_light=0x7f070009;
        public static final int list_image_text_background=0x7f07000a;
        public static final int list_item_source=0x7f07000b;
        public static final int list_item_title=0x7f07000c;
        public static final int main=0x7f07000d;
        public static final int red_line=0x7f07000e;
        public static final int reviersport_red=0x7f07000f;
        public static final int twitter=0x7f070010;
    }
    public static final class dimen {
        public static final int avatar_corner=0x7f090000;
        public static final int cyan_button_side_margin=0x7f090001;
        public static final int divider_small=0x7f090002;
        public static final int list_divider_dash_height=0x7f090003;
        public static final int list_divider_dash_height_x2=0x7f090004;
        public static final int list_divider_dash_lenght=0x7f090005;
        public static final int list_divider_height=0x7f090006;
        public static final int list_footer_nachste_text_size=0x7f090007;
        public static final int list_footer_story_text_size=0x7f090008;
        public static final int list_item_bottom_padding=0x7f090009;
        public static final int list_item_side_margin_big=0x7f09000a;
        public static final int list_item_side_margin_small=0x7f09000b;
        public static final int list_item_side_margin_very_big=0x7f09000c;
        public static final int list_item_source_text_size=0x7f09000d;
        public static final int shake_width=0x7f09000e;
        public static final int view_author_height=0x7f09000f;
    }
    public static final class drawable {
        public static final int bernds=0x7f020000;
        public static final int bg_dark_gray_bottom=0x7f020001;
        public static final int bg_next_story=0x7f020002;
        public static final int bg_onboarding_bottom=0x7f020003;
        public static final int bg_onboarding_top=0x7f020004;
        public static final int bg_share_button=0x7f020005;
        public static final int btn_los_gehts=0x7f020006;
        public static final int btn_onboarding_weiter=0x7f020007;
        public static final int btn_onboarding_zuruck=0x7f020008;
        public static final int com_mixpanel_android_arrowleft=0x7f020009;
        public static final int com_mixpanel_android_arrowleft_faded=0x7f02000a;
        public static final int com_mixpanel_android_arrowleft_insets=0x7f02000b;
        public static final int com_mixpanel_android_arrowleft_states=0x7f02000c;
        public static final int com_mixpanel_android_arrowright=0x7f02000d;
        public static final int com_mixpanel_android_arrowright_faded=0x7f02000e;
        public static final int com_mixpanel_android_arrowright_insets=0x7f02000f;
        public static final int com_mixpanel_android_arrowright_states=0x7f020010;
        public static final int com_mixpanel_android_checkmark=0x7f020011;
        public static final int com_mixpanel_android_checkmark_states=0x7f020012;
        public static final int com_mixpanel_android_choice_first_states=0x7f020013;
        public static final int com_mixpanel_android_choice_last_states=0x7f020014;
        public static final int com_mixpanel_android_choice_middle_states=0x7f020015;
        public static final int com_mixpanel_android_close=0x7f020016;
        public static final int com_mixpanel_android_cta_button=0x7f020017;
        public static final int com_mixpanel_android_cta_button_highlight=0x7f020018;
        public static final int com_mixpanel_android_logo=0x7f020019;
        public static final int com_mixpanel_android_nocolor_list=0x7f02001a;
        public static final int com_mixpanel_android_rounded_bottom=0x7f02001b;
        public static final int com_mixpanel_android_rounded_bottom_selected=0x7f02001c;
        public static final int com_mixpanel_android_rounded_top=0x7f02001d;
        public static final int com_mixpanel_android_rounded_top_selected=0x7f02001e;
        public static final int com_mixpanel_android_square=0x7f02001f;
        public static final int com_mixpanel_android_square_dropshadow=0x7f020020;
        public static final int com_mixpanel_android_square_nodropshadow=0x7f020021;
        public static final int com_mixpanel_android_square_selected=0x7f020022;
        public static final int com_mixpanel_android_text_answer_border=0x7f020023;
        public static final int cover_shading=0x7f020024;
        public static final int ic_close=0x7f020025;
        public static final int ic_info=0x7f020026;
        public static final int ic_launcher=0x7f020027;
        public static final int ic_logos=0x7f020028;
        public static final int ic_menu=0x7f020029;
        public static final int ic_naechste=0x7f02002a;
        public static final int ic_onboard_bottom_story=0x7f02002b;
        public static final int ic_onboarding_funnel=0x7f02002c;
        public static final int ic_story_share=0x7f02002d;
        public static final int logo_splashscreen=0x7f02002e;
        public static final int nissan=0x7f02002f;
        public static final int share_android=0x7f020030;
        public static final int shoes_and_grass=0x7f020031;
        public static final int view_update_neu_bg=0x7f020032;
    }
    public static final class id {
        public static final int actualPage=0x7f080017;
        public static final int ampersand=0x7f080020;
        public static final int author=0x7f080033;
        public static final int avatar=0x7f080039;
        public static final int bottom=0x7f080001;
        public static final int closeMenu=0x7f08001b;
        public static final int com_mixpanel_android_activity_survey_id=0x7f08000b;
        public static final int com_mixpanel_android_button_exit=0x7f080010;
        public static final int com_mixpanel_android_button_exit_wrapper=0x7f080005;
        public static final int com_mixpanel_android_button_next=0x7f08000e;
        public static final int com_mixpanel_android_button_previous=0x7f08000c;
        public static final int com_mixpanel_android_multiple_choice_answer_text=0x7f080011;
        public static final int com_mixpanel_android_notification_bottom_wrapper=0x7f080006;
        public static final int com_mixpanel_android_notification_button=0x7f080009;
        public static final int com_mixpanel_android_notification_gradient=0x7f080004;
        public static final int com_mixpanel_android_notification_image=0x7f08000a;
        public static final int com_mixpanel_android_notification_subtext=0x7f080008;
        public static final int com_mixpanel_android_notification_title=0x7f080007;
        public static final int com_mixpanel_android_progress_text=0x7f08000d;
        public static final int com_mixpanel_android_question_card_holder=0x7f08000f;
        public static final int goAway=0x7f080014;
        public static final int grass=0x7f080022;
        public static final int image=0x7f08002e;
        public static final int info=0x7f08001c;
        public static final int item_abstract=0x7f08002a;
        public static final int item_image=0x7f080027;
        public static final int item_quote=0x7f080038;
        public static final int item_quote_person=0x7f080036;
        public static final int item_quote_person_handle=0x7f080037;
        public static final int item_quote_person_image=0x7f080035;
        public static final int item_source_name=0x7f080028;
        public static final int item_title=0x7f080029;
        public static final int left=0x7f080002;
        public static final int logo=0x7f080021;
        public static final int logos=0x7f080023;
        public static final int menuButton=0x7f080019;
        public static final int name=0x7f08003a;
        public static final int navigationList=0x7f08001d;
        public static final int nextPage=0x7f080012;
        public static final int nextStory=0x7f08002c;
        public static final int nextStoryLabel=0x7f08002b;
        public static final int nextStoryTitle=0x7f08002d;
        public static final int onboardingContainer=0x7f08001e;
        public static final int pager=0x7f080015;
        public static final int pagerIndicator=0x7f080016;
        public static final int position=0x7f080034;
        public static final int powered_by=0x7f080024;
        public static final int progress=0x7f08001a;
        public static final int right=0x7f080003;
        public static final int shadow=0x7f08002f;
        public static final int shareStory=0x7f080032;
        public static final int sharing=0x7f080026;
        public static final int strangeMessage=0x7f080030;
        public static final int subtitle=0x7f080031;
        public static final int text=0x7f080013;
        public static final int title=0x7f080025;
        public static final int top=0x7f080000;
        public static final int topImageContainer=0x7f08001f;
        public static final int totalPages=0x7f080018;
    }
    public static final class integer {
        public static final int gone=0x7f0a0000;
        public static final int share_story_btn_visibility=0x7f0a0001;
        public static final int visible=0x7f0a0002;
    }
    public static final class layout {
        public static final int com_mixpanel_android_activity_notification_full=0x7f030000;
        public static final int com_mixpanel_android_activity_notification_mini=0x7f030001;
        public static final int com_mixpanel_android_activity_survey=0x7f030002;
        public static final int com_mixpanel_android_first_choice_answer=0x7f030003;
        public static final int com_mixpanel_android_last_choice_answer=0x7f030004;
        public static final int com_mixpanel_android_middle_choice_answer=0x7f030005;
        public static final int com_mixpanel_android_question_card=0x7f030006;
        public static final int fragment_bottom_onboarding=0x7f030007;
        public static final int fragment_main=0x7f030008;
        public static final int fragment_navigation=0x7f030009;
        public static final int fragment_onboarding=0x7f03000a;
        public static final int fragment_splash=0x7f03000b;
        public static final int fragment_text=0x7f03000c;
        public static final int fragment_top_onboarding=0x7f03000d;
        public static final int inline_sharing=0x7f03000e;
        public static final int list_article=0x7f03000f;
        public static final int list_footer=0x7f030010;
        public static final int list_header=0x7f030011;
        public static final int list_image=0x7f030012;
        public static final int list_navigation=0x7f030013;
        public static final int list_quote=0x7f030014;
        public static final int page_main=0x7f030015;
        public static final int view_author=0x7f030016;
        public static final int view_update_flag=0x7f030017;
    }
    public static final class string {
        public static final int ampersand=0x7f0b0000;
        public static final int app_name=0x7f0b0001;
        public static final int arial_italic=0x7f0b0002;
        public static final int arial_regular=0x7f0b0003;
        public static final int aus_facebook=0x7f0b0004;
        public static final int aus_twitter=0x7f0b0005;
        public static final int cancel=0x7f0b0006;
        public static final int com_crashlytics_android_build_id=0x7f0b0007;
        public static final int com_mixpanel_android_close=0x7f0b0008;
        public static final int com_mixpanel_android_done=0x7f0b0009;
        public static final int com_mixpanel_android_exit=0x7f0b000a;
        public static final int com_mixpanel_android_logo=0x7f0b000b;
        public static final int com_mixpanel_android_next=0x7f0b000c;
        public static final int com_mixpanel_android_notification_image=0x7f0b000d;
        public static final int com_mixpanel_android_previous=0x7f0b000e;
        public static final int contact_subject=0x7f0b000f;
        public static final int contact_text=0x7f0b0010;
        public static final int contact_to=0x7f0b0011;
        public static final int data_url=0x7f0b0012;
        public static final int datenschutzerklarung=0x7f0b0013;
        public static final int datenschutzerklarung_text=0x7f0b0014;
        public static final int datenschutzerklarung_title=0x7f0b0015;
        public static final int day_1=0x7f0b0016;
        public static final int days=0x7f0b0017;
        public static final int font_cover_subtitle=0x7f0b0018;
        public static final int font_cover_teilen=0x7f0b0019;
        public static final int font_cover_title=0x7f0b001a;
        public static final int font_cover_vor=0x7f0b001b;
        public static final int font_default=0x7f0b001c;
        public static final int font_footer_label=0x7f0b001d;
        public static final int font_footer_title=0x7f0b001e;
        public static final int font_item_article_abstract=0x7f0b001f;
        public static final int font_item_article_source=0x7f0b0020;
        public static final int font_item_article_title=0x7f0b0021;
        public static final int font_item_image_text=0x7f0b0022;
        public static final int font_item_quote_actually_quote=0x7f0b0023;
        public static final int font_item_quote_name=0x7f0b0024;
        public static final int font_item_quote_nickname=0x7f0b0025;
        public static final int font_item_quote_source=0x7f0b0026;
        public static final int font_navigation_stories=0x7f0b0027;
        public static final int font_navigation_subtitle=0x7f0b0028;
        public static final int font_navigation_title=0x7f0b0029;
        public static final int font_onboarding_und_machen=0x7f0b002a;
        public static final int font_onboarding_willkommen=0x7f0b002b;
        public static final int font_onboarding_wir_finden=0x7f0b002c;
        public static final int font_page_counter_actual=0x7f0b002d;
        public static final int font_page_counter_total=0x7f0b002e;
        public static final int font_text_content=0x7f0b002f;
        public static final int font_text_title=0x7f0b0030;
        public static final int hour_1=0x7f0b0031;
        public static final int hours=0x7f0b0032;
        public static final int impressum=0x7f0b0033;
        public static final int impressum_text=0x7f0b0034;
        public static final int impressum_title=0x7f0b0035;
        public static final int kontakt=0x7f0b0036;
        public static final int magra_bold=0x7f0b0037;
        public static final int magra_regular=0x7f0b0038;
        public static final int minute_1=0x7f0b0039;
        public static final int minutes=0x7f0b003a;
        public static final int neue_story=0x7f0b003b;
        public static final int next_story=0x7f0b003c;
        public static final int onboarding_und_machen=0x7f0b003d;
        public static final int onboarding_willkommen=0x7f0b003e;
        public static final int onboarding_wir_finden=0x7f0b003f;
        public static final int powered_by=0x7f0b0040;
        public static final int presents=0x7f0b0041;
        public static final int slash=0x7f0b0042;
        public static final int stories=0x7f0b0043;
        public static final int teilen=0x7f0b0044;
        public static final int tour=0x7f0b0045;
        public static final int vor_pattern=0x7f0b0046;
    }
    public static final class style {
        public static final int AppTheme=0x7f0c0000;
        public static final int com_mixpanel_android_SurveyActivityAnimation=0x7f0c0001;
        public static final int com_mixpanel_android_SurveyActivityTheme=0x7f0c0002;
    }
    public static final class styleable {
        public static final int[] CustomFontTextView = {
            0x7f010001
        };
        /**
         * Offset of {@link com.ixteza.app.R.attr#typeface} in the {@link #CustomFontTextView} array.
         */
        public static final int CustomFontTextView_typeface = 0;
        /**
         * Attributes that can be used with a Panel.
         * @see #Panel_animationDuration
         * @see #Panel_closedHandle
         * @see #Panel_content
         * @see #Panel_handle
         * @see #Panel_linearFlying
         * @see #Panel_openedHandle
         * @see #Panel_position
         * @see #Panel_weight
         */
        public static final int[] Panel = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#animationDuration}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_animationDuration = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#closedHandle}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_closedHandle = 7;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#content}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_content = 3;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#handle}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_handle = 2;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#linearFlying}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_linearFlying = 4;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#openedHandle}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_openedHandle = 6;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#position}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_position = 1;
        /**
         * <p>This symbol is the offset where the {@link com.ixteza.app.R.attr#weight}
         * attribute's value can be found in the {@link #Panel} array.
         */
        public static final int Panel_weight = 5;
    }
}
