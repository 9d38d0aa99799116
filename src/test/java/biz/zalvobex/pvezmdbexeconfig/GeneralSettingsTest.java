/*
 * Checks the General settings screen against the Harness's simulated device. settings() reads the
 * system info, swaps in a device that acknowledges every save request, queues the user's OK for
 * the warning box, and then opens the screen. The tests check that each field shows the value
 * read, that each button sends its own request and the commit sends savesettings, that a refused
 * commit shows an error for about two seconds, and that the serial number field accepts at most
 * twelve characters.
 */
package biz.zalvobex.pvezmdbexeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {
	/** Reads the device, then opens General settings and closes its warning; saves get reply + OK. */
	private static configurator settings(Harness h, String reply) throws Exception {
		configurator c = h.readSysinfo();
		// Each request gets reply plus an acknowledgement. EXEDECIMAL(3) loses "(3)" and is
		// uppercased to EXEDECIMALOK, savesettings becomes SAVESETTINGSOK, and a serial number
		// write always gets btvmcsetsnok. With reply "NO", the first of these becomes
		// NOEXEDECIMALOK.
		h.device = r -> reply + (r.startsWith("btvmcsetsn(") ? "btvmcsetsnok" : r.replaceAll("\\(.*", "").toUpperCase() + "OK");
		// Queued before the click because the answering thread ignores whatever dialog was already
		// the latest when it started.
		h.answerDialog(DialogInterface.BUTTON_POSITIVE);
		c._button_general_settings.getObject().performClick();
		h.run(50);
		return c;
	}

	@Test
	public void fieldsHoldTheValuesReadAndEachButtonSavesItsField() throws Exception {
		Harness h = new Harness();
		configurator c = settings(h, "");
		assertEquals("Do not change this settings unless you really know what are you doing. The device may become unusable.",
				h.dialogs.get(0));
		// Expected texts come from Harness.device: the serial is the second field of VMCINFOREQ,
		// and the others come from EXESCALE(3), EXEDECIMAL(1) and the other exe replies, in the
		// same order.
		assertEquals(Arrays.asList("000000987654", "3", "1", "9000", "1", "2500", "0", "45", "1"),
				Arrays.asList(c._edit_serial_number.getText(), c._edit_exe_scaling_factor.getText(),
						c._edit_exe_decimal.getText(), c._edit_exe_max_credit.getText(), c._edit_exe_multivend.getText(),
						c._edit_exe_max_change.getText(), c._edit_exe_force_vend.getText(),
						c._edit_exe_vend_timeout.getText(), c._edit_exe_price_holding.getText()));
		c._edit_exe_decimal.setText("3");
		c._button_exe_decimal.getObject().performClick();
		h.run(1000);
		c._edit_exe_max_change.setText("1500");
		c._button_exe_max_change.getObject().performClick();
		h.run(1000);
		c._edit_serial_number.setText("SN0042");
		c._button_serial_number.getObject().performClick();
		h.run(1000);
		c._button_commit_changes.getObject().performClick();
		h.run(1000);
		// Only the last four requests are compared, since the earlier ones are the system-info
		// reads. Each string keeps the case in which the app wrote it.
		assertEquals(Arrays.asList("EXEDECIMAL(3)", "exemaxchange(1500)", "btvmcsetsn(SN0042)", "savesettings"),
				h.requests.subList(h.requests.size() - 4, h.requests.size()));
		assertEquals(Arrays.asList("Saving EXE decimal point", "Saving exe max change", "Saving serial number",
				"Committing settings"), Harness.progress().subList(Harness.progress().size() - 4, Harness.progress().size()));
		assertNull(Harness.progressShown());
	}

	@Test
	public void refusedSaveShowsAnErrorForTwoSeconds() throws Exception {
		Harness h = new Harness();
		configurator c = settings(h, "NO");
		c._button_commit_changes.getObject().performClick();
		h.until(() -> Harness.progressShown() != null && Harness.progressShown().startsWith("Error"), 30000);
		assertEquals("Error saving data. Try again.", Harness.progressShown());
		// Still shown at 1.9 s and gone by 2.1 s, so the error stays up for about two seconds.
		h.run(1900);
		assertEquals("Error saving data. Try again.", Harness.progressShown());
		h.run(200);
		assertNull(Harness.progressShown());
	}

	@Test
	public void serialNumberKeepsTwelveCharacters() throws Exception {
		Harness h = new Harness();
		configurator c = settings(h, "");
		c._edit_serial_number.setText("ABCDEFGHIJK");
		// Characters are appended one at a time, as typing would add them, so the field's length
		// limit applies: the twelfth is kept and the thirteenth is dropped.
		c._edit_serial_number.getObject().append("L");
		assertEquals("ABCDEFGHIJKL", c._edit_serial_number.getText());
		c._edit_serial_number.getObject().append("M");
		assertEquals("ABCDEFGHIJKL", c._edit_serial_number.getText());
	}
}
