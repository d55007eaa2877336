/*
 * Turns a list of ShareItem objects into PopMenuItem entries for a share menu. Each known share
 * type maps to a fixed string and icon resource, and any other type falls back to the item's own
 * name and icon. When isInWallet is set, getSharePopList first passes the items through
 * sortByShareOrder, which orders and filters them by shareTypeOrderList or, if that is null, by
 * typeList. The static fields are shared mutable state: a caller may set shareTypeOrderList before
 * one call, and getSharePopList clears it afterward so the next call falls back to typeList.
 */
package com.alipay.mobile.common.share;

import android.content.Context;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharePopMenuHelper {
    /**
     * Off by default; only when true does getSharePopList reorder and filter the items before
     * mapping them.
     */
    public static boolean isInWallet;
    /**
     * Per-call ordering of share types, read by sortByShareOrder and reset to null at the end of
     * each getSharePopList call that has non-null arguments.
     */
    public static ArrayList shareTypeOrderList;
    /**
     * Default type order when no per-call order is set; in wallet mode, types absent from it, such
     * as 64, 128 and 4096, are dropped before the menu is built.
     */
    public static ArrayList typeList;
    /**
     * Default channels of the campaign bizs AskFuCard_Android and NewYearXiuXiu_Android when the
     * channel config cannot be read; they start as copies of typeList.
     */
    public static ArrayList fukaTypeList;
    public static ArrayList xiuxiuTypeList;

    static {
        isInWallet = false;
        typeList = new ArrayList(Arrays.asList(new Integer[]{Integer.valueOf(1024), Integer.valueOf(2048), Integer.valueOf(4), Integer.valueOf(8), Integer.valueOf(16), Integer.valueOf(512), Integer.valueOf(256), Integer.valueOf(32), Integer.valueOf(2)}));
        fukaTypeList = new ArrayList(typeList);
        xiuxiuTypeList = new ArrayList(typeList);
    }

    /**
     * Builds a new list by walking the order list and, for each type, appending every item of that
     * type in input order. Items whose type is not listed are dropped, and a type listed twice
     * repeats its items. Example with the default order: items of types 8, 1024 and 64 come out as
     * the 1024 item then the 8 item, and the 64 item is gone.
     */
    private static List sortByShareOrder(List mShareItems) {
        if (shareTypeOrderList == null) {
            shareTypeOrderList = typeList;
        }
        List shareItems = new ArrayList();
        int i = 0;
        while (i < shareTypeOrderList.size()) {
            int j = 0;
            while (j < mShareItems.size()) {
                ShareItem shareItem = (ShareItem) mShareItems.get(j);
                if (shareItem.getShareType() == ((Integer) shareTypeOrderList.get(i)).intValue()) {
                    shareItems.add(shareItem);
                    new StringBuilder("add").append(shareItem.getShareType());
                }
                j++;
            }
            i++;
        }
        return shareItems;
    }

    /**
     * Returns an empty list when either argument is null; otherwise it returns one PopMenuItem per
     * mapped input item, each carrying its share type through setType.
     */
    public static ArrayList getSharePopList(Context context, List mShareItems) {
        ArrayList shareList = new ArrayList();
        if (!(mShareItems == null || context == null)) {
            if (isInWallet) {
                mShareItems = sortByShareOrder(mShareItems);
            }
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= mShareItems.size()) {
                    break;
                }
                ShareItem shareItem = (ShareItem) mShareItems.get(i2);
                PopMenuItem popMenuItem;
                switch (shareItem.getShareType()) {
                    case 2:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_sms), R.drawable.menu_share_sms);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 4:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_weibo), R.drawable.menu_share_weibo);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 8:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_weixin), R.drawable.menu_share_weixin);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    // Types 64 and 128 produce no menu entry, even outside wallet mode.
                    case 64:
                    case 128:
                        break;
                    case 16:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_weixin_timeline), R.drawable.menu_share_weixin_timeline);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 32:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_linkcopy), R.drawable.menu_share_linkcopy);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 256:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_qzone), R.drawable.menu_share_qzone);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 512:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_qq), R.drawable.menu_share_qq);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 1024:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_contact), R.drawable.menu_share_contact);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 2048:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_contact_timeline), R.drawable.menu_share_contact_timeline);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    case 4096:
                        popMenuItem = new PopMenuItem(context.getString(R.string.share_to_dingding), R.drawable.menu_share_dingding);
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                    // Any other type uses the item's own name and icon resource.
                    default:
                        popMenuItem = new PopMenuItem(shareItem.getName(), shareItem.getResId());
                        popMenuItem.setType(shareItem.getShareType());
                        shareList.add(popMenuItem);
                        break;
                }
                i = i2 + 1;
            }
            // Clearing here makes a custom order apply to this call only.
            shareTypeOrderList = null;
        }
        return shareList;
    }
}
