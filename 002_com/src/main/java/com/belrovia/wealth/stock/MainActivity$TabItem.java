package com.belrovia.wealth.stock;

/**
 * Holds one bottom tab. id keys the fragments map and chooses the title bar mode.
 */
public class MainActivity$TabItem {

        final MainActivity activity;

        public MainActivity$TabItem(MainActivity activity){
            this.activity = activity;
        }

        public String id;

        public String title;

        public String url;

        public int iconRes;

        public Class fragmentClass;

    }
