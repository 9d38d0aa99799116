// Stand-in for the B4A runtime's Timer: raises <name>_tick through the main Handler while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName + "_tick";
		this.interval = interval;
	}

	/** Enabling starts a full interval again, even when the timer was already running. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public void run() {
		if (!enabled)
			return;
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName);
	}
}
