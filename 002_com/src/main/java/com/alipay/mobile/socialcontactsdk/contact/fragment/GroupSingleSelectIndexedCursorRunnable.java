/*
 * Carries a cursor and a refresh flag to GroupSingleSelectIndexedFragment_.applyCursor, which
 * receives both values unchanged when the runnable runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class GroupSingleSelectIndexedCursorRunnable
  implements Runnable
{
  final Cursor cursor;
  final boolean refresh;
  final GroupSingleSelectIndexedFragment_ fragment;
  
  GroupSingleSelectIndexedCursorRunnable(GroupSingleSelectIndexedFragment_ fragment, Cursor cursor, boolean refresh)
  {
    this.fragment = fragment;
    this.cursor = cursor;
    this.refresh = refresh;
  }
  
  public final void run()
  {
    // The cursor is not handed over once the fragment has no live activity or is detached.
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    GroupSingleSelectIndexedFragment_.applyCursor(this.fragment, this.cursor, this.refresh);
  }
}
