/*
 * Builds the option lists for single-choice context menus on cards. Each builder returns a new
 * list of MenuItems in display order. getMenuItemByCode turns an operation code into an item whose
 * id is that code and whose text is a localized string. Listeners such as
 * Add2ContactSelectListener receive the id back and switch on it, so these numbers tie a shown
 * item to the action taken.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.content.Context;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcardwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对单个card所支持的操作列表生成器
 */
public class SingleChoiceManager {
    /**
     * The codes are not consecutive and must stay distinct, since getMenuItemByCode switches on
     * them and listeners compare the returned id against them.
     */
    public static final int OP_COPY_CODE = 16; // 复制
    public static final int OP_PHONE_CALL=21; //拨打电话
    public static final int OP_PHONE_ADD2CONTACT=22; //添加到联系人
    /**
     * Add2ContactSelectListener matches 23 and 24 as literals, so a change to either here needs
     * the same change there.
     */
    public static final int OP_PHONE_ADD2CONTACT_NEW=23; //添加到联系人（新建）
    public static final int OP_PHONE_ADD2CONTACT_EDIT=24; //添加到联系人（编辑）
    public static final int OP_GENIC_BTN_THUMB=25; //点赞
    public static final int OP_COLLECTION_CODE = 19; // 收藏
    public static final int OP_GENIC_BTN_CAPTURE=32; //推荐
    public static final int OP_GENIC_BTN_REPORT=33; //举报
    public static final int OP_DELETE_CODE = 34; // 删除
    public static final int OP_SET_BG = 35; // 设定背景
    public static final int OP_SEND_2_FRIEND = 36; // 发送给朋友


    /**
     * Each builder creates a fresh ArrayList per call, so a caller may modify its result without
     * affecting other menus.
     */
    public static List getTextLongClickMenu(Context context){  //文本长按菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_COPY_CODE, context)); //复制
        menuLst.add(getMenuItemByCode(OP_GENIC_BTN_REPORT,context));//举报
        return menuLst;
    }

    /**
     * Media messages offer sending to a friend, then reporting; the temporary variant below offers
     * reporting only.
     */
    public static List getMediaLongClickMenu(Context context){   //媒体消息长按菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_SEND_2_FRIEND, context));
        menuLst.add(getMenuItemByCode(OP_GENIC_BTN_REPORT, context));
        return menuLst;
    }

    public static List getMediaLongClickTempMenu(Context context){   //临时媒体消息长按菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_GENIC_BTN_REPORT, context));
        return menuLst;
    }

    /**
     * The Self variant adds delete after copy; the Other variant below has copy alone.
     */
    public static List getReplayLongClickSelfMenu(Context context){   //回复长按菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_COPY_CODE, context));//复制
        menuLst.add(getMenuItemByCode(OP_DELETE_CODE, context));
        return menuLst;
    }

    public static List getReplayLongClickOtherMenu(Context context){   //回复长按菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_COPY_CODE, context));//复制
        return menuLst;
    }

    public static List getSetBgClickOtherMenu(Context context){   //设定背景菜单
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_SET_BG, context));//设置背景
        return menuLst;
    }

    /**
     * TextProcessUtil.showPhoneClickDialog uses this list: call, add to contacts, then copy.
     */
    public static List getPhoneOpItems(Context context){
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_PHONE_CALL, context));
        menuLst.add(getMenuItemByCode(OP_PHONE_ADD2CONTACT,context));
        menuLst.add(getMenuItemByCode(OP_COPY_CODE,context));
        return menuLst;
    }

    /**
     * TextProcessUtil.showAdd2ContactDialog uses this list, and Add2ContactSelectListener handles
     * both ids.
     */
    public static List getAdd2ContactItems(Context context){
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_PHONE_ADD2CONTACT_NEW, context));
        menuLst.add(getMenuItemByCode(OP_PHONE_ADD2CONTACT_EDIT,context));
        return menuLst;
    }

    /**
     * The generic button menu lists recommend before like.
     */
    public static List getGenericBtnOpMenu(Context context){
        List menuLst = new ArrayList();
        menuLst.add(getMenuItemByCode(OP_GENIC_BTN_CAPTURE,context));//推荐
        menuLst.add(getMenuItemByCode(OP_GENIC_BTN_THUMB,context)); //点赞
        return menuLst;
    }

    /**根据code 创建menuItem*/
    public static SingleChoiceContextMenu.MenuItem getMenuItemByCode(int code,Context context){
        // The id is set before the switch, so an unknown code keeps its number and only the text
        // falls back.
        SingleChoiceContextMenu.MenuItem menuItem = new SingleChoiceContextMenu.MenuItem();
        menuItem.mItemId = code;
        switch (code){
            case OP_COPY_CODE:
                menuItem.mItemText = context.getString(R.string.context_menu_op_copy);
                break;
            case OP_COLLECTION_CODE:
                menuItem.mItemText=context.getString(R.string.context_menu_op_collection);
                break;
            case OP_DELETE_CODE:
                menuItem.mItemText=context.getString(R.string.delete);
                break;
            case OP_PHONE_ADD2CONTACT:
                menuItem.mItemText=context.getString(R.string.context_menu_op_add2_contact);
                break;
            case OP_PHONE_CALL:
                menuItem.mItemText=context.getString(R.string.context_menu_op_phone_call);
                break;
            case OP_PHONE_ADD2CONTACT_NEW:
                menuItem.mItemText=context.getString(R.string.context_menu_op_add2_contact_new);
                break;
            case OP_PHONE_ADD2CONTACT_EDIT:
                menuItem.mItemText=context.getString(R.string.context_menu_op_add2_contact_edit);
                break;
            case OP_GENIC_BTN_THUMB:
                menuItem.mItemText=context.getString(R.string.context_menu_op_generic_btn_thumb);
                break;
            case OP_GENIC_BTN_CAPTURE:
                menuItem.mItemText=context.getString(R.string.context_menu_op_generic_btn_capture);
                break;
            case OP_GENIC_BTN_REPORT:
                menuItem.mItemText=context.getString(R.string.context_menu_op_generic_btn_report);
                break;
            case OP_SET_BG:
                menuItem.mItemText=context.getString(R.string.context_menu_op_generic_btn_set_bg);
                break;
            case OP_SEND_2_FRIEND:
                menuItem.mItemText=context.getString(R.string.context_menu_op_send2_friend);
                break;
            // Any code without a case, for example 99, gets the generic unknown text instead of
            // failing.
            default:
                menuItem.mItemText=context.getString(R.string.context_menu_op_unknow);
        }
        return menuItem;
    }
}
