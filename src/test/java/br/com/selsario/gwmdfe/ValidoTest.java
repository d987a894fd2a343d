package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.selsario.gwmdfe.jaxb.v100.Rodo;
import br.com.selsario.gwmdfe.jaxb.v100.TConsSitMDFe;
import br.com.selsario.gwmdfe.validacao.ErroValidacao;

import java.util.List;

import org.junit.Test;

public class ValidoTest {

	@Test
	public void camposObrigatoriosExpressoesEDominios() throws Exception {
		TConsSitMDFe cons = new TConsSitMDFe();
		cons.setVersao("1.00");
		cons.setTpAmb("3");
		cons.setChMDFe("123");
		List<ErroValidacao> erros = cons.validar();
		assertEquals(3, erros.size());
		String texto = erros.toString();
		assertTrue(texto, texto.contains("era esperado valores entre [1, 2] e n\ufffdo [3]"));
		assertTrue(texto, texto.contains("deve ser informado"));
		assertTrue(texto, texto.contains("esta com valor inv\ufffdlido [123]"));
		cons.setTpAmb("2");
		cons.setXServ("CONSULTAR");
		cons.setChMDFe("43261211222333000181580010000001211000010235");
		assertTrue(cons.validar().isEmpty());
	}

	@Test
	public void listasEContainersAninhados() throws Exception {
		Rodo rodo = new Rodo();
		rodo.setRNTRC("12345678");
		List<ErroValidacao> erros = rodo.validar();
		assertEquals(1, erros.size());
		assertEquals("Rodo", erros.get(0).getContainer());

		rodo.setVeicTracao(new Rodo.VeicTracao());
		rodo.getVeicTracao().setPlaca("ABC1234");
		rodo.getVeicTracao().setTara("15000");
		rodo.getVeicTracao().setTpCar("02");
		rodo.getVeicTracao().setUF("RS");
		Rodo.VeicTracao.Condutor condutor = new Rodo.VeicTracao.Condutor();
		condutor.setXNome("Fulano de Tal");
		condutor.setCPF("123");
		condutor.setCampoReferencia("xNome");
		rodo.getVeicTracao().getCondutor().add(condutor);
		erros = rodo.validar();
		assertEquals(1, erros.size());
		assertEquals("Fulano de Tal", erros.get(0).getContainer());
		assertEquals(true, erros.get(0).getMensagem().contains("[123]"));
	}
}
