package br.com.selsario.gwmdfe;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.ValidacaoException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import sefaz.ServidorSefaz;

/**
 * Starts the SEFAZ stand-in once per test run (the tests run in target/sefaz, where the build
 * made the certificates) and builds what the service tests share.
 */
public class SefazTeste {

	public static final String CNPJ = "11222333000181";
	public static final String CERTIFICADO = "certificado.pfx";
	public static final String SENHA = "123456";

	private static ServidorSefaz servidor;
	private static int numero = (int) (System.currentTimeMillis() % 100000);

	public static synchronized Token iniciar() throws Exception {
		if (servidor == null) {
			servidor = ServidorSefaz.iniciar(new File("."));
		}
		Seguranca.setTsPath("cte.keystore");
		Seguranca.setTsPass("TRUSTSTORE_PASSWORD");
		return new Token(CERTIFICADO, SENHA);
	}

	/**
	 * What the runnable prints on System.out.
	 */
	public static String saida(Runnable programa) {
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			programa.run();
		} finally {
			System.setOut(original);
		}
		return bytes.toString();
	}

	/**
	 * A new valid access key of CNPJ, in RS.
	 */
	public static synchronized String novaChave() {
		numero++;
		try {
			return new ChaveAcesso("43", "2612", CNPJ, "58", "1", String.valueOf(numero), "1", 1, numero).getString();
		} catch (ValidacaoException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
