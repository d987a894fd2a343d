/*
 * Runs the two closing programs end to end against the test SEFAZ server, checking what they print
 * and the file each writes as the key followed by -env.xml. Keys come from SefazTeste.novaChave,
 * and protocols come from the service tests' autorizar helpers in environment P, so these tests
 * rely on those helpers and on the server started in iniciar. The last two tests call encerrar
 * directly: one checks the exception raised when the file cannot be written, the other the time
 * zone of the event timestamp.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.excessoes.ExcecaoViolacaoNegocio;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Both programs with their six arguments, as a user runs them from the folder holding
 * cte.keystore, against the SEFAZ stand-in's production host.
 */
public class FachadasTest {

	private static Token token;

	@BeforeClass
	public static void iniciar() throws Exception {
		token = SefazTeste.iniciar();
	}

	/**
	 * The last line the program prints, its message.
	 */
	private static String encerrar(boolean v300, String chave, String nProt) {
		// The order is key, CNPJ, protocol, municipality code, certificate file and password.
		String[] args = {chave, SefazTeste.CNPJ, nProt, "4314902", SefazTeste.CERTIFICADO, SefazTeste.SENHA};
		String[] linhas = SefazTeste.saida(() -> {
			if (v300) {
				MDFeFachada300.main(args);
			} else {
				MDFeFachada.main(args);
			}
		}).split("\\R", -1);
		return linhas[linhas.length - 2];
	}

	private static void encerraEGravaProcEvento(boolean v300, String chave, String nProt, String versao) throws Exception {
		File xml = new File(chave + "-env.xml");
		// A successful run prints an empty message. The file is then read back and must be a
		// procEventoMDFe of the requested version that wraps the event sent.
		assertEquals("", encerrar(v300, chave, nProt));
		String proc = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		assertTrue(proc, proc.matches("<procEventoMDFe[^>]* versao=\"" + versao + "\"><eventoMDFe.*"));
		assertTrue(proc, proc.contains("<tpEvento>110112</tpEvento>"));
		assertTrue(proc, proc.contains("<cStat>135</cStat>"));
		// A second closure of the same key is refused, and its message starts with that status
		// code and a dash.
		assertTrue(encerrar(v300, chave, nProt).startsWith("609-"));
	}

	@Test
	public void mdfeFachadaEncerra() throws Exception {
		String chave = SefazTeste.novaChave();
		String nProt = Servicos100Test.autorizar(token, chave, 'P').getProtMDFe().get(0).getInfProt().getNProt();
		encerraEGravaProcEvento(false, chave, nProt, "1.00");
	}

	@Test
	public void mdfeFachada300Encerra() throws Exception {
		String chave = SefazTeste.novaChave();
		String nProt = Servicos300Test.autorizar(token, chave, 'P').getProtMDFe().get(0).getInfProt().getNProt();
		encerraEGravaProcEvento(true, chave, nProt, "3.00");
	}

	@Test
	public void mdfeFachadaImprimeARejeicao() {
		String chave = SefazTeste.novaChave();
		// The key was never authorised, so both versions must print the rejection and leave no
		// file behind.
		assertTrue(encerrar(false, chave, "1").startsWith("217-"));
		assertTrue(encerrar(true, chave, "1").startsWith("217-"));
		assertTrue(!new File(chave + "-env.xml").exists());
	}

	@Test
	public void encerrarFalhaQuandoOProcEventoNaoPodeSerGravado() throws Exception {
		String chave = SefazTeste.novaChave();
		String nProt = Servicos100Test.autorizar(token, chave, 'P').getProtMDFe().get(0).getInfProt().getNProt();
		// A directory under the file's name makes writing the result fail, and encerrar must then
		// throw ExcecaoViolacaoNegocio instead of returning.
		assertTrue(new File(chave + "-env.xml").mkdir());
		assertThrows(ExcecaoViolacaoNegocio.class, () -> MDFeFachada.encerrar(chave, SefazTeste.CNPJ, Long.parseLong(nProt), "4314902",
				SefazTeste.CERTIFICADO, SefazTeste.SENHA, 1, "cte.keystore", "KEYSTORE_PASSWORD"));
		String chave300 = SefazTeste.novaChave();
		String nProt300 = Servicos300Test.autorizar(token, chave300, 'P').getProtMDFe().get(0).getInfProt().getNProt();
		assertTrue(new File(chave300 + "-env.xml").mkdir());
		assertThrows(ExcecaoViolacaoNegocio.class, () -> MDFeFachada300.encerrar(chave300, SefazTeste.CNPJ, Long.parseLong(nProt300), "4314902",
				SefazTeste.CERTIFICADO, SefazTeste.SENHA, 1, "cte.keystore", "TRUSTSTORE_PASSWORD"));
	}

	@Test
	public void mdfeFachadaDataEHoraDoEventoNoMesmoFuso() throws Exception {
		SimpleDateFormat dia = new SimpleDateFormat("yyyy-MM-dd");
		dia.setTimeZone(TimeZone.getTimeZone("GMT-4"));
		String hoje = dia.format(new Date());
		TimeZone padrao = TimeZone.getDefault();
		// A default zone whose date differs from the date in GMT-4 right now.
		boolean cedo = Calendar.getInstance(TimeZone.getTimeZone("GMT-4")).get(Calendar.HOUR_OF_DAY) < 6;
		TimeZone.setDefault(TimeZone.getTimeZone(cedo ? "GMT-12" : "GMT+14"));
		try {
			String chave = new ChaveAcesso("13", "2612", SefazTeste.CNPJ, "58", "1", "1", "1", 1, 1).getString();
			String dhEvento = MDFeFachada.encerrar(chave, SefazTeste.CNPJ, 1, "1302603", SefazTeste.CERTIFICADO, SefazTeste.SENHA, 1,
					"cte.keystore", "KEYSTORE_PASSWORD").gettEnviMDFe().getInfEvento().getDhEvento();
			// The event date must follow GMT-4, not the JVM default zone; the second date,
			// formatted after the call, covers a run that crosses midnight in GMT-4.
			assertTrue(dhEvento, dhEvento.startsWith(hoje) || dhEvento.startsWith(dia.format(new Date())));
		} finally {
			// The default zone is global to the JVM, so it is restored even when the call fails;
			// otherwise later tests would format dates in the shifted zone.
			TimeZone.setDefault(padrao);
		}
	}
}
