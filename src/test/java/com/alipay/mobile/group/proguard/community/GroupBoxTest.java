package com.alipay.mobile.group.proguard.community;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.group.db.table.GroupBox;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group box keeps a row for each group; clearing a group's unread count clears its row. */
@RunWith(RobolectricTestRunner.class)
public class GroupBoxTest {
    @Test
    public void clearingAGroupsUnreadCountClearsItsRow() {
        Boot.program();
        GroupBoxManager manager = new GroupBoxManager();
        GroupBox box = new GroupBox();
        box.itemType = "67";
        box.itemId = "g1";
        box.unread = 5;
        List<GroupBox> boxes = new ArrayList<GroupBox>();
        boxes.add(box);
        manager.saveBoxes(boxes);

        new GroupBoxClearUnreadTask(manager, "g1", "u1").run();

        assertEquals(0, manager.getBox("g1").unread);
    }
}
