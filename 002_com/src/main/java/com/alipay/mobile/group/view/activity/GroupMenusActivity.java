/*
 * Shows every menu of a group in a grid. The menu list arrives as a JSON array in the
 * ALL_MENUS_JSON extra and is parsed with fastjson into COMMenu objects for MenuAdapter. The page
 * finishes if the extra is empty or cannot be parsed. The groupId, nickName and createUserId
 * extras are kept in package-private fields next to menus, and item clicks go to
 * GroupMenusItemClickListener, which is given this activity.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.view.adapter.MenuAdapter;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

import java.util.List;

/**
 * 全部菜单页
 */
public class GroupMenusActivity extends BaseActivity {
    private APGridView menuGrid;

    List menus;
    String groupId;
    String nickName;
    String createUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GroupLayoutIds.activity_group_menus);
        
        menuGrid = (APGridView) this.findViewById(IdRes.menus_grid_view);
        menuGrid.setOnItemClickListener(new GroupMenusItemClickListener(this));
        
        String allMenuStr = getIntent().getStringExtra("ALL_MENUS_JSON");
        groupId = getIntent().getStringExtra("groupId");
        nickName = getIntent().getStringExtra("nickName");
        createUserId = getIntent().getStringExtra("createUserId");
        
        // An empty or missing extra ends the page before any parsing.
        if (StringUtils.isEmpty(allMenuStr)) {
            LogCatUtil.error("GroupMenusActivity", "menu json string is null");
            finish();
            return;
        }
        
        //将menuJsonStr转化为对应的menu对象
        try {
            // Malformed JSON throws, is logged and leaves menus null, so the page finishes; "[]"
            // gives an empty list and an empty grid.
            menus = JSON.parseArray(allMenuStr, COMMenu.class);
        } catch (Exception e) {
            LogCatUtil.error("GroupMenusActivity", e);
        }
        
        if (null == menus) {
            LogCatUtil.error("GroupMenusActivity", "convert string to object failed");
            finish();
            return;
        } else {
            final MenuAdapter adapter = new MenuAdapter(this, menus);
            menuGrid.setAdapter(adapter);
        }
    }
}
