/*
 * Checks the start-up path as driven by Harness: the permissions, asked one at a time in order and
 * answered as they come, then the Bluetooth connection to the paired PVEZEXE device. Other tests
 * check that the app finishes when a permission is denied or no suitable device is paired, that it
 * turns Bluetooth on when the user agrees, that it retries a failing connection, and that it
 * reconnects after the link is lost.
 */
package biz.zalvobex.pvezmdbexeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import java.io.IOException;
import java.util.Collections;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startAsksEachPermissionInOrderAndConnects() throws Exception {
		Harness h = new Harness();
		configurator c = h.start();
		// Harness records each request's permissions in asked, so this list gives both the set
		// asked for and the order.
		assertEquals(Arrays.asList("android.permission.ACCESS_COARSE_LOCATION",
				"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN",
				"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN",
				"android.permission.BLUETOOTH"), h.asked);
		assertEquals("Connecting to device", Harness.progress().get(0));
		assertTrue(ShadowToast.showedToast("Device connected"));
		assertTrue(c._panel_select.getVisible());
		assertTrue(c._button_sysinfo.getObject().isEnabled());
		// Prices stays disabled until the system info has been read; readSysinfo waits for exactly
		// this button.
		assertFalse(c._button_prices.getObject().isEnabled());
	}

	@Test
	public void deniedPermissionEndsTheAppAfterItsDeadline() throws Exception {
		Harness h = new Harness();
		// Harness answers -1 for this first permission, so asked must end up holding only this
		// one, with nothing asked after it.
		h.deny = "android.permission.ACCESS_COARSE_LOCATION";
		h.launch();
		// Runs for up to 30000 ms of app time in 10 ms steps, polling for isFinishing.
		assertTrue(h.until(() -> h.activity.isFinishing(), 30000));
		assertTrue(ShadowToast.showedToast("Cannot work without coarse location permission"));
		assertEquals(Arrays.asList(h.deny), h.asked);
	}

	@Test
	public void noPairedDeviceEndsTheApp() throws Exception {
		Harness h = new Harness();
		// With no names, the bonded device set is empty.
		h.pair();
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		h.launch();
		h.run(3000);
		assertEquals(1, h.dialogs.size());
		assertTrue(h.dialogs.get(0).startsWith("No Bluetooth paired devices."));
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void otherPairedDeviceEndsTheApp() throws Exception {
		Harness h = new Harness();
		// PHONE takes the device MAC and HEADSET takes the address ending in 51; neither is named
		// PVEZEXE.
		h.pair("PHONE", "HEADSET");
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		h.launch();
		h.run(3000);
		assertEquals(Arrays.asList("Device not paired. Please pair using system settings"), h.dialogs);
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void bluetoothOffIsTurnedOnWhenTheUserSaysYes() throws Exception {
		Harness h = new Harness();
		// Switched off after the Harness constructor turned it on, so the app must ask the user
		// first.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		h.start();
		assertTrue(h.dialogs.get(0).endsWith("Do you want to activate it now?"));
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertTrue(configurator._bt_connected);
	}

	@Test
	public void failingConnectionIsRetriedFiveTimes() throws Exception {
		Harness h = new Harness();
		h.socket().close();
		// Every connect attempt on the shared socket now fails with this exception.
		shadowOf(h.socket()).setConnectException(new IOException("refused"));
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		h.launch();
		h.until(() -> !h.dialogs.isEmpty(), 60000);
		assertEquals(Arrays.asList("Connection failed. Try again or select another device."), h.dialogs);
		// Five "Connecting" progress dialogs appear before the single failure box.
		assertEquals(5, Collections.frequency(Harness.progress(), "Connecting to device PVEZEXEF"));
		assertFalse(configurator._bt_connected);
	}

	@Test
	public void lostLinkReconnects() throws Exception {
		Harness h = new Harness();
		h.start();
		// the device goes away: the thread that wrote its last byte ends
		Thread gone = new Thread(() -> {
			try {
				h.answer("X");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// the user is ready before the reconnects, which may all fail within one step
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		// answer() returns only once the main looper has work queued, so joining the thread
		// ensures the bytes are queued before the test starts stepping.
		gone.start();
		gone.join();
		// A generous budget of app time, since the reconnect attempts have to run their course
		// before the failure box appears.
		h.until(() -> !h.dialogs.isEmpty(), 600000);
		assertTrue(Harness.progress().contains("Reconnecting with PVEZEXE"));
		assertTrue(ShadowToast.showedToast("Bluetooth connection lost."));
		assertFalse(configurator._bt_connected);
		assertEquals(Arrays.asList("Connection failed. Try again or select another device."), h.dialogs);
	}
}
