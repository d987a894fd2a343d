package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.selsario.eutil.Token;

import java.io.File;
import java.nio.file.Files;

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
		assertEquals("", encerrar(v300, chave, nProt));
		String proc = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		assertTrue(proc, proc.matches("<procEventoMDFe[^>]* versao=\"" + versao + "\"><eventoMDFe.*"));
		assertTrue(proc, proc.contains("<tpEvento>110112</tpEvento>"));
		assertTrue(proc, proc.contains("<cStat>135</cStat>"));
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
		assertTrue(encerrar(false, chave, "1").startsWith("217-"));
		assertTrue(encerrar(true, chave, "1").startsWith("217-"));
		assertTrue(!new File(chave + "-env.xml").exists());
	}
}
