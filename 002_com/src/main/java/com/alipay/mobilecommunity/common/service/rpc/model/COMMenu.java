/*
 * Wire message for a menu entry that can nest: sonMenus holds child COMMenu instances, so a tree
 * is built by filling each node's list with more menus. The four string fields are set one per tag
 * through fillTagValue. The child list goes through immutableCopyOf there and through copyOf in
 * the copy constructor. hashCode calls each child's hashCode through the list, so hashing a menu
 * walks its whole subtree, and equals compares the child lists too.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 菜单项，可以有多级菜单
 * 
 */
public final class COMMenu extends Message {

	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_NAME = "";
	/**
	 * An empty list is the default value. A sonMenus field that was never set is itself null.
	 */
	public static final List<COMMenu> DEFAULT_SONMENUS = Collections.emptyList();
	public static final String DEFAULT_TYPE = "";
	public static final String DEFAULT_URL = "";

	public static final int TAG_NAME = 1;
	public static final int TAG_TYPE = 2;
	public static final int TAG_URL = 3;
	public static final int TAG_ICON = 4;
	/**
	 * These numbers must match the case labels in fillTagValue.
	 */
	public static final int TAG_SONMENUS = 5;

	/** 菜单名称 */
	public String name;

	/** 菜单类型 */
	public String type;

	/** 菜单地址 */
	public String url;

	/** 菜单图标 */
	public String icon;

	/** 嵌套的子菜单 */
	public List<COMMenu> sonMenus;

	public COMMenu() {
	}

	/**
	 * Unlike the string fields, which are assigned directly, the child list is passed through
	 * copyOf.
	 */
	public COMMenu(COMMenu builder) {
		super();
		if (builder == null)
			return;
		this.name = builder.name;
		this.type = builder.type;
		this.url = builder.url;
		this.icon = builder.icon;
		this.sonMenus = copyOf(builder.sonMenus);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof COMMenu)) {
			return false;
		}
		COMMenu o = (COMMenu) object;
		return (equals(this.name, o.name)) && (equals(this.type, o.type))
				&& (equals(this.url, o.url)) && (equals(this.icon, o.icon))
				&& (equals(this.sonMenus, o.sonMenus));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.name != null ? this.name.hashCode() : 0;
			result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
			result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
			result = result * 37 + (this.icon != null ? this.icon.hashCode() : 0);
			// A null child list adds 1, the same value an empty list's hashCode gives, so the two
			// hash alike. Example: name "a" and everything else null gives 97, then 3589, 132793,
			// 4913341, and finally 4913341*37+1=181793618.
			result = result * 37 + (this.sonMenus != null ? this.sonMenus.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Tags outside 1 to 5 leave the menu unchanged. Returns this for chaining.
	 */
	public final COMMenu fillTagValue(int tag, Object object) {
		switch (tag) {
		case 1:
			this.name = ((String) object);
			break;
		case 2:
			this.type = ((String) object);
			break;
		case 3:
			this.url = ((String) object);
			break;
		case 4:
			this.icon = ((String) object);
			break;
		case 5:
			// The raw List cast does not check element types, while a non-List value throws
			// ClassCastException.
			this.sonMenus = immutableCopyOf((List) object);
			break;
		}
		return this;
	}
}
