package com.lorrezo.android.mist.core.ui;

/**
 * View IDs used by the page and title bar layouts. Each value must stay unique and match the
 * packaged resources, so entries are not in numeric order.
 */
public final class R$id {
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

	public R$id() {
	}
}
