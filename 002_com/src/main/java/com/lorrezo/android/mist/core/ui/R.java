package com.lorrezo.android.mist.core.ui;

public final class R {
	public R() {
	}

    /**
     * Dimension resource IDs; each value must match the packaged resource table, so edit none by hand.
     */
    public static final class dimen {
    	public static final int activity_horizontal_margin = 1426325504;
    	public static final int activity_vertical_margin = 1426325505;

    	public dimen() {
    	}
    }

    /**
     * Drawable resource IDs for the title bar; values must match the packaged resources or lookups
     * resolve the wrong drawable.
     */
    public static final class drawable {
    	public static final int title_bar_back_btn = 1426194432;
    	public static final int title_bar_back_btn_bg_selector = 1426194433;
    	public static final int title_bar_back_btn_press = 1426194434;
    	public static final int title_bar_back_btn_selector = 1426194435;
    	public static final int title_bar_more_btn_selector = 1426194436;
    	public static final int titlebar_bg = 1426194437;
    	public static final int titlebar_more_normal = 1426194438;
    	public static final int titlebar_more_press = 1426194439;

    	public drawable() {
    	}
    }

    /**
     * View IDs used by the page and title bar layouts. Each value must stay unique and match the
     * packaged resources, so entries are not in numeric order.
     */
    public static final class id {
    	public static final int action_settings = 1426587662;
    	public static final int cover = 1426587650;
    	public static final int head = 1426587648;
    	public static final int main_content = 1426587652;
    	public static final int page_container = 1426587649;
    	public static final int title_bar = 1426587651;
    	public static final int title_bar_back_button = 1426587654;
    	public static final int title_bar_more_button = 1426587661;
    	public static final int title_bar_progress = 1426587660;
    	public static final int title_bar_sub_title = 1426587659;
    	public static final int title_bar_title = 1426587658;
    	public static final int title_center = 1426587655;
    	public static final int title_center_container = 1426587657;
    	public static final int title_left = 1426587653;
    	public static final int title_right = 1426587656;

    	public id() {
    	}
    }

    /**
     * Layout resource IDs; values must match the packaged resources, so never renumber them.
     */
    public static final class layout {
    	public static final int activity_mist_list_page = 1426259968;
    	public static final int activity_mist_page = 1426259969;
    	public static final int activity_mist_simple_page = 1426259970;
    	public static final int title_bar = 1426259971;

    	public layout() {
    	}
    }

    /**
     * Menu resource ID; the value must match the packaged resources, so never renumber it.
     */
    public static final class menu {
    	public static final int main = 1426522112;

    	public menu() {
    	}
    }

    /**
     * String resource IDs; values must match the packaged resources, so never renumber them.
     */
    public static final class string {
    	public static final int action_settings = 1426391040;
    	public static final int app_name = 1426391041;
    	public static final int hello = 1426391042;
    	public static final int hello_world = 1426391043;

    	public string() {
    	}
    }

    /**
     * Style resource IDs; values must match the packaged resources, so never renumber them.
     */
    public static final class style {
    	public static final int AppBaseTheme = 1426456576;
    	public static final int AppTheme = 1426456577;

    	public style() {
    	}
    }
}
