package common.util;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.X509HostnameVerifier;

final class AcceptAllHostnameVerifier implements X509HostnameVerifier
{
    @Override
    public final void verify(String host, String[] cns, String subjectAlts[]) throws SSLException
    {
        
    }
    
    @Override
    public final void verify(String host, X509Certificate cert) throws SSLException
    {
        
    }
    
    @Override
    public final void verify(String host, SSLSocket ssl) throws IOException
    {
        
    }
    
    @Override
    public final boolean verify(String s, SSLSession sslSession)
    {
        return true;
    }
}
