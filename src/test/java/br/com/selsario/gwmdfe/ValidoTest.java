/*
 * Drives validar() on layout classes and on a local Valido subclass, asserting how many
 * ErroValidacao come back, what their messages contain and which container each is charged to;
 * objects are filled by setters, validated, changed and validated again.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.selsario.gwmdfe.jaxb.v100.Rodo;
import br.com.selsario.gwmdfe.jaxb.v100.TConsSitMDFe;
import br.com.selsario.gwmdfe.exceptions.ValidacaoException;
import br.com.selsario.gwmdfe.validacao.ErroValidacao;
import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import java.util.List;

import org.junit.Test;

public class ValidoTest {

	/**
	 * A caller's class with an optional field of the tpAmb domain.
	 */
	public static class Opcional extends Valido {
		/**
		 * Only a domain expression is given, and the test below expects no errors while tpAmb
		 * stays null.
		 */
		@LayField(descricao = "Tipo de ambiente", expressao = "D01")
		private String tpAmb;

		public String getTpAmb() {
			return tpAmb;
		}
	}

	@Test
	public void camposObrigatoriosExpressoesEDominios() throws Exception {
		TConsSitMDFe cons = new TConsSitMDFe();
		cons.setVersao("1.00");
		// tpAmb outside [1, 2], xServ unset and a 3-digit key give the three errors counted below.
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
		// With only RNTRC filled, the one error is charged to the class's simple name.
		assertEquals("Rodo", erros.get(0).getContainer());

		rodo.setVeicTracao(new Rodo.VeicTracao());
		rodo.getVeicTracao().setPlaca("ABC1234");
		rodo.getVeicTracao().setTara("15000");
		rodo.getVeicTracao().setTpCar("02");
		rodo.getVeicTracao().setUF("RS");
		Rodo.VeicTracao.Condutor condutor = new Rodo.VeicTracao.Condutor();
		condutor.setXNome("Fulano de Tal");
		condutor.setCPF("123");
		// Naming xNome as reference makes errors inside this Condutor, reached through the list
		// under VeicTracao, carry its name as container.
		condutor.setCampoReferencia("xNome");
		rodo.getVeicTracao().getCondutor().add(condutor);
		erros = rodo.validar();
		assertEquals(1, erros.size());
		assertEquals("Fulano de Tal", erros.get(0).getContainer());
		assertEquals(true, erros.get(0).getMensagem().contains("[123]"));
	}

	@Test
	public void camposOpcionaisSoSaoConferidosQuandoPreenchidos() throws Exception {
		assertTrue(new Opcional().validar().isEmpty());
		Rodo.VeicTracao veiculo = new Rodo.VeicTracao();
		veiculo.setPlaca("ABC1234");
		veiculo.setTara("15000");
		veiculo.setTpCar("02");
		veiculo.setUF("RS");
		// capKG is optional but filled, so its value abc is checked and quoted in the message.
		veiculo.setCapKG("abc");
		List<ErroValidacao> erros = veiculo.validar();
		assertEquals(1, erros.size());
		assertTrue(erros.get(0).getMensagem(), erros.get(0).getMensagem().contains("[abc]"));
	}

	@Test
	public void campoDeReferenciaVazioOuInexistente() throws Exception {
		Rodo.VeicTracao.Condutor condutor = new Rodo.VeicTracao.Condutor();
		condutor.setCPF("123");
		condutor.setCampoReferencia("xNome");
		// With xNome empty the container falls back to the class name.
		List<ErroValidacao> erros = condutor.validar();
		assertEquals(2, erros.size());
		assertEquals("Condutor", erros.get(0).getContainer());
		// Referencing placa makes validar throw ValidacaoException instead of returning a list.
		condutor.setCampoReferencia("placa");
		assertThrows(ValidacaoException.class, () -> condutor.validar());
	}
}
