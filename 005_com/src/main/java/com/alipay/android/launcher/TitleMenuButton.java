/*
 * Builds a title-bar button that opens a drop-down popup menu whose entries come from
 * menu_config.json in the app's assets. Each config entry names a class that is loaded by
 * reflection and built with a Context constructor. It is kept only if it is a TitleMenuItem, and
 * its title and icon then become one PopMenuItem. The two lists are filled in step, so the popup's
 * click index selects the matching item's onClick. All three constructors run initView once, after
 * the parent layout is built.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.beans.MenuInfo;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页右上角搜索按钮
 */
public class TitleMenuButton extends APRelativeLayout {
	/**
	 * 激活首页更多菜单组件的相关控件
	 * 修改菜单配置-在menu_config.json 中修改
	 * 新加菜单项-继承TitleMenuItem
	 */

	APImageView searchItemButton;
	private APRelativeLayout searchItemBg;
	APPopMenu popMenu;
    /**
     * Filled in the same order as popMenuItems, so index i in either list refers to the same menu
     * entry.
     */
    ArrayList<TitleMenuItem> menuItems;

    private ArrayList<PopMenuItem> popMenuItems;
	
	public TitleMenuButton(Context context) {
		super(context);
		initView(context);
	}
	
	public TitleMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public TitleMenuButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.launcher_title_search_item, this, true);
		searchItemBg = (APRelativeLayout) findViewById(R.id.launcher_title_search_item_bg);
		searchItemButton = (APImageView) findViewById(R.id.launcher_title_search_item_button);

        List<MenuInfo> meuns = loadMenuConfig(context);
        popMenuItems = new ArrayList<PopMenuItem>();
        menuItems = new ArrayList<>();
        for (int i = 0; i < meuns.size(); i++) {
            String clzName = meuns.get(i).getClassName();
            // Any failure for one entry is logged and only that entry is skipped, so the rest of
            // the menu still loads. Failures include an unknown class, no public Context
            // constructor, or a constructor that throws.
            try {
                Class clz = Class.forName(clzName);
                Constructor constructor = clz.getConstructor(new Class[] {Context.class});
                Object menuItemCls = constructor.newInstance(context);
                // Objects that are not TitleMenuItem instances go into neither list, which keeps
                // both lists the same length.
                if (menuItemCls instanceof TitleMenuItem) {
                    TitleMenuItem itemCls = (TitleMenuItem)menuItemCls;
                    menuItems.add(itemCls);
                    PopMenuItem item = new PopMenuItem(itemCls.getTitle(), itemCls.getIcon());
                    popMenuItems.add(item);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
            }
        }
        popMenu = new APPopMenu(getContext(),popMenuItems);
		popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {

			@Override
			public void onItemClick(int index) {
                // Ignores clicks whose index has no matching handler.
                if (index < menuItems.size()) {
                    menuItems.get(index).onClick();
                }
            }
		});
		// The popup is shifted left of the button by 166dp converted to pixels. At a density of
		// 2.0 that is about 332 px.
		final int hideTextCoordinateOffset = DensityUtil.dip2px(getContext(), 166);
		searchItemBg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popMenu.showAsDropDown(searchItemButton, -hideTextCoordinateOffset, 0);
			}
		});
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both the buffer and
	 * the input stream.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {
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

	/**
	 * Decodes the asset with the platform default charset. If the open, read or parse throws, the
	 * error is logged and an empty list is returned, so the menu is built with no entries.
	 */
	private static List<MenuInfo> loadMenuConfig(Context context) {
        List result = new ArrayList<MenuInfo>();
        List list = null;
        try {
            byte[] data = readStream(context.getResources().getAssets().open("menu_config.json"));
            list = JSON.parseArray(new String(data), MenuInfo.class);
        } catch(Exception e) {
            LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
            return result;
        }
        return list;
    }

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();


	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}
	
	
}
