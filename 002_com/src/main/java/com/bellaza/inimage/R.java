package com.bellaza.inimage;

/**
 * Resources of the in-image paster editor (InPhotoEditActivity and its lists), in the bundle
 * android-phone-wallet-inimage (package byte 0x7a), ids kept by its res/values/public.xml.
 */
public final class R {
    public static final class id {
        public static final int in_paster_title = 0x7a070000;
        public static final int in_float_paster_thumbnail = 0x7a070001;
        public static final int in_float_paster_download_progress = 0x7a070002;
        public static final int in_float_paster_footer = 0x7a070003;
        public static final int in_paster_view = 0x7a070004;
        public static final int in_edit_cancel = 0x7a070038;
        public static final int in_edit_delete = 0x7a070005;
        public static final int in_edit_done = 0x7a070006;
        public static final int in_relation_layout = 0x7a070007;
        public static final int in_paster_panel = 0x7a070008;
        public static final int in_paster_list = 0x7a070009;
        public static final int in_category_list = 0x7a07000a;
        public static final int in_edit_busy = 0x7a07000b;
    }

    public static final class layout {
        public static final int in_activity_photo_edit = 0x7a030000;
        public static final int in_item_paster = 0x7a030009;
        public static final int in_item_paster_footer = 0x7a03000a;
        public static final int in_item_category = 0x7a03000b;
    }

    public static final class drawable {
        public static final int in_category_selected_bg = 0x7a02002b;
    }

    public static final class string {
        public static final int in_paster_download_failed = 0x7a050007;
        public static final int in_edit_save_failed = 0x7a05000c;
        public static final int in_paster_load_failed = 0x7a050000;
    }
}
