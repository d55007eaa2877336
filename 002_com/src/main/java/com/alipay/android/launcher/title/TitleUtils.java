package com.alipay.android.launcher.title;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.launcher.TitleMenuButton;
import com.alipay.android.launcher.TitleSearchButton;
import com.alipay.android.launcher.beans.ItemInfo;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the launcher's title bars. A tab's title is described by an ItemInfo whose left and right
 * lists hold the class names of the item views; each class needs a public constructor taking one
 * Context, the same rule as the menu items of TitleMenuButton.
 */
public class TitleUtils {
    private static final String TAG = "TitleUtils";

    private static final String BILL_ITEM = "com.alipay.android.phone.home.widget.BillItemView";

    /** The search button of the home title, set when the home title's left side is built. */
    public static TitleSearchButton homeSearchButton;

    /** The friends title's text, which TabLauncher keeps in step with the activity's title. */
    public static APTextView friendTitle;

    /**
     * The home tab's title: the search button on the left, the bill entry and the menu on the
     * right.
     */
    public static ItemInfo getLifeTitleItem() {
        ItemInfo info = new ItemInfo();
        List left = new ArrayList();
        left.add(TitleSearchButton.class.getName());
        List right = new ArrayList();
        right.add(BILL_ITEM);
        right.add(TitleMenuButton.class.getName());
        info.setLeft(left);
        info.setRight(right);
        return info;
    }

    /**
     * The friends tab's title: its left side is built by initFriendTitleLeft, the menu is on the
     * right.
     */
    public static ItemInfo getFriendTitleItem() {
        ItemInfo info = new ItemInfo();
        List right = new ArrayList();
        right.add(TitleMenuButton.class.getName());
        info.setLeft(new ArrayList());
        info.setRight(right);
        return info;
    }

    /**
     * Adds the left items of info to the bar's left switch container; the home search button is
     * kept in homeSearchButton.
     */
    public static void initTitleLeft(ItemInfo info, LauncherTitleBar titleBar, Activity activity) {
        if (info == null || titleBar == null || activity == null || info.getLeft() == null) {
            return;
        }
        for (Object className : info.getLeft()) {
            View item = createItem((String) className, activity);
            if (item == null) {
                continue;
            }
            if (item instanceof TitleSearchButton) {
                homeSearchButton = (TitleSearchButton) item;
            }
            titleBar.getLeftSwitchContainer().addView(item, 0,
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Adds the right items of info to the bar's right container. isHome tells the home title from
     * the friends title; only the home title keeps the bill entry.
     */
    public static void initTitleRight(ItemInfo info, LauncherTitleBar titleBar, Activity activity, boolean isHome) {
        if (info == null || titleBar == null || activity == null || info.getRight() == null) {
            return;
        }
        for (Object className : info.getRight()) {
            if (!isHome && BILL_ITEM.equals(className)) {
                continue;
            }
            View item = createItem((String) className, activity);
            if (item != null) {
                titleBar.getRightSwitchContainer().addView(item, 0,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * The friends title shows the activity's title text on the left.
     */
    public static void initFriendTitleLeft(LauncherTitleBar titleBar, Activity activity) {
        if (titleBar == null || activity == null) {
            return;
        }
        APTextView title = new APTextView(activity);
        title.setText(activity.getTitle());
        title.setGravity(Gravity.CENTER_VERTICAL);
        friendTitle = title;
        titleBar.getLeftSwitchContainer().addView(title, 0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Asks for the title bar's adverts (the search bars of the friends and wealth tabs); the bar
     * carries the tag under which the advertisement service finds it, and the results go to
     * callBack.
     */
    public static void initTitleDown(LauncherTitleBar titleBar, Activity activity, AdvertisementService adsService,
                                     AdvertisementService.IAdGetSpaceInfoCallBack callBack) {
        if (titleBar == null || activity == null || adsService == null) {
            return;
        }
        titleBar.setTag("ad_titlebar");
        List<String> spaceCodes = new ArrayList<String>();
        spaceCodes.add("searchbar_friend");
        spaceCodes.add("searchbar_wealth");
        adsService.batchGetSpaceInfoByCode(spaceCodes, null, false, callBack);
    }

    private static View createItem(String className, Activity activity) {
        try {
            Class clazz = Class.forName(className);
            Constructor constructor = clazz.getConstructor(new Class[]{android.content.Context.class});
            return (View) constructor.newInstance(new Object[]{activity});
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return null;
        }
    }
}
