// Stand-in for the B4A runtime's BA class, written from the app's call sites: it raises a module's
// events by calling its static subs (_<name>) by reflection, and runs posted work on the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static Locale cul = Locale.US;
	public final Context context;
	public final BALayout vg;
	public Activity activity;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	private HashMap<String, Method> htSubs;
	private Exception lastException;
	private static WeakReference<Activity> lastActivity;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/** A sub that can pause: Sleep and WaitFor call resume again at the state it left in. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		private boolean completed;
		private Object completedValue;
		private ResumableSub waiter;
		private BA waiterBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;

		/** Resumes from the handler; a failure is the sub's own and is thrown. */
		public void resumeLater(BA ba, Object[] result) {
			try {
				resume(ba, result);
			} catch (anywheresoftware.b4a.keywords.Common.Exit e) {
				// ExitApplication ended the app while this sub ran.
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		/** The sub returned value: the sub waiting for it goes on, through the handler. */
		public void complete(Object value) {
			completed = true;
			completedValue = value;
			if (waiter != null)
				post();
		}

		/** waiter goes on when this sub completes, or at once (through the handler) if it did already. */
		public void waitedBy(BA ba, ResumableSub waiter) {
			this.waiter = waiter;
			this.waiterBA = ba;
			if (completed)
				post();
		}

		private void post() {
			final ResumableSub w = waiter;
			final BA b = waiterBA;
			final Object v = completedValue;
			waiter = null;
			handler.post(new Runnable() {
				public void run() {
					w.resumeLater(b, new Object[] { v });
				}
			});
		}
	}

	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		if (context instanceof Activity) {
			activity = (Activity) context;
			lastActivity = new WeakReference<Activity>(activity);
		}
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<String, Method>();
		for (Method m : module.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	private BA owner() {
		return processBA != null ? processBA : this;
	}

	/** The newest activity that has a BA, or null. */
	public static Activity currentActivity() {
		return lastActivity == null ? null : lastActivity.get();
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	/** Events are raised at once, paused or not: nothing is queued. */
	public void setActivityPaused(boolean paused) {
	}

	/** No hook is installed: nothing replaces the default handling. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		BA o = owner();
		return o.htSubs != null && o.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		BA o = owner();
		Method m = o.htSubs == null ? null : o.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof anywheresoftware.b4a.keywords.Common.Exit)
				return null;
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(Object sender, String event, Object... params) {
		raiseEventFromDifferentThread(sender, null, 0, event, false, params);
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		owner().lastException = e;
	}

	public Exception getLastException() {
		return owner().lastException;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) {
			double d = ((Number) o).doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d))
				return NumberToString((long) d);
		}
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}
}
