package com.ye.study42.dongwu25wh435qswdwsfygz2;

public final class R {

    public static final class anim {
        public static final int anim_btfly = 2130968576;
        public static final int anim_butterfly = 2130968577;
        public static final int anim_chery = 2130968578;
        public static final int anim_cloud = 2130968579;
        public static final int anim_girl = 2130968580;
        public static final int anim_redflag = 2130968581;
        public static final int dialog_enter = 2130968582;
        public static final int dialog_exit = 2130968583;
        public static final int my_scale_action_card = 2130968584;
        public static final int popup_enter = 2130968585;
        public static final int popup_exit = 2130968586;
        public static final int slide_in_down = 2130968587;
        public static final int slide_in_right = 2130968588;
        public static final int slide_in_up = 2130968589;
        public static final int umeng_share_popup_enter = 2130968590;
        public static final int umeng_share_popup_exit = 2130968591;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int a1 = 2130837504;
        public static final int btfly1 = 2130837505;
        public static final int btfly2 = 2130837506;
        public static final int btfly3 = 2130837507;
        public static final int btfly4 = 2130837508;
        public static final int btfly5 = 2130837509;
        public static final int btfly6 = 2130837510;
        public static final int btfly7 = 2130837511;
        public static final int btfly8 = 2130837512;
        public static final int btfly9 = 2130837513;
        public static final int btn_1_pass = 2130837514;
        public static final int btn_2_pass = 2130837515;
        public static final int btn_3_pass = 2130837516;
        public static final int btn_4_pass = 2130837517;
        public static final int btn_5_pass = 2130837518;
        public static final int btn_6_pass = 2130837519;
        public static final int btn_all = 2130837520;
        public static final int btn_speaker = 2130837521;
        public static final int btn_test_next = 2130837522;
        public static final int btn_test_prev = 2130837523;
        public static final int btn_test_replay = 2130837524;
        public static final int butterfly1 = 2130837525;
        public static final int butterfly10 = 2130837526;
        public static final int butterfly2 = 2130837527;
        public static final int butterfly3 = 2130837528;
        public static final int butterfly4 = 2130837529;
        public static final int butterfly5 = 2130837530;
        public static final int butterfly6 = 2130837531;
        public static final int butterfly7 = 2130837532;
        public static final int butterfly8 = 2130837533;
        public static final int butterfly9 = 2130837534;
        public static final int c1 = 2130837535;
        public static final int card_bg_right = 2130837536;
        public static final int card_bg_wrong = 2130837537;
        public static final int cherry = 2130837538;
        public static final int chery1 = 2130837539;
        public static final int chery2 = 2130837540;
        public static final int chery3 = 2130837541;
        public static final int chery4 = 2130837542;
        public static final int chery5 = 2130837543;
        public static final int chery6 = 2130837544;
        public static final int close = 2130837545;
        public static final int cloud1 = 2130837546;
        public static final int cloud10 = 2130837547;
        public static final int cloud11 = 2130837548;
        public static final int cloud12 = 2130837549;
        public static final int cloud13 = 2130837550;
        public static final int cloud14 = 2130837551;
        public static final int cloud2 = 2130837552;
        public static final int cloud3 = 2130837553;
        public static final int cloud4 = 2130837554;
        public static final int cloud5 = 2130837555;
        public static final int cloud6 = 2130837556;
        public static final int cloud7 = 2130837557;
        public static final int cloud8 = 2130837558;
        public static final int cloud9 = 2130837559;
        public static final int dialog_bg = 2130837560;
        public static final int down = 2130837561;
        public static final int flowerbed = 2130837562;
        public static final int girl_cry = 2130837563;
        public static final int girl_smil = 2130837564;
        public static final int guidepost = 2130837565;
        public static final int ic_launcher = 2130837566;
        public static final int icon_512 = 2130837567;
        public static final int img_0 = 2130837568;
        public static final int img_1 = 2130837569;
        public static final int img_2 = 2130837570;
        public static final int img_3 = 2130837571;
        public static final int img_4 = 2130837572;
        public static final int img_5 = 2130837573;
        public static final int img_6 = 2130837574;
        public static final int img_7 = 2130837575;
        public static final int img_8 = 2130837576;
        public static final int img_9 = 2130837577;
        public static final int img_fail = 2130837578;
        public static final int img_win = 2130837579;
        public static final int item_bg = 2130837580;
        public static final int logo = 2130837581;
        public static final int main_bg = 2130837582;
        public static final int memory_step = 2130837583;
        public static final int memory_time = 2130837584;
        public static final int memorygame_bg = 2130837585;
        public static final int menu_memory = 2130837586;
        public static final int menu_more = 2130837587;
        public static final int menu_study = 2130837588;
        public static final int menu_test = 2130837589;
        public static final int more_products_prompt = 2130837590;
        public static final int pass_1_normal = 2130837591;
        public static final int pass_1_pressed = 2130837592;
        public static final int pass_2_normal = 2130837593;
        public static final int pass_2_pressed = 2130837594;
        public static final int pass_3_normal = 2130837595;
        public static final int pass_3_pressed = 2130837596;
        public static final int pass_4_normal = 2130837597;
        public static final int pass_4_pressed = 2130837598;
        public static final int pass_5_normal = 2130837599;
        public static final int pass_5_pressed = 2130837600;
        public static final int pass_6_normal = 2130837601;
        public static final int pass_6_pressed = 2130837602;
        public static final int pic1 = 2130837603;
        public static final int qrcode = 2130837604;
        public static final int redflag1 = 2130837605;
        public static final int redflag2 = 2130837606;
        public static final int redflag3 = 2130837607;
        public static final int result_right = 2130837608;
        public static final int right = 2130837609;
        public static final int share1 = 2130837610;
        public static final int share2 = 2130837611;
        public static final int share3 = 2130837612;
        public static final int share4 = 2130837613;
        public static final int share5 = 2130837614;
        public static final int share6 = 2130837615;
        public static final int share7 = 2130837616;
        public static final int share8 = 2130837617;
        public static final int small_card_bg = 2130837618;
        public static final int speaker_third = 2130837619;
        public static final int speaker_third_pressed = 2130837620;
        public static final int study_bg = 2130837621;
        public static final int study_btn1 = 2130837622;
        public static final int study_btn2 = 2130837623;
        public static final int study_btn3 = 2130837624;
        public static final int study_btn4 = 2130837625;
        public static final int study_girl1 = 2130837626;
        public static final int study_girl2 = 2130837627;
        public static final int study_left = 2130837628;
        public static final int study_palette = 2130837629;
        public static final int study_right = 2130837630;
        public static final int test = 2130837631;
        public static final int test2 = 2130837632;
        public static final int test_next = 2130837633;
        public static final int test_palette = 2130837634;
        public static final int test_prev = 2130837635;
        public static final int test_replay = 2130837636;
        public static final int time_0 = 2130837637;
        public static final int time_1 = 2130837638;
        public static final int time_2 = 2130837639;
        public static final int time_3 = 2130837640;
        public static final int time_4 = 2130837641;
        public static final int time_5 = 2130837642;
        public static final int time_6 = 2130837643;
        public static final int time_7 = 2130837644;
        public static final int time_8 = 2130837645;
        public static final int time_9 = 2130837646;
        public static final int time_colon = 2130837647;
        public static final int title = 2130837648;
        public static final int videoicon = 2130837649;
        public static final int welcome1 = 2130837650;
        public static final int welcome2 = 2130837651;
        public static final int welcome3 = 2130837652;
        public static final int welcome4 = 2130837653;
        public static final int welcome5 = 2130837654;
        public static final int welcome6 = 2130837655;
        public static final int welcome7 = 2130837656;
        public static final int wrong = 2130837657;
    }

    public static final class id {
        public static final int Lin_img1 = 2131296268;
        public static final int WelcomeMain = 2131296279;
        public static final int btn_pass_1 = 2131296257;
        public static final int btn_pass_2 = 2131296258;
        public static final int btn_pass_3 = 2131296259;
        public static final int btn_pass_4 = 2131296260;
        public static final int btn_pass_5 = 2131296261;
        public static final int btn_pass_6 = 2131296262;
        public static final int dialog_title = 2131296272;
        public static final int exit = 2131296276;
        public static final int game_contine = 2131296263;
        public static final int game_menu_laoyout = 2131296256;
        public static final int gifView = 2131296280;
        public static final int gridview = 2131296269;
        public static final int iv_gridview_item = 2131296264;
        public static final int mainmenu_lay = 2131296266;
        public static final int more_products_prompt = 2131296270;
        public static final int qrcode = 2131296271;
        public static final int studymode = 2131296277;
        public static final int test_next = 2131296275;
        public static final int test_prev = 2131296273;
        public static final int test_replay = 2131296274;
        public static final int testmode = 2131296278;
        public static final int title = 2131296267;
        public static final int tv_gridview_item = 2131296265;
        public static final int welcome1 = 2131296281;
        public static final int welcome2 = 2131296282;
        public static final int welcome3 = 2131296283;
        public static final int welcome4 = 2131296284;
        public static final int welcome5 = 2131296285;
        public static final int welcome6 = 2131296286;
        public static final int welcome7 = 2131296287;
    }

    public static final class layout {
        public static final int game = 2130903040;
        public static final int game_pause = 2130903041;
        public static final int grid_item = 2130903042;
        public static final int grid_item2 = 2130903043;
        public static final int main = 2130903044;
        public static final int moreproducts = 2130903045;
        public static final int result_dialog = 2130903046;
        public static final int showall = 2130903047;
        public static final int studymode = 2130903048;
        public static final int test = 2130903049;
        public static final int welcome = 2130903050;
    }

    public static final class raw {
        public static final int askani3 = 2131034112;
        public static final int bgsong = 2131034113;
        public static final int box_click = 2131034114;
        public static final int click = 2131034115;
        public static final int clicked = 2131034116;
        public static final int logo = 2131034117;
        public static final int right = 2131034118;
        public static final int winning = 2131034119;
        public static final int wrong = 2131034120;
        public static final int wrong2 = 2131034121;
        public static final int yes = 2131034122;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int more_product1 = 2131165185;
        public static final int more_product2 = 2131165186;
        public static final int more_product3 = 2131165187;
        public static final int more_product4 = 2131165188;
        public static final int more_product5 = 2131165189;
        public static final int more_product6 = 2131165190;
        public static final int more_product7 = 2131165191;
        public static final int more_product8 = 2131165192;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int dialog = 2131230722;
        public static final int mystyle = 2131230723;
    }
}
