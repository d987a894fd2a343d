/*
 * Exercises the 1.00 services against the test SEFAZ server: status, sending with a receipt query,
 * the situation query, the list of MDF-e not yet closed, and the closing, cancelling and driver
 * events. The helpers build the smallest documents the server accepts. Most tests start with
 * autorizar, because events and situation answers depend on a key having been sent and its receipt
 * queried; FachadasTest reuses that helper. Every call uses the Token from iniciar, and the last
 * test changes the shared truststore path and puts it back.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.consulta.Consulta;
import br.com.selsario.gwmdfe.consulta.ConsultaFactory;
import br.com.selsario.gwmdfe.consultanaoenc.ConsultaNaoEnc;
import br.com.selsario.gwmdfe.consultanaoenc.ConsultaNaoEncFactory;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.jaxb.v100.EvCancMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.EvEncMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.EvIncCondutorMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TConsMDFeNaoEnc;
import br.com.selsario.gwmdfe.jaxb.v100.TConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TConsSitMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v100.TEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TEvento;
import br.com.selsario.gwmdfe.jaxb.v100.TMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsMDFeNaoEnc;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsSitMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v100.TRetEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetEvento;
import br.com.selsario.gwmdfe.recepcao.RecepcaoRS;
import br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEvento;
import br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEventoFactory;
import br.com.selsario.gwmdfe.recepcaoevento.TipoEvento;
import br.com.selsario.gwmdfe.retrecepcao.RetRecepcao;
import br.com.selsario.gwmdfe.retrecepcao.RetRecepcaoFactory;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;
import br.com.selsario.gwmdfe.statusservico.StatusServicoRS;

import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The 1.00 services through their RS classes and factories, against the SEFAZ stand-in.
 */
public class Servicos100Test {

	private static Token token;

	@BeforeClass
	public static void iniciar() throws Exception {
		token = SefazTeste.iniciar();
	}

	/**
	 * The smallest envelope sent here: the modal content as a DOM element, an Id made of MDFe and
	 * the 44-digit key, and lot 1. Tests change fields of the returned object to provoke
	 * validation errors.
	 */
	static TEnviMDFe enviMDFe(String chave) throws Exception {
		TMDFe.InfMDFe.InfModal modal = new TMDFe.InfMDFe.InfModal();
		modal.setVersaoModal("1.00");
		modal.setAny(Apoio.toElement("<rodo><RNTRC>12345678</RNTRC></rodo>"));
		TMDFe.InfMDFe inf = new TMDFe.InfMDFe();
		inf.setId("MDFe" + chave);
		inf.setVersao("1.00");
		inf.setInfModal(modal);
		TMDFe mdfe = new TMDFe();
		mdfe.setInfMDFe(inf);
		TEnviMDFe envi = new TEnviMDFe();
		envi.setVersao("1.00");
		envi.setIdLote("1");
		envi.setMDFe(mdfe);
		return envi;
	}

	/**
	 * Sends the MDF-e and returns the receipt query's reply.
	 */
	static TRetConsReciMDFe autorizar(Token token, String chave, char ambiente) throws Exception {
		// Makes two calls. The send must answer 103 and carries the receipt number; the receipt
		// query then uses that number with the tpAmb from the reply and the same environment
		// letter.
		RecepcaoRS<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoRS<>();
		recepcao.setStUtilizacao(ambiente);
		TRetEnviMDFe ret = recepcao.enviar(enviMDFe(chave), new TRetEnviMDFe(), token, false).gettRetEnviMDfe();
		assertEquals("103", ret.getCStat());
		TConsReciMDFe cons = new TConsReciMDFe();
		cons.setVersao("1.00");
		cons.setTpAmb(ret.getTpAmb());
		cons.setNRec(ret.getInfRec().getNRec());
		RetRecepcao<TConsReciMDFe, TRetConsReciMDFe> retRecepcao = new RetRecepcaoFactory<TConsReciMDFe, TRetConsReciMDFe>().getInstancia("RS");
		retRecepcao.setStUtilizacao(ambiente);
		return retRecepcao.consultar(cons, new TRetConsReciMDFe(), token, false);
	}

	/**
	 * Authorises the key in environment H and returns the number of the first protocol, which
	 * closing and cancelling need.
	 */
	static String nProt(String chave) throws Exception {
		return autorizar(token, chave, 'H').getProtMDFe().get(0).getInfProt().getNProt();
	}

	private static TRetEvento evento(String chave, TipoEvento tipo, Object detalhe) throws Exception {
		TEvento.InfEvento.DetEvento det = new TEvento.InfEvento.DetEvento();
		det.setVersaoEvento("1.00");
		// The detail object is marshalled to XML text and parsed back into an element, because
		// DetEvento holds its content as any.
		det.setAny(Apoio.toElement(Apoio.marshall(detalhe, true)));
		TEvento.InfEvento inf = new TEvento.InfEvento();
		// ID, the event code, the 44-digit key and 01, which agrees with nSeqEvento 1. With a
		// six-digit code this makes 52 digits, the shape ER14 in ExpressoesCatalogadas describes.
		inf.setId("ID" + tipo.getCodigo() + chave + "01");
		inf.setCOrgao("43");
		inf.setTpAmb("2");
		inf.setCNPJ(SefazTeste.CNPJ);
		inf.setChMDFe(chave);
		inf.setDhEvento("2026-12-18T10:00:00");
		inf.setTpEvento(String.valueOf(tipo.getCodigo()));
		inf.setNSeqEvento("1");
		inf.setDetEvento(det);
		TEvento evento = new TEvento();
		evento.setVersao("1.00");
		evento.setInfEvento(inf);
		RecepcaoEvento<TEvento, TRetEvento> recepcao = new RecepcaoEventoFactory<TEvento, TRetEvento>().getInstancia("RS");
		RetornoRecepcao<TEvento, TRetEvento> retorno = recepcao.enviar(evento, new TRetEvento(), token, true);
		// enviar signs the event it sends, and the returned RetornoRecepcao exposes that signed
		// copy.
		assertNotNull(retorno.gettEnviMDFe().getSignature());
		return retorno.gettRetEnviMDfe();
	}

	/**
	 * The cUF and municipality are the ones FachadasTest passes to the programs.
	 */
	private static EvEncMDFe encerramento(String nProt) {
		EvEncMDFe enc = new EvEncMDFe();
		enc.setDescEvento("Encerramento");
		enc.setNProt(nProt);
		enc.setDtEnc("2026-12-18");
		enc.setCUF("43");
		enc.setCMun("4314902");
		return enc;
	}

	private static String situacao(String chave) throws Exception {
		TConsSitMDFe cons = new TConsSitMDFe();
		cons.setVersao("1.00");
		cons.setTpAmb("2");
		cons.setXServ("CONSULTAR");
		cons.setChMDFe(chave);
		Consulta<TConsSitMDFe, TRetConsSitMDFe> consulta = new ConsultaFactory<TConsSitMDFe, TRetConsSitMDFe>().getInstancia("RS");
		// Returns only the status code, which the tests compare before and after events.
		return consulta.consultar(cons, new TRetConsSitMDFe(), token, true).getCStat();
	}

	private static TRetConsMDFeNaoEnc naoEncerrados(String uf, char ambiente) throws Exception {
		TConsMDFeNaoEnc cons = new TConsMDFeNaoEnc();
		cons.setVersao("1.00");
		// P maps to tpAmb 1 and any other letter to 2; the same letter also goes to
		// setStUtilizacao, so the document and the environment agree.
		cons.setTpAmb(ambiente == 'P' ? "1" : "2");
		cons.setXServ("CONSULTAR N\u00c3O ENCERRADOS");
		cons.setCNPJ(SefazTeste.CNPJ);
		// uf only chooses the factory's implementation; the CNPJ queried stays the same.
		ConsultaNaoEnc<TConsMDFeNaoEnc, TRetConsMDFeNaoEnc> consulta = new ConsultaNaoEncFactory<TConsMDFeNaoEnc, TRetConsMDFeNaoEnc>().getInstancia(uf);
		consulta.setStUtilizacao(ambiente);
		return consulta.consultar(cons, new TRetConsMDFeNaoEnc(), token, false);
	}

	private static boolean contem(TRetConsMDFeNaoEnc ret, String chave) {
		// A linear scan; an empty list gives false.
		for (TRetConsMDFeNaoEnc.InfMDFe inf : ret.getInfMDFe()) {
			if (inf.getChMDFe().equals(chave)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void statusServico() {
		TConsStatServ cons = new TConsStatServ();
		cons.setVersao("1.00");
		cons.setTpAmb("2");
		cons.setXServ("STATUS");
		TRetConsStatServ ret = new StatusServicoRS<TConsStatServ, TRetConsStatServ>().verificar(cons, new TRetConsStatServ(), token, true);
		assertEquals("107", ret.getCStat());
		assertEquals("43", ret.getCUF());
		assertEquals("1.00", ret.getVersao());
	}

	@Test
	public void enviarEConsultarRecibo() throws Exception {
		String chave = SefazTeste.novaChave();
		TRetConsReciMDFe ret = autorizar(token, chave, 'H');
		assertEquals("104", ret.getCStat());
		assertEquals("100", ret.getProtMDFe().get(0).getInfProt().getCStat());
		assertEquals(chave, ret.getProtMDFe().get(0).getInfProt().getChMDFe());
	}

	@Test
	public void enviarRetornaOEnvioAssinado() throws Exception {
		RecepcaoRS<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoRS<>();
		RetornoRecepcao<TEnviMDFe, TRetEnviMDFe> retorno = recepcao.enviar(enviMDFe(SefazTeste.novaChave()), new TRetEnviMDFe(), token, true);
		assertNotNull(retorno.gettEnviMDFe().getMDFe().getSignature());
		// getRaizAssinada gives the signed envelope as text, so it must contain the signature
		// value.
		assertTrue(retorno.getRaizAssinada().contains("<SignatureValue>"));
	}

	@Test
	public void enviarListaOsCamposObrigatorios() throws Exception {
		TEnviMDFe envi = enviMDFe(SefazTeste.novaChave());
		// Sets both a null lot and an Id much shorter than MDFe plus 44 digits; the message must
		// name that Id in brackets.
		envi.setIdLote(null);
		envi.getMDFe().getInfMDFe().setId("MDFe123");
		try {
			new RecepcaoRS<TEnviMDFe, TRetEnviMDFe>().enviar(envi, new TRetEnviMDFe(), token, true);
			fail();
		} catch (CampoObrigatorioException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("deve ser informado"));
			assertTrue(ex.getMessage(), ex.getMessage().contains("[MDFe123]"));
		}
	}

	@Test
	public void assinarSemEnviar() throws Exception {
		String chave = SefazTeste.novaChave();
		// Signs only, with no send, and the Id must come back unchanged.
		TEnviMDFe assinado = new RecepcaoRS<TEnviMDFe, TRetEnviMDFe>().assinarTEnviMDFe(token, enviMDFe(chave));
		assertNotNull(assinado.getMDFe().getSignature());
		assertEquals("MDFe" + chave, assinado.getMDFe().getInfMDFe().getId());
	}

	@Test
	public void reciboDesconhecido() throws Exception {
		TConsReciMDFe cons = new TConsReciMDFe();
		cons.setVersao("1.00");
		cons.setTpAmb("2");
		cons.setNRec("432000000000001");
		// Queries through the SP factory with a receipt number never issued, so the reply has no
		// protocol.
		TRetConsReciMDFe ret = new RetRecepcaoFactory<TConsReciMDFe, TRetConsReciMDFe>().getInstancia("SP").consultar(cons, new TRetConsReciMDFe(), token, true);
		assertEquals("106", ret.getCStat());
		assertTrue(ret.getProtMDFe().isEmpty());
	}

	@Test
	public void consultaSituacao() throws Exception {
		String chave = SefazTeste.novaChave();
		// The answer changes from 217 to 100 once nProt has sent and authorised the key.
		assertEquals("217", situacao(chave));
		nProt(chave);
		assertEquals("100", situacao(chave));
	}

	@Test
	public void consultaNaoEncerradosPorAmbiente() throws Exception {
		String chave = SefazTeste.novaChave();
		autorizar(token, chave, 'P');
		// The TO factory must also get an answer. The key itself is checked only in the RS lists:
		// present for P and absent for H, because autorizar ran in P.
		assertEquals("111", naoEncerrados("TO", 'P').getCStat());
		assertTrue(contem(naoEncerrados("RS", 'P'), chave));
		assertTrue(!contem(naoEncerrados("RS", 'H'), chave));
	}

	@Test
	public void encerramento() throws Exception {
		String chave = SefazTeste.novaChave();
		String nProt = nProt(chave);
		TRetEvento ret = evento(chave, TipoEvento.ENCERRAMENTO, encerramento(nProt));
		assertEquals("135", ret.getInfEvento().getCStat());
		assertEquals(chave, ret.getInfEvento().getChMDFe());
		// After the first closure the situation becomes 132, and the same closure sent again gets
		// 609.
		assertEquals("132", situacao(chave));
		assertEquals("609", evento(chave, TipoEvento.ENCERRAMENTO, encerramento(nProt)).getInfEvento().getCStat());
	}

	@Test
	public void encerramentoComProtocoloErrado() throws Exception {
		String chave = SefazTeste.novaChave();
		nProt(chave);
		// The key is authorised, but the closure names a different protocol number.
		assertEquals("222", evento(chave, TipoEvento.ENCERRAMENTO, encerramento("999999999999999")).getInfEvento().getCStat());
	}

	@Test
	public void cancelamento() throws Exception {
		String chave = SefazTeste.novaChave();
		EvCancMDFe canc = new EvCancMDFe();
		canc.setDescEvento("Cancelamento");
		canc.setNProt(nProt(chave));
		canc.setXJust("Erro na emissao do manifesto");
		assertEquals("135", evento(chave, TipoEvento.CANCELAMENTO, canc).getInfEvento().getCStat());
		assertEquals("101", situacao(chave));
	}

	@Test
	public void inclusaoCondutor() throws Exception {
		String chave = SefazTeste.novaChave();
		nProt(chave);
		EvIncCondutorMDFe inc = new EvIncCondutorMDFe();
		inc.setDescEvento("Inclusao Condutor");
		inc.setCondutor(new EvIncCondutorMDFe.Condutor());
		inc.getCondutor().setXNome("Fulano de Tal");
		inc.getCondutor().setCPF("12345678909");
		// Needs an authorised key; the driver detail carries only a name and a CPF.
		assertEquals("135", evento(chave, TipoEvento.INCLUSAOCONDUTOR, inc).getInfEvento().getCStat());
	}

	@Test
	public void servicosLancamAFalhaEmVezDeDevolverORetornoVazio() throws Exception {
		String chave = SefazTeste.novaChave();
		// Seguranca holds the truststore path for every test, so finally puts cte.keystore back
		// even when an assertion fails.
		Seguranca.setTsPath("nao-existe.keystore");
		try {
			// Each service must throw rather than return an empty reply: sending and events with
			// RemoteException, the situation and not-closed queries with IllegalStateException.
			assertThrows(RemoteException.class, () -> new RecepcaoRS<TEnviMDFe, TRetEnviMDFe>().enviar(enviMDFe(chave), new TRetEnviMDFe(), token, true));
			assertThrows(IllegalStateException.class, () -> situacao(chave));
			assertThrows(IllegalStateException.class, () -> naoEncerrados("RS", 'H'));
			assertThrows(RemoteException.class, () -> evento(chave, TipoEvento.ENCERRAMENTO, encerramento("914300000000001")));
		} finally {
			Seguranca.setTsPath("cte.keystore");
		}
	}
}
