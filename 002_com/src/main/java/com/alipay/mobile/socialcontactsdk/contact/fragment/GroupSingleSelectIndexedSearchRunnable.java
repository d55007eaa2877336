/*
 * Runs a contact search with the text of searchEditText as read at run time rather than at
 * construction, so the search always uses the current input.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class GroupSingleSelectIndexedSearchRunnable
  implements Runnable
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedSearchRunnable(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void run()
  {
    this.fragment.getContactSerched(this.fragment.searchEditText.getText().toString());
  }
}
