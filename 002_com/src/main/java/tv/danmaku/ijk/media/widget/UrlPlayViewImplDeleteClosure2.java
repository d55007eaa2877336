/*
 * AspectJ around-closure that proceeds to UrlPlayViewImpl.delete_aroundBody4 using the state
 * captured at construction, boxing the boolean result.
 */
package tv.danmaku.ijk.media.widget;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UrlPlayViewImplDeleteClosure2 extends AroundClosure {

	public UrlPlayViewImplDeleteClosure2(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		Object[] threadClosureState = state;

		// The state must hold the view, file and join point at indexes 0, 1 and 2; the args given
		// to run are ignored.
		return Conversions.booleanObject(UrlPlayViewImpl.delete_aroundBody4(
				((UrlPlayViewImpl) threadClosureState[0]),
				((File) threadClosureState[1]),
				((JoinPoint) threadClosureState[2])));
	}
}
