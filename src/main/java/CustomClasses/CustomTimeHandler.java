/*
 * A TimerHandler that adds nothing of its own. Both constructors pass the delay in seconds and the
 * callback straight through, and the second also passes the auto-reset flag.
 */
package CustomClasses;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class CustomTimeHandler  extends TimerHandler
{
	public CustomTimeHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pTimerCallback);
	}

	public CustomTimeHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}

}
