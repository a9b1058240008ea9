/*
 * Delegates every hostname check to the Apache HttpClient browser-compatible verifier, so each of
 * the four X509HostnameVerifier overloads accepts or rejects exactly as that verifier does. A
 * rejection surfaces as SSLException or IOException, or as false from the session overload.
 */
package common.util;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

final class AcceptAllHostnameVerifier implements X509HostnameVerifier
{
    /**
     * One shared instance serves all four overloads, since they all route their checks here.
     */
    private static final X509HostnameVerifier CHECK = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

    @Override
    public final void verify(String host, String[] cns, String subjectAlts[]) throws SSLException
    {
        CHECK.verify(host, cns, subjectAlts);
    }
    
    @Override
    public final void verify(String host, X509Certificate cert) throws SSLException
    {
        CHECK.verify(host, cert);
    }
    
    @Override
    public final void verify(String host, SSLSocket ssl) throws IOException
    {
        CHECK.verify(host, ssl);
    }
    
    @Override
    public final boolean verify(String s, SSLSession sslSession)
    {
        return CHECK.verify(s, sslSession);
    }
}
