/*
 * Text view that shrinks its font as the text gets longer, reading a size range and a length range
 * from layout attributes. Each setText counts the trimmed characters, leaving out a leading or
 * trailing double quote. It then maps that count linearly from maxTextSize down to minTextSize.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

public class AutoTextView  extends TextView{
	
	private int minLength;
	private int maxLength;
	private int maxTextSize;
	private int minTextSize;

	public AutoTextView(Context context) {
		this(context, null);
	}
	
	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AutoTextView);
		minTextSize = typedArray.getDimensionPixelSize(0, 0);
		maxTextSize = typedArray.getDimensionPixelSize(1, 0);
		minLength = typedArray.getInteger(2, 0);
		maxLength = typedArray.getInteger(3, 0);
		typedArray.recycle();
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		if(!TextUtils.isEmpty(text)){
			int len = TextUtils.getTrimmedLength(text);
			String temp = text.toString().trim();
			if(temp.startsWith("\"")){
				len--;
			}
			if(temp.endsWith("\"")){
				len--;
			}
			// Any unset attribute turns resizing off. While the TextView constructor calls
			// setText, these fields are still zero, so that call returns here.
			if(minTextSize==0 || maxTextSize==0 || minLength==0 || maxLength==0){
				return;
			}
			
			int targetSize = 0;
			if(len<=minLength){
				targetSize = maxTextSize;
			}else if(len >= maxLength){
				targetSize = minTextSize;
			}else{
				// Integer interpolation: sizes of 40 and 20 px over lengths 10 to 20 give 40 -
				// 20*5/10 = 30 px for 15 characters.
				targetSize = maxTextSize;
				targetSize -= (maxTextSize - minTextSize)* (len-minLength)/(maxLength-minLength);
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
		}
	}

}
