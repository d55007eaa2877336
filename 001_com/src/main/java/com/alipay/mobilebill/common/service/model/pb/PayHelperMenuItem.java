/*
 * Wire protobuf menu entry with icon, text and action strings, an integer order and a repeated
 * list of child PayHelperMenuItem entries at tags 1 to 5, so entries form a tree of any depth. The
 * DEFAULT_ constants give empty strings, 0 and an empty list when fields are absent. Because
 * submenus holds this same type, equals and hashCode recurse through the whole subtree, and each
 * nested entry caches its own hash.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PayHelperMenuItem extends Message
{
  public static final String DEFAULT_ACTION = "";
  public static final String DEFAULT_ICON = "";
  public static final Integer DEFAULT_ORDER = Integer.valueOf(0);
  /**
   * Shared immutable empty list, the fallback for an entry with no children.
   */
  public static final List<PayHelperMenuItem> DEFAULT_SUBMENUS = Collections.emptyList();
  public static final String DEFAULT_TEXT = "";
  public static final int TAG_ACTION = 3;
  public static final int TAG_ICON = 1;
  public static final int TAG_ORDER = 4;
  public static final int TAG_SUBMENUS = 5;
  public static final int TAG_TEXT = 2;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String action;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String icon;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer order;

  /**
   * Child entries of the same type; a null list means no children and hashes as 1 below.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=5)
  public List<PayHelperMenuItem> submenus;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String text;

  public PayHelperMenuItem()
  {
  }

  public PayHelperMenuItem(PayHelperMenuItem paramPayHelperMenuItem)
  {
    super();
    if (paramPayHelperMenuItem == null)
      return;
    this.icon = paramPayHelperMenuItem.icon;
    this.text = paramPayHelperMenuItem.text;
    this.action = paramPayHelperMenuItem.action;
    this.order = paramPayHelperMenuItem.order;
    // Passes submenus through Message.copyOf; the child entries inside the list are not rebuilt by
    // this constructor.
    this.submenus = copyOf(paramPayHelperMenuItem.submenus);
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof PayHelperMenuItem))
      return false;
    PayHelperMenuItem localPayHelperMenuItem = (PayHelperMenuItem)paramObject;
    // The final submenus comparison calls equals on each child entry, so comparing two trees walks
    // both of them.
    return (equals(this.icon, localPayHelperMenuItem.icon)) && (equals(this.text, localPayHelperMenuItem.text)) && (equals(this.action, localPayHelperMenuItem.action)) && (equals(this.order, localPayHelperMenuItem.order)) && (equals(this.submenus, localPayHelperMenuItem.submenus));
  }

  /**
   * Sets one field by tag number and returns this; unknown tags are ignored and a mismatched value
   * type throws ClassCastException.
   */
  public final PayHelperMenuItem fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.icon = ((String)paramObject);
      break;
    case 2:
      this.text = ((String)paramObject);
      break;
    case 3:
      this.action = ((String)paramObject);
      break;
    case 4:
      this.order = ((Integer)paramObject);
      break;
    case 5:
      // Stores children through immutableCopyOf; the raw List cast does not check element types at
      // this point.
      this.submenus = immutableCopyOf((List)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int iconHash = this.icon != null ? this.icon.hashCode() : 0;
      int textHash = this.text != null ? this.text.hashCode() : 0;
      int actionHash = this.action != null ? this.action.hashCode() : 0;
      int orderHash = this.order != null ? this.order.hashCode() : 0;
      // a missing repeated field hashes as 1, not 0
      int submenusHash = this.submenus != null ? this.submenus.hashCode() : 1;
      // Folds icon, text, action and order by 37, then adds the submenus hash. A leaf with every
      // field null hashes to 1. With only order = 2 set: (0 * 37 + 2) * 37 = 74, plus 1 for the
      // null submenus gives 75.
      result = submenusHash + ((actionHash + (textHash + iconHash * 37) * 37) * 37 + orderHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
