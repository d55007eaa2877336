/*
 * Storage contract for GroupBox rows: newest lookup, lookup by itemType and itemId, list by
 * itemType, batch save, delete by itemId.
 */
package com.alipay.mobile.group.proguard.dao;

import com.alipay.mobile.group.db.table.GroupBox;

import java.util.List;

public interface GroupBoxDao {
    public GroupBox queryFirstByTime();
    public GroupBox queryByItem(String itemType, String itemId);
    public List queryListByItemType(String itemType);
    public void saveAll(List groupBoxes);
    public void deleteByItemIds(List itemIds);
}
