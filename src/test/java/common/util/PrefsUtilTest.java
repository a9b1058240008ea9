/*
 * Checks that the preference helper keeps each supported type and reads it back by the type of the
 * default given. It also checks that the host name verifier returns normally for a matching
 * certificate name and throws SSLException for any other.
 */
package common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import javax.net.ssl.SSLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

	@Test
	public void valuesKeepTheirTypeAndDefaultsDecideTheReadType() {
		Context context = RuntimeEnvironment.getApplication();
		// Each case is a key, a stored value and a default of the same type; a key never written
		// must give back that default.
		Object[][] cases = { { "s", "text", "" }, { "i", 42, 0 }, { "b", true, false }, { "f", 1.5f, 0f }, { "l", 1L << 40, 0L } };
		for (Object[] c : cases) {
			PrefsUtil.putPrefValue(context, (String) c[0], c[1]);
			assertEquals(c[1], PrefsUtil.getPrefValue(context, (String) c[0], c[2]));
			assertEquals(c[2], PrefsUtil.getPrefValue(context, "missing", c[2]));
		}
		// A double does not come back as a number: read with a String default it gives "2.5", and
		// read with a double default it gives null.
		PrefsUtil.putPrefValue(context, "d", 2.5d);
		assertEquals("2.5", PrefsUtil.getPrefValue(context, "d", ""));
		assertNull(PrefsUtil.getPrefValue(context, "d", 0d));
		// The values land in the private MAIN_SHAREDPREF file, so plain SharedPreferences reads
		// see them.
		assertEquals(42, context.getSharedPreferences("MAIN_SHAREDPREF", Context.MODE_PRIVATE).getInt("i", 0));
	}

	@Test
	public void hostNameMustMatchTheCertificate() throws Exception {
		AcceptAllHostnameVerifier verifier = new AcceptAllHostnameVerifier();
		verifier.verify("shop.example.com", new String[] { "shop.example.com" }, null);
		try {
			verifier.verify("shop.example.com", new String[] { "other.example.org" }, null);
			fail();
		} catch (SSLException expected) {
		}
	}
}
