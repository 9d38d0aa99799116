/*
 * Tests the configurator's System info read under Robolectric against a simulated device, where
 * h.device maps each request string to its reply and null means no answer. A full read must fill
 * the global settings and the 64-entry price list and enable the edit buttons. A silent device or
 * a failed step must leave those buttons disabled. A wrong or late reply must not corrupt the
 * data. Two back presses must first return to the selection panel and then finish the activity.
 */
package biz.zalvobex.pvezmdbexeconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SysinfoTest {
	@Test
	public void systemInfoReadsEveryStepIntoGlobal() throws Exception {
		Harness h = new Harness();
		int[] beeps = { 0 };
		// Each write of audio data through AudioTrack counts as one beep; the listener is removed
		// right after the read, so later sound is not counted.
		ShadowAudioTrack.OnAudioDataWrittenListener beep = (track, data, format) -> beeps[0]++;
		ShadowAudioTrack.addAudioDataListener(beep);
		configurator c = h.readSysinfo();
		ShadowAudioTrack.removeAudioDataListener(beep);
		assertEquals(5, beeps[0]);
		String text = c._edit_sysinfo.getText();
		assertTrue(text.endsWith("*** DONE ***\r\n"));
		assertEquals("000000987654", global._gvmc_serial_number);
		assertArrayEquals(new int[] { 10, 0, 25, 50, 75, 100, 150, 200, 250, 300, 400, 500, 0, 5, 1, 2000 },
				global._gtoken_values);
		assertEquals(3, global._gexe_scaling_factor);
		assertEquals(1, global._gexe_decimal);
		assertEquals(9000, global._gexe_max_credit);
		assertEquals(1, global._gexe_multivend);
		assertEquals(2500, global._gexe_max_change);
		assertEquals(0, global._gexe_force_vend);
		assertEquals(45, global._gexe_vend_timeout);
		assertEquals(1, global._gexe_price_holding);
		// Each entry is an Object[] of its index and Harness.price(index), so an entry out of
		// place fails at that index.
		assertEquals(64, global._gprice_list.getSize());
		for (int n = 0; n < 64; n++)
			assertArrayEquals(new Object[] { n, Harness.price(n) }, (Object[]) global._gprice_list.Get(n));
		assertTrue(c._button_token_values.getObject().isEnabled());
		assertTrue(c._button_general_settings.getObject().isEnabled());
	}

	/** Starts the app, then presses System info against the given device. */
	private static configurator sysinfo(Harness h, java.util.function.Function<String, String> device) throws Exception {
		h.device = device;
		configurator c = h.start();
		c._button_sysinfo.getObject().performClick();
		// Gives simulated time for the whole read, including waits on requests that get no reply.
		h.run(30000);
		return c;
	}

	private static void assertNothingEnabled(configurator c) {
		assertFalse(c._button_prices.getObject().isEnabled());
		assertFalse(c._button_token_values.getObject().isEnabled());
		assertFalse(c._button_general_settings.getObject().isEnabled());
	}

	@Test
	public void deviceThatNeverAnswersIsNotConnected() throws Exception {
		Harness h = new Harness();
		configurator c = sysinfo(h, r -> null);
		// A device that never answers is asked five times before the read reports it not
		// connected.
		assertEquals(5, h.requests.size());
		assertEquals("*** Check if device is alive... NO\r\nDevice is not connected", c._edit_sysinfo.getText());
		assertNothingEnabled(c);
	}

	@Test
	public void failedStepStopsTheRead() throws Exception {
		Harness h = new Harness();
		// Only the cntr? step goes unanswered; the read stops there, so the token values request
		// is never sent.
		configurator c = sysinfo(h, r -> r.equals("cntr?") ? null : Harness.device(r));
		assertEquals("Error reading data. Retry", Harness.progressShown());
		assertFalse(h.requests.contains("tokenvalues?"));
		assertNothingEnabled(c);
	}

	@Test
	public void wrongReplyIsFollowedByTheRightOne() throws Exception {
		Harness h = new Harness();
		int[] settings = { 0 };
		// The first vmcsettings? gets a reply meant for another request; the counter reaching 2
		// shows the request went out again and the right reply was then accepted.
		configurator c = sysinfo(h, r -> r.equals("vmcsettings?") && settings[0]++ == 0 ? "CNTR(1)" : Harness.device(r));
		assertEquals(2, settings[0]);
		assertTrue(c._edit_sysinfo.getText().contains("- VMC rows on display 4"));
		assertTrue(c._button_prices.getObject().isEnabled());
	}

	@Test
	public void lateReplyDoesNotShiftTheLaterPrices() throws Exception {
		Harness h = new Harness();
		// The test expects READPRICE(5) to be sent twice and every price, including those after 5,
		// to stay at its own index.
		h.late = "READPRICE(5)";
		h.readSysinfo();
		assertEquals(2, java.util.Collections.frequency(h.requests, "READPRICE(5)"));
		for (int n = 0; n < 64; n++)
			assertArrayEquals(new Object[] { n, Harness.price(n) }, (Object[]) global._gprice_list.Get(n));
	}

	@Test
	public void backReturnsToTheSelectionThenCloses() throws Exception {
		Harness h = new Harness();
		configurator c = h.readSysinfo();
		assertTrue(c._panel_sysinfo.getVisible());
		// The first back leaves the sysinfo panel for the selection panel without finishing; the
		// second one finishes the activity.
		back(h, c);
		assertTrue(c._panel_select.getVisible());
		assertFalse(c._panel_sysinfo.getVisible());
		assertFalse(c.isFinishing());
		back(h, c);
		assertTrue(c.isFinishing());
	}

	/**
	 * Sends a full press, down then up, and then runs 20 ms of posted work so the key handling
	 * takes effect.
	 */
	private static void back(Harness h, configurator c) throws Exception {
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		h.run(20);
	}
}
