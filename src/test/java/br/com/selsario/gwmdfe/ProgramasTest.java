/*
 * Runs the Teste and Teste2 programs with no arguments, capturing their System.out through
 * SefazTeste.saida, and compares the captured text with the expected output.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgramasTest {

	@Test
	public void testeValidaORodo() {
		String saida = SefazTeste.saida(() -> Teste.main(new String[0]));
		assertEquals("AAAAAAAAA erro: * No(a) VeicTracao o campo Tara em KG deve ser informado. \\n", saida.trim());
	}

	@Test
	public void teste2LeORetEvento() {
		String saida = SefazTeste.saida(() -> Teste2.main(new String[0]));
		assertEquals(true, saida.contains("hi1 : 598" + System.lineSeparator() + "hi1 : 3.00"));
	}
}
