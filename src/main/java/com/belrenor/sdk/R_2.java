/*
 * Gives Android resource names fixed integer values, grouped by resource kind into eight nested
 * holder classes: color, drawable, id, style, string, xml, layout and dimen. Every field is a
 * public static int that other code reads by qualified name, such as R_2.layout.sdm_confirm, and
 * nothing is computed beyond the literal assigned when a holder is initialized. Within each holder
 * the fields are listed in name order and their values rise by exactly one per field, so each
 * holder fills its own unbroken block of integers. The only value outside its block is
 * id.view_main.
 */
package com.belrenor.sdk;

/**
 * Being final with a private constructor, the outer class can be neither instantiated nor
 * subclassed, so every value is reached through a nested holder's static field. Java initializes
 * each nested holder on its own, on first access to one of its static fields, so reading
 * R_2.string.sdm_btn_open initializes only the string holder and assigns none of the other
 * holders' fields.
 */
public final class R_2
{
    /**
     * Blocks creation from outside; the class has no instance members, so an instance would carry
     * no data.
     */
    private R_2() {
    }
    
    /**
     * Holds 21 color values running from 2131099860 to 2131099880 with no gaps. The fields are
     * static but not final, so they are not compile-time constants: they cannot serve as case
     * labels in a switch, and the compiler does not copy their literals into the classes that read
     * them. Every read fetches the field's current value at run time, so an assignment to one of
     * these fields is seen by every later reader.
     */
    public static final class color
    {
        /**
         * The hex-like text after sdm_color_ is only part of the field name and plays no part in
         * any computation. The field's value is the literal assigned here, 2131099860, the start
         * of the color block.
         */
        public static int sdm_color_40000000 = 2131099860;
        public static int sdm_color_73000000 = 2131099861;
        public static int sdm_color_99000000 = 2131099862;
        /**
         * Under name order this comes straight after sdm_color_99000000, because the shorter name
         * sorts after the longer one at the first differing character. Its value, 2131099863, is
         * that field's 2131099862 plus one, which keeps the block contiguous.
         */
        public static int sdm_color_999999 = 2131099863;
        public static int sdm_color_cccccc = 2131099864;
        /**
         * The confirm-dialog colors sit inside the sdm_color_ run in name order.
         * sdm_color_confirm_dialog_continue at 2131099865 and sdm_color_confirm_dialog_line at
         * 2131099866 differ by one, like every neighbouring pair in this holder.
         */
        public static int sdm_color_confirm_dialog_continue = 2131099865;
        public static int sdm_color_confirm_dialog_line = 2131099866;
        public static int sdm_color_cta_text = 2131099867;
        public static int sdm_color_d9ffffff = 2131099868;
        public static int sdm_color_ff000000 = 2131099869;
        /**
         * The two red-packet colors are separate fields with adjacent values, 2131099870 and
         * 2131099871. Code that needs either one must name it, because neither value is derived
         * from the other.
         */
        public static int sdm_color_red_packet_glod = 2131099870;
        public static int sdm_color_red_packet_glod2 = 2131099871;
        public static int sdm_color_reload_button = 2131099872;
        public static int sdm_color_spread = 2131099873;
        /**
         * The holder also contains names without the sdm_color_ prefix, so which holder a field
         * belongs to follows from where it is nested, not from how it is named. This field
         * continues the same block: sdm_color_spread ends at 2131099873, and this one takes
         * 2131099874.
         */
        public static int sdm_confirm_dialog_0244e5 = 2131099874;
        public static int sdm_confirm_dialog_cccccc = 2131099875;
        public static int sdm_confirm_dialog_d8d8d8 = 2131099876;
        public static int sdm_confirm_dialog_d9000000 = 2131099877;
        /**
         * The dialog and splash background colors keep the block going at 2131099878 and
         * 2131099879. The spelling of the name is used exactly as it stands, since lookups go by
         * the exact field name.
         */
        public static int sdm_dailog_background_color = 2131099878;
        public static int sdm_splash_background_color = 2131099879;
        /**
         * Closes the color block at 2131099880, which is 2131099860 plus 20 for the 21st field.
         */
        public static int sdm_splash_cta_color_single = 2131099880;
        
        /**
         * Keeps the holder from being instantiated, like every other holder here; it exists only
         * to group static fields.
         */
        private color() {
        }
    }
    
    /**
     * Holds 141 drawable values from 2131231310 to 2131231450, one per field, in name order.
     * Several names here also appear in the id or layout holders with different values, so a bare
     * name is ambiguous and must always be qualified by its holder.
     */
    public static final class drawable
    {
        /**
         * The six sdm_browser_ icons take the first six drawable values, 2131231310 through
         * 2131231315, in name order: close, left, refresh, right, unleft, unright.
         */
        public static int sdm_browser_close_icon = 2131231310;
        public static int sdm_browser_left_icon = 2131231311;
        public static int sdm_browser_refresh_icon = 2131231312;
        public static int sdm_browser_right_icon = 2131231313;
        /**
         * sdm_browser_unleft_icon (2131231314) and sdm_browser_left_icon (2131231311) are distinct
         * values three apart, not derived from each other, so code that switches between them must
         * read both fields.
         */
        public static int sdm_browser_unleft_icon = 2131231314;
        public static int sdm_browser_unright_icon = 2131231315;
        /**
         * The confirm-dialog button drawable is 2131231316. It is a different value from every
         * confirm-dialog entry in the color, id and string holders, even where the names share a
         * prefix.
         */
        public static int sdm_confirm_dialog_btn_cta = 2131231316;
        public static int sdm_core_blue_corner_button_bg = 2131231317;
        public static int sdm_core_icon_close = 2131231318;
        public static int sdm_core_loading = 2131231319;
        public static int sdm_core_warn_icon = 2131231320;
        /**
         * The interaction arrows and gesture drawables run 2131231321 through 2131231328. Their
         * order comes from the names, so the horizontal arrow precedes the up arrow and the
         * vertical arrow comes after both.
         */
        public static int sdm_interaction_arrow_hor = 2131231321;
        public static int sdm_interaction_arrow_up = 2131231322;
        public static int sdm_interaction_arrow_vert = 2131231323;
        public static int sdm_interaction_gesture = 2131231324;
        public static int sdm_interaction_swipe_tv_bg = 2131231325;
        public static int sdm_interaction_twist_icon = 2131231326;
        public static int sdm_interaction_twist_left_arrow = 2131231327;
        public static int sdm_interaction_twist_right_arrow = 2131231328;
        /**
         * drawable.sdm_myoffer_ad_logo is 2131231329, while id.sdm_myoffer_ad_logo is 2131297711.
         * The same name in two holders gives two unrelated values, so the holder prefix decides
         * which one is read.
         */
        public static int sdm_myoffer_ad_logo = 2131231329;
        /**
         * The _default variant is its own field at 2131231330, one past sdm_myoffer_ad_logo. A
         * lookup that falls back to it needs both names.
         */
        public static int sdm_myoffer_ad_logo_default = 2131231330;
        public static int sdm_myoffer_arrow_down_v2 = 2131231331;
        public static int sdm_myoffer_arrow_up = 2131231332;
        /**
         * drawable.sdm_myoffer_banner_close (2131231333) and id.sdm_myoffer_banner_close
         * (2131297721) share a name but not a value; swapping the holder prefix silently changes
         * which integer is used.
         */
        public static int sdm_myoffer_banner_close = 2131231333;
        public static int sdm_myoffer_base_close_icon = 2131231334;
        public static int sdm_myoffer_base_skip_icon = 2131231335;
        public static int sdm_myoffer_bg_ambience_border = 2131231336;
        public static int sdm_myoffer_bg_banner = 2131231337;
        public static int sdm_myoffer_bg_banner_ad_choice = 2131231338;
        public static int sdm_myoffer_bg_banner_native = 2131231339;
        public static int sdm_myoffer_bg_bottom_banner = 2131231340;
        public static int sdm_myoffer_bg_btn_cta_banner = 2131231341;
        /**
         * Suffixes such as _radius_24 are part of the name only. The value is 2131231342, one
         * after the plain sdm_myoffer_bg_btn_cta_banner.
         */
        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131231342;
        public static int sdm_myoffer_bg_btn_player_action_36 = 2131231343;
        public static int sdm_myoffer_bg_button_radius_12 = 2131231344;
        public static int sdm_myoffer_bg_button_round_border_white = 2131231345;
        public static int sdm_myoffer_bg_circle_white = 2131231346;
        /**
         * The feedback drawables occupy 2131231347 through 2131231356. Under name order each base
         * name comes directly before its _normal and _pressed variants, for example submit at
         * 2131231349, submit_normal at 2131231350 and submit_pressed at 2131231351.
         */
        public static int sdm_myoffer_bg_feedback_button = 2131231347;
        public static int sdm_myoffer_bg_feedback_dialog = 2131231348;
        public static int sdm_myoffer_bg_feedback_submit = 2131231349;
        public static int sdm_myoffer_bg_feedback_submit_normal = 2131231350;
        public static int sdm_myoffer_bg_feedback_submit_pressed = 2131231351;
        public static int sdm_myoffer_bg_feedback_textview = 2131231352;
        public static int sdm_myoffer_bg_feedback_textview_color = 2131231353;
        public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131231354;
        public static int sdm_myoffer_bg_feedback_textview_normal = 2131231355;
        public static int sdm_myoffer_bg_feedback_textview_pressed = 2131231356;
        public static int sdm_myoffer_bg_red_radius_4 = 2131231357;
        public static int sdm_myoffer_bg_rv_double_retention_card = 2131231358;
        public static int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131231359;
        /**
         * drawable.sdm_myoffer_bg_shake_border_thumb (2131231360) is distinct from
         * layout.sdm_myoffer_shake_border_thumb (2131493347); the names differ by the bg_ part and
         * the holders differ as well.
         */
        public static int sdm_myoffer_bg_shake_border_thumb = 2131231360;
        public static int sdm_myoffer_bg_shake_native_border_thumb = 2131231361;
        public static int sdm_myoffer_bg_shake_thumb_hint = 2131231362;
        public static int sdm_myoffer_bg_single_pic_splash_shake = 2131231363;
        public static int sdm_myoffer_bg_splash_bottom = 2131231364;
        public static int sdm_myoffer_bg_splash_card_bottom = 2131231365;
        public static int sdm_myoffer_bg_splash_card_cta = 2131231366;
        public static int sdm_myoffer_bg_splash_card_top = 2131231367;
        public static int sdm_myoffer_bg_splash_enter_immediately = 2131231368;
        public static int sdm_myoffer_bg_white_radius_14 = 2131231369;
        public static int sdm_myoffer_bubble_vibration_fallback_icon = 2131231370;
        public static int sdm_myoffer_close_icon = 2131231371;
        public static int sdm_myoffer_dash_white_line = 2131231372;
        public static int sdm_myoffer_feedback_dialog_close = 2131231373;
        public static int sdm_myoffer_feedback_icon = 2131231374;
        public static int sdm_myoffer_finger_white_v1 = 2131231375;
        /**
         * The g2c drawables run from 2131231376 to 2131231392. Several of them, including
         * fullori_bg, fullori_finger, gift_chop, slide_finger and white_line, have namesakes in
         * the id holder with unrelated values, for example id.sdm_myoffer_g2c_fullori_bg at
         * 2131297789.
         */
        public static int sdm_myoffer_g2c_fullori_bg = 2131231376;
        public static int sdm_myoffer_g2c_fullori_corner_bg = 2131231377;
        public static int sdm_myoffer_g2c_fullori_finger = 2131231378;
        public static int sdm_myoffer_g2c_gesture_arrow = 2131231379;
        public static int sdm_myoffer_g2c_gesture_bg = 2131231380;
        public static int sdm_myoffer_g2c_gift_chop = 2131231381;
        public static int sdm_myoffer_g2c_jump_confirm_bg = 2131231382;
        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131231383;
        public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131231384;
        public static int sdm_myoffer_g2c_lucky_bag_mask = 2131231385;
        public static int sdm_myoffer_g2c_question_dialog_bg = 2131231386;
        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131231387;
        public static int sdm_myoffer_g2c_seek_bar_bg = 2131231388;
        public static int sdm_myoffer_g2c_slide_finger = 2131231389;
        /**
         * sdm_myoffer_g2c_white_line (2131231390) and sdm_myoffer_g2c_white_line_2 (2131231391)
         * are neighbours by name order and value. No _1 field exists, so the unsuffixed name is
         * the first of the pair.
         */
        public static int sdm_myoffer_g2c_white_line = 2131231390;
        public static int sdm_myoffer_g2c_white_line_2 = 2131231391;
        public static int sdm_myoffer_g2c_white_point = 2131231392;
        public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131231393;
        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131231394;
        public static int sdm_myoffer_icon_close_with_border = 2131231395;
        public static int sdm_myoffer_icon_red_packet = 2131231396;
        public static int sdm_myoffer_invalid_button_shape = 2131231397;
        public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131231398;
        public static int sdm_myoffer_left_white_arrow = 2131231399;
        public static int sdm_myoffer_letter_bottom = 2131231400;
        /**
         * drawable.sdm_myoffer_loading is 2131231401. The id holder has no field of this exact
         * name; its nearest name is sdm_myoffer_loading_id at 2131297849.
         */
        public static int sdm_myoffer_loading = 2131231401;
        public static int sdm_myoffer_mask_half_shadow_bg = 2131231402;
        public static int sdm_myoffer_native_bg_desc = 2131231403;
        public static int sdm_myoffer_open_icon_gold = 2131231404;
        public static int sdm_myoffer_panel_textview_2 = 2131231405;
        public static int sdm_myoffer_panel_textview_banner = 2131231406;
        /**
         * The three player-state drawables fail, replay and resume take 2131231407, 2131231408 and
         * 2131231409 in name order.
         */
        public static int sdm_myoffer_player_fail = 2131231407;
        public static int sdm_myoffer_player_replay = 2131231408;
        public static int sdm_myoffer_player_resume = 2131231409;
        public static int sdm_myoffer_red_packet_bottom_half = 2131231410;
        public static int sdm_myoffer_red_packet_cta_button = 2131231411;
        public static int sdm_myoffer_red_packet_ec_bottom = 2131231412;
        public static int sdm_myoffer_red_packet_ec_icon = 2131231413;
        /**
         * The six red-packet frames are consecutive, 2131231414 to 2131231419, so at present
         * frameN equals 2131231413 plus N; for example frame4 is 2131231413 + 4 = 2131231417. Code
         * that steps through them by arithmetic rather than by field name depends on both this
         * adjacency and on none of the non-final fields being reassigned.
         */
        public static int sdm_myoffer_red_packet_frame1 = 2131231414;
        public static int sdm_myoffer_red_packet_frame2 = 2131231415;
        public static int sdm_myoffer_red_packet_frame3 = 2131231416;
        public static int sdm_myoffer_red_packet_frame4 = 2131231417;
        public static int sdm_myoffer_red_packet_frame5 = 2131231418;
        public static int sdm_myoffer_red_packet_frame6 = 2131231419;
        public static int sdm_myoffer_red_packet_receive_page_top = 2131231420;
        public static int sdm_myoffer_reward_icon = 2131231421;
        public static int sdm_myoffer_right_arrow = 2131231422;
        /**
         * The rp_ and plain second-endcard backgrounds are separate values, 2131231423 and
         * 2131231424, adjacent only because of name order.
         */
        public static int sdm_myoffer_rp_second_endcard_bg = 2131231423;
        public static int sdm_myoffer_second_endcard_bg = 2131231424;
        public static int sdm_myoffer_seek_bar_icon = 2131231425;
        public static int sdm_myoffer_shake_icon = 2131231426;
        public static int sdm_myoffer_skip_icon = 2131231427;
        /**
         * The three slide-up arrows are consecutive: _1 is 2131231428, _2 is 2131231429 and _3 is
         * 2131231430, so the suffix N maps to 2131231427 + N.
         */
        public static int sdm_myoffer_slide_up_arrow_1 = 2131231428;
        public static int sdm_myoffer_slide_up_arrow_2 = 2131231429;
        public static int sdm_myoffer_slide_up_arrow_3 = 2131231430;
        public static int sdm_myoffer_splash_ad_label_bg = 2131231431;
        public static int sdm_myoffer_splash_bg_info = 2131231432;
        /**
         * The spelling asseblem is used as it stands; any lookup must match it exactly. The splash
         * CTA variants run 2131231433 through 2131231437, with each _minor form after its base
         * name and _active after its inactive form.
         */
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131231433;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131231434;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131231435;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131231436;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131231437;
        public static int sdm_myoffer_splash_bg_shake_hint_text = 2131231438;
        public static int sdm_myoffer_splash_bg_skip = 2131231439;
        public static int sdm_myoffer_splash_star = 2131231440;
        public static int sdm_myoffer_splash_star_gray = 2131231441;
        /**
         * The four mute-related drawables sit at 2131231442 through 2131231445. The v2 pair,
         * mute_v2 and no_mute_v2, are adjacent, while the older icon and its _s form come first.
         */
        public static int sdm_myoffer_video_mute_icon = 2131231442;
        public static int sdm_myoffer_video_mute_icon_s = 2131231443;
        public static int sdm_myoffer_video_mute_v2 = 2131231444;
        public static int sdm_myoffer_video_no_mute_v2 = 2131231445;
        public static int sdm_myoffer_webview_bg_reload_button = 2131231446;
        public static int sdm_myoffer_webview_reload_icon = 2131231447;
        /**
         * The placeholder icon at 2131231448 is the only sdm_player_ drawable and sorts after
         * every sdm_myoffer_ entry.
         */
        public static int sdm_player_view_placeholder_icon = 2131231448;
        public static int sdm_reward_tips_icon = 2131231449;
        /**
         * Ends the drawable block at 2131231450, which is 2131231310 plus 140 for the 141st field;
         * sdm_reward_tips_icon_check follows sdm_reward_tips_icon by name order.
         */
        public static int sdm_reward_tips_icon_check = 2131231450;
        
        /**
         * Prevents instances of the drawable holder, which carries only static data.
         */
        private drawable() {
        }
    }
    
    /**
     * Holds 296 id values. The first 295, from sdm_base_media_ad_close through
     * sdm_web_load_fail_refresh, form the unbroken run 2131297680 to 2131297974. The last field,
     * view_main, is 2131298077, which is 103 above the end of that run, so arithmetic over this
     * holder's values only holds inside the run.
     */
    public static final class id
    {
        /**
         * Opens the id run at 2131297680; the two sdm_base_media_ entries take 2131297680 and
         * 2131297681.
         */
        public static int sdm_base_media_ad_close = 2131297680;
        public static int sdm_base_media_view_content = 2131297681;
        /**
         * The two sdm_bubble_ ids are ordinary values in the run, 2131297682 and 2131297683, and
         * have no namesakes in the other holders.
         */
        public static int sdm_bubble_delay_runnable_tag = 2131297682;
        public static int sdm_bubble_vm_pending_runnables = 2131297683;
        /**
         * The confirm-dialog ids span 2131297684 to 2131297695. Several of them share names with
         * string entries, for example id.sdm_confirm_dialog_download_now is 2131297688 while
         * string.sdm_confirm_dialog_download_now is 2131689847.
         */
        public static int sdm_confirm_dialog_center_line = 2131297684;
        public static int sdm_confirm_dialog_center_line2 = 2131297685;
        public static int sdm_confirm_dialog_container = 2131297686;
        public static int sdm_confirm_dialog_desc = 2131297687;
        public static int sdm_confirm_dialog_download_now = 2131297688;
        public static int sdm_confirm_dialog_give_up = 2131297689;
        public static int sdm_confirm_dialog_icon = 2131297690;
        public static int sdm_confirm_dialog_permission_manage = 2131297691;
        public static int sdm_confirm_dialog_privacy_agreement = 2131297692;
        public static int sdm_confirm_dialog_publisher_name = 2131297693;
        public static int sdm_confirm_dialog_title = 2131297694;
        public static int sdm_confirm_dialog_version_name = 2131297695;
        /**
         * The sdm_iv_ ids follow pure name order, so the plain sdm_iv_left (2131297696) comes
         * before sdm_iv_left_01 to _04 (2131297697 to 2131297700), and _bottom and _top come after
         * the numbered ones. There is no plain sdm_iv_right.
         */
        public static int sdm_iv_left = 2131297696;
        public static int sdm_iv_left_01 = 2131297697;
        public static int sdm_iv_left_02 = 2131297698;
        public static int sdm_iv_left_03 = 2131297699;
        public static int sdm_iv_left_04 = 2131297700;
        public static int sdm_iv_left_bottom = 2131297701;
        public static int sdm_iv_left_top = 2131297702;
        /**
         * The right-side set has only three numbered entries, 2131297703 to 2131297705, against
         * four on the left, so the left and right values are not paired by a fixed offset.
         */
        public static int sdm_iv_right_01 = 2131297703;
        public static int sdm_iv_right_02 = 2131297704;
        public static int sdm_iv_right_03 = 2131297705;
        public static int sdm_iv_right_bottom = 2131297706;
        public static int sdm_iv_right_top = 2131297707;
        public static int sdm_ll_title_desc = 2131297708;
        /**
         * The spelling lable is part of the name and is used exactly as written; the value is
         * 2131297709.
         */
        public static int sdm_myoffer_ad_lable = 2131297709;
        public static int sdm_myoffer_ad_local_logo = 2131297710;
        /**
         * id.sdm_myoffer_ad_logo at 2131297711 sits between ad_local_logo and ad_logo_container by
         * name order and is unrelated to the drawable of the same name at 2131231329.
         */
        public static int sdm_myoffer_ad_logo = 2131297711;
        public static int sdm_myoffer_ad_logo_container = 2131297712;
        /**
         * The sdm_myoffer_banner_ ids fill 2131297713 through 2131297731. Two name styles
         * interleave here, banner_ad_ and plain banner_, and name order alone sets their
         * positions.
         */
        public static int sdm_myoffer_banner_ad_desc = 2131297713;
        public static int sdm_myoffer_banner_ad_from = 2131297714;
        public static int sdm_myoffer_banner_ad_install_btn = 2131297715;
        public static int sdm_myoffer_banner_ad_install_btn_container = 2131297716;
        public static int sdm_myoffer_banner_ad_logo_container = 2131297717;
        public static int sdm_myoffer_banner_ad_title = 2131297718;
        public static int sdm_myoffer_banner_center_line = 2131297719;
        public static int sdm_myoffer_banner_center_line2 = 2131297720;
        public static int sdm_myoffer_banner_close = 2131297721;
        public static int sdm_myoffer_banner_desc = 2131297722;
        public static int sdm_myoffer_banner_icon = 2131297723;
        public static int sdm_myoffer_banner_icon_container = 2131297724;
        public static int sdm_myoffer_banner_root = 2131297725;
        public static int sdm_myoffer_banner_self_ad_logo = 2131297726;
        public static int sdm_myoffer_banner_self_ad_logo_label = 2131297727;
        public static int sdm_myoffer_banner_template_view = 2131297728;
        public static int sdm_myoffer_banner_view_for_anim_player_id = 2131297729;
        public static int sdm_myoffer_banner_view_id = 2131297730;
        public static int sdm_myoffer_banner_web = 2131297731;
        /**
         * Among the close-button ids, sdm_myoffer_btn_close_ch_id (2131297732) comes before
         * sdm_myoffer_btn_close_header_view_id (2131297733) and sdm_myoffer_btn_close_id
         * (2131297734), because ch sorts before he, which sorts before id.
         */
        public static int sdm_myoffer_btn_close_ch_id = 2131297732;
        public static int sdm_myoffer_btn_close_header_view_id = 2131297733;
        public static int sdm_myoffer_btn_close_id = 2131297734;
        public static int sdm_myoffer_btn_countdown_close_id = 2131297735;
        public static int sdm_myoffer_btn_mute_id = 2131297736;
        public static int sdm_myoffer_button_group = 2131297737;
        public static int sdm_myoffer_center_line = 2131297738;
        public static int sdm_myoffer_center_line1 = 2131297739;
        public static int sdm_myoffer_center_line2 = 2131297740;
        public static int sdm_myoffer_center_line3 = 2131297741;
        /**
         * id.sdm_myoffer_confirm_continue and id.sdm_myoffer_confirm_give_up (2131297742 and
         * 2131297743) are distinct from the string entries named sdm_myoffer_continue and
         * sdm_myoffer_give_up, which lack the confirm_ part.
         */
        public static int sdm_myoffer_confirm_continue = 2131297742;
        public static int sdm_myoffer_confirm_give_up = 2131297743;
        public static int sdm_myoffer_confirm_line_1 = 2131297744;
        public static int sdm_myoffer_confirm_line_2 = 2131297745;
        /**
         * id.sdm_myoffer_confirm_msg is 2131297746, while string.sdm_myoffer_confirm_msg is
         * 2131689866. Same name, different holder, different value.
         */
        public static int sdm_myoffer_confirm_msg = 2131297746;
        public static int sdm_myoffer_count_down_view_id = 2131297747;
        public static int sdm_myoffer_cta_button_major = 2131297748;
        public static int sdm_myoffer_cta_button_minor = 2131297749;
        public static int sdm_myoffer_disclaimer = 2131297750;
        public static int sdm_myoffer_end_card_id = 2131297751;
        public static int sdm_myoffer_feedback_container = 2131297752;
        public static int sdm_myoffer_feedback_et = 2131297753;
        public static int sdm_myoffer_feedback_iv_close = 2131297754;
        public static int sdm_myoffer_feedback_ll_abnormal = 2131297755;
        public static int sdm_myoffer_feedback_ll_id = 2131297756;
        public static int sdm_myoffer_feedback_ll_nobg_id = 2131297757;
        public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131297758;
        public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131297759;
        public static int sdm_myoffer_feedback_privacy_web_container = 2131297760;
        /**
         * The nine numbered feedback text ids are consecutive, so sdm_myoffer_feedback_tv_N equals
         * 2131297760 plus N; tv_1 is 2131297761 and tv_9 is 2131297769.
         */
        public static int sdm_myoffer_feedback_tv_1 = 2131297761;
        public static int sdm_myoffer_feedback_tv_2 = 2131297762;
        public static int sdm_myoffer_feedback_tv_3 = 2131297763;
        public static int sdm_myoffer_feedback_tv_4 = 2131297764;
        public static int sdm_myoffer_feedback_tv_5 = 2131297765;
        public static int sdm_myoffer_feedback_tv_6 = 2131297766;
        public static int sdm_myoffer_feedback_tv_7 = 2131297767;
        public static int sdm_myoffer_feedback_tv_8 = 2131297768;
        public static int sdm_myoffer_feedback_tv_9 = 2131297769;
        public static int sdm_myoffer_feedback_tv_abnormal = 2131297770;
        public static int sdm_myoffer_feedback_tv_commit = 2131297771;
        public static int sdm_myoffer_feedback_tv_other_suggestion = 2131297772;
        public static int sdm_myoffer_feedback_tv_report_ad = 2131297773;
        public static int sdm_myoffer_feedback_tv_title = 2131297774;
        public static int sdm_myoffer_fl_invalid_btn = 2131297775;
        /**
         * The four-element container ids are 2131297776 to 2131297778. The separate
         * sdm_myoffer_include_4_element id sits much later, at 2131297824, because 4 and f fall at
         * different points in name order.
         */
        public static int sdm_myoffer_four_element_container = 2131297776;
        public static int sdm_myoffer_four_element_container_bg = 2131297777;
        public static int sdm_myoffer_four_element_container_subinfo = 2131297778;
        public static int sdm_myoffer_full_screen_top_banner_cta = 2131297779;
        public static int sdm_myoffer_full_screen_top_banner_desc = 2131297780;
        public static int sdm_myoffer_full_screen_top_banner_icon = 2131297781;
        public static int sdm_myoffer_full_screen_top_banner_title = 2131297782;
        public static int sdm_myoffer_full_screen_view_id = 2131297783;
        public static int sdm_myoffer_function_manage = 2131297784;
        public static int sdm_myoffer_g2c_click_text = 2131297785;
        public static int sdm_myoffer_g2c_ct_cta = 2131297786;
        public static int sdm_myoffer_g2c_ct_min = 2131297787;
        public static int sdm_myoffer_g2c_ct_sec = 2131297788;
        /**
         * id.sdm_myoffer_g2c_fullori_bg (2131297789) and drawable.sdm_myoffer_g2c_fullori_bg
         * (2131231376) share a name, so the holder prefix must be kept in every reference.
         */
        public static int sdm_myoffer_g2c_fullori_bg = 2131297789;
        public static int sdm_myoffer_g2c_fullori_container = 2131297790;
        public static int sdm_myoffer_g2c_fullori_finger = 2131297791;
        public static int sdm_myoffer_g2c_fullori_text = 2131297792;
        public static int sdm_myoffer_g2c_gift_chop = 2131297793;
        public static int sdm_myoffer_g2c_gift_group = 2131297794;
        public static int sdm_myoffer_g2c_hint_text = 2131297795;
        public static int sdm_myoffer_g2c_item_close_iv = 2131297796;
        public static int sdm_myoffer_g2c_item_container = 2131297797;
        public static int sdm_myoffer_g2c_item_finger = 2131297798;
        public static int sdm_myoffer_g2c_item_g2c_finger = 2131297799;
        public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131297800;
        public static int sdm_myoffer_g2c_item_gift_icon = 2131297801;
        public static int sdm_myoffer_g2c_item_line = 2131297802;
        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131297803;
        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131297804;
        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131297805;
        public static int sdm_myoffer_g2c_item_point = 2131297806;
        public static int sdm_myoffer_g2c_item_ribbon = 2131297807;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131297808;
        /**
         * The spelling picvertify is kept as written; the plain id is 2131297809 and its _seekbar
         * variant is 2131297810.
         */
        public static int sdm_myoffer_g2c_picvertify = 2131297809;
        public static int sdm_myoffer_g2c_picvertify_seekbar = 2131297810;
        public static int sdm_myoffer_g2c_question_answer1 = 2131297811;
        public static int sdm_myoffer_g2c_question_answer2 = 2131297812;
        public static int sdm_myoffer_g2c_question_title = 2131297813;
        public static int sdm_myoffer_g2c_slide_finger = 2131297814;
        public static int sdm_myoffer_g2c_slide_hint = 2131297815;
        public static int sdm_myoffer_g2c_white_line = 2131297816;
        /**
         * The guide2click and guide_to_click ids are distinct names that sort differently, giving
         * 2131297817 and 2131297818 for the former pair and 2131297819 and 2131297820 for the
         * latter.
         */
        public static int sdm_myoffer_guide2click_container = 2131297817;
        public static int sdm_myoffer_guide2click_mask = 2131297818;
        public static int sdm_myoffer_guide_to_click_finger = 2131297819;
        public static int sdm_myoffer_guide_to_click_hint = 2131297820;
        public static int sdm_myoffer_half_screen_view_id = 2131297821;
        public static int sdm_myoffer_header_panel_view_id = 2131297822;
        public static int sdm_myoffer_img_red_packet_header = 2131297823;
        /**
         * id.sdm_myoffer_include_4_element is 2131297824, while
         * layout.sdm_myoffer_include_4_element is 2131493309. A lookup of a view and an inflation
         * of a layout under this name use different integers.
         */
        public static int sdm_myoffer_include_4_element = 2131297824;
        public static int sdm_myoffer_include_invalid_button_full_screen = 2131297825;
        /**
         * The inctask ids run 2131297826 through 2131297839. In name order the answer_ entries
         * come first and title comes last, with double_second_reward_text in between.
         */
        public static int sdm_myoffer_inctask_answer_hint = 2131297826;
        public static int sdm_myoffer_inctask_answer_right = 2131297827;
        public static int sdm_myoffer_inctask_answer_wrong = 2131297828;
        public static int sdm_myoffer_inctask_close_view = 2131297829;
        public static int sdm_myoffer_inctask_container = 2131297830;
        public static int sdm_myoffer_inctask_cta = 2131297831;
        public static int sdm_myoffer_inctask_desc = 2131297832;
        public static int sdm_myoffer_inctask_double_second_reward_text = 2131297833;
        public static int sdm_myoffer_inctask_icon = 2131297834;
        public static int sdm_myoffer_inctask_overlay_subtitle = 2131297835;
        public static int sdm_myoffer_inctask_overlay_title = 2131297836;
        public static int sdm_myoffer_inctask_right_hint = 2131297837;
        public static int sdm_myoffer_inctask_subtitle = 2131297838;
        public static int sdm_myoffer_inctask_title = 2131297839;
        public static int sdm_myoffer_invalid_btn = 2131297840;
        public static int sdm_myoffer_iv_banner_icon = 2131297841;
        public static int sdm_myoffer_letter_icon = 2131297842;
        public static int sdm_myoffer_letter_top = 2131297843;
        public static int sdm_myoffer_ll_ad_mute = 2131297844;
        public static int sdm_myoffer_ll_jump_confirm_container = 2131297845;
        public static int sdm_myoffer_ll_red_packet_price = 2131297846;
        public static int sdm_myoffer_ll_title_desc_container = 2131297847;
        public static int sdm_myoffer_ll_top_content = 2131297848;
        public static int sdm_myoffer_loading_id = 2131297849;
        public static int sdm_myoffer_main_resouce_container = 2131297850;
        public static int sdm_myoffer_media_ad_bg_blur = 2131297851;
        public static int sdm_myoffer_media_ad_container = 2131297852;
        public static int sdm_myoffer_media_ad_cta = 2131297853;
        public static int sdm_myoffer_media_ad_cta_container = 2131297854;
        public static int sdm_myoffer_media_ad_icon = 2131297855;
        public static int sdm_myoffer_media_ad_main_image = 2131297856;
        public static int sdm_myoffer_media_ad_main_image_container = 2131297857;
        /**
         * sdm_myoffer_media_ad_simple_player_view_no_g2c (2131297858) is a separate id from
         * sdm_myoffer_media_ad_video_player (2131297859); the two are neighbours only because of
         * name order.
         */
        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131297858;
        public static int sdm_myoffer_media_ad_video_player = 2131297859;
        public static int sdm_myoffer_panel_cta_layout = 2131297860;
        public static int sdm_myoffer_panel_view_blank = 2131297861;
        public static int sdm_myoffer_permission_manage = 2131297862;
        /**
         * The player-view ids span 2131297863 to 2131297870. The plain sdm_myoffer_player_view_id
         * at 2131297867 falls mid-group because the word id sorts between fail and progress.
         */
        public static int sdm_myoffer_player_view_container_id = 2131297863;
        public static int sdm_myoffer_player_view_cover_icon_id = 2131297864;
        public static int sdm_myoffer_player_view_cover_img_id = 2131297865;
        public static int sdm_myoffer_player_view_fail_id = 2131297866;
        public static int sdm_myoffer_player_view_id = 2131297867;
        public static int sdm_myoffer_player_view_progress_bar_id = 2131297868;
        public static int sdm_myoffer_player_view_replay_img_id = 2131297869;
        public static int sdm_myoffer_player_view_resume_img_id = 2131297870;
        public static int sdm_myoffer_privacy_agreement = 2131297871;
        public static int sdm_myoffer_publisher_name = 2131297872;
        /**
         * The red-packet ids fill 2131297873 to 2131297886. The unsuffixed and _2 forms of bless,
         * icon and title sit next to each other, for example ad_icon at 2131297876 and ad_icon_2
         * at 2131297877.
         */
        public static int sdm_myoffer_red_packet_ad_bless = 2131297873;
        public static int sdm_myoffer_red_packet_ad_bless_2 = 2131297874;
        public static int sdm_myoffer_red_packet_ad_hint_link = 2131297875;
        public static int sdm_myoffer_red_packet_ad_icon = 2131297876;
        public static int sdm_myoffer_red_packet_ad_icon_2 = 2131297877;
        public static int sdm_myoffer_red_packet_ad_title = 2131297878;
        public static int sdm_myoffer_red_packet_ad_title_2 = 2131297879;
        public static int sdm_myoffer_red_packet_anim_open_icon = 2131297880;
        public static int sdm_myoffer_red_packet_cover = 2131297881;
        public static int sdm_myoffer_red_packet_cta = 2131297882;
        public static int sdm_myoffer_red_packet_half_bottombg = 2131297883;
        public static int sdm_myoffer_red_packet_half_topbg = 2131297884;
        public static int sdm_myoffer_red_packet_open_icon = 2131297885;
        public static int sdm_myoffer_red_packet_receive_page = 2131297886;
        public static int sdm_myoffer_rl = 2131297887;
        public static int sdm_myoffer_rl_root = 2131297888;
        public static int sdm_myoffer_rl_title = 2131297889;
        /**
         * The three double-retention ids are 2131297890 to 2131297892. The spelling and word order
         * of each name must be matched exactly wherever these values are looked up by name.
         */
        public static int sdm_myoffer_rv_double_retention_btn_accept = 2131297890;
        public static int sdm_myoffer_rv_double_retention_tv_message = 2131297891;
        public static int sdm_myoffer_rv_double_retention_tv_reject = 2131297892;
        public static int sdm_myoffer_second_ec_ad_desc = 2131297893;
        public static int sdm_myoffer_second_ec_ad_icon = 2131297894;
        public static int sdm_myoffer_second_ec_ad_poster = 2131297895;
        public static int sdm_myoffer_second_ec_ad_title = 2131297896;
        public static int sdm_myoffer_second_ec_container = 2131297897;
        public static int sdm_myoffer_second_ec_cta = 2131297898;
        public static int sdm_myoffer_shake_border_view = 2131297899;
        public static int sdm_myoffer_shake_hint_text = 2131297900;
        public static int sdm_myoffer_shake_text_hint_img = 2131297901;
        public static int sdm_myoffer_shake_text_hint_title = 2131297902;
        public static int sdm_myoffer_simple_background = 2131297903;
        public static int sdm_myoffer_simple_main_image = 2131297904;
        public static int sdm_myoffer_special_cancel_text = 2131297905;
        public static int sdm_myoffer_special_countdown_text = 2131297906;
        /**
         * The splash ids are the largest group in the run, from 2131297907 to 2131297947 in name
         * order. Subgroups such as endcard_ and enter_immediately_ keep their members together
         * only because they share a prefix.
         */
        public static int sdm_myoffer_splash_ad_bottom_bg = 2131297907;
        public static int sdm_myoffer_splash_ad_bottom_container = 2131297908;
        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131297909;
        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131297910;
        public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131297911;
        public static int sdm_myoffer_splash_ad_content_image_area = 2131297912;
        public static int sdm_myoffer_splash_ad_cta_layout = 2131297913;
        public static int sdm_myoffer_splash_ad_lable = 2131297914;
        public static int sdm_myoffer_splash_ad_lable_area = 2131297915;
        public static int sdm_myoffer_splash_ad_title = 2131297916;
        public static int sdm_myoffer_splash_ambience_bg = 2131297917;
        public static int sdm_myoffer_splash_bg = 2131297918;
        public static int sdm_myoffer_splash_cta_shake = 2131297919;
        public static int sdm_myoffer_splash_cta_text = 2131297920;
        public static int sdm_myoffer_splash_desc = 2131297921;
        public static int sdm_myoffer_splash_endcard_count_down_text = 2131297922;
        public static int sdm_myoffer_splash_endcard_cta = 2131297923;
        public static int sdm_myoffer_splash_endcard_desc = 2131297924;
        public static int sdm_myoffer_splash_endcard_header_container = 2131297925;
        public static int sdm_myoffer_splash_endcard_icon = 2131297926;
        public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131297927;
        public static int sdm_myoffer_splash_endcard_title = 2131297928;
        public static int sdm_myoffer_splash_endcard_top_bg = 2131297929;
        /**
         * id.sdm_myoffer_splash_enter_immediately (2131297930) has a namesake in the string holder
         * at 2131689978. The two values are unrelated.
         */
        public static int sdm_myoffer_splash_enter_immediately = 2131297930;
        public static int sdm_myoffer_splash_enter_immediately_area = 2131297931;
        public static int sdm_myoffer_splash_enter_immediately_icon = 2131297932;
        public static int sdm_myoffer_splash_enter_immediately_row = 2131297933;
        public static int sdm_myoffer_splash_icon = 2131297934;
        public static int sdm_myoffer_splash_root = 2131297935;
        public static int sdm_myoffer_splash_shake_border_img = 2131297936;
        /**
         * id.sdm_myoffer_splash_shake_hint_text (2131297937) and
         * layout.sdm_myoffer_splash_shake_hint_text (2131493375) share a name but not a value.
         */
        public static int sdm_myoffer_splash_shake_hint_text = 2131297937;
        public static int sdm_myoffer_splash_skip = 2131297938;
        public static int sdm_myoffer_splash_skip_area = 2131297939;
        public static int sdm_myoffer_splash_web = 2131297940;
        public static int sdm_myoffer_template_bg_desc = 2131297941;
        public static int sdm_myoffer_title_desc = 2131297942;
        public static int sdm_myoffer_tv_banner_desc = 2131297943;
        public static int sdm_myoffer_tv_banner_desc2 = 2131297944;
        public static int sdm_myoffer_tv_banner_title = 2131297945;
        public static int sdm_myoffer_tv_countdown_text = 2131297946;
        public static int sdm_myoffer_tv_red_packet_number = 2131297947;
        public static int sdm_myoffer_tv_reward_tips_icon_id = 2131297948;
        public static int sdm_myoffer_tv_reward_tips_id = 2131297949;
        public static int sdm_myoffer_tv_reward_tips_ll_id = 2131297950;
        public static int sdm_myoffer_version_name = 2131297951;
        public static int sdm_myoffer_wave_anim_image = 2131297952;
        public static int sdm_myoffer_wave_anim_image2 = 2131297953;
        /**
         * The swipe ids run 2131297954 to 2131297965, with the arrow, cross, finger, hint, host
         * and stack names falling in that order by name.
         */
        public static int sdm_swipe_arrow_horizontal_full = 2131297954;
        public static int sdm_swipe_arrow_vertical_full = 2131297955;
        public static int sdm_swipe_cross_horizontal_full = 2131297956;
        public static int sdm_swipe_cross_vertical_full = 2131297957;
        public static int sdm_swipe_finger_cross = 2131297958;
        public static int sdm_swipe_finger_horizontal = 2131297959;
        public static int sdm_swipe_finger_vertical = 2131297960;
        public static int sdm_swipe_hint_text = 2131297961;
        public static int sdm_swipe_interaction_host = 2131297962;
        public static int sdm_swipe_stack_cross = 2131297963;
        public static int sdm_swipe_stack_horizontal = 2131297964;
        public static int sdm_swipe_stack_vertical = 2131297965;
        /**
         * The sdm_tv_splash_ ids sort after every sdm_swipe_ entry, giving 2131297966 to
         * 2131297969.
         */
        public static int sdm_tv_splash_shake_hint_icon = 2131297966;
        public static int sdm_tv_splash_shake_hint_text = 2131297967;
        public static int sdm_tv_splash_shake_view_hint_text = 2131297968;
        public static int sdm_tv_splash_shake_view_icon = 2131297969;
        /**
         * The four twist ids take 2131297970 to 2131297973 and come just before the final run
         * entry.
         */
        public static int sdm_twist_bottom_guide_container = 2131297970;
        public static int sdm_twist_main_title = 2131297971;
        public static int sdm_twist_phone_icon = 2131297972;
        public static int sdm_twist_subtitle = 2131297973;
        /**
         * Ends the contiguous id run at 2131297974, which is 2131297680 plus 294 for the 295th
         * field. The same name appears in the string holder (2131690007) and the layout holder
         * (2131493386) with different values.
         */
        public static int sdm_web_load_fail_refresh = 2131297974;
        /**
         * view_main, the only field without the sdm_ prefix, sorts last by name, but its value
         * 2131298077 does not continue the run. A range test from 2131297680 to 2131297974 would
         * exclude it.
         */
        public static int view_main = 2131298077;
        
        /**
         * Keeps the id holder uninstantiable; its fields are read only statically.
         */
        private id() {
        }
    }
    
    /**
     * Holds 13 style values, 2131755589 through 2131755601, one per field in name order. This
     * block's numbers are higher than the string block that follows it here, so the order of
     * holders in the source does not follow the order of their values.
     */
    public static final class style
    {
        public static int sdm_myoffer_banner_close_view = 2131755589;
        public static int sdm_myoffer_banner_privacy_text_style = 2131755590;
        public static int sdm_myoffer_banner_versionname_text_style = 2131755591;
        /**
         * style.sdm_myoffer_feedback_dialog is 2131755592. It has no namesake in the other
         * holders; the nearest is drawable.sdm_myoffer_bg_feedback_dialog at 2131231348, whose
         * name includes bg_.
         */
        public static int sdm_myoffer_feedback_dialog = 2131755592;
        public static int sdm_myoffer_feedback_textview_style = 2131755593;
        /**
         * The _land variant is a separate style at 2131755594, one past the base textview style at
         * 2131755593. A landscape choice therefore needs an explicit reference to this field.
         */
        public static int sdm_myoffer_feedback_textview_style_land = 2131755594;
        public static int sdm_myoffer_feedback_title = 2131755595;
        /**
         * The two half-screen styles are 2131755596 and 2131755597; the _fit_by_o name is kept
         * exactly as written.
         */
        public static int sdm_myoffer_half_screen = 2131755596;
        public static int sdm_myoffer_half_screen_fit_by_o = 2131755597;
        /**
         * The two single-line styles are adjacent, 2131755598 and 2131755599, with _nofontpadding
         * after the plain form.
         */
        public static int sdm_myoffer_single_line = 2131755598;
        public static int sdm_myoffer_single_line_nofontpadding = 2131755599;
        /**
         * The full-screen translucent dialog and system dialog styles close the block at
         * 2131755600 and 2131755601, sorting after every sdm_myoffer_ style because they lack that
         * prefix.
         */
        public static int sdm_style_full_screen_translucent_dialog = 2131755600;
        public static int sdm_system_dialog = 2131755601;
        
        /**
         * Prevents instances of the style holder.
         */
        private style() {
        }
    }
    
    /**
     * Holds 171 string values from 2131689837 to 2131690007, increasing by one per field in name
     * order, including where the decimal form rolls from 2131689999 to 2131690000.
     */
    public static final class string
    {
        /**
         * The three sdm_basead_ strings open the block at 2131689837 to 2131689839.
         */
        public static int sdm_basead_ad_text = 2131689837;
        public static int sdm_basead_click_empty = 2131689838;
        public static int sdm_basead_click_fail = 2131689839;
        /**
         * Each sdm_btn_ string is followed by its _tip form where one exists: install at
         * 2131689841 then install_tip at 2131689842, and open at 2131689843 then open_tip at
         * 2131689844.
         */
        public static int sdm_btn_cancel = 2131689840;
        public static int sdm_btn_install = 2131689841;
        public static int sdm_btn_install_tip = 2131689842;
        public static int sdm_btn_open = 2131689843;
        public static int sdm_btn_open_tip = 2131689844;
        /**
         * The confirm-dialog strings span 2131689845 to 2131689852. download_now, give_up and
         * privacy_agreement also exist as ids, for example id.sdm_confirm_dialog_give_up at
         * 2131297689 against string.sdm_confirm_dialog_give_up at 2131689848.
         */
        public static int sdm_confirm_dialog_application_desc = 2131689845;
        public static int sdm_confirm_dialog_application_permission = 2131689846;
        public static int sdm_confirm_dialog_download_now = 2131689847;
        public static int sdm_confirm_dialog_give_up = 2131689848;
        /**
         * sdm_confirm_dialog_install_give_up (2131689849) is a distinct string from
         * sdm_confirm_dialog_give_up (2131689848), not a variant chosen by any code here.
         */
        public static int sdm_confirm_dialog_install_give_up = 2131689849;
        public static int sdm_confirm_dialog_privacy_agreement = 2131689850;
        public static int sdm_confirm_dialog_publisher = 2131689851;
        public static int sdm_confirm_dialog_version = 2131689852;
        /**
         * The four CTA download-state strings are 2131689853 to 2131689856. sdm_cta_downloading
         * sorts last because underscore comes before the letter i.
         */
        public static int sdm_cta_download_finished = 2131689853;
        public static int sdm_cta_download_installed = 2131689854;
        public static int sdm_cta_download_paused = 2131689855;
        public static int sdm_cta_downloading = 2131689856;
        public static int sdm_g2c_swipe_hint_text = 2131689857;
        public static int sdm_g2c_twist_main_title = 2131689858;
        public static int sdm_g2c_twist_subtitle = 2131689859;
        /**
         * The three location strings take 2131689860 to 2131689862 in the name order allow,
         * ask_title, deny.
         */
        public static int sdm_location_allow = 2131689860;
        public static int sdm_location_ask_title = 2131689861;
        public static int sdm_location_deny = 2131689862;
        /**
         * The anim_reward exit-confirm strings (2131689863 and 2131689864) are separate from the
         * plain reward exit-confirm strings later in the block at 2131689949 to 2131689951.
         */
        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131689863;
        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131689864;
        public static int sdm_myoffer_click_no_response = 2131689865;
        /**
         * string.sdm_myoffer_confirm_msg is 2131689866, the text counterpart by name of
         * id.sdm_myoffer_confirm_msg at 2131297746. The two numbers share nothing beyond the name.
         */
        public static int sdm_myoffer_confirm_msg = 2131689866;
        public static int sdm_myoffer_continue = 2131689867;
        public static int sdm_myoffer_count_down_finish_rewarded = 2131689868;
        public static int sdm_myoffer_count_down_to_rewarded = 2131689869;
        public static int sdm_myoffer_cta_install_now = 2131689870;
        public static int sdm_myoffer_cta_learn_more = 2131689871;
        /**
         * The feedback strings occupy 2131689872 to 2131689886. Because they are sorted by name,
         * their positions do not match the numbered feedback text ids tv_1 to tv_9, so pairing a
         * string with a tv_ id needs an explicit mapping.
         */
        public static int sdm_myoffer_feedback_abnormal = 2131689872;
        public static int sdm_myoffer_feedback_black_white_screen = 2131689873;
        public static int sdm_myoffer_feedback_can_not_close = 2131689874;
        public static int sdm_myoffer_feedback_fraud_ads = 2131689875;
        public static int sdm_myoffer_feedback_hint = 2131689876;
        public static int sdm_myoffer_feedback_induce_click = 2131689877;
        public static int sdm_myoffer_feedback_not_interesting = 2131689878;
        public static int sdm_myoffer_feedback_plagiarism = 2131689879;
        public static int sdm_myoffer_feedback_report = 2131689880;
        public static int sdm_myoffer_feedback_submit = 2131689881;
        public static int sdm_myoffer_feedback_suggestion = 2131689882;
        public static int sdm_myoffer_feedback_text = 2131689883;
        public static int sdm_myoffer_feedback_video_freeze = 2131689884;
        public static int sdm_myoffer_feedback_violation_of_laws = 2131689885;
        public static int sdm_myoffer_feedback_vulgar_porn = 2131689886;
        /**
         * The g2c strings run 2131689887 to 2131689911. The spelling fuu_ori in two of these names
         * is kept exactly as written.
         */
        public static int sdm_myoffer_g2c_chop_once_subtitle = 2131689887;
        public static int sdm_myoffer_g2c_chop_once_title = 2131689888;
        public static int sdm_myoffer_g2c_fuu_ori_hint = 2131689889;
        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131689890;
        /**
         * string.sdm_myoffer_g2c_hint_text (2131689891) shares its name with
         * id.sdm_myoffer_g2c_hint_text (2131297795).
         */
        public static int sdm_myoffer_g2c_hint_text = 2131689891;
        public static int sdm_myoffer_g2c_inner_ct_cta = 2131689892;
        public static int sdm_myoffer_g2c_inner_ct_hint = 2131689893;
        public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131689894;
        /**
         * The inner countdown title strings split into _start (2131689896) and _end (2131689895).
         * _end comes first by name order even though the names suggest the other sequence, and
         * _title sits after both at 2131689897.
         */
        public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131689895;
        public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131689896;
        public static int sdm_myoffer_g2c_inner_ct_title = 2131689897;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131689898;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131689899;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131689900;
        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131689901;
        public static int sdm_myoffer_g2c_lucky_bag_title = 2131689902;
        public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131689903;
        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131689904;
        public static int sdm_myoffer_g2c_puzzle_v2_title = 2131689905;
        public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131689906;
        public static int sdm_myoffer_g2c_question_dialog_hint = 2131689907;
        public static int sdm_myoffer_g2c_question_dialog_title = 2131689908;
        public static int sdm_myoffer_g2c_seek_to_click = 2131689909;
        public static int sdm_myoffer_g2c_slide_to_click = 2131689910;
        public static int sdm_myoffer_g2c_slide_to_click2 = 2131689911;
        public static int sdm_myoffer_give_up = 2131689912;
        /**
         * The inctask strings fill 2131689913 to 2131689934, grouped by their cts_, double_ and
         * qa_ prefixes only through name order.
         */
        public static int sdm_myoffer_inctask_cts_completed = 2131689913;
        public static int sdm_myoffer_inctask_cts_completed_cta = 2131689914;
        public static int sdm_myoffer_inctask_cts_cta_text = 2131689915;
        public static int sdm_myoffer_inctask_cts_hint = 2131689916;
        public static int sdm_myoffer_inctask_cts_hint2 = 2131689917;
        public static int sdm_myoffer_inctask_cts_subtitle = 2131689918;
        public static int sdm_myoffer_inctask_cts_time = 2131689919;
        public static int sdm_myoffer_inctask_cts_title = 2131689920;
        public static int sdm_myoffer_inctask_double_completed_cta = 2131689921;
        public static int sdm_myoffer_inctask_double_completed_title = 2131689922;
        public static int sdm_myoffer_inctask_double_cta_continue = 2131689923;
        public static int sdm_myoffer_inctask_double_cta_continue_experience = 2131689924;
        public static int sdm_myoffer_inctask_double_cta_initial = 2131689925;
        public static int sdm_myoffer_inctask_double_overlay_subtitle = 2131689926;
        public static int sdm_myoffer_inctask_double_overlay_title = 2131689927;
        public static int sdm_myoffer_inctask_double_second_reward_hint = 2131689928;
        public static int sdm_myoffer_inctask_double_task_title_link14 = 2131689929;
        public static int sdm_myoffer_inctask_qa_default_wrong = 2131689930;
        public static int sdm_myoffer_inctask_qa_subtitle = 2131689931;
        public static int sdm_myoffer_inctask_qa_title = 2131689932;
        public static int sdm_myoffer_inctask_qa_toast_right = 2131689933;
        public static int sdm_myoffer_inctask_qa_toast_wrong = 2131689934;
        public static int sdm_myoffer_intercept_web_file_download = 2131689935;
        public static int sdm_myoffer_minor_cta_text = 2131689936;
        public static int sdm_myoffer_next_step = 2131689937;
        public static int sdm_myoffer_panel_disclaimer = 2131689938;
        public static int sdm_myoffer_panel_funtion = 2131689939;
        public static int sdm_myoffer_panel_permission = 2131689940;
        public static int sdm_myoffer_panel_privacy = 2131689941;
        public static int sdm_myoffer_panel_version = 2131689942;
        /**
         * The red-packet strings are 2131689943 to 2131689948. The link4 and linkother hint forms
         * are adjacent at 2131689946 and 2131689947.
         */
        public static int sdm_myoffer_red_packet_bless_text = 2131689943;
        public static int sdm_myoffer_red_packet_cta_text = 2131689944;
        public static int sdm_myoffer_red_packet_currency = 2131689945;
        public static int sdm_myoffer_red_packet_hint_link4_text = 2131689946;
        public static int sdm_myoffer_red_packet_hint_linkother_text = 2131689947;
        public static int sdm_myoffer_red_packet_title_text = 2131689948;
        /**
         * The plain reward exit-confirm strings are 2131689949 to 2131689951, with continue,
         * give_up, msg in name order and the tips message following at 2131689952.
         */
        public static int sdm_myoffer_reward_exit_confirm_continue = 2131689949;
        public static int sdm_myoffer_reward_exit_confirm_give_up = 2131689950;
        public static int sdm_myoffer_reward_exit_confirm_msg = 2131689951;
        public static int sdm_myoffer_reward_exit_tips_msg = 2131689952;
        public static int sdm_myoffer_reward_tips = 2131689953;
        public static int sdm_myoffer_reward_tips_rewarded = 2131689954;
        public static int sdm_myoffer_rp_second_endcard_title = 2131689955;
        public static int sdm_myoffer_rp_second_hint_link4_text = 2131689956;
        public static int sdm_myoffer_rp_second_hint_linkother_text = 2131689957;
        /**
         * The four double-retention strings take 2131689958 to 2131689961. leave sorts before
         * main_allow and main_disallow, which sort before stay.
         */
        public static int sdm_myoffer_rv_double_retention_leave = 2131689958;
        public static int sdm_myoffer_rv_double_retention_main_allow = 2131689959;
        public static int sdm_myoffer_rv_double_retention_main_disallow = 2131689960;
        public static int sdm_myoffer_rv_double_retention_stay = 2131689961;
        public static int sdm_myoffer_second_endcard_title = 2131689962;
        public static int sdm_myoffer_shake_desc = 2131689963;
        public static int sdm_myoffer_shake_full_title = 2131689964;
        public static int sdm_myoffer_shake_full_title_download_type = 2131689965;
        public static int sdm_myoffer_shake_simple_title = 2131689966;
        public static int sdm_myoffer_shake_simple_title2 = 2131689967;
        public static int sdm_myoffer_shake_splash_line1_short = 2131689968;
        public static int sdm_myoffer_shake_title = 2131689969;
        public static int sdm_myoffer_slide_hint = 2131689970;
        /**
         * The special-note strings are 2131689971 to 2131689973; the _simple variant follows its
         * base delay_click entry.
         */
        public static int sdm_myoffer_special_note_cancel = 2131689971;
        public static int sdm_myoffer_special_note_delay_click = 2131689972;
        public static int sdm_myoffer_special_note_delay_click_simple = 2131689973;
        public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131689974;
        public static int sdm_myoffer_splash_asseblem_card_title = 2131689975;
        public static int sdm_myoffer_splash_bottom_hint = 2131689976;
        public static int sdm_myoffer_splash_bottom_hint2 = 2131689977;
        /**
         * string.sdm_myoffer_splash_enter_immediately is 2131689978. The id with the same name is
         * 2131297930.
         */
        public static int sdm_myoffer_splash_enter_immediately = 2131689978;
        public static int sdm_myoffer_splash_left_count_hot_hint = 2131689979;
        public static int sdm_myoffer_splash_skip_text = 2131689980;
        public static int sdm_myoffer_sub_close_default_skip_text = 2131689981;
        public static int sdm_myoffer_sub_close_default_text = 2131689982;
        public static int sdm_myoffer_sub_close_default_title = 2131689983;
        public static int sdm_myoffer_tap_for_detail = 2131689984;
        public static int sdm_myoffer_tap_for_detail2 = 2131689985;
        public static int sdm_myoffer_video_paly_fail_tips = 2131689986;
        public static int sdm_myoffer_webview_reload = 2131689987;
        /**
         * The seven notification strings are 2131689988 to 2131689995 in name order, each
         * _or_pause form directly after its base.
         */
        public static int sdm_notification_click_to_install = 2131689988;
        public static int sdm_notification_click_to_open = 2131689989;
        public static int sdm_notification_click_to_retry = 2131689990;
        public static int sdm_notification_continue_to_download = 2131689991;
        public static int sdm_notification_in_download = 2131689992;
        public static int sdm_notification_in_download_or_pause = 2131689993;
        public static int sdm_notification_waiting_for_download = 2131689994;
        public static int sdm_notification_waiting_for_download_or_pause = 2131689995;
        public static int sdm_sample_dialog_confirm = 2131689996;
        public static int sdm_sample_dialog_download_app = 2131689997;
        public static int sdm_sample_dialog_give_up = 2131689998;
        /**
         * This is 2131689999 and the next field is 2131690000; the step is still one, so the block
         * stays contiguous across the change in leading digits.
         */
        public static int sdm_sample_dialog_install_app = 2131689999;
        public static int sdm_web_download_file_cancel = 2131690000;
        public static int sdm_web_download_file_confirm = 2131690001;
        public static int sdm_web_download_file_confirm_title = 2131690002;
        /**
         * The web landing-page dialog strings are 2131690003 to 2131690005, ordered stay, title,
         * yes by name.
         */
        public static int sdm_web_land_page_dialog_stay = 2131690003;
        public static int sdm_web_land_page_dialog_title = 2131690004;
        public static int sdm_web_land_page_dialog_yes = 2131690005;
        public static int sdm_web_load_fail_hint = 2131690006;
        /**
         * Closes the string block at 2131690007, which is 2131689837 plus 170 for the 171st field,
         * and shares its name with an id and a layout field.
         */
        public static int sdm_web_load_fail_refresh = 2131690007;
        
        /**
         * Keeps the string holder uninstantiable.
         */
        private string() {
        }
    }
    
    /**
     * The xml holder has a single field, so its block is the one value 2131886088.
     */
    public static final class xml
    {
        /**
         * This is the only xml entry and the highest value in any holder. No other field shares
         * its name.
         */
        public static int sdm_file_paths = 2131886088;
        
        /**
         * Prevents instances of the xml holder.
         */
        private xml() {
        }
    }
    
    /**
     * Holds 125 layout values from 2131493262 to 2131493386, one per field in name order. Layout
     * names that match drawable or id names still map to unrelated integers, so a layout reference
     * must use this holder.
     */
    public static final class layout
    {
        /**
         * sdm_base_myoffer_media_ad_view (2131493262) and sdm_myoffer_media_ad_view (2131493327)
         * are two separate layouts far apart by name order.
         */
        public static int sdm_base_myoffer_media_ad_view = 2131493262;
        public static int sdm_confirm = 2131493263;
        /**
         * The size-named banner layouts are consecutive, 2131493264 to 2131493267. The digits in
         * the names are only text, so 320x50 sorts before 320x90 and both sort before 728x90
         * character by character.
         */
        public static int sdm_myoffer_banner_ad_layout_300x250 = 2131493264;
        public static int sdm_myoffer_banner_ad_layout_320x50 = 2131493265;
        public static int sdm_myoffer_banner_ad_layout_320x90 = 2131493266;
        public static int sdm_myoffer_banner_ad_layout_728x90 = 2131493267;
        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131493268;
        public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131493269;
        public static int sdm_myoffer_banner_ad_layout_template = 2131493270;
        /**
         * The native banner layouts repeat the same size suffixes at 2131493271 to 2131493274,
         * seven above their non-native namesakes; for example 320x50 is 2131493265 versus
         * 2131493272. The gap of seven comes from the three entries between the two groups plus
         * the four in each group and is not guaranteed by any rule here.
         */
        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131493271;
        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131493272;
        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131493273;
        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131493274;
        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131493275;
        public static int sdm_myoffer_close_cta_button_layout = 2131493276;
        public static int sdm_myoffer_close_header_view = 2131493277;
        public static int sdm_myoffer_confirm_dialog = 2131493278;
        public static int sdm_myoffer_cta_button_layout = 2131493279;
        /**
         * The three endcard_improve layouts are 2131493280 to 2131493282, with red_packet before
         * rp_second_endcard before second_endcard by name.
         */
        public static int sdm_myoffer_endcard_improve_red_packet = 2131493280;
        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131493281;
        public static int sdm_myoffer_endcard_improve_second_endcard = 2131493282;
        /**
         * The feedback layouts take 2131493283 to 2131493285; the _land form is its own field and
         * is not chosen automatically by any code shown.
         */
        public static int sdm_myoffer_feedback = 2131493283;
        public static int sdm_myoffer_feedback_button = 2131493284;
        public static int sdm_myoffer_feedback_land = 2131493285;
        public static int sdm_myoffer_full_screen = 2131493286;
        public static int sdm_myoffer_full_screen_top_panel = 2131493287;
        public static int sdm_myoffer_g2c_inner_count_down_view = 2131493288;
        /**
         * The g2c_v2 layouts run 2131493289 to 2131493300. Variants such as finger_slide_up_s and
         * gesture_v2 sit directly after their base names.
         */
        public static int sdm_myoffer_g2c_v2_chop_once = 2131493289;
        public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131493290;
        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131493291;
        public static int sdm_myoffer_g2c_v2_full_orientation = 2131493292;
        public static int sdm_myoffer_g2c_v2_gesture = 2131493293;
        public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131493294;
        public static int sdm_myoffer_g2c_v2_hint_text = 2131493295;
        public static int sdm_myoffer_g2c_v2_jump_confirm = 2131493296;
        public static int sdm_myoffer_g2c_v2_lucky_bag = 2131493297;
        public static int sdm_myoffer_g2c_v2_pic_vertify = 2131493298;
        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131493299;
        public static int sdm_myoffer_g2c_v2_question_dialog = 2131493300;
        public static int sdm_myoffer_guide_to_click = 2131493301;
        public static int sdm_myoffer_guide_to_click_v2 = 2131493302;
        public static int sdm_myoffer_h5_template_half_screen = 2131493303;
        public static int sdm_myoffer_h5_template_splash = 2131493304;
        public static int sdm_myoffer_half_screen_empty_info = 2131493305;
        public static int sdm_myoffer_half_screen_horizontal = 2131493306;
        public static int sdm_myoffer_half_screen_letter_vertical = 2131493307;
        public static int sdm_myoffer_half_screen_vertical = 2131493308;
        /**
         * layout.sdm_myoffer_include_4_element is 2131493309, and its four suffixed variants
         * follow at 2131493310 to 2131493313. The id of the same base name is 2131297824.
         */
        public static int sdm_myoffer_include_4_element = 2131493309;
        public static int sdm_myoffer_include_4_element_banner = 2131493310;
        public static int sdm_myoffer_include_4_element_with_disclaimer = 2131493311;
        public static int sdm_myoffer_include_4_element_with_feedback = 2131493312;
        public static int sdm_myoffer_include_4_element_withbg = 2131493313;
        public static int sdm_myoffer_include_banner_video_play_fail = 2131493314;
        public static int sdm_myoffer_include_guide2click_container = 2131493315;
        public static int sdm_myoffer_include_guide2click_mask = 2131493316;
        public static int sdm_myoffer_include_invalid_button = 2131493317;
        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131493318;
        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131493319;
        public static int sdm_myoffer_include_video_play_fail = 2131493320;
        /**
         * The two inctask countdown-skip layouts are 2131493321 and 2131493322, with the _double
         * form second.
         */
        public static int sdm_myoffer_inctask_count_down_skip = 2131493321;
        public static int sdm_myoffer_inctask_count_down_skip_double = 2131493322;
        public static int sdm_myoffer_inctask_qa = 2131493323;
        public static int sdm_myoffer_large_cta_button_layout = 2131493324;
        public static int sdm_myoffer_letter_full_screen = 2131493325;
        public static int sdm_myoffer_letter_top_layout = 2131493326;
        public static int sdm_myoffer_media_ad_view = 2131493327;
        public static int sdm_myoffer_native_player_view = 2131493328;
        /**
         * The panel_view layouts fill 2131493329 to 2131493342. Each _without_icon form comes
         * right after its with-icon form where both exist, for example horizontal at 2131493338
         * and horizontal_without_icon at 2131493339.
         */
        public static int sdm_myoffer_panel_view_bottom_banner = 2131493329;
        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131493330;
        public static int sdm_myoffer_panel_view_empty_info = 2131493331;
        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131493332;
        public static int sdm_myoffer_panel_view_endcard_landscape = 2131493333;
        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131493334;
        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131493335;
        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131493336;
        public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131493337;
        public static int sdm_myoffer_panel_view_horizontal = 2131493338;
        public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131493339;
        public static int sdm_myoffer_panel_view_letter = 2131493340;
        public static int sdm_myoffer_panel_view_vertical = 2131493341;
        public static int sdm_myoffer_panel_view_vertical_without_icon = 2131493342;
        public static int sdm_myoffer_rv_double_task_retention_dialog = 2131493343;
        /**
         * The three scale layouts are 2131493344, 2131493345 and 2131493346. Their names first,
         * second, third happen to be in both alphabetical and value order.
         */
        public static int sdm_myoffer_scale_first = 2131493344;
        public static int sdm_myoffer_scale_second = 2131493345;
        public static int sdm_myoffer_scale_third = 2131493346;
        /**
         * layout.sdm_myoffer_shake_border_thumb (2131493347) and
         * layout.sdm_myoffer_shake_native_border_thumb (2131493348) share names with the drawables
         * at 2131231360 and 2131231361, minus the bg_ part.
         */
        public static int sdm_myoffer_shake_border_thumb = 2131493347;
        public static int sdm_myoffer_shake_native_border_thumb = 2131493348;
        public static int sdm_myoffer_shake_text_hint = 2131493349;
        public static int sdm_myoffer_shake_text_hint_splash = 2131493350;
        public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131493351;
        public static int sdm_myoffer_shake_text_hint_white = 2131493352;
        /**
         * The simple guide-to-click layouts and the simple media-ad layouts form separate name
         * groups, 2131493353 to 2131493355 and 2131493356 to 2131493359.
         */
        public static int sdm_myoffer_simple_guide_to_click = 2131493353;
        public static int sdm_myoffer_simple_guide_to_click_cta = 2131493354;
        public static int sdm_myoffer_simple_guide_to_click_s = 2131493355;
        public static int sdm_myoffer_simple_media_ad_view = 2131493356;
        public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131493357;
        public static int sdm_myoffer_simple_player_media_ad_view = 2131493358;
        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131493359;
        public static int sdm_myoffer_special_note = 2131493360;
        public static int sdm_myoffer_special_note_simple = 2131493361;
        /**
         * The splash layouts run 2131493362 to 2131493372. Each _left_skip variant follows its
         * base; for example single_port is 2131493371 and single_port_left_skip is 2131493372. The
         * spelling asseblem is used as it stands.
         */
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131493362;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131493363;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131493364;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 2131493365;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131493366;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 2131493367;
        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131493368;
        public static int sdm_myoffer_splash_ad_layout_single_land = 2131493369;
        public static int sdm_myoffer_splash_ad_layout_single_land_left_skip = 2131493370;
        public static int sdm_myoffer_splash_ad_layout_single_port = 2131493371;
        public static int sdm_myoffer_splash_ad_layout_single_port_left_skip = 2131493372;
        /**
         * The splash endcard and shake layouts are 2131493373 to 2131493375;
         * layout.sdm_myoffer_splash_shake_hint_text at 2131493375 differs from the id of that
         * name.
         */
        public static int sdm_myoffer_splash_endcard = 2131493373;
        public static int sdm_myoffer_splash_shake_button = 2131493374;
        public static int sdm_myoffer_splash_shake_hint_text = 2131493375;
        /**
         * The five template layouts are 2131493376 to 2131493380, ordered left_image, left_text,
         * text_float, top_image, top_text.
         */
        public static int sdm_myoffer_template_left_image = 2131493376;
        public static int sdm_myoffer_template_left_text = 2131493377;
        public static int sdm_myoffer_template_text_float = 2131493378;
        public static int sdm_myoffer_template_top_image = 2131493379;
        public static int sdm_myoffer_template_top_text = 2131493380;
        public static int sdm_myoffer_thirdparty_full_screen = 2131493381;
        public static int sdm_myoffer_web_banner_ad_layout = 2131493382;
        public static int sdm_myoffer_web_splash_ad_layout = 2131493383;
        /**
         * The swipe and twist guide layouts sort after every sdm_myoffer_ name, at 2131493384 and
         * 2131493385.
         */
        public static int sdm_swipe_g2c_v2_guide = 2131493384;
        public static int sdm_twist_g2c_v2_guide = 2131493385;
        /**
         * Closes the layout block at 2131493386, which is 2131493262 plus 124 for the 125th field.
         */
        public static int sdm_web_load_fail_refresh = 2131493386;
        
        /**
         * Prevents instances of the layout holder.
         */
        private layout() {
        }
    }
    
    /**
     * Holds 41 dimen values from 2131165913 to 2131165953, one per field in name order.
     */
    public static final class dimen
    {
        /**
         * The four confirm-dialog dimens are 2131165913 to 2131165916; text_size_large sorts
         * before text_size_normal.
         */
        public static int sdm_confirm_dialog_btn_height = 2131165913;
        public static int sdm_confirm_dialog_margin = 2131165914;
        public static int sdm_confirm_dialog_text_size_large = 2131165915;
        public static int sdm_confirm_dialog_text_size_normal = 2131165916;
        /**
         * The three ad-choice margin dimens are 2131165917 to 2131165919. The _media_view form is
         * a separate entry directly after margin_right.
         */
        public static int sdm_myoffer_ad_choice_margin_bottom = 2131165917;
        public static int sdm_myoffer_ad_choice_margin_right = 2131165918;
        public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131165919;
        /**
         * Banner logo heights and widths are listed as two runs by name order, all heights
         * (2131165920 to 2131165923) and then all widths (2131165924 to 2131165927). A matching
         * height and width are therefore four apart, for example height_s 2131165922 and width_s
         * 2131165926, not adjacent.
         */
        public static int sdm_myoffer_banner_ad_logo_height = 2131165920;
        public static int sdm_myoffer_banner_ad_logo_height_l = 2131165921;
        public static int sdm_myoffer_banner_ad_logo_height_s = 2131165922;
        public static int sdm_myoffer_banner_ad_logo_height_xs = 2131165923;
        public static int sdm_myoffer_banner_ad_logo_width = 2131165924;
        public static int sdm_myoffer_banner_ad_logo_width_l = 2131165925;
        public static int sdm_myoffer_banner_ad_logo_width_s = 2131165926;
        public static int sdm_myoffer_banner_ad_logo_width_xs = 2131165927;
        /**
         * The half-screen dimens span 2131165928 to 2131165935, with each _landscape form before
         * its _portrait form because of name order.
         */
        public static int sdm_myoffer_half_screen_button_size = 2131165928;
        public static int sdm_myoffer_half_screen_desc_size_landscape = 2131165929;
        public static int sdm_myoffer_half_screen_desc_size_portrait = 2131165930;
        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131165931;
        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131165932;
        public static int sdm_myoffer_half_screen_icon_size = 2131165933;
        public static int sdm_myoffer_half_screen_title_size_landscape = 2131165934;
        public static int sdm_myoffer_half_screen_title_size_portrait = 2131165935;
        public static int sdm_myoffer_landscape_banner_cta_max_width = 2131165936;
        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131165937;
        /**
         * The normal ad-logo height and width are adjacent here, 2131165938 and 2131165939, unlike
         * the banner logo pairs.
         */
        public static int sdm_myoffer_normal_ad_logo_height = 2131165938;
        public static int sdm_myoffer_normal_ad_logo_width = 2131165939;
        /**
         * The panel text sizes are 2131165940 to 2131165942, in the name order large, middle,
         * small.
         */
        public static int sdm_myoffer_panel_text_size_large = 2131165940;
        public static int sdm_myoffer_panel_text_size_middle = 2131165941;
        public static int sdm_myoffer_panel_text_size_small = 2131165942;
        /**
         * The splash CTA dimens are 2131165943 to 2131165946; padding_horizontal_v2 is its own
         * value right after padding_horizontal.
         */
        public static int sdm_myoffer_splash_cta_height = 2131165943;
        public static int sdm_myoffer_splash_cta_padding_horizontal = 2131165944;
        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131165945;
        public static int sdm_myoffer_splash_cta_text_size = 2131165946;
        /**
         * The two spread distances are 2131165947 for _large and 2131165948 for _normal.
         */
        public static int sdm_myoffer_spread_max_distance_large = 2131165947;
        public static int sdm_myoffer_spread_max_distance_normal = 2131165948;
        public static int sdm_myoffer_template_margin_bottom = 2131165949;
        public static int sdm_myoffer_template_margin_white = 2131165950;
        /**
         * The sdm_splash_1001_ dimens close the block at 2131165951 to 2131165953. The digits are
         * part of the names only, and these sort after every sdm_myoffer_ entry.
         */
        public static int sdm_splash_1001_assembly_land_content_inset_top = 2131165951;
        public static int sdm_splash_1001_top_chrome_margin_land = 2131165952;
        public static int sdm_splash_1001_top_chrome_margin_port = 2131165953;
        
        /**
         * Prevents instances of the dimen holder.
         */
        private dimen() {
        }
    }
}
