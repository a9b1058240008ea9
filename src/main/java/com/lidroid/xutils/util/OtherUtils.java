/*
 * Static helpers for storage space, HTTP header parsing, encoded string size, finding a logging
 * caller's stack frame, and switching HttpsURLConnection to the platform's default trust store.
 * The SSL socket factory for that switch is cached in a static field, so it is built once and
 * reused. A failed build leaves the field null, and the next call tries again. The space and SSL
 * helpers log failures through LogUtils instead of throwing.
 */
package com.lidroid.xutils.util;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

public final class OtherUtils {
    private static SSLSocketFactory sslSocketFactory;

    // 返回路径所在分区的可用字节数，出错时返回-1
    public static long getAvailableSpace(File path) {
        // Stays -1 when creating StatFs or reading it throws, for example for a path it cannot
        // stat.
        long size = -1;
        try {
            StatFs fs = new StatFs(path.getPath());
            // Both factors are widened to long before multiplying, so large partitions do not
            // overflow int. For example, 4096 × 1,000,000 = 4,096,000,000, which is above
            // Integer.MAX_VALUE.
            size = ((long) fs.getBlockSize()) * ((long) fs.getAvailableBlocks());
        } catch (Throwable e) {
            LogUtils.e(e.getMessage(), e);
        }
        return size;
    }

    // 从Content-Disposition头中取出filename参数
    public static String getFileNameFromHttpResponse(HttpResponse response) {
        if (response != null) {
            Header header = response.getFirstHeader("Content-Disposition");
            if (header != null) {
                HeaderElement[] headerElementArr = header.getElements();
                int length = headerElementArr.length;
                int i = 0;
                while (i < length) {
                    // The first header element that carries a filename parameter wins, and later
                    // elements are ignored. With no such parameter, the method returns null.
                    NameValuePair disposition = headerElementArr[i].getParameterByName("filename");
                    if (disposition == null) {
                        i++;
                    } else {
                        String filePath = disposition.getValue();
                        return CharsetUtils.toCharset(filePath, "UTF-8", filePath.length());
                    }
                }
                return null;
            }
        }
        return null;
    }

    // 从请求的Content-Type头中取出受支持的字符集
    public static Charset getCharsetFromHttpRequest(HttpRequestBase request) {
        if (request != null) {
            String charsetStr = null;
            Header contentType = request.getFirstHeader("Content-Type");
            if (contentType != null) {
                HeaderElement[] headerElementArr = contentType.getElements();
                int length = headerElementArr.length;
                int i = 0;
                while (i < length) {
                    // Stops at the first element with a charset parameter. With no Content-Type
                    // header, charsetStr stays null and the method returns null.
                    NameValuePair charsetPair = headerElementArr[i].getParameterByName("charset");
                    if (charsetPair == null) {
                        i++;
                    } else {
                        charsetStr = charsetPair.getValue();
                        break;
                    }
                }
            }
            // An unsupported name returns null. An illegal name makes Charset.isSupported throw
            // IllegalCharsetNameException, which the empty catch turns into null as well.
            if (!TextUtils.isEmpty(charsetStr)) {
                try {
                    if (Charset.isSupported(charsetStr)) {
                        return Charset.forName(charsetStr);
                    }
                } catch (Throwable th) {
                }
            }
        }
        return null;
    }

    // 计算字符串按指定编码的字节数，较长的字符串每100个字符分段计算
    public static long sizeOfString(String text, String charsetName) throws UnsupportedEncodingException {
        // Null or empty text returns 0 before the charset name is used, so even an unknown charset
        // gives 0 here instead of UnsupportedEncodingException.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        byte[] bytsArray;
        int len = text.length();
        // Text shorter than 100 characters is encoded in one go. Longer text is encoded one piece
        // at a time, and the byte counts are summed.
        if (len >= 100) {
            long result = 0;
            for (int startIndex = 0, endIndex; startIndex < len; startIndex = endIndex) {
                // For a length of 250 the pieces are [0,100), [100,200) and [200,250). If char 99
                // is a high surrogate, the first piece becomes [0,101) and the next starts at 101.
                endIndex = startIndex + 100;
                if (endIndex >= len) {
                    endIndex = len;
                } else if (Character.isHighSurrogate(text.charAt(endIndex - 1))) {
                    // A pair is kept whole, so the next piece starts after it.
                    endIndex++;
                }
                bytsArray = new String(text.substring(startIndex, endIndex)).getBytes(charsetName);
                result += (long) bytsArray.length;
            }
            return result;
        }
        bytsArray = text.getBytes(charsetName);
        return (long) bytsArray.length;
    }

    // 调用日志方法的代码所在的栈帧
    public static StackTraceElement getCallerStackTraceElement() {
        // Index 4 skips the frames of getStackTrace, this method and the one LogUtils method above
        // the caller. The index is right only when a LogUtils method calls this directly, and any
        // extra wrapper level shifts the result.
        return Thread.currentThread().getStackTrace()[4];
    }

    // 让HttpsURLConnection默认使用系统信任的证书校验
    public static void useSystemTrustForHttpsURLConnection() {
        if (sslSocketFactory == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, factory.getTrustManagers(), null);
                sslSocketFactory = context.getSocketFactory();
            } catch (Throwable ex) {
                LogUtils.e(ex.getMessage(), ex);
            }
        }
        if (sslSocketFactory != null) {
            // Applies to every HttpsURLConnection created after this call in the process;
            // connections created earlier are unaffected.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        }
    }
}
