// Stand-in for the ByteConverter library: bytes to text.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
	public String StringFromBytes(byte[] bytes, String charset) throws UnsupportedEncodingException {
		return new String(bytes, charset);
	}
}
