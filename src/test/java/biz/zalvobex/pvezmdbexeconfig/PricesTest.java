/*
 * Checks the Prices table: the 64 products read from the device, editing one price through the
 * long-click input dialog, and saving every price with WRITEPRICE requests. prices() installs a
 * device that answers WRITEPRICEERR for the product numbered refused and WRITEPRICEOK for every
 * other write, and gives no reply to anything else; -1 refuses no product. It then opens the
 * Prices screen.
 */
package biz.zalvobex.pvezmdbexeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PricesTest {
	/** Reads the device, then opens Prices; the device confirms each price unless refuse says no. */
	private static configurator prices(Harness h, int refused) throws Exception {
		configurator c = h.readSysinfo();
		// The prefix ends at the comma, so with refused 2 only "WRITEPRICE(2," matches and
		// products 12 or 20 are still confirmed.
		h.device = r -> r.startsWith("WRITEPRICE(" + refused + ",") ? "WRITEPRICEERR"
				: r.startsWith("WRITEPRICE(") ? "WRITEPRICEOK" : null;
		c._button_prices.getObject().performClick();
		h.run(50);
		return c;
	}

	private static String price(configurator c, int product) {
		// The +1 skips the header cell at index 0 of the column.
		return Harness.column(c._table_prices, "Price").get(product + 1).getText().toString();
	}

	/** Long click on a product's price, type text and press button. */
	private static void edit(Harness h, configurator c, int product, String text, String button) throws Exception {
		Harness.column(c._table_prices, "Price").get(product + 1).performLongClick();
		h.run(50);
		View table = c._table_prices._mbase.getObject();
		Harness.field(table).setText(text);
		Harness.withText(table, button).performClick();
		h.run(50);
	}

	@Test
	public void editedPriceIsSavedWithEveryProduct() throws Exception {
		Harness h = new Harness();
		configurator c = prices(h, -1);
		List<TextView> products = Harness.column(c._table_prices, "Product");
		// The column holds one header cell plus 64 product rows.
		assertEquals(65, products.size());
		for (int n = 0; n < 64; n++) {
			assertEquals(String.valueOf(n), products.get(n + 1).getText().toString());
			// Prices follow Harness.price: 5n+35, or 1000+10n when n%4 is 3, so product 3 costs
			// 1030 and product 5 costs 60.
			assertEquals(String.valueOf(Harness.price(n)), price(c, n));
		}
		// Cell 4 is product 3, the first price of 1000 or more.
		Harness.column(c._table_prices, "Price").get(4).performLongClick();
		h.run(50);
		View table = c._table_prices._mbase.getObject();
		assertEquals("Price for product 3", ((TextView) c._inputtemplate._lbltitle.getObject()).getText().toString());
		// The dialog shows 1030 with a thousands separator.
		assertEquals("1,030", Harness.field(table).getText().toString());
		Harness.field(table).setText("1250");
		Harness.withText(table, "OK").performClick();
		h.run(50);
		assertEquals("1250", price(c, 3));
		c._button_save_prices.getObject().performClick();
		h.until(() -> "Done saving prices".equals(Harness.progressShown()), 60000);
		List<String> expected = new ArrayList<String>();
		for (int n = 0; n < 64; n++)
			expected.add("WRITEPRICE(" + n + "," + (n == 3 ? 1250 : Harness.price(n)) + ")");
		assertEquals(expected, h.requests("WRITEPRICE"));
		// Waits 2100 ms after the "Done saving prices" dialog appears, by which time it must be
		// gone.
		h.run(2100);
		assertNull(Harness.progressShown());
	}

	@Test
	public void cancelAndTheProductColumnLeaveTheRows() throws Exception {
		Harness h = new Harness();
		configurator c = prices(h, -1);
		edit(h, c, 5, "999", "CANCEL");
		// CANCEL keeps product 5 at 5*5+35 = 60.
		assertEquals("60", price(c, 5));
		Harness.column(c._table_prices, "Product").get(6).performLongClick();
		h.run(50);
		// A long click on the Product column opens no edit field.
		assertNull(Harness.field(c._table_prices._mbase.getObject()));
		Harness.column(c._table_prices, "Price").get(6).performLongClick();
		h.run(50);
		Harness.field(c._table_prices._mbase.getObject()).setText("1,5");
		// A comma inside the number leaves OK disabled.
		assertFalse(Harness.withText(c._table_prices._mbase.getObject(), "OK").isEnabled());
	}

	@Test
	public void refusedProductStopsTheSave() throws Exception {
		Harness h = new Harness();
		configurator c = prices(h, 2);
		c._button_save_prices.getObject().performClick();
		h.run(30000);
		assertEquals("Error saving price for product 2", Harness.progressShown());
		// Seven writes in all: one each for products 0 and 1 and five for product 2, and no
		// product after 2 is written.
		assertEquals(7, h.requests("WRITEPRICE").size());
		assertEquals(5, h.requests("WRITEPRICE(2,").size());
	}

	@Test
	public void lateConfirmationDoesNotConfirmTheNextProduct() throws Exception {
		Harness h = new Harness();
		configurator c = prices(h, 6);
		// The device holds the first reply to product 5's write until 3100 ms after the request,
		// past the app's 3 s wait. Since the device refuses product 6, the error for product 6
		// shows that this stale OK was not taken as product 6's confirmation.
		h.late = "WRITEPRICE(5," + Harness.price(5) + ")";
		c._button_save_prices.getObject().performClick();
		h.run(30000);
		assertEquals("Error saving price for product 6", Harness.progressShown());
	}
}
