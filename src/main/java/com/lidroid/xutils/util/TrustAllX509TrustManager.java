/*
 * Implements X509TrustManager with client and server checks that return without examining the
 * chain or auth type, so every certificate passes; getAcceptedIssuers returns null.
 */
package com.lidroid.xutils.util;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// 不做任何校验的证书管理器
final class TrustAllX509TrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
