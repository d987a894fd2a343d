/*
 * Stand-in for br.com.selsario.eutil.Seguranca of the maker's utility library, which no registry
 * serves: makes the next HTTPS calls present the token's certificate and trust the trust store.
 */
package br.com.selsario.eutil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Seguranca {

	private static String tsPath;
	private static String tsPass;

	private final Token token;
	private final String protocolo;
	private SSLContext anterior;

	public Seguranca(Token token) {
		this(token, "TLS");
	}

	public Seguranca(Token token, String protocolo) {
		this.token = token;
		this.protocolo = protocolo;
	}

	public static void setTsPath(String tsPath) {
		Seguranca.tsPath = tsPath;
	}

	public static void setTsPass(String tsPass) {
		Seguranca.tsPass = tsPass;
	}

	/**
	 * Sets the JVM's default SSLContext, which Axis2's HTTP transport picks up for the call to
	 * endPoint; removerTrust puts the previous one back.
	 */
	public void autenticar(String endPoint)
			throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream in = new FileInputStream(tsPath)) {
			trustStore.load(in, tsPass.toCharArray());
		}
		try {
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(token.getKeyStore(), token.getSenha());
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);
			SSLContext contexto = SSLContext.getInstance(protocolo);
			contexto.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			anterior = SSLContext.getDefault();
			SSLContext.setDefault(contexto);
		} catch (GeneralSecurityException ex) {
			throw new KeyStoreException(ex);
		}
	}

	public void removerTrust() {
		if (anterior != null) {
			SSLContext.setDefault(anterior);
			anterior = null;
		}
	}
}
