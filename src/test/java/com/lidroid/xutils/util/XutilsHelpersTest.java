/*
 * Robolectric tests of four OtherUtils helpers. Each test checks the normal case and then the
 * missing, null or unsupported input that must yield null, -1 or an exception.
 */
package com.lidroid.xutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class XutilsHelpersTest {

	@Test
	public void freeSpaceIsAvailableBlocksTimesBlockSizeWithoutOverflow() {
		File dir = new File("/data/dl");
		// The arguments are path, block count, free blocks and available blocks. The expected
		// value assumes Robolectric's 4096-byte blocks and a long product, since 1,000,000 × 4096
		// = 4,096,000,000 overflows an int.
		ShadowStatFs.registerStats(dir, 2000000, 1500000, 1000000);
		assertEquals(1000000L * 4096, OtherUtils.getAvailableSpace(dir));
		// A null directory gives -1 instead of throwing.
		assertEquals(-1, OtherUtils.getAvailableSpace((File) null));
	}

	@Test
	public void fileNameComesFromContentDispositionDecodedAsUtf8() {
		BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		// A response with no Content-Disposition header and a header with no filename both give
		// null.
		assertNull(OtherUtils.getFileNameFromHttpResponse(response));
		response.addHeader("Content-Disposition", "inline");
		assertNull(OtherUtils.getFileNameFromHttpResponse(response));
		// Builds the header the way raw UTF-8 bytes arrive when read as ISO-8859-1 characters, so
		// the helper must decode them again to get the Chinese name back.
		String wire = new String("报告.apk".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		response.setHeader("Content-Disposition", "attachment; filename=\"" + wire + "\"");
		assertEquals("报告.apk", OtherUtils.getFileNameFromHttpResponse(response));
	}

	@Test
	public void charsetComesFromTheRequestContentTypeWhenSupported() {
		HttpGet get = new HttpGet("http://example.invalid/");
		// No Content-Type gives null, and an unknown charset name also gives null instead of
		// throwing.
		assertNull(OtherUtils.getCharsetFromHttpRequest(get));
		get.setHeader("Content-Type", "text/html; charset=GBK");
		assertEquals("GBK", OtherUtils.getCharsetFromHttpRequest(get).name());
		get.setHeader("Content-Type", "text/html; charset=no-such-set");
		assertNull(OtherUtils.getCharsetFromHttpRequest(get));
	}

	@Test
	public void byteLengthCountsInTheCharsetAlsoPastOneHundredChars() throws Exception {
		assertEquals(0, OtherUtils.sizeOfString("", "UTF-8"));
		// Each of the two CJK characters is 3 bytes in UTF-8, so the total is 6.
		assertEquals(6, OtherUtils.sizeOfString("中文", "UTF-8"));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 150; i++) {
			text.append(i % 2 == 0 ? "中" : "a");
		}
		// 75 CJK characters at 3 bytes plus 75 ASCII characters at 1 byte make 300 in UTF-8. In
		// GBK the CJK characters take 2 bytes each, so the total is 150 + 75 = 225.
		assertEquals(300, OtherUtils.sizeOfString(text.toString(), "UTF-8"));
		assertEquals(225, OtherUtils.sizeOfString(text.toString(), "GBK"));
		// An unknown charset name must throw UnsupportedEncodingException.
		try {
			OtherUtils.sizeOfString("x", "no-such-set");
			org.junit.Assert.fail();
		} catch (UnsupportedEncodingException expected) {
		}
	}
}
