// Stand-in for xUtils' CharsetUtils (outside library, no registry serves it) that
// com.lidroid.xutils.util.OtherUtils calls: header text read as ISO-8859-1 turned into the named charset.
package com.lidroid.xutils.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetUtils {
	/**
	 * Decodes the bytes of text (its chars read as ISO-8859-1, as HTTP header values are) in
	 * charsetName. Text with a char past one byte among its first judgeLength chars, or whose bytes
	 * are not valid in charsetName, comes back unchanged.
	 */
	public static String toCharset(String text, String charsetName, int judgeLength) {
		for (int i = 0; i < Math.min(judgeLength, text.length()); i++) {
			if (text.charAt(i) > 0xFF) {
				return text;
			}
		}
		try {
			return Charset.forName(charsetName).newDecoder()
					.decode(ByteBuffer.wrap(text.getBytes(StandardCharsets.ISO_8859_1))).toString();
		} catch (CharacterCodingException | IllegalArgumentException e) {
			return text;
		}
	}
}
