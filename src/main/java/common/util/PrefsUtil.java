/*
 * Handles typed values in the MAIN_SHAREDPREF preferences file, trusts a certificate from assets
 * in an HttpUtils client, and as an instance holds a request's body, encoding, headers, URL and an
 * optional extra. putPrefValue and getPrefValue pick the storage type from the runtime class of
 * the value or default, so a key must be written and read with the same boxed type. Writes go
 * through PrefsEditorCompat, which uses the asynchronous apply when it is found and commit
 * otherwise.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class PrefsUtil
{
    public static void putPrefValue(Context context, String key, Object value)
    {
        SharedPreferences pref = context.getSharedPreferences(CacheDirs.PrefsName.MAIN_SHAREDPREF.name(), Context.MODE_APPEND);
        SharedPreferences.Editor edit = pref.edit();
        if (value instanceof String)
        {
            edit.putString(key, (String) value);
        }
        else if (value instanceof Integer)
        {
            edit.putInt(key, (Integer) value);
        }
        else if (value instanceof Boolean)
        {
            edit.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Float)
        {
            edit.putFloat(key, (Float) value);
        }
        else if (value instanceof Long)
        {
            edit.putLong(key, (Long) value);
        }
        else
        {
            // Any other type is stored as its toString text; a null value fails every instanceof
            // test and throws NullPointerException here.
            edit.putString(key, value.toString());
        }
        PrefsEditorCompat.applyOrCommit(edit);
    }
    
    static final class PrefsEditorCompat
    {
        /**
         * Looked up once by reflection when the nested class loads; a null value means apply()
         * isn't available, so every save uses commit().
         */
        private static final Method applyMethod = createApplyMethod();
        private static Method createApplyMethod()
        {
            Method applyMeth = null;
            try
            {
                applyMeth = SharedPreferences.Editor.class.getMethod("apply");
            }
            catch (NoSuchMethodException e)
            {
                applyMeth = null;
            }
            return applyMeth;
        }
        
        /**
         * 保存编辑操作时兼容无法调用apply()方法时重新调用commit()
         */
        public static void applyOrCommit(SharedPreferences.Editor editor)
        {
            try
            {
                // A reflection failure falls through to commit(), so the edit is still saved, just
                // synchronously.
                if (applyMethod != null)
                {
                    applyMethod.invoke(editor);
                    return;
                }
            }
            catch (IllegalArgumentException e)
            {
                // Ignore exceptions
            }
            catch (IllegalAccessException e)
            {
                // Ignore exceptions
            }
            catch (InvocationTargetException e)
            {
                // Ignore exceptions
            }
            editor.commit();
        }
    }
    
    private final byte[] body;
    private final String encoding;
    private final List<byte[]> headers;
    private final String url;
    private Object extra;
    
    public PrefsUtil(byte[] body, String encoding, List<byte[]> headers, String url)
    {
        this.body = body;
        this.encoding = encoding;
        this.headers = headers;
        this.url = url;
    }
    
    /**
     * Loads one X.509 certificate from assets into a new in-memory keystore and installs on the
     * given HttpUtils an SSLSocketFactory that trusts it, with browser-compatible hostname checks,
     * then returns that HttpUtils. Any checked failure is only printed and httpUtils is returned
     * without the factory, so the caller can't tell whether the setup took effect.
     */
    public static HttpUtils setSslCertificate(Context context, HttpUtils httpUtils, String assetCertName)
    {
        InputStream caInput = null;
        try
        {
            caInput = context.getAssets().open(assetCertName);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, and entries can't be added until it has
            // been loaded.
            keystore.load(null);
            keystore.setCertificateEntry("", cf.generateCertificate(caInput));
            SSLContext context2 = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keystore);
            context2.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            // The Apache factory builds its trust from the same keystore holding the single asset
            // certificate.
            SSLSocketFactory factory = new SSLSocketFactory(keystore);
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            httpUtils.configSSLSocketFactory(factory);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (CertificateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (KeyStoreException e)
        {
            e.printStackTrace();
        }
        catch (KeyManagementException e)
        {
            e.printStackTrace();
        }
        catch (UnrecoverableKeyException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closes the asset stream whether setup succeeded or failed partway.
            if (caInput != null)
            {
                try
                {
                    caInput.close();
                    caInput = null;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return httpUtils;
    }
    
    public byte[] getBody()
    {
        return body;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public List<byte[]> getHeaders()
    {
        return headers;
    }
    
    public String getUrl()
    {
        return url;
    }
    /**
     * The runtime type of defaultValue selects both the getter and the result type; for example,
     * Boolean.FALSE reads a boolean. A default of any other type, or null, returns null without
     * reading. A key stored with a different type makes the getter throw ClassCastException.
     */
    public static Object getPrefValue(Context context, String key , Object defaultValue)
    {
        Object result = null;
        SharedPreferences preferences = context.getSharedPreferences(CacheDirs.PrefsName.MAIN_SHAREDPREF.name(), Context.MODE_APPEND);
        if (defaultValue instanceof String)
        {
            result = preferences.getString(key, (String) defaultValue);
        }
        else if (defaultValue instanceof Integer)
        {
            result =  preferences.getInt(key, (Integer) defaultValue);
        }
        else if (defaultValue instanceof Boolean)
        {
            result =  preferences.getBoolean(key, (Boolean) defaultValue);
        }
        else if (defaultValue instanceof Float)
        {
            result =  preferences.getFloat(key, (Float) defaultValue);
        }
        else if (defaultValue instanceof Long)
        {
            result =  preferences.getLong(key, (Long) defaultValue);
        }
        return result;
    }
    /**
     * extra is the only mutable field and is not set by the constructor.
     */
    public Object getExtra()
    {
        return extra;
    }
    public void setExtra(Object extra)
    {
        this.extra = extra;
    }
    
}
