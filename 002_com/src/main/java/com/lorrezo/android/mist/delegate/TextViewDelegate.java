/*
 * Forwards text-related calls to a wrapped target by reflection. Each method resolves a named
 * method on getTextClass() with getMethod, using exact parameter types, and then runs it through
 * invokeMethod with the arguments boxed into an Object array. Only getText passes a result type
 * and returns a value; the setters pass a null class. None of these methods checks the thread, and
 * findAttributeBind supplies a TextViewAttrBind for attribute binding.
 */
package com.lorrezo.android.mist.delegate;

import com.lorrezo.android.mist.core.bind.viewbind.IAttributesBind;
import com.lorrezo.android.mist.core.bind.viewbind.TextViewAttrBind;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public class TextViewDelegate extends ViewDelegate {
	public TextViewDelegate(Object target) {
		super(target);
	}

	public CharSequence getText() {
		Method method = getMethod(this.getTextClass(), "getText", new Class[0]);
		return (CharSequence)this.invokeMethod(method, CharSequence.class, new Object[0]);
	}

	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		Method method = getMethod(this.getTextClass(), "setCompoundDrawablesWithIntrinsicBounds", new Class[]{Drawable.class, Drawable.class, Drawable.class, Drawable.class});
		this.invokeMethod(method, (Class)null, new Object[]{left, top, right, bottom});
	}

	public void setMaxLines(int maxLines) {
		// Primitive parameters are matched with Integer.TYPE, and the argument is boxed with
		// Integer.valueOf because reflective calls take Objects.
		Method method = getMethod(this.getTextClass(), "setMaxLines", new Class[]{Integer.TYPE});
		this.invokeMethod(method, (Class)null, new Object[]{Integer.valueOf(maxLines)});
	}

	public void setSingleLine(boolean singleLine) {
		Method method = getMethod(this.getTextClass(), "setSingleLine", new Class[]{Boolean.TYPE});
		this.invokeMethod(method, (Class)null, new Object[]{Boolean.valueOf(singleLine)});
	}

	public void setText(CharSequence text) {
		Method method = getMethod(this.getTextClass(), "setText", new Class[]{CharSequence.class});
		this.invokeMethod(method, (Class)null, new Object[]{text});
	}

	/**
	 * This overload and the ColorStateList one below differ only in the parameter type array, so
	 * Integer.TYPE here selects setTextColor(int) on the target.
	 */
	public void setTextColor(int color) {
		Method method = getMethod(this.getTextClass(), "setTextColor", new Class[]{Integer.TYPE});
		this.invokeMethod(method, (Class)null, new Object[]{Integer.valueOf(color)});
	}

	public void setTextColor(ColorStateList colors) {
		Method method = getMethod(this.getTextClass(), "setTextColor", new Class[]{ColorStateList.class});
		this.invokeMethod(method, (Class)null, new Object[]{colors});
	}

	@Override
	public IAttributesBind findAttributeBind() {
		return new TextViewAttrBind();
	}
}
