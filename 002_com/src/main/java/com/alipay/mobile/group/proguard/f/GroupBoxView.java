/*
 * Declares callbacks that deliver GroupBox rows, either as a list of opened boxes or as a single
 * box.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobile.group.db.table.GroupBox;

import java.util.List;

/**
 * Interface for GroupBox related presenters
 */
public interface GroupBoxView extends GroupBaseView {

    void onGroupBoxesLoaded(List<GroupBox> openedGroupBoxes);

    void onGroupBoxLoaded(GroupBox groupBox);
}
