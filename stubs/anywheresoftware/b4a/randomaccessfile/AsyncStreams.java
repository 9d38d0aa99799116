// Stand-in for the B4A RandomAccessFile library's AsyncStreams: reads on its own thread and raises
// <name>_newdata(byte[]), <name>_error or <name>_terminated on the main thread; Write sends the bytes.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
	private OutputStream out;
	private Thread reader;

	public void Initialize(final BA ba, final InputStream in, OutputStream out, final String eventName) {
		if (reader != null)
			reader.interrupt();
		this.out = out;
		reader = new Thread(new Runnable() {
			public void run() {
				byte[] buffer = new byte[1024];
				String event;
				try {
					int n;
					while ((n = in.read(buffer)) >= 0) {
						if (n > 0 && !Thread.currentThread().isInterrupted())
							raise(ba, eventName + "_newdata", new Object[] { Arrays.copyOf(buffer, n) });
					}
					event = "_terminated";
				} catch (IOException e) {
					event = "_error";
				}
				if (!Thread.currentThread().isInterrupted())
					raise(ba, eventName + event, null);
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	private void raise(BA ba, String event, Object[] params) {
		ba.raiseEventFromDifferentThread(this, null, 0, event, false, params);
	}

	public void Write(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}
}
