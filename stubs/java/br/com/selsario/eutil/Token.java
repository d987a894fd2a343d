/*
 * Stand-in for br.com.selsario.eutil.Token of the maker's utility library, which no registry
 * serves: an A1 certificate (PKCS12 file) opened with its password.
 */
package br.com.selsario.eutil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;

public class Token {

	private final KeyStore keyStore;
	private final char[] senha;
	private final PrivateKey chavePrivada;
	private final X509Certificate certificado;

	/**
	 * Opens the PKCS12 file and takes its first private key entry.
	 */
	public Token(String caminhoCertificado, String senha)
			throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
		this.senha = senha.toCharArray();
		keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(caminhoCertificado)) {
			keyStore.load(in, this.senha);
		}
		String alias = null;
		for (String a : Collections.list(keyStore.aliases())) {
			if (keyStore.isKeyEntry(a)) {
				alias = a;
				break;
			}
		}
		if (alias == null) {
			throw new KeyStoreException("Nenhuma chave privada em " + caminhoCertificado);
		}
		try {
			chavePrivada = (PrivateKey) keyStore.getKey(alias, this.senha);
		} catch (GeneralSecurityException ex) {
			throw new KeyStoreException(ex);
		}
		certificado = (X509Certificate) keyStore.getCertificate(alias);
	}

	public KeyStore getKeyStore() {
		return keyStore;
	}

	public char[] getSenha() {
		return senha;
	}

	public PrivateKey getChavePrivada() {
		return chavePrivada;
	}

	public X509Certificate getCertificado() {
		return certificado;
	}
}
