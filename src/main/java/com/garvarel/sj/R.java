package com.garvarel.sj;

/**
 * Application resource IDs.
 */
public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_add_car = 2131558445;
        public static final int activity_add_place = 2131558446;
        public static final int activity_appointment_complain = 2131558447;
        public static final int activity_billing_confirm = 2131558448;
        public static final int activity_capture = 2131558449;
        public static final int activity_car_detail = 2131558450;
        public static final int activity_change_information = 2131558451;
        public static final int activity_change_phone = 2131558452;
        public static final int activity_community_detail = 2131558453;
        public static final int activity_drive_excavator_hydraulic_person = 2131558454;
        public static final int activity_drive_page = 2131558455;
        public static final int activity_driving_excavator_hydraulic = 2131558456;
        public static final int activity_driving_online = 2131558457;
        public static final int activity_driving_record = 2131558458;
        public static final int activity_issue = 2131558459;
        public static final int activity_live_streaming = 2131558460;
        public static final int activity_login = 2131558461;
        public static final int activity_main = 2131558462;
        public static final int activity_my_appeal = 2131558463;
        public static final int activity_my_appointment = 2131558464;
        public static final int activity_personal = 2131558465;
        public static final int activity_place_info = 2131558466;
        public static final int activity_privacy_agreement = 2131558467;
        public static final int activity_proxy_money = 2131558468;
        public static final int activity_proxy_withdrawal = 2131558469;
        public static final int activity_register = 2131558470;
        public static final int activity_select_area = 2131558471;
        public static final int activity_setting = 2131558472;
        public static final int activity_share_driving = 2131558473;
        public static final int activity_splash = 2131558474;
        public static final int activity_user_money = 2131558476;
        public static final int activity_user_recharge = 2131558477;
        public static final int activity_withdrawal_record = 2131558478;
        public static final int adapter_add_picture = 2131558479;
        public static final int adapter_announcement = 2131558480;
        public static final int adapter_battery_item = 2131558481;
        public static final int adapter_bottom_select = 2131558482;
        public static final int adapter_car_alarm_item = 2131558483;
        public static final int adapter_car_manage_allocated_header = 2131558484;
        public static final int adapter_car_manage_unassigned = 2131558485;
        public static final int adapter_car_price = 2131558486;
        public static final int adapter_classroom = 2131558487;
        public static final int adapter_comment = 2131558488;
        public static final int adapter_comment_item = 2131558489;
        public static final int adapter_community = 2131558490;
        public static final int adapter_community_img = 2131558491;
        public static final int adapter_custom_select = 2131558492;
        public static final int adapter_discovery_tab = 2131558493;
        public static final int adapter_driving_online = 2131558494;
        public static final int adapter_driving_record = 2131558495;
        public static final int adapter_empty = 2131558496;
        public static final int adapter_empty_data = 2131558497;
        public static final int adapter_home_item = 2131558498;
        public static final int adapter_home_item_share = 2131558499;
        public static final int adapter_home_tab = 2131558500;
        public static final int adapter_money_item = 2131558501;
        public static final int adapter_my_appeal = 2131558502;
        public static final int adapter_my_appointment = 2131558503;
        public static final int adapter_my_place_item = 2131558504;
        public static final int adapter_picture = 2131558505;
        public static final int adapter_place_car = 2131558506;
        public static final int adapter_proxy_home_tab = 2131558507;
        public static final int adapter_proxy_tab = 2131558508;
        public static final int adapter_recharge_item = 2131558509;
        public static final int adapter_select_area = 2131558510;
        public static final int adapter_withdrawal_list = 2131558511;
        public static final int auth_one_key_register_hint_overlay = 2131558512;
        public static final int auth_page_role_switch = 2131558513;
        public static final int dialog_agreement = 2131558542;
        public static final int dialog_agreement_checkbox_prompt = 2131558543;
        public static final int dialog_billing_select = 2131558544;
        public static final int dialog_booking_success = 2131558545;
        public static final int dialog_bottom_custom = 2131558546;
        public static final int dialog_business_cooperation = 2131558547;
        public static final int dialog_comment = 2131558548;
        public static final int dialog_custom = 2131558549;
        public static final int dialog_custom2 = 2131558550;
        public static final int dialog_edit_name = 2131558551;
        public static final int dialog_edit_pass = 2131558552;
        public static final int dialog_exit_driving = 2131558553;
        public static final int dialog_message = 2131558555;
        public static final int dialog_notice = 2131558556;
        public static final int dialog_out_scope_tip = 2131558557;
        public static final int dialog_share_report_fault = 2131558558;
        public static final int dialog_start_driving_error_tip = 2131558559;
        public static final int dialog_start_driving_tip = 2131558560;
        public static final int dialog_success = 2131558561;
        public static final int dialog_update = 2131558562;
        public static final int dialog_user_driving_protocol = 2131558563;
        public static final int fragment_announcement = 2131558574;
        public static final int fragment_announcement_item = 2131558575;
        public static final int fragment_battery_item = 2131558576;
        public static final int fragment_car_alarm = 2131558577;
        public static final int fragment_car_alarm_item = 2131558578;
        public static final int fragment_car_manage = 2131558579;
        public static final int fragment_car_manage_unassigned = 2131558580;
        public static final int fragment_carmanage_allocated = 2131558581;
        public static final int fragment_classroom = 2131558582;
        public static final int fragment_classroom_item = 2131558583;
        public static final int fragment_community = 2131558584;
        public static final int fragment_community_item = 2131558585;
        public static final int fragment_discovery = 2131558586;
        public static final int fragment_drive_control_setting_custom = 2131558587;
        public static final int fragment_drive_control_setting_param = 2131558588;
        public static final int fragment_drive_control_setting_remote_control = 2131558589;
        public static final int fragment_drive_control_setting_settings = 2131558590;
        public static final int fragment_drive_control_setting_video = 2131558591;
        public static final int fragment_excavator_control_setting_settings = 2131558592;
        public static final int fragment_excavator_control_setting_video = 2131558593;
        public static final int fragment_excavator_hydraulic_control_setting_custom = 2131558594;
        public static final int fragment_home = 2131558595;
        public static final int fragment_home_item = 2131558596;
        public static final int fragment_money_item = 2131558597;
        public static final int fragment_my = 2131558598;
        public static final int fragment_my_place = 2131558599;
        public static final int fragment_my_place_item = 2131558600;
        public static final int fragment_proxy_home = 2131558601;
        public static final int fragment_proxy_my = 2131558602;
        public static final int fragment_recharge_item = 2131558603;
        public static final int include_pickerview_topbar = 2131558606;
        public static final int item_billing_option = 2131558607;
        public static final int item_fault_option = 2131558608;
        public static final int layout_auto_quit_drive = 2131558612;
        public static final int layout_car_settings = 2131558614;
        public static final int layout_drive_control_setting = 2131558615;
        public static final int layout_drive_control_tong_dao_detail = 2131558616;
        public static final int layout_excavator_control_setting = 2131558617;
        public static final int layout_operator_lrud = 2131558618;
        public static final int layout_operator_udlr = 2131558619;
        public static final int layout_over_tip = 2131558620;
        public static final int layout_report_fault = 2131558621;
        public static final int layout_share_driving_excavator_setting = 2131558622;
        public static final int layout_share_driving_setting = 2131558623;
        public static final int layout_tab_segment = 2131558628;
        public static final int layout_toolbar = 2131558630;
        public static final int person_empty = 2131558725;
        public static final int pickerview_time = 2131558727;
        public static final int video_layout_my = 2131558772;
        public static final int view_car_channel = 2131558778;
        public static final int view_car_settings = 2131558779;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int action_down = 2131689472;
        public static final int action_down_select = 2131689473;
        public static final int action_down_select_d = 2131689474;
        public static final int action_up = 2131689475;
        public static final int action_up_select = 2131689476;
        public static final int action_up_select_d = 2131689477;
        public static final int btn_advance = 2131689478;
        public static final int btn_back = 2131689479;
        public static final int excavator_control_left = 2131689480;
        public static final int excavator_control_left_d = 2131689481;
        public static final int excavator_control_right = 2131689482;
        public static final int excavator_control_right_d = 2131689483;
        public static final int ic_blue_guide_line = 2131689484;
        public static final int ic_const_speed_blue = 2131689485;
        public static final int ic_const_speed_blue_se = 2131689486;
        public static final int ic_front_differential = 2131689487;
        public static final int ic_front_differential_se = 2131689488;
        public static final int ic_high_low_speed = 2131689489;
        public static final int ic_high_low_speed_se = 2131689490;
        public static final int ic_launcher = 2131689491;
        public static final int ic_launcher_round = 2131689492;
        public static final int ic_orange_guide_line = 2131689493;
        public static final int ic_rear_differential = 2131689494;
        public static final int ic_rear_differential_se = 2131689495;
        public static final int ic_repairs = 2131689496;
        public static final int icon_cmd_jx = 2131689497;
        public static final int icon_cmd_zl = 2131689498;
        public static final int icon_grab_blue = 2131689499;
        public static final int icon_grab_white = 2131689500;
        public static final int icon_grab_yellow = 2131689501;
        public static final int icon_hammer_blue = 2131689502;
        public static final int icon_hammer_white = 2131689503;
        public static final int icon_hammer_yellow = 2131689504;
        public static final int icon_speeds = 2131689505;
        public static final int icon_speeds_se = 2131689506;
        public static final int light_checked = 2131689507;
        public static final int light_checked_d = 2131689508;
        public static final int light_unchecked = 2131689509;
        public static final int oil_checked = 2131689510;
        public static final int oil_unchecked = 2131689511;
        public static final int splash_bottom = 2131689516;
        public static final int splash_top = 2131689517;
    }
}
