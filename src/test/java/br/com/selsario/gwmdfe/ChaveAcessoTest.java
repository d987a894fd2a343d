/*
 * Checks the access key built from fixed fields: its numeric code, the full key, the identifier
 * built by getIdInutilizacao, and the error raised for a series that is not numeric.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.selsario.gwmdfe.exceptions.SerieException;

import org.junit.Test;

public class ChaveAcessoTest {

	private static ChaveAcesso chave(String serie, String numero) {
		return new ChaveAcesso("43", "2612", "11222333000181", "58", serie, numero, "1", 0, 12);
	}

	@Test
	public void chaveComDigitoVerificador() throws Exception {
		assertEquals("00001023", chave("1", "121").gerarCodigoNumerico());
		// The 44 digits are 43, 2612, the CNPJ, 58, the series padded to 001, the number padded to
		// 000000121, 1, the code 00001023 checked just above, and the check digit 5.
		assertEquals("43261211222333000181580010000001211000010235", chave("1", "121").getString());
		// remainder 1 gives the digit 0
		assertEquals("43261211222333000181580010000001231000010230", chave("1", "123").getString());
	}

	@Test
	public void idInutilizacao() throws Exception {
		// 43, the CNPJ, 58, series 001, the number padded to nine digits, and the given final
		// number padded the same way to 000000130: 39 digits in all.
		assertEquals("431122233300018158001000000121000000130", chave("1", "121").getIdInutilizacao("130"));
	}

	@Test
	public void serieNaoNumerica() throws Exception {
		try {
			chave("A", "121").getString();
			fail();
		} catch (SerieException ex) {
			assertEquals(true, ex.getMessage().contains("'000000121'"));
		}
	}
}
