package biz.zalvobex.pvezmdbexeconfig;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a user sees it: Bluetooth on, the PVEZEXE device paired, each permission allowed when
 * asked. Prints what the screen shows and saves it to target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Harness h = new Harness();
		configurator c = h.start();
		h.run(500);
		View root = c.getWindow().getDecorView();
		System.out.println("Permissions asked: " + h.asked);
		System.out.println("Progress dialogs: " + Harness.progress() + ", still shown: " + Harness.progressShown());
		System.out.println("Toasts: " + h.toasts);
		System.out.println("Message boxes: " + h.dialogs);
		System.out.println("Screen (visible panels and buttons):\n" + Harness.screen(root));
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the screen: target/start.png");
	}
}
