/*
 * Maps each string resource name to the fixed integer ID that Android lookups such as
 * Resources.getString or TextView.setText expect. The class holds only compile-time int constants
 * and a private constructor, so it creates and shares nothing at run time. Each value is a static
 * final int, so javac copies the number into any class that reads it, and a caller compiled
 * against one set of values keeps those numbers until it is rebuilt. The values rise as the names
 * go down in character order but leave gaps, so one ID must never be worked out from another by
 * adding an offset.
 */
package com.garvarel.sj;

/**
 * Declared final and given only a private constructor, so it serves purely as a holder of
 * constants: it cannot be subclassed, and only code inside it could create an instance.
 */
public final class R$string {
    public static final int V = 2131886080;
    /**
     * Values run without gaps from V at 2131886080 through a_vehicle_is_waiting at 2131886086,
     * each one above the last. The order follows character codes: an uppercase V comes before an
     * underscore, and an underscore comes before lowercase letters, which is why these names lead
     * the list.
     */
    public static final int _00_00 = 2131886081;
    public static final int _2s = 2131886082;
    public static final int _3s = 2131886083;
    public static final int _4s = 2131886084;
    public static final int _86 = 2131886085;
    public static final int a_vehicle_is_waiting = 2131886086;
    /**
     * The step from a_vehicle_is_waiting at 2131886086 to this value, 2131886114, skips 27
     * numbers, and no constant in this class holds any of them. A loop that steps by one from
     * a_vehicle_is_waiting to add_a_vehicle would therefore produce IDs this class does not
     * define.
     */
    public static final int add_a_vehicle = 2131886114;
    public static final int add_a_venue = 2131886115;
    public static final int agree = 2131886116;
    public static final int agree_and_continue = 2131886117;
    public static final int agree_to_the_user_agreement_and_privacy_policy = 2131886118;
    public static final int all = 2131886122;
    public static final int all_caches_will_be_cleared = 2131886123;
    public static final int all_comments = 2131886124;
    public static final int allow = 2131886125;
    public static final int and = 2131886126;
    public static final int announcement = 2131886128;
    public static final int app_name = 2131886129;
    public static final int appointment_complain_title = 2131886131;
    public static final int auth_other_number = 2131886132;
    public static final int auth_protocol_open_failed = 2131886133;
    public static final int author = 2131886134;
    public static final int avatar = 2131886136;
    public static final int battery = 2131886138;
    public static final int begin_business = 2131886139;
    /**
     * From bill_by_minute at 2131886140 through billing_unit_energy at 2131886160, and on to bind
     * at 2131886161, every ID is exactly one above the previous one, in the same order as the
     * names. Callers should still use the constant names rather than these literal numbers,
     * because the numbers come from the build's resource table and are copied into callers at
     * compile time.
     */
    public static final int bill_by_minute = 2131886140;
    public static final int billing = 2131886141;
    public static final int billing_balance_insufficient_content = 2131886142;
    public static final int billing_balance_insufficient_title = 2131886143;
    public static final int billing_method = 2131886144;
    public static final int billing_my_battery = 2131886145;
    public static final int billing_once_desc = 2131886146;
    public static final int billing_once_template = 2131886147;
    public static final int billing_once_title = 2131886148;
    public static final int billing_pay_battery = 2131886149;
    public static final int billing_pay_energy = 2131886150;
    public static final int billing_pay_now = 2131886151;
    public static final int billing_pay_type_label = 2131886152;
    public static final int billing_time_desc = 2131886153;
    public static final int billing_time_empty = 2131886154;
    public static final int billing_time_template = 2131886155;
    public static final int billing_time_title = 2131886156;
    public static final int billing_title = 2131886157;
    public static final int billing_total = 2131886158;
    public static final int billing_unit_battery = 2131886159;
    public static final int billing_unit_energy = 2131886160;
    public static final int bind = 2131886161;
    public static final int bind_your_mobile_phone_number = 2131886162;
    public static final int binding_successful = 2131886163;
    public static final int business_cooperation = 2131886174;
    public static final int business_hours = 2131886175;
    public static final int camera_permission_permanently_denied = 2131886183;
    public static final int cancel = 2131886184;
    public static final int cannot_input_zero = 2131886185;
    public static final int car_character = 2131886186;
    public static final int car_detail = 2131886187;
    public static final int car_update = 2131886188;
    /**
     * Here the numbering jumps from car_update at 2131886188 to 2131886241, a gap of 53. Sorting
     * or comparing these IDs shows only their order in the build's table, not any closeness in
     * meaning.
     */
    public static final int change_area = 2131886241;
    public static final int change_area_confirm_content = 2131886242;
    public static final int change_isputaway = 2131886243;
    public static final int change_nickname = 2131886244;
    public static final int change_password = 2131886245;
    public static final int charge_by_time = 2131886249;
    public static final int clear_cache = 2131886250;
    public static final int close_business = 2131886252;
    public static final int come_and_watch_it_in_the_hot_live_broadcast = 2131886253;
    public static final int company_introduction = 2131886272;
    public static final int complain_hint = 2131886273;
    public static final int complain_image_tip = 2131886274;
    public static final int complain_image_title = 2131886275;
    public static final int complain_reason_title = 2131886276;
    public static final int complete = 2131886277;
    public static final int confirm = 2131886278;
    public static final int confirm_selection = 2131886279;
    public static final int confirm_the_binding = 2131886280;
    public static final int continue_pay = 2131886281;
    public static final int current_wallet_balance = 2131886282;
    public static final int currently_queued = 2131886283;
    public static final int delete = 2131886285;
    public static final int deposit_review = 2131886286;
    public static final int detail = 2131886287;
    public static final int disagree = 2131886290;
    public static final int discovery = 2131886291;
    public static final int drive_existing = 2131886292;
    public static final int driving = 2131886293;
    public static final int driving_1 = 2131886294;
    public static final int driving_2 = 2131886295;
    public static final int driving_record = 2131886296;
    public static final int edit_the_venue = 2131886297;
    public static final int email_label = 2131886298;
    public static final int excavator = 2131886318;
    public static final int existing_reserved_order_info = 2131886319;
    public static final int existing_reserved_order_title = 2131886320;
    public static final int exit_app = 2131886321;
    /**
     * Another gap: exit_app sits at 2131886321 and this constant at 2131886377, and no value
     * between them is declared here. Neighbouring names do not imply neighbouring numbers.
     */
    public static final int failed_to_open_camera = 2131886377;
    public static final int feedback = 2131886378;
    public static final int forget_the_password = 2131886379;
    public static final int frequently_asked_questions = 2131886380;
    public static final int front_camera = 2131886381;
    public static final int get_the_verification_code = 2131886382;
    public static final int go_drive = 2131886383;
    public static final int go_to_settings = 2131886384;
    public static final int home_page = 2131886386;
    public static final int i_see = 2131886387;
    public static final int i_ve_agreed = 2131886388;
    public static final int id = 2131886390;
    public static final int idle = 2131886391;
    public static final int inform = 2131886394;
    public static final int input_nickname_limit_8 = 2131886395;
    public static final int is_it_confirmed_that_it_will_start_business = 2131886396;
    public static final int is_it_confirmed_that_the_business_is_closed = 2131886397;
    public static final int is_it_confirmed_that_the_unbinding_is = 2131886398;
    public static final int is_it_confirmed_that_the_vehicle_is_deleted = 2131886399;
    public static final int is_it_live_broadcasting = 2131886400;
    public static final int issue = 2131886401;
    public static final int kuaishou_settings = 2131886404;
    public static final int live_broadcast_management = 2131886405;
    public static final int live_channel = 2131886406;
    public static final int loader = 2131886407;
    public static final int log_out_of_account = 2131886408;
    /**
     * This name differs from log_out_of_account by one letter, and their IDs differ by one
     * (2131886408 and 2131886409). Picking the wrong constant still compiles and type-checks,
     * because both are plain ints, so a mix-up shows up only as different text at run time.
     */
    public static final int log_out_or_account = 2131886409;
    public static final int log_out_or_not = 2131886410;
    public static final int login = 2131886411;
    public static final int login_successfully = 2131886412;
    public static final int logout = 2131886413;
    public static final int max_km_h = 2131886452;
    public static final int minute = 2131886460;
    public static final int mixed_control = 2131886461;
    public static final int modify_the_password = 2131886462;
    public static final int modify_your_mobile_phone_number = 2131886463;
    /**
     * The value jumps by 88, from modify_your_mobile_phone_number at 2131886463 to 2131886551.
     * This is the largest gap between neighbouring constants in the class.
     */
    public static final int my = 2131886551;
    public static final int my_appeal = 2131886552;
    public static final int my_battery = 2131886553;
    public static final int my_deposit = 2131886554;
    public static final int my_energy = 2131886555;
    public static final int my_money = 2131886556;
    public static final int need_to_queue = 2131886557;
    public static final int new_version_features = 2131886558;
    public static final int newly = 2131886559;
    public static final int nickname = 2131886560;
    public static final int no_content_yet = 2131886561;
    public static final int no_data = 2131886562;
    public static final int no_more_reminders = 2131886563;
    public static final int on_the_shelves = 2131886566;
    /**
     * The one_key_login_ constants form an unbroken run from 2131886567 to 2131886575, one apart,
     * in the same order as their name suffixes. Code that selects among them should still map each
     * case to a named constant, not to a base value plus an offset.
     */
    public static final int one_key_login_auth_page_failed = 2131886567;
    public static final int one_key_login_carrier_limit = 2131886568;
    public static final int one_key_login_carrier_unavailable = 2131886569;
    public static final int one_key_login_env_unavailable = 2131886570;
    public static final int one_key_login_failed = 2131886571;
    public static final int one_key_login_timeout = 2131886572;
    public static final int one_key_login_token_empty = 2131886573;
    public static final int one_key_login_token_failed = 2131886574;
    public static final int one_key_login_with_this_number = 2131886575;
    public static final int online_customer_service = 2131886576;
    public static final int online_customer_service_tip = 2131886577;
    public static final int online_vehicles = 2131886578;
    public static final int online_vehicles_1 = 2131886579;
    public static final int order_no_empty = 2131886580;
    public static final int other_login_methods = 2131886581;
    public static final int password_incorrect = 2131886582;
    public static final int pay_per_view = 2131886588;
    public static final int people = 2131886589;
    public static final int personal_information = 2131886599;
    public static final int personal_version = 2131886600;
    public static final int phone_number = 2131886601;
    public static final int phone_one_key_login = 2131886602;
    /**
     * From pictures_of_the_vehicle at 2131886611 through prompt at 2131886657, all 47 constants
     * are consecutive. Every please_ name falls inside this run, because they sort together
     * between place_time_1 and privacy_clause_short.
     */
    public static final int pictures_of_the_vehicle = 2131886611;
    public static final int place_time = 2131886612;
    public static final int place_time_1 = 2131886613;
    public static final int play_by_single_time = 2131886614;
    public static final int please_add_venue = 2131886615;
    public static final int please_choose = 2131886616;
    public static final int please_confirm_whether_to_delete_the_venue = 2131886617;
    public static final int please_enter = 2131886618;
    public static final int please_enter_complain_content = 2131886619;
    public static final int please_enter_content = 2131886620;
    public static final int please_enter_kuaishou_id = 2131886621;
    public static final int please_enter_name = 2131886622;
    public static final int please_enter_pass = 2131886623;
    public static final int please_enter_password_hint = 2131886624;
    public static final int please_enter_password_title = 2131886625;
    public static final int please_enter_the_front_camera_number = 2131886626;
    public static final int please_enter_the_name_of_douyin_live_broadcast_room = 2131886627;
    /**
     * This constant and the next one have names that differ only by an inserted "the", and they
     * hold different IDs (2131886628 and 2131886629). Callers that mean one of them must reference
     * it exactly, since the compiler cannot tell them apart.
     */
    public static final int please_enter_the_name_of_kuaishou_live_broadcast_room = 2131886628;
    public static final int please_enter_the_name_of_the_kuaishou_live_broadcast_room = 2131886629;
    public static final int please_enter_the_name_of_the_vehicle = 2131886630;
    public static final int please_enter_the_receiver_number = 2131886631;
    public static final int please_enter_the_selected_billing_method = 2131886632;
    public static final int please_enter_the_sort = 2131886633;
    public static final int please_enter_the_tiktok_id = 2131886634;
    public static final int please_enter_the_venue_introduction = 2131886635;
    public static final int please_enter_the_venue_name = 2131886636;
    public static final int please_enter_the_verification_code = 2131886637;
    public static final int please_enter_vehicle_characteristic = 2131886638;
    public static final int please_enter_vehicle_receiver_code = 2131886639;
    public static final int please_enter_your_comment = 2131886640;
    public static final int please_enter_your_mobile_phone_number = 2131886641;
    public static final int please_enter_your_password = 2131886642;
    public static final int please_enter_your_password_again = 2131886643;
    public static final int please_log_in_again = 2131886644;
    public static final int please_select = 2131886645;
    public static final int please_select_a_picture = 2131886646;
    public static final int please_select_a_subtype = 2131886647;
    public static final int please_select_a_type = 2131886648;
    public static final int please_select_business_hours = 2131886649;
    public static final int please_select_one_or_more_billing_methods = 2131886650;
    public static final int please_select_reason = 2131886651;
    public static final int please_select_the_venue_tag = 2131886652;
    public static final int please_select_venue = 2131886653;
    public static final int please_upload_image = 2131886654;
    public static final int privacy_clause_short = 2131886655;
    public static final int privacy_policy = 2131886656;
    public static final int prompt = 2131886657;
    /**
     * After prompt at 2131886657 the numbering jumps 77 to queue_1 at 2131886734. It then stays
     * consecutive for 31 constants, through the reason_ group at 2131886738 to 2131886744, up to
     * scan_qr_code_tip at 2131886764.
     */
    public static final int queue_1 = 2131886734;
    public static final int queue_2 = 2131886735;
    public static final int real_name_authentication = 2131886736;
    public static final int rear_camera = 2131886737;
    public static final int reason_app_crash = 2131886738;
    public static final int reason_black_screen = 2131886739;
    public static final int reason_car_fault = 2131886740;
    public static final int reason_car_rollover = 2131886741;
    public static final int reason_no_control = 2131886742;
    public static final int reason_no_signal = 2131886743;
    public static final int reason_other = 2131886744;
    public static final int receiver = 2131886745;
    public static final int recharge = 2131886746;
    public static final int register = 2131886747;
    public static final int register_a_new_account = 2131886748;
    public static final int register_an_account = 2131886749;
    public static final int register_gift_energy_hint = 2131886750;
    public static final int registered_successfully = 2131886751;
    public static final int registration_failed = 2131886752;
    public static final int reject = 2131886753;
    public static final int remote_control = 2131886754;
    public static final int remote_control_car = 2131886755;
    public static final int remote_control_ship = 2131886756;
    public static final int removed = 2131886757;
    public static final int resend = 2131886758;
    public static final int save = 2131886759;
    public static final int saved_successfully = 2131886760;
    public static final int say_something = 2131886761;
    public static final int scan_failed = 2131886762;
    public static final int scan_qr_code = 2131886763;
    public static final int scan_qr_code_tip = 2131886764;
    /**
     * The numbering jumps from scan_qr_code_tip at 2131886764 to 2131886781, so the run that ends
     * there does not carry on through the select_ names.
     */
    public static final int select_area = 2131886781;
    public static final int select_end_time = 2131886782;
    public static final int select_start_time = 2131886783;
    public static final int send_successfully = 2131886784;
    public static final int setting = 2131886785;
    public static final int shared_vehicle_driving_record = 2131886786;
    public static final int sort = 2131886789;
    public static final int splash_privacy_content = 2131886790;
    public static final int splash_privacy_dialog_title = 2131886791;
    /**
     * The value rises from splash_privacy_dialog_title at 2131886791 to 2131886809, and
     * steering_wheel then skips one more number, to 2131886811.
     */
    public static final int star = 2131886809;
    public static final int steering_wheel = 2131886811;
    public static final int still_disagree = 2131886812;
    public static final int submit = 2131886813;
    public static final int subtype = 2131886814;
    public static final int switch_agencies = 2131886815;
    public static final int switch_to_personal_version = 2131886816;
    public static final int switch_users = 2131886817;
    public static final int the_latest_version = 2131886818;
    public static final int the_modification_was_successful = 2131886819;
    public static final int the_name_of_the_vehicle = 2131886820;
    public static final int there_is_no_vehicle_binding_yet = 2131886821;
    public static final int tiktok_settings = 2131886822;
    public static final int tips_for_requesting_camera_and_microphone_permissions = 2131886823;
    public static final int tips_for_requesting_camera_and_storage_permissions = 2131886824;
    public static final int tips_for_requesting_camera_permissions = 2131886825;
    public static final int tips_for_requesting_microphone_permissions = 2131886826;
    public static final int tips_for_requesting_storage_permissions = 2131886827;
    /**
     * Here the value is 2131886831, four above tips_for_requesting_storage_permissions at
     * 2131886827.
     */
    public static final int total_number_of_people_queuing = 2131886831;
    public static final int two_passwords_are_not_the_same = 2131886832;
    public static final int type = 2131886833;
    public static final int unbind = 2131886834;
    public static final int update_hint = 2131886835;
    public static final int update_hint_1 = 2131886836;
    public static final int upgrade_immediately = 2131886837;
    public static final int upload_3_photos = 2131886838;
    public static final int user_agreement = 2131886839;
    public static final int user_agreement_and_privacy_policy = 2131886840;
    public static final int user_driving_protocol_empty = 2131886841;
    public static final int user_driving_protocol_read = 2131886842;
    public static final int user_driving_protocol_title = 2131886843;
    public static final int user_privacy = 2131886844;
    public static final int user_share = 2131886845;
    public static final int vehicle = 2131886846;
    public static final int vehicle_batteries = 2131886847;
    public static final int vehicle_list = 2131886848;
    public static final int venue_details = 2131886849;
    public static final int venue_introduction = 2131886850;
    public static final int venue_name = 2131886851;
    public static final int venue_setting = 2131886852;
    public static final int venue_tags = 2131886853;
    /**
     * This constant and verification_code_login2 sit one apart, at 2131886854 and 2131886855, and
     * are separate resources with separate IDs.
     */
    public static final int verification_code_login = 2131886854;
    public static final int verification_code_login2 = 2131886855;
    public static final int version = 2131886856;
    public static final int version_number = 2131886857;
    public static final int version_update_alert = 2131886858;
    public static final int view_the_agreement = 2131886859;
    public static final int voltage = 2131886860;
    public static final int wallet_password = 2131886861;
    public static final int we_need_access_to_camera = 2131886862;
    public static final int we_need_access_to_camera_and_microphone = 2131886863;
    public static final int we_need_access_to_camera_and_storage = 2131886864;
    public static final int we_need_access_to_microphone = 2131886865;
    public static final int we_need_access_to_your_storage = 2131886866;
    public static final int wechat_label = 2131886867;
    public static final int whether_to_enable = 2131886868;
    public static final int whether_to_jump_to_kuaishou = 2131886869;
    public static final int whether_to_jump_to_tiktok = 2131886870;
    public static final int withdraw_request_success = 2131886871;
    public static final int withdrawal = 2131886872;
    public static final int withdrawal_password = 2131886873;
    public static final int withdrawal_record = 2131886874;
    public static final int x = 2131886875;
    /**
     * The value moves from x at 2131886875 to 2131886882, a gap of seven.
     */
    public static final int you_have = 2131886882;
    public static final int your_current_version_is_the_latest_version = 2131886883;
    public static final int yuan = 2131886884;
    /**
     * This is the highest value in the class, so its constants span 2131886080 to 2131886885 with
     * gaps. A range check on an int can therefore not tell whether that number is one of these
     * constants.
     */
    public static final int zero = 2131886885;

    /**
     * Private and empty, so outside code cannot create an instance. All access goes through the
     * static constants.
     */
    private R$string() {}
}
