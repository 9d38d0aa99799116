/*
 * Tests the Token values screen after a full System info read. The table lists the channels with
 * the values read into global. A long click on a value opens an input dialog whose OK writes the
 * value back into the table, while the channel column refuses edits. Saving sends all sixteen
 * values in one tokenvalues(...) request followed by savesettings. A refused save is retried and
 * then reported as an error.
 */
package biz.zalvobex.pvezmdbexeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TokenValuesTest {
	/** Reads the device, then opens Token values; the device answers saves with reply. */
	private static configurator tokenValues(Harness h, String reply) throws Exception {
		configurator c = h.readSysinfo();
		// The device answers only the two save requests; the reply prefix lets a test make the
		// token values reply a refusal, as with "NO" giving NOTOKENVALUESOK. Any other request
		// gets null.
		h.device = r -> r.startsWith("tokenvalues(") ? reply + "TOKENVALUESOK" : r.equals("savesettings") ? "SAVESETTINGSOK" : null;
		c._button_token_values.getObject().performClick();
		h.run(50);
		return c;
	}

	@Test
	public void editedValueIsSavedWithTheOthers() throws Exception {
		Harness h = new Harness();
		configurator c = tokenValues(h, "");
		List<TextView> channels = Harness.column(c._table_token_values, "Channel");
		List<TextView> values = Harness.column(c._table_token_values, "Token value");
		// Entry 0 comes before channel #0, so entry i shows value i-1: entry 16 is Channel #15
		// holding 2000, the sixteenth value read.
		assertEquals(17, channels.size());
		assertEquals("Channel #15", channels.get(16).getText().toString());
		assertEquals("2000", values.get(16).getText().toString());
		// Entry 5 is Channel #4, the fifth value, which was 75.
		values.get(5).performLongClick();
		h.run(50);
		View table = c._table_token_values._mbase.getObject();
		assertEquals("Token value for channel Channel #4",
				((TextView) c._inputtemplate._lbltitle.getObject()).getText().toString());
		Harness.field(table).setText("80");
		Harness.withText(table, "OK").performClick();
		h.run(50);
		assertEquals("80", Harness.column(c._table_token_values, "Token value").get(5).getText().toString());
		// The channel column is not editable: a toast appears and no input field opens.
		channels.get(3).performLongClick();
		h.run(50);
		assertTrue(ShadowToast.showedToast("Cannot edit this field"));
		assertNull(Harness.field(table));
		c._button_save_token_values.getObject().performClick();
		h.run(5000);
		// The saved command carries all sixteen values with 80 in place of 75, followed by
		// savesettings.
		assertEquals(Arrays.asList("tokenvalues(10,0,25,50,80,100,150,200,250,300,400,500,0,5,1,2000)", "savesettings"),
				h.requests.subList(h.requests.size() - 2, h.requests.size()));
		assertEquals("Saving token values", Harness.progress().get(Harness.progress().size() - 1));
		assertNull(Harness.progressShown());
	}

	@Test
	public void refusedSaveAsksToSaveAgain() throws Exception {
		Harness h = new Harness();
		configurator c = tokenValues(h, "NO");
		c._button_save_token_values.getObject().performClick();
		// Waits up to 30000 ms of simulated time for an error message in the progress dialog.
		h.until(() -> Harness.progressShown() != null && Harness.progressShown().startsWith("Error"), 30000);
		assertEquals("Error saving data. Press <save> button again", Harness.progressShown());
		// Each refused tokenvalues request is sent again, five times in all, and savesettings is
		// never reached.
		assertEquals(5, h.requests("tokenvalues(").size());
		assertEquals(0, h.requests("savesettings").size());
	}
}
