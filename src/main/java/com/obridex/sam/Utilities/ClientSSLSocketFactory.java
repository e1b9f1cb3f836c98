/*
 * Builds TLS socket factories for the app. getSocketFactory stores a default TLS context in a
 * shared static field and returns the platform factory with a 10-second handshake timeout; the two
 * createSocket overrides then open sockets from that stored context. newSslSocketFactory is
 * separate: it loads a PKCS12 raw resource and uses it both as the client key store and as the
 * trust store.
 */
package com.obridex.sam.Utilities;

import android.content.Context;
import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;

import com.obridex.sam.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class ClientSSLSocketFactory extends SSLCertificateSocketFactory {

    /**
     * Static and shared by all instances; only getSocketFactory assigns it, so that call must come
     * before either createSocket override.
     */
    private static SSLContext sslContext;

    public ClientSSLSocketFactory(int handshakeTimeoutMillis) {
        super(handshakeTimeoutMillis);
    }

    /**
     * Each call replaces the shared context with a new one; any exception makes it return null, so
     * callers must handle a null factory.
     */
    public static SSLSocketFactory getSocketFactory(Context ctx) {
        try {
            // Default trust managers validate the server certificate chain
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);

            // 10000 is the handshake timeout in milliseconds, and the SSLSessionCache built from
            // ctx lets sessions be resumed.
            return SSLCertificateSocketFactory.getDefault(10000, new SSLSessionCache(ctx));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps an already connected socket s in TLS for host and port; autoClose decides whether
     * closing the TLS socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException,
            UnknownHostException {
        return sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * Unlike getSocketFactory, a failure here throws AssertionError, an Error that a catch of
     * Exception does not stop.
     */
    public static SSLSocketFactory newSslSocketFactory(Context ctx) {
        try {
            KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
            // The finally block closes this stream even when load throws.
            InputStream cert = ctx.getResources().openRawResource(R.raw.certificate);
            try {
                pkcs12.load(cert, "KEYSTORE_PASSWORD".toCharArray());
            } finally {
                cert.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            kmf.init(pkcs12, "KEYSTORE_PASSWORD".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising trust from the same PKCS12 store means only chains ending at a
            // certificate in that file are trusted, not the system roots.
            tmf.init(pkcs12);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
