/*
 * Builds a TLS SSLContext whose trust decisions rest on one X.509 certificate read from the app's
 * assets. createSslContext parses the certificate and puts it into an empty key store as the only
 * entry. It then builds trust managers from that store and initializes a TLS context with them and
 * a fresh SecureRandom, so a peer is accepted only when its chain checks out against that
 * certificate. getInstance hands out a shared instance kept in a static field.
 */
package cn.com.jt11.trafficnews.common.http;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CertificateSslManager {

    private static final String CERT_FILE_NAME = "loadcer.cer";
    private Context context;
    public static SSLContext sslContext;
    private CertificateSslManager() {
    }

    public static CertificateSslManager instance;

    public static CertificateSslManager getInstance() {
        if (sslContext == null) {
            synchronized (CertificateSslManager.class) {
                if (instance == null) {
                    instance = new CertificateSslManager();
                    return instance;
                }
            }
        }
        return instance;
    }


    /**
     * On any exception the stack trace is printed and the static sslContext field is returned
     * instead of a new context; the stream is closed in both cases.
     */
    public SSLContext createSslContext(Context context) {

        //1.读取证书文件
        InputStream caInputStream = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            InputStream cerInputStream = context.getAssets().open(CERT_FILE_NAME);
            caInputStream = new BufferedInputStream(cerInputStream);
            Certificate ca = certificateFactory.generateCertificate(caInputStream);

            //2. 创建密钥库，并添加证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, and that has to happen before
            // setCertificateEntry can add the entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            //3. 创建一个信任了证书的TrustManager
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            trustManagerFactory.init(keyStore);

            SSLContext tlsContext = SSLContext.getInstance("TLS");  //传输层安全协议
            // Passing null key managers means no client certificate is offered during the
            // handshake.
            tlsContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return tlsContext;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (caInputStream != null) {
                try {
                    caInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sslContext;
    }


}
