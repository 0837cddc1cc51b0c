package com.eldarel.crossword;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bouncing = 2130771980;
        public static final int but_scale = 2130771993;
        public static final int fade = 2130771998;
        public static final int hint_anim = 2130772000;
        public static final int logo_scale = 2130772001;
        public static final int next_level_anim = 2130772005;
        public static final int rotation = 2130772006;
        public static final int scale_fast = 2130772007;
        public static final int scale_med = 2130772008;
        public static final int scale_slow = 2130772009;
        public static final int star_show = 2130772010;
        public static final int word_find_scale = 2130772011;
        public static final int word_join_anim = 2130772012;
        public static final int word_logo_anim = 2130772013;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int clue_default_Color = 2131034163;
        public static final int clue_selected = 2131034164;
        public static final int dark_green = 2131034176;
        public static final int purple_200 = 2131034708;
        public static final int purple_500 = 2131034709;
        public static final int purple_700 = 2131034710;
        public static final int puz_select_color = 2131034711;
        public static final int sky_blue = 2131034719;
        public static final int teal_200 = 2131034726;
        public static final int teal_700 = 2131034727;
        public static final int white = 2131034733;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cell_black = 2131165281;
        public static final int cell_green = 2131165282;
        public static final int cell_selected = 2131165283;
        public static final int cell_tobe_typed = 2131165284;
        public static final int cell_white = 2131165285;
        public static final int key_board_hint = 2131165321;
        public static final int keyboard_back = 2131165322;
        public static final int list_itme_back = 2131165323;
        public static final int list_itme_selec = 2131165324;

        private drawable() {
        }
    }

    public static final class id {
        public static final int across_down_txt_lin = 2131230768;
        public static final int across_hints_lin = 2131230769;
        public static final int across_scroll = 2131230770;
        public static final int alpha_lin = 2131230800;
        public static final int cell_parent_lin = 2131230834;
        public static final int down_hints_lin = 2131230894;
        public static final int full_soluion_check_tv = 2131230937;
        public static final int grid_view = 2131230944;
        public static final int internet_rel = 2131230965;
        public static final int lin_nirdesh = 2131230982;
        public static final int list_item_back = 2131230988;
        public static final int list_item_paheli_no_tv = 2131230989;
        public static final int list_item_varg_tv = 2131230990;
        public static final int scroll_parent_lin = 2131231107;
        public static final int viewKonfetti = 2131231216;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_home = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_old = 2131427358;
        public static final int list_item = 2131427377;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int hand = 2131558400;
        public static final int icon = 2131558401;
        public static final int icon_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int cell_select = 2131689472;
        public static final int clue_select = 2131689473;
        public static final int erase = 2131689474;
        public static final int fill_cell_n = 2131689475;
        public static final int find_word_mid = 2131689476;
        public static final int puzzle_solved = 2131689477;

        private raw() {
        }
    }

    public static final class string {
        public static final int ad_mob_app_id = 2131755035;
        public static final int admob_interstitial_ad_unit_id = 2131755036;
        public static final int app_name = 2131755038;
        public static final int check_internet = 2131755045;
        public static final int instruction = 2131755076;
        public static final int nirdesh = 2131755150;
        public static final int trial_admob_app_id = 2131755172;
        public static final int trial_admob_inter_ad_unit_id = 2131755173;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Crossword = 2131821070;

        private style() {
        }
    }
}
