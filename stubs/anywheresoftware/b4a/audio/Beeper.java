// Stand-in for the B4A Audio library's Beeper: a sine tone of the given length and pitch through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Beeper {
	private static final int RATE = 22050;
	private AudioTrack track;
	private ByteBuffer samples;

	public void Initialize(int durationMs, int frequency) {
		int n = RATE * durationMs / 1000;
		samples = ByteBuffer.allocateDirect(n * 2).order(ByteOrder.nativeOrder());
		for (int i = 0; i < n; i++)
			samples.putShort((short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE / 2));
		track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, n * 2, AudioTrack.MODE_STREAM);
	}

	/** Plays the tone once; stop lets what was written play out. */
	public void Beep() {
		track.play();
		samples.rewind();
		track.write(samples, samples.capacity(), AudioTrack.WRITE_BLOCKING);
		track.stop();
	}

	public void Release() {
		track.release();
	}
}
