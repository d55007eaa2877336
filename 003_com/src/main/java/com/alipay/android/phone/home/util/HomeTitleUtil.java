/*
 * Builds the title pop-up menu from a JSON asset. loadMenuConfig reads menu_config.json into
 * MenuInfo records, and createTitleMenu creates each named class by reflection, keeping only
 * TitleMenuItem instances. Their titles and icons become PopMenuItem rows, while the TitleMenuItem
 * objects go to a click listener in the same order. logTitleMenuClick records a menu click as a
 * behaviour log entry.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.android.launcher.beans.MenuInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class HomeTitleUtil {
    public static APPopMenu createTitleMenu(Context context){
        // If reading or parsing the asset throws, loadMenuConfig returns its empty list and the
        // menu is built with no rows.
        List<MenuInfo> menus = loadMenuConfig(context);
        ArrayList<PopMenuItem> popMenuItems = new ArrayList<PopMenuItem>();
        ArrayList<TitleMenuItem>  titleMenuItems = new ArrayList<TitleMenuItem>();
        for(int i=0; i < menus.size(); i++){
            String className = menus.get(i).getClassName();
            try {
                // Each class needs a public constructor taking a Context. A missing class or
                // constructor, or a constructor that throws, is logged and skipped, and an object
                // that is not a TitleMenuItem is dropped without a log line.
                Class clazz = Class.forName(className);
                Constructor constructor = clazz.getConstructor(Context.class);
                Object obj = constructor.newInstance(context);
                if(obj instanceof  TitleMenuItem){
                    TitleMenuItem titleMenuItem = (TitleMenuItem) obj;
                    // Both lists grow together, so pop-menu row i belongs to
                    // titleMenuItems.get(i); adding to only one of them would shift that pairing.
                    titleMenuItems.add(titleMenuItem);
                    popMenuItems.add(new PopMenuItem(titleMenuItem.getTitle(),titleMenuItem.getIcon()));
                }
            }catch (Exception e) {
                LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
            }
        }
        APPopMenu popMenu = new APPopMenu(context, popMenuItems);
        popMenu.setOnItemClickListener(new TitleMenuItemClickListener(titleMenuItems));
        return popMenu;
    }

    static void logTitleMenuClick(String menuName) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("ClickTitleMenu");
        behavor.setUserCaseID("UC-clicktitlemenu-1");
        behavor.setParam1(menuName);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Copies the whole stream into memory in 1 KB chunks until read returns -1, then closes both
     * streams, so the caller must not use inStream afterwards.
     */
    private static byte[] readStream(InputStream inStream)  throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        return outSteam.toByteArray();
    }

    private static List<MenuInfo> loadMenuConfig(Context context){
        List<MenuInfo> menus = new ArrayList<MenuInfo>();
        try{
            String menuConfig = "menu_config.json";
            AssetManager am = context.getResources().getAssets();
            InputStream inputStream = am.open(menuConfig);
            byte[] data = readStream(inputStream);
            // The bytes are decoded with the platform default charset.
            String contentString = new String(data);
            menus = JSON.parseArray(contentString, MenuInfo.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
        }
        return menus;
    }
}
