/*
 * Builds a TLS context whose trust rests on one certificate shipped in the app's assets, and
 * exposes the builder through a lazily created single instance.
 */
package cn.com.jt11.trafficnews.common.http;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** 
 * <b>类名称：</b> SslContextProvider<br/>
 */
public class SslContextProvider {
    private SslContextProvider() {
    }

    private Context context;
    private static final String certAssetName = "load-der.crt";
    public static SslContextProvider instance;
    public static SSLContext sslContext;

    /**
     * While sslContext is null, the first call creates the instance inside a lock on the class and
     * later calls return that instance; the lock keeps two threads from each building one.
     */
    public static SslContextProvider getInstance() {
        if (sslContext == null) {
            synchronized (SslContextProvider.class) {
                if (instance != null) {
                    return instance;
                }
                instance = new SslContextProvider();
            }
        }
        return instance;
    }

    /**
     * Reads the X.509 certificate from the load-der.crt asset, stores it under the alias ca in an
     * empty in-memory key store, and initialises trust managers from that store, so the context
     * accepts server chains that lead to this certificate. Null key managers mean no client
     * certificate is offered, and null randomness uses the platform default.
     */
    public SSLContext createSslContext(Context context) {
        InputStream certIn = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            certIn = new BufferedInputStream(context.getAssets().open(certAssetName));
            Certificate ca = certificateFactory.generateCertificate(certIn);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty store, which must happen
            // before any entry is set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext tlsContext = SSLContext.getInstance("TLS");
            tlsContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return tlsContext;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream on success and on failure; certIn is null only when opening
            // the asset failed.
            if (certIn != null) {
                try {
                    certIn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 加载证书失败时返回静态保存的实例
        return sslContext;
    }
}
