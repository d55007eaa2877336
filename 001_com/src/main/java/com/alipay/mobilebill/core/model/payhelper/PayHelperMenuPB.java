/*
 * Wire protobuf message for one menu entry in the pay-helper configuration. It holds a display
 * name, a key, an action type and parameter, and a repeated subMenu of the same type, so menus
 * form a tree under PayHelperConfigResPB.menus. equals and hashCode reach through subMenu into
 * each child, so their cost grows with the whole subtree.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 隐私页菜单
 */
public final class PayHelperMenuPB extends Message
{

    /**
     * Defaults are empty strings and an empty child list; the fields start null.
     */
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_MENUKEY = "";
    public static final String DEFAULT_ACTIONPARAM = "";
    public static final String DEFAULT_ACTIONTYPE = "";
    public static final List<PayHelperMenuPB> DEFAULT_SUBMENU = Collections.emptyList();
    public static final int TAG_NAME = 1;
    public static final int TAG_MENUKEY = 2;
    public static final int TAG_ACTIONPARAM = 3;
    public static final int TAG_ACTIONTYPE = 4;
    public static final int TAG_SUBMENU = 5;

    /**
     * 菜单名称
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  name;
    /**
     * key
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String  menuKey;
    /**
     * 参数
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String  actionParam;
    /**
     * 动作类型
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String  actionType;
    /**
     * 子项菜单
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 5)
    public List<PayHelperMenuPB>  subMenu;

    public PayHelperMenuPB(){
    }

    /**
     * A null source gives a menu with all five fields null.
     */
    public PayHelperMenuPB(PayHelperMenuPB another){
        super();
        if (another == null){
            return;
        }
        this.name = another.name;
        this.menuKey = another.menuKey;
        this.actionParam = another.actionParam;
        this.actionType = another.actionType;
        // Only subMenu passes through copyOf; the four string fields are assigned directly.
        this.subMenu = copyOf(another.subMenu);
    }

    /**
     * Tags 1 to 4 set the string fields and tag 5 sets the child list. Other tags are ignored, and
     * the same object is returned.
     */
    public final PayHelperMenuPB fillTagValue(int tag, Object value){
        switch(tag) {
            case 1:
                this.name = (String) value;
                break;
            case 2:
                this.menuKey = (String) value;
                break;
            case 3:
                this.actionParam = (String) value;
                break;
            case 4:
                this.actionType = (String) value;
                break;
            case 5:
                this.subMenu = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperMenuPB)){
            return false;
        }
        PayHelperMenuPB oth = (PayHelperMenuPB) obj;
        // subMenu is compared as a list, and list equality calls this method on each child menu in
        // order.
        return  equals(name, oth.name)
            && equals(menuKey, oth.menuKey)
            && equals(actionParam, oth.actionParam)
            && equals(actionType, oth.actionType)
            && equals(subMenu, oth.subMenu)
        ;
    }

    @Override
    public final int hashCode(){
        // Reads the cached hash held in Message; 0 triggers recomputation.
        int retValue = hashCode;
        if (retValue == 0){
            retValue = ((name != null)?name.hashCode():0);
            retValue = retValue * 37 + ((menuKey != null)?menuKey.hashCode():0);
            retValue = retValue * 37 + ((actionParam != null)?actionParam.hashCode():0);
            retValue = retValue * 37 + ((actionType != null)?actionType.hashCode():0);
            // A null subMenu adds 1, so a menu with all fields null hashes to 1 rather than 0, and
            // that value stays cached.
            retValue = retValue * 37 + ((subMenu != null)?subMenu.hashCode():1);
            hashCode = retValue;
        }
        return retValue;
    }

}
