/*
 * Plain holder for the image view and text view of one contact row.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class ContactViewHolder {
   APImageView imageView;
   APTextView textView;
}
