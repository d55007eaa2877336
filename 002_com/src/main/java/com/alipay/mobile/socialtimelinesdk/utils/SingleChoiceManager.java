/*
 * Builds the item lists for a single-choice context menu. Each item is a
 * SingleChoiceContextMenu.MenuItem holding an id and a label. A label comes either from a
 * caller-supplied string or, when that string is empty, from a string resource chosen by the id.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialtimelinesdk.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceManager
{



    /**
     * Looks up the built-in label for ids 32, 37, 25 and 38; any other id yields an item with
     * empty text.
     */
    private static SingleChoiceContextMenu.MenuItem createMenuItemById(int itemId, Context context)
    {
        SingleChoiceContextMenu.MenuItem item = new SingleChoiceContextMenu.MenuItem();
        item.mItemId = itemId;
        String text = "";
        switch (itemId)
        {
            case 32:
                text = context.getString(R.string.context_menu_op_generic_btn_capture);
                break;
            case 37:
                text = context.getString(R.string.context_menu_op_generic_btn_text_m1);
                break;
            case 25:
                text = context.getString(R.string.context_menu_op_generic_btn_thumb);
                break;
            case 38:
                text = context.getString(R.string.url_recognition_delete);
                break;
            default:
                break;
        }
        item.mItemText = text;
        return item;
    }

    /**
     * Uses the given text as is, with no resource lookup.
     */
    private static SingleChoiceContextMenu.MenuItem createMenuItemWithText(int itemId, String text)
    {
        SingleChoiceContextMenu.MenuItem item = new SingleChoiceContextMenu.MenuItem();
        item.mItemId = itemId;
        item.mItemText = text;
        return item;
    }

    /**
     * create default items with delete button
     */
    public static List createDefaultMenu(Context context)
    {
        // Returns a mutable one-item list holding id 38, whose label is the url_recognition_delete
        // resource.
        List menuList = new ArrayList();
        menuList.add(createMenuItemById(38, context));
        return menuList;
    }

    /**
     * create items of three picture sizes
     */
    public static List createMenuItems(Context context, String mLableText, String sLableText, String lLableText)
    {
        // Items are always added in the order 37, 32, 25, so the m label comes first, then the l
        // label, then the s label, which differs from the parameter order. For example, with only
        // sLableText "Small" set, ids 37 and 32 get resource labels and id 25 gets "Small".
        List menuList = new ArrayList();
        if (TextUtils.isEmpty(mLableText))
        {
            menuList.add(createMenuItemById(37, context));
        }
        else
        {
            menuList.add(createMenuItemWithText(37, mLableText));
        }

        if (TextUtils.isEmpty(lLableText))
        {
            menuList.add(createMenuItemById(32, context));
        }
        else
        {
            menuList.add(createMenuItemWithText(32, lLableText));
        }

        if (TextUtils.isEmpty(sLableText))
        {
            menuList.add(createMenuItemById(25, context));
        }
        else
        {
            menuList.add(createMenuItemWithText(25, sLableText));
        }
        return menuList;
    }
}
