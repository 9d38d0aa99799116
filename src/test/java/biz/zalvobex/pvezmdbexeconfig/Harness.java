package biz.zalvobex.pvezmdbexeconfig;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Plays the phone, its user and the PVEZEXE device around the app: a new process, Bluetooth, the
 * permission answers, the dialogs and the device's replies on the socket.
 */
public class Harness {
	public static final String MAC = "00:11:22:33:44:55";
	public final Application app = org.robolectric.RuntimeEnvironment.getApplication();
	public final List<String> asked = new ArrayList<String>();
	public final List<String> requests = new ArrayList<String>();
	public final List<String> dialogs = new ArrayList<String>();
	public final List<String> toasts = new ArrayList<String>();
	/** The device: a reply for each request, or null for none. */
	public Function<String, String> device = r -> null;
	public configurator activity;
	/** A permission the user denies when asked, or null. */
	public String deny;
	/** A request whose first reply comes late: in the pause after the app's 3 s wait has run out. */
	public String late;
	private String lateReply;
	private long lateAt;
	private BluetoothSocket socket;
	/** The test's own harness: a user still waiting for a dialog of an earlier test gives up. */
	private static volatile Harness current;

	/** Product n's price on the device: some of them 1000 or more. */
	public static long price(int n) {
		return n % 4 == 3 ? 1000 + 10 * n : 5 * n + 35;
	}

	/** The device as it answers every read, with values of its own. */
	public static String device(String request) {
		switch (request) {
		case "alive?":
			return "ALIVEACK";
		case "vmcinforeq?":
			return "VMCINFOREQ(XYZ,000000987654,VM42)";
		case "vmcsettings?":
			return "VMCSETTINGS(2,20,4,0)";
		case "cntr?":
			return "CNTR(7,1200,1,0,15,300,2,90,1,0,3,45)";
		case "tokenvalues?":
			return "TOKENVALUES(10,0,25,50,75,100,150,200,250,300,400,500,0,5,1,2000)";
		case "exescale?":
			return "EXESCALE(3)";
		case "exedecimal?":
			return "EXEDECIMAL(1)";
		case "exemaxcredit?":
			return "EXEMAXCREDIT(9000)";
		case "exemultivend?":
			return "EXEMULTIVEND(1)";
		case "exemaxchange?":
			return "EXEMAXCHANGE(2500)";
		case "exeforcevend?":
			return "EXEFORCEVEND(0)";
		case "exevndtimeout?":
			return "EXEVNDTIMEOUT(45)";
		case "exepriceholding?":
			return "EXEPRICEHOLDING(1)";
		}
		if (request.startsWith("READPRICE(")) {
			int n = Integer.parseInt(request.substring(10, request.length() - 1));
			return "READPRICE(" + n + "," + price(n) + ")";
		}
		return null;
	}

	/** Starts the app and reads the device's system info with the System info button. */
	public configurator readSysinfo() throws Exception {
		device = Harness::device;
		start();
		activity._button_sysinfo.getObject().performClick();
		until(() -> activity._button_prices.getObject().isEnabled(), 60000);
		return activity;
	}

	public Harness() throws Exception {
		current = this;
		newProcess();
		ShadowBluetoothDevice.reset();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		pair("PVEZEXE");
	}

	/** A new process: the app's statics as Android would have them on a fresh start. */
	private static void newProcess() throws Exception {
		set(configurator.class, "processBA", null);
		set(configurator.class, "mostCurrent", null);
		set(configurator.class, "isFirst", true);
		set(configurator.class, "afterFirstLayout", false);
		set(configurator.class, "previousOne", null);
		set(main.class, "processGlobalsRun", false);
		set(BA.class, "applicationContext", null);
		set(BA.class, "handler", new Handler(Looper.getMainLooper()));
		set(anywheresoftware.b4a.keywords.Common.class, "progressDialog", null);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	public void pair(String... names) {
		HashSet<BluetoothDevice> set = new HashSet<BluetoothDevice>();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		for (int i = 0; i < names.length; i++) {
			BluetoothDevice d = adapter.getRemoteDevice(i == 0 ? MAC : "00:11:22:33:44:5" + i);
			shadowOf(d).setName(names[i]);
			set.add(d);
		}
		shadowOf(adapter).setBondedDevices(set);
	}

	public BluetoothSocket socket() throws Exception {
		if (socket == null)
			socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
					.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		return socket;
	}

	/** Opens main as the launcher does, then configurator as main asks. */
	public configurator launch() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		Intent next = shadowOf(m).getNextStartedActivity();
		activity = Robolectric.buildActivity(configurator.class, next).setup().get();
		return activity;
	}

	/** Launches and runs until the device is connected, allowing each permission as it is asked. */
	public configurator start() throws Exception {
		launch();
		until(() -> configurator._bt_connected, 60000);
		return activity;
	}

	/** Runs the app (its clock and the background threads) until done holds, for at most ms of app time. */
	public boolean until(BooleanSupplier done, long ms) throws Exception {
		for (long t = 0; t < ms; t += 10) {
			step();
			if (done.getAsBoolean())
				return true;
		}
		return false;
	}

	public void run(long ms) throws Exception {
		until(() -> false, ms);
	}

	private void step() throws Exception {
		allowPermission();
		if (lateReply != null && DateTime.getNow() > lateAt) {
			answer(lateReply);
			lateReply = null;
		}
		serve();
		Thread.sleep(0, 200000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		while (toasts.size() < ShadowToast.shownToastCount())
			toasts.add(ShadowToast.getTextOfLatestToast());
	}

	private void allowPermission() {
		if (activity == null)
			return;
		org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
		if (r != null && !asked.contains(r.requestedPermissions[0])) {
			asked.addAll(Arrays.asList(r.requestedPermissions));
			boolean denied = r.requestedPermissions[0].equals(deny);
			if (!denied)
				shadowOf(app).grantPermissions(r.requestedPermissions);
			activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] { denied ? -1 : 0 });
		}
	}

	/** Reads a request the app wrote and answers it as the device. */
	private void serve() throws Exception {
		if (socket == null && !configurator._bt_connected)
			return;
		InputStream sink = shadowOf(socket()).getOutputStreamSink();
		if (sink.available() == 0)
			return;
		byte[] b = new byte[sink.available()];
		sink.read(b);
		String request = new String(b, StandardCharsets.UTF_8);
		requests.add(request);
		String reply = device.apply(request);
		if (request.equals(late)) {
			late = null;
			lateReply = reply;
			lateAt = DateTime.getNow() + 3100;
		} else if (reply != null)
			answer(reply);
	}

	/** The device sends bytes; returns once the app has them queued on its main thread. */
	public void answer(String reply) throws Exception {
		OutputStream feeder = shadowOf(socket()).getInputStreamFeeder();
		feeder.write(reply.getBytes(StandardCharsets.UTF_8));
		feeder.flush();
		long end = System.currentTimeMillis() + 60000;
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end)
			Thread.sleep(1);
	}

	/**
	 * The user answers the next message box with button (DialogInterface.BUTTON_*); its text is kept. The user
	 * waits as long as the test runs, however slow the machine, since a modal box waits for its answer.
	 */
	public void answerDialog(int button) {
		final Dialog before = ShadowDialog.getLatestDialog();
		Thread t = new Thread(() -> {
			while (current == this) {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != before && d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)
						&& d.isShowing()) {
					new Handler(Looper.getMainLooper()).post(() -> {
						dialogs.add(text(d));
						((AlertDialog) d).getButton(button).performClick();
					});
					return;
				}
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public static String text(Dialog d) {
		CharSequence m = d instanceof android.app.ProgressDialog ? shadowOf((android.app.ProgressDialog) d).getMessage()
				: shadowOf((AlertDialog) d).getMessage();
		return String.valueOf(m);
	}

	/** The texts of every progress dialog shown so far, in order. */
	public static List<String> progress() {
		List<String> l = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof android.app.ProgressDialog)
				l.add(text(d));
		return l;
	}

	/** The progress dialog on screen, or null. */
	public static String progressShown() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof android.app.ProgressDialog && d.isShowing() ? text(d) : null;
	}

	/** A table's column on screen: its header, then a cell per row. */
	public static List<TextView> column(b4xtable table, String id) {
		List<LinearLayout> columns = new ArrayList<LinearLayout>();
		find(table._mbase.getObject(), v -> v instanceof LinearLayout && ((LinearLayout) v).getChildCount() > 0
				&& ((LinearLayout) v).getChildAt(0) instanceof TextView
				&& id.equals(((TextView) ((LinearLayout) v).getChildAt(0)).getText().toString()), columns);
		List<TextView> l = new ArrayList<TextView>();
		for (int i = 0; i < columns.get(0).getChildCount(); i++)
			l.add((TextView) columns.get(0).getChildAt(i));
		return l;
	}

	/** The first view under root (a TextView or a Button) whose text is text, or null. */
	public static TextView withText(View root, String text) {
		List<TextView> l = new ArrayList<TextView>();
		find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), l);
		return l.isEmpty() ? null : l.get(0);
	}

	@SuppressWarnings("unchecked")
	private static <T> void find(View v, java.util.function.Predicate<View> p, List<T> out) {
		if (p.test(v))
			out.add((T) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), p, out);
	}

	/** The dialog's edit field under root, or null when no dialog is shown. */
	public static EditText field(View root) {
		List<EditText> l = new ArrayList<EditText>();
		find(root, v -> v instanceof EditText && v.getParent() != null && v.getTag() == null
				&& !"Search".equals(((EditText) v).getHint()), l);
		return l.isEmpty() ? null : l.get(0);
	}

	/** The requests that start with prefix, in order. */
	public List<String> requests(String prefix) {
		List<String> l = new ArrayList<String>();
		for (String r : requests)
			if (r.startsWith(prefix))
				l.add(r);
		return l;
	}

	/** The visible views of a panel, with each button's state, as text. */
	public static String screen(View v) {
		StringBuilder sb = new StringBuilder();
		describe(v, sb);
		return sb.toString();
	}

	private static void describe(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v.getTag() instanceof String)
			sb.append(v.getTag()).append(v instanceof Button
					? " \"" + ((Button) v).getText() + "\" " + (v.isEnabled() ? "enabled" : "disabled") : "")
					.append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), sb);
	}
}
