package com.calnera.testgameapp;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bg_topbar = 0x7f050021;
        public static int black = 0x7f050022;
        public static int colorAccent = 0x7f050031;
        public static int colorPrimary = 0x7f050032;
        public static int colorPrimaryDark = 0x7f050033;
        public static int purple_200 = 0x7f0502fc;
        public static int purple_500 = 0x7f0502fd;
        public static int purple_700 = 0x7f0502fe;
        public static int teal_200 = 0x7f05030b;
        public static int teal_700 = 0x7f05030c;
        public static int white = 0x7f05030f;

        private color() {
        }
    }

    public static final class dimen {
        public static int dimen_1 = 0x7f06008e;
        public static int dimen_10 = 0x7f06008f;
        public static int dimen_14 = 0x7f060090;
        public static int dimen_2 = 0x7f060091;
        public static int dimen_5 = 0x7f060092;
        public static int dimen_6 = 0x7f060093;
        public static int dimen_8 = 0x7f060094;
        public static int gov_height_btn = 0x7f06009a;
        public static int height_game_over = 0x7f06009b;
        public static int height_layout_game_over = 0x7f06009c;
        public static int height_star = 0x7f06009d;
        public static int margin_left_icon_galary = 0x7f06022c;
        public static int pading_icon_menu = 0x7f060327;
        public static int rate_height_dorate = 0x7f060328;
        public static int rate_height_doyoulike = 0x7f060329;
        public static int rate_height_report = 0x7f06032a;
        public static int rate_padding_text = 0x7f06032b;
        public static int rate_text_button_size = 0x7f06032c;
        public static int rate_text_size = 0x7f06032d;
        public static int rate_width_dorate = 0x7f06032e;
        public static int rate_width_doyoulike = 0x7f06032f;
        public static int rate_width_report = 0x7f060330;
        public static int size_button_play = 0x7f060331;
        public static int size_icon_menu = 0x7f060332;
        public static int size_icon_sound = 0x7f060333;
        public static int size_item_list_levels = 0x7f060334;
        public static int start_height_logo = 0x7f060335;
        public static int start_width_logo = 0x7f060336;
        public static int text_size_count_maze = 0x7f060337;
        public static int ts_btn = 0x7f060340;
        public static int vertical_spacing_gv = 0x7f060341;
        public static int width_layout_game_over = 0x7f060342;
        public static int width_rating = 0x7f060343;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add = 0x7f070078;
        public static int bg_buttom = 0x7f07007b;
        public static int bg_dialog = 0x7f07007c;
        public static int bg_main = 0x7f07007d;
        public static int bg_nutbam = 0x7f07007e;
        public static int bg_nutbam_correct = 0x7f07007f;
        public static int bg_nutbam_pre = 0x7f070080;
        public static int bg_nutbam_worrong = 0x7f070081;
        public static int bg_play = 0x7f070082;
        public static int chia = 0x7f07008b;
        public static int complete_bg = 0x7f07008c;
        public static int congtru = 0x7f07008d;
        public static int count_shape18 = 0x7f07008e;
        public static int desig_gameover = 0x7f07008f;
        public static int game_over = 0x7f070095;
        public static int ic_launcher_background = 0x7f0700a0;
        public static int ic_launcher_foreground = 0x7f0700a1;
        public static int ic_list_icon = 0x7f0700a2;
        public static int ic_next = 0x7f0700aa;
        public static int ic_nostar = 0x7f0700ab;
        public static int ic_onestar = 0x7f0700ac;
        public static int ic_restart = 0x7f0700ad;
        public static int ic_so1 = 0x7f0700af;
        public static int ic_so2 = 0x7f0700b0;
        public static int ic_so3 = 0x7f0700b1;
        public static int ic_start = 0x7f0700b2;
        public static int ic_threestar = 0x7f0700b3;
        public static int ic_twostar = 0x7f0700b4;
        public static int index = 0x7f0700b6;
        public static int logo_cu = 0x7f0700b7;
        public static int map0 = 0x7f0700c3;
        public static int map1 = 0x7f0700c4;
        public static int map10 = 0x7f0700c5;
        public static int map11 = 0x7f0700c6;
        public static int map12 = 0x7f0700c7;
        public static int map13 = 0x7f0700c8;
        public static int map14 = 0x7f0700c9;
        public static int map15 = 0x7f0700ca;
        public static int map16 = 0x7f0700cb;
        public static int map18 = 0x7f0700cc;
        public static int map19 = 0x7f0700cd;
        public static int map2 = 0x7f0700ce;
        public static int map20 = 0x7f0700cf;
        public static int map21 = 0x7f0700d0;
        public static int map3 = 0x7f0700d1;
        public static int map4 = 0x7f0700d2;
        public static int map6 = 0x7f0700d3;
        public static int map7 = 0x7f0700d4;
        public static int map8 = 0x7f0700d5;
        public static int map9 = 0x7f0700d6;
        public static int nhan = 0x7f070107;
        public static int nhanchia = 0x7f070108;
        public static int player1 = 0x7f070116;
        public static int player2 = 0x7f070117;
        public static int player3 = 0x7f070118;
        public static int restart = 0x7f070119;
        public static int sound_of = 0x7f07011a;
        public static int sound_on = 0x7f07011b;
        public static int splash = 0x7f07011c;
        public static int star = 0x7f07011d;
        public static int start = 0x7f07011e;
        public static int sub = 0x7f07011f;
        public static int vachdich = 0x7f070123;
        public static int winner = 0x7f070124;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_back_game_complete = 0x7f080062;
        public static int btn_back_game_over = 0x7f080063;
        public static int btn_khoang_cach_add = 0x7f080064;
        public static int btn_khoang_cach_chia = 0x7f080065;
        public static int btn_khoang_cach_nhan = 0x7f080066;
        public static int btn_khoang_cach_sub = 0x7f080067;
        public static int btn_restart = 0x7f080068;
        public static int btn_restart_complete = 0x7f080069;
        public static int button_start = 0x7f08006b;
        public static int demnguoc = 0x7f080098;
        public static int game_over = 0x7f0800d2;
        public static int grappic = 0x7f0800d8;
        public static int id_send_object = 0x7f0800e5;
        public static int id_send_view = 0x7f0800e6;
        public static int img_add = 0x7f0800eb;
        public static int img_chia = 0x7f0800ec;
        public static int img_nhan = 0x7f0800ed;
        public static int img_sub = 0x7f0800ee;
        public static int item_khoang_cach = 0x7f0800f6;
        public static int layout_add = 0x7f0800fc;
        public static int layout_chia = 0x7f0800fd;
        public static int layout_game_complete = 0x7f0800fe;
        public static int layout_game_over = 0x7f0800ff;
        public static int layout_nhan = 0x7f080100;
        public static int layout_sub = 0x7f080101;
        public static int lv_menu = 0x7f08010a;
        public static int parent_view = 0x7f080173;
        public static int play_add = 0x7f08017a;
        public static int play_chia = 0x7f08017b;
        public static int play_nhan = 0x7f08017c;
        public static int play_sub = 0x7f08017d;
        public static int progress_loading = 0x7f080183;
        public static int sound = 0x7f0801b4;
        public static int winner = 0x7f08020d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main2 = 0x7f0b001c;
        public static int activity_play = 0x7f0b001d;
        public static int layout_menu_sub = 0x7f0b0030;
        public static int sigle_khoangcach = 0x7f0b006d;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
        public static int launch = 0x7f0d0002;
        public static int launch_round = 0x7f0d0003;
        public static int logo_cu = 0x7f0d0004;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int background_game = 0x7f0f0000;
        public static int drop = 0x7f0f0001;
        public static int game_end = 0x7f0f0002;
        public static int touch_star = 0x7f0f0003;
        public static int win = 0x7f0f0004;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f10001c;
        public static int empty = 0x7f10002f;

        private string() {
        }
    }

    public static final class style {
        public static int ActivityTheme = 0x7f110000;
        public static int AppTheme = 0x7f11000c;
        public static int SplashTheme = 0x7f110195;
        public static int Theme_TestGameApp = 0x7f110277;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;

        private xml() {
        }
    }
}
