/*
 * Backs a two-level grouping picker: a list of group wrappers, one flat list of label wrappers and
 * a GroupingData, returnData, that gathers what the user picks. initReturnData and initWrapperData
 * must run before the add and select methods, which use returnData and the lists without null
 * checks. Groups and labels are read by position; every group whose id is not "public" or
 * "private" reports the whole label list as its children. Selection methods write returnData's
 * range, name and toggled label ids, and resetSelectLabelData drops ids no longer in the label
 * list. Mutators lock on this; readers do not.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupingListModel implements Serializable{
	/**
	 * 分组和分组下标签的列表
	 */
	private List	mGroupingInfoListWrapper;
	public List		mChildInfoListWrapper;
	/**
	 * 该对象存储用户操作后最后选中的分组和分组下的标签
	 */
	public GroupingData	returnData;

	public GroupingListModel() {
	}

	/**
	 * A null argument gets a fresh GroupingData; otherwise the given object itself is kept, so
	 * later selections change the caller's instance.
	 */
	public void initReturnData(GroupingData returnData) {
		if (returnData == null) {
			this.returnData = new GroupingData();
		} else {
			this.returnData = returnData;
		}
	}

	/**
	 * Replaces both lists with new empty ones, discarding any earlier entries.
	 */
	public void initWrapperData() {
		mGroupingInfoListWrapper = new ArrayList();
		mChildInfoListWrapper = new ArrayList();
	}

	public void addGroupingData(GroupingListModel.GroupingInfoModelWrapper data) {
		synchronized (this) {
			mGroupingInfoListWrapper.add(data);
		}
	}

	public void addLabelData(GroupingListModel.ChildInfoModelWrapper data) {
		synchronized (this) {
			mChildInfoListWrapper.add(data);
		}
	}

	/**
	 * The group id becomes range, so it is the value GroupingData.getIntTypeRange compares with
	 * its type strings.
	 */
	public void setSelectGroupId(String id) {
		synchronized (this) {
			returnData.range = id;
		}
	}

	public String getSelectGroupId() {
		return returnData.range;
	}

	/**
	 * Linear search by groupId; -1 for an empty id, an uninitialized or empty list, or no match,
	 * e.g. ids [public, private, g1] with "g1" give 2.
	 */
	public int getSelectGroupPos(String id) {
		if (TextUtils.isEmpty(id) || mGroupingInfoListWrapper == null || mGroupingInfoListWrapper.isEmpty()) {
			return -1;
		}
		int pos = 0;
		for ( ; pos < mGroupingInfoListWrapper.size(); pos++) {
			if (TextUtils.equals(((GroupingListModel.GroupingInfoModelWrapper) mGroupingInfoListWrapper.get(pos)).groupId, id)) {
				return pos;
			}
		}
		return -1;
	}

	/**
	 * A null name leaves the previous name in place.
	 */
	public void setSelectGroupName(String name) {
		synchronized (this) {
			if (name != null) {
				returnData.rangeName = name;
			}
		}
	}

	/**
	 * Toggles membership: a present id is removed, an absent one added, so two calls with the same
	 * id restore the list.
	 */
	public void operationLabel(String labelId) {
		synchronized (this) {
			if (returnData.groupingRange.contains(labelId)) {
				returnData.groupingRange.remove(labelId);
			} else {
				returnData.groupingRange.add(labelId);
			}
		}
	}

	public void clearSelectLabel() {
		synchronized (this) {
			returnData.groupingRange.clear();
		}
	}

	public boolean containsLabel(String labelId) {
		return returnData.groupingRange.contains(labelId);
	}

	public void clearLabelList() {
		synchronized (this) {
			mChildInfoListWrapper.clear();
		}
	}

	/**
	 * Builds a probe wrapper per selected id so contains uses the childId-based equals, collects
	 * misses first and removes them afterwards, since removing from groupingRange during its own
	 * loop would throw ConcurrentModificationException. With no labels loaded it returns early and
	 * keeps every selection.
	 */
	public void resetSelectLabelData() {
		if (returnData.groupingRange == null || returnData.groupingRange.isEmpty()) {
			return;
		}
		if (mChildInfoListWrapper == null || mChildInfoListWrapper.isEmpty()) {
			return;
		}
		ArrayList removelist = new ArrayList();
		for (String id:(ArrayList<String>)returnData.groupingRange) {
			GroupingListModel.ChildInfoModelWrapper ci = new GroupingListModel.ChildInfoModelWrapper();
			ci.childId = id;
			if (!mChildInfoListWrapper.contains(ci)) {
				removelist.add(id);
			}
		}
		if(!removelist.isEmpty()){
			for (String id:(ArrayList<String>)removelist) {
				returnData.groupingRange.remove(id);
			}
		}
	}

	public List getGroupListWrapper() {
		return mGroupingInfoListWrapper;
	}

	public int getLabelCount() {
		int count = 0;
		if (mChildInfoListWrapper != null) {
			count = mChildInfoListWrapper.size();
		}
		return count;
	}

	public int getGroupCount() {
		int count = 0;
		if (mGroupingInfoListWrapper != null) {
			count = mGroupingInfoListWrapper.size();
		}
		return count;
	}

	/**
	 * groupPosition only decides whether there are children; the count is always the full label
	 * list size.
	 */
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		if (isHaveChildren(groupPosition) && mChildInfoListWrapper != null) {
			count = mChildInfoListWrapper.size();
		}
		return count;
	}

	/**
	 * An out-of-range position throws from List.get; null comes back only when the list was never
	 * created.
	 */
	public GroupingListModel.ChildInfoModelWrapper getChild(int childPosition) {
		GroupingListModel.ChildInfoModelWrapper group = null;
		if (null != mChildInfoListWrapper) {
			group = (GroupingListModel.ChildInfoModelWrapper) mChildInfoListWrapper.get(childPosition);
		}
		return group;
	}

	public GroupingListModel.GroupingInfoModelWrapper getGroup(int groupPosition) {
		GroupingListModel.GroupingInfoModelWrapper group = null;
		if (null != mGroupingInfoListWrapper) {
			group = (GroupingListModel.GroupingInfoModelWrapper) mGroupingInfoListWrapper.get(groupPosition);
		}
		return group;
	}

	/**
	 * False when either list is uninitialized or the position is past the end; a negative position
	 * throws from List.get.
	 */
	public boolean isHaveChildren(int groupPosition) {
		if (mGroupingInfoListWrapper == null || mChildInfoListWrapper == null) {
			return false;
		}
		if (groupPosition >= mGroupingInfoListWrapper.size()) {
			return false;
		}
		String gid = ((GroupingListModel.GroupingInfoModelWrapper) mGroupingInfoListWrapper.get(groupPosition)).groupId;
		return !("public".equals(gid) || "private".equals(gid));
	}

    public static class ChildInfoModelWrapper
    {
      public String childId;
      public String childName;
      public String childTips;

      /**
       * Two wrappers with non-empty childIds are equal when the ids match; otherwise equality
       * falls back to identity.
       */
      @Override
      public boolean equals(Object o)
      {
        if (this == o)
          return true;
        if (o == null)
          return false;
        if ((o instanceof ChildInfoModelWrapper)) {
          if ((!TextUtils.isEmpty(((ChildInfoModelWrapper)o).childId)) && (!TextUtils.isEmpty(this.childId))) {
            return TextUtils.equals(this.childId, ((ChildInfoModelWrapper)o).childId);
          }
        }
        return super.equals(o);
      }
    }

    public static class GroupingInfoModelWrapper
    {
      public String groupId;
      public String groupName;
      public String groupTips;
    }
}
