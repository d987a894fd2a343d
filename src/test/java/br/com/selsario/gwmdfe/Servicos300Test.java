/*
 * Exercises the 3.00 services through their factories against the test SEFAZ server. It adds
 * checks the 1.00 tests do not make: the QR code filled in on sending, validation against XSD
 * files passed in, status per state, and every factory accepting every UF. The xsd helpers write
 * small temporary schemas whose root accepts either anything or a fixed sequence, so a test can
 * make validation pass or fail on purpose. Here evento only builds the event and enviarEvento
 * sends it, so the same TEvento can also be signed without being sent.
 */
package br.com.selsario.gwmdfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.consulta.v300.Consulta;
import br.com.selsario.gwmdfe.consulta.v300.ConsultaFactory;
import br.com.selsario.gwmdfe.consultanaoenc.v300.ConsultaNaoEnc;
import br.com.selsario.gwmdfe.consultanaoenc.v300.ConsultaNaoEncFactory;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.SchemaXmlException;
import br.com.selsario.gwmdfe.jaxb.v300.EvCancMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.EvEncMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.EvIncCondutorMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TConsMDFeNaoEnc;
import br.com.selsario.gwmdfe.jaxb.v300.TConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TConsSitMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v300.TEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TEvento;
import br.com.selsario.gwmdfe.jaxb.v300.TMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TRetConsMDFeNaoEnc;
import br.com.selsario.gwmdfe.jaxb.v300.TRetConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TRetConsSitMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TRetConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v300.TRetEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TRetEvento;
import br.com.selsario.gwmdfe.recepcao.v300.Recepcao;
import br.com.selsario.gwmdfe.recepcao.v300.RecepcaoFactory;
import br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEvento;
import br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEventoFactory;
import br.com.selsario.gwmdfe.recepcaoevento.v300.TipoEvento;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetRecepcao;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetRecepcaoFactory;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;
import br.com.selsario.gwmdfe.statusservico.v300.StatusServico;
import br.com.selsario.gwmdfe.statusservico.v300.StatusServicoFactory;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The 3.00 services through their factories, against the SEFAZ stand-in.
 */
public class Servicos300Test {

	/**
	 * Placeholders, in order: extra schema attributes such as targetNamespace, the root element
	 * name, and the content of its sequence. anyAttribute lets the root carry versao, or any other
	 * attribute, without failing.
	 */
	private static final String XSD = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
			+ " %s elementFormDefault=\"qualified\">"
			+ "<xs:element name=\"%s\"><xs:complexType><xs:sequence>%s</xs:sequence>"
			+ "<xs:anyAttribute processContents=\"skip\"/></xs:complexType></xs:element></xs:schema>";
	/**
	 * Any number of child elements from any namespace, skipped by the validator, so a root with
	 * this content accepts any body.
	 */
	private static final String QUALQUER = "<xs:any processContents=\"skip\" maxOccurs=\"unbounded\"/>";

	private static Token token;

	@BeforeClass
	public static void iniciar() throws Exception {
		token = SefazTeste.iniciar();
	}

	/**
	 * An XSD file with the root element raiz in the MDF-e namespace and the given content.
	 */
	private static String xsd(String raiz, String conteudo) throws Exception {
		// The schema has the MDF-e target namespace, so it matches only a root element in that
		// namespace.
		return xsd("targetNamespace=\"http://www.portalfiscal.inf.br/mdfe\"", raiz, conteudo);
	}

	/**
	 * An empty namespace string gives a schema with no targetNamespace, which matches only a root
	 * outside any namespace.
	 */
	private static String xsd(String namespace, String raiz, String conteudo) throws Exception {
		File arquivo = File.createTempFile(raiz, ".xsd");
		// The temporary files are removed when the JVM exits, not after each test.
		arquivo.deleteOnExit();
		Files.write(arquivo.toPath(), String.format(XSD, namespace, raiz, conteudo).getBytes("UTF-8"));
		return arquivo.getPath();
	}

	/**
	 * The same minimal envelope as the 1.00 helper, with 3.00 in all three version fields.
	 */
	static TEnviMDFe enviMDFe(String chave) throws Exception {
		TMDFe.InfMDFe.InfModal modal = new TMDFe.InfMDFe.InfModal();
		modal.setVersaoModal("3.00");
		modal.setAny(Apoio.toElement("<rodo><RNTRC>12345678</RNTRC></rodo>"));
		TMDFe.InfMDFe inf = new TMDFe.InfMDFe();
		inf.setId("MDFe" + chave);
		inf.setVersao("3.00");
		inf.setInfModal(modal);
		TMDFe mdfe = new TMDFe();
		mdfe.setInfMDFe(inf);
		TEnviMDFe envi = new TEnviMDFe();
		envi.setVersao("3.00");
		envi.setIdLote("1");
		envi.setMDFe(mdfe);
		return envi;
	}

	/**
	 * Returns the whole RetornoRecepcao, both the signed envelope and the reply, because the QR
	 * code test inspects both.
	 */
	static RetornoRecepcao<TEnviMDFe, TRetEnviMDFe> enviar(Token token, String chave, char ambiente) throws Exception {
		Recepcao<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoFactory<TEnviMDFe, TRetEnviMDFe>().getInstancia("RS");
		recepcao.setStUtilizacao(ambiente);
		return recepcao.enviar(enviMDFe(chave), new TRetEnviMDFe(), token, false);
	}

	/**
	 * Sends the MDF-e and returns the receipt query's reply.
	 */
	static TRetConsReciMDFe autorizar(Token token, String chave, char ambiente) throws Exception {
		// The same two steps as the 1.00 autorizar: the send must answer 103, and its receipt
		// number is queried with the tpAmb from the reply and the same environment letter.
		TRetEnviMDFe ret = enviar(token, chave, ambiente).gettRetEnviMDfe();
		assertEquals("103", ret.getCStat());
		TConsReciMDFe cons = new TConsReciMDFe();
		cons.setVersao("3.00");
		cons.setTpAmb(ret.getTpAmb());
		cons.setNRec(ret.getInfRec().getNRec());
		RetRecepcao<TConsReciMDFe, TRetConsReciMDFe> retRecepcao = new RetRecepcaoFactory<TConsReciMDFe, TRetConsReciMDFe>().getInstancia("RS");
		retRecepcao.setStUtilizacao(ambiente);
		return retRecepcao.consultar(cons, new TRetConsReciMDFe(), token, false);
	}

	private static String nProt(String chave) throws Exception {
		return autorizar(token, chave, 'H').getProtMDFe().get(0).getInfProt().getNProt();
	}

	/**
	 * Builds the event without sending it. dhEvento carries a -03:00 offset, the optional part of
	 * the ER10 pattern.
	 */
	private static TEvento evento(String chave, TipoEvento tipo, Object detalhe) throws Exception {
		TEvento.InfEvento.DetEvento det = new TEvento.InfEvento.DetEvento();
		det.setVersaoEvento("3.00");
		det.setAny(Apoio.toElement(Apoio.marshall(detalhe, true)));
		TEvento.InfEvento inf = new TEvento.InfEvento();
		inf.setId("ID" + tipo.getCodigo() + chave + "01");
		inf.setCOrgao("43");
		inf.setTpAmb("2");
		inf.setCNPJ(SefazTeste.CNPJ);
		inf.setChMDFe(chave);
		inf.setDhEvento("2026-12-18T10:00:00-03:00");
		inf.setTpEvento(String.valueOf(tipo.getCodigo()));
		inf.setNSeqEvento("1");
		inf.setDetEvento(det);
		TEvento evento = new TEvento();
		evento.setVersao("3.00");
		evento.setInfEvento(inf);
		return evento;
	}

	private static RecepcaoEvento<TEvento, TRetEvento> recepcaoEvento() throws Exception {
		RecepcaoEvento<TEvento, TRetEvento> recepcao = new RecepcaoEventoFactory<TEvento, TRetEvento>().getInstancia("RS");
		// Events go to environment H, the environment where nProt authorises keys.
		recepcao.setStUtilizacao('H');
		return recepcao;
	}

	private static String enviarEvento(TEvento evento) throws Exception {
		RetornoRecepcao<TEvento, TRetEvento> retorno = recepcaoEvento().enviar(evento, new TRetEvento(), token, true);
		assertNotNull(retorno.gettEnviMDFe().getSignature());
		// Returns only the event's status code, after checking that the copy sent was signed.
		return retorno.gettRetEnviMDfe().getInfEvento().getCStat();
	}

	private static EvEncMDFe encerramento(String nProt) {
		EvEncMDFe enc = new EvEncMDFe();
		enc.setDescEvento("Encerramento");
		enc.setNProt(nProt);
		enc.setDtEnc("2026-12-18");
		enc.setCUF("43");
		enc.setCMun("4314902");
		return enc;
	}

	/**
	 * Built apart so that situacao and validarConsulta use the same document.
	 */
	private static TConsSitMDFe consSit(String chave) {
		TConsSitMDFe cons = new TConsSitMDFe();
		cons.setVersao("3.00");
		cons.setTpAmb("2");
		cons.setXServ("CONSULTAR");
		cons.setChMDFe(chave);
		return cons;
	}

	private static TRetConsSitMDFe situacao(String chave) throws Exception {
		Consulta<TConsSitMDFe, TRetConsSitMDFe> consulta = new ConsultaFactory<TConsSitMDFe, TRetConsSitMDFe>().getInstancia("RS");
		return consulta.consultar(consSit(chave), new TRetConsSitMDFe(), token, true);
	}

	private static TRetConsMDFeNaoEnc naoEncerrados(char ambiente) throws Exception {
		TConsMDFeNaoEnc cons = new TConsMDFeNaoEnc();
		cons.setVersao("3.00");
		cons.setTpAmb(ambiente == 'P' ? "1" : "2");
		cons.setXServ("CONSULTAR N\u00c3O ENCERRADOS");
		cons.setCNPJ(SefazTeste.CNPJ);
		// Always uses the RS factory; only the environment changes.
		ConsultaNaoEnc<TConsMDFeNaoEnc, TRetConsMDFeNaoEnc> consulta = new ConsultaNaoEncFactory<TConsMDFeNaoEnc, TRetConsMDFeNaoEnc>().getInstancia("RS");
		consulta.setStUtilizacao(ambiente);
		return consulta.consultar(cons, new TRetConsMDFeNaoEnc(), token, false);
	}

	private static boolean contem(TRetConsMDFeNaoEnc ret, String chave) {
		for (TRetConsMDFeNaoEnc.InfMDFe inf : ret.getInfMDFe()) {
			if (inf.getChMDFe().equals(chave)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void statusServicoPorUF() throws Exception {
		for (String uf : new String[] {"RS", "SP"}) {
			TConsStatServ cons = new TConsStatServ();
			cons.setVersao("3.00");
			cons.setTpAmb("2");
			cons.setXServ("STATUS");
			StatusServico<TConsStatServ, TRetConsStatServ> status = new StatusServicoFactory<TConsStatServ, TRetConsStatServ>().getInstancia(uf);
			TRetConsStatServ ret = status.verificar(cons, new TRetConsStatServ(), token, true);
			assertEquals("107", ret.getCStat());
			// cUF must equal the code the UF enum gives that state, so each factory answers for
			// its own state.
			assertEquals(String.valueOf(UF.valueOf(uf).getcUF()), ret.getCUF());
			assertEquals("3.00", ret.getVersao());
		}
	}

	@Test
	public void enviarComQrCodeEConsultarRecibo() throws Exception {
		String chave = SefazTeste.novaChave();
		RetornoRecepcao<TEnviMDFe, TRetEnviMDFe> retorno = enviar(token, chave, 'H');
		TMDFe enviado = retorno.gettEnviMDFe().getMDFe();
		// Sending fills infMDFeSupl with QR code text built from the key and tpAmb 2, the value
		// for environment H.
		assertEquals("https://dfe-portal.svrs.rs.gov.br/mdfe/qrCode?chMDFe=" + chave + "&tpAmb=2", enviado.getInfMDFeSupl().getQrCodMDFe());
		assertNotNull(enviado.getSignature());
		// The signed text starts with enviMDFe in the default MDF-e namespace.
		assertTrue(retorno.getRaizAssinada().startsWith("<enviMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\""));

		TConsReciMDFe cons = new TConsReciMDFe();
		cons.setVersao("3.00");
		cons.setTpAmb("2");
		cons.setNRec(retorno.gettRetEnviMDfe().getInfRec().getNRec());
		// The receipt from the send through RS is queried through the PR factory, and the test
		// still expects an authorisation.
		TRetConsReciMDFe ret = new RetRecepcaoFactory<TConsReciMDFe, TRetConsReciMDFe>().getInstancia("PR").consultar(cons, new TRetConsReciMDFe(), token, true);
		assertEquals("104", ret.getCStat());
		assertEquals("100", ret.getProtMDFe().get(0).getInfProt().getCStat());
	}

	@Test
	public void assinarEValidarContraOsXsd() throws Exception {
		Recepcao<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoFactory<TEnviMDFe, TRetEnviMDFe>().getInstancia("RS");
		recepcao.setStUtilizacao('H');
		String chave = SefazTeste.novaChave();
		String envio = xsd("enviMDFe", QUALQUER);
		// Both schemas accept anything, so signing must succeed and must also fill infMDFeSupl.
		TEnviMDFe assinado = recepcao.assinarTEnviMDFe(token, enviMDFe(chave), envio, xsd("rodo", QUALQUER));
		assertNotNull(assinado.getMDFe().getSignature());
		assertNotNull(assinado.getMDFe().getInfMDFeSupl());
		try {
			// The modal schema now requires RNTRC followed by veicTracao, but the modal holds only
			// RNTRC, so the message must name the missing element.
			recepcao.assinarTEnviMDFe(token, enviMDFe(chave), envio, xsd("rodo", "<xs:element name=\"RNTRC\"/><xs:element name=\"veicTracao\"/>"));
			fail();
		} catch (SchemaXmlException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("veicTracao"));
		}
		try {
			// The envelope schema allows only idLote, so the MDFe child is rejected and named in
			// the message.
			recepcao.assinarTEnviMDFe(token, enviMDFe(chave), xsd("enviMDFe", "<xs:element name=\"idLote\"/>"), xsd("rodo", QUALQUER));
			fail();
		} catch (SchemaXmlException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("MDFe"));
		}
	}

	@Test
	public void assinarSemEnviar() throws Exception {
		// The SC factory must also sign a document without sending it.
		TEnviMDFe assinado = new RecepcaoFactory<TEnviMDFe, TRetEnviMDFe>().getInstancia("SC").assinarTEnviMDFe(token, enviMDFe(SefazTeste.novaChave()));
		assertNotNull(assinado.getMDFe().getSignature());
	}

	@Test
	public void consultaSituacaoEValidacao() throws Exception {
		String chave = SefazTeste.novaChave();
		assertEquals("217", situacao(chave).getCStat());
		String nProt = nProt(chave);
		TRetConsSitMDFe ret = situacao(chave);
		assertEquals("100", ret.getCStat());
		assertEquals(nProt, ret.getProtMDFe().getInfProt().getNProt());

		Consulta<TConsSitMDFe, TRetConsSitMDFe> consulta = new ConsultaFactory<TConsSitMDFe, TRetConsSitMDFe>().getInstancia("RS");
		// The test expects the check to pass with a schema that has no namespace and to fail with
		// the MDF-e one. So the consSitMDFe root that validarConsulta checks lies outside the
		// MDF-e namespace.
		consulta.validarConsulta(token, consSit(chave), xsd("", "consSitMDFe", QUALQUER));
		try {
			consulta.validarConsulta(token, consSit(chave), xsd("consSitMDFe", QUALQUER));
			fail();
		} catch (SchemaXmlException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("consSitMDFe"));
		}
	}

	@Test
	public void consultaNaoEncerradosPorAmbiente() throws Exception {
		String chave = SefazTeste.novaChave();
		// Authorised in P: the P list holds the key and the H list does not.
		autorizar(token, chave, 'P');
		TRetConsMDFeNaoEnc ret = naoEncerrados('P');
		assertEquals("111", ret.getCStat());
		assertTrue(contem(ret, chave));
		assertTrue(!contem(naoEncerrados('H'), chave));
	}

	@Test
	public void encerramento() throws Exception {
		String chave = SefazTeste.novaChave();
		String nProt = nProt(chave);
		assertEquals("135", enviarEvento(evento(chave, TipoEvento.ENCERRAMENTO, encerramento(nProt))));
		assertEquals("132", situacao(chave).getCStat());
		// After the first closure moved the situation to 132, a second identical closure is
		// refused with 609.
		assertEquals("609", enviarEvento(evento(chave, TipoEvento.ENCERRAMENTO, encerramento(nProt))));
	}

	@Test
	public void cancelamentoDepoisDeEncerrado() throws Exception {
		String chave = SefazTeste.novaChave();
		EvCancMDFe canc = new EvCancMDFe();
		canc.setDescEvento("Cancelamento");
		canc.setNProt(nProt(chave));
		canc.setXJust("Erro na emissao do manifesto");
		assertEquals("135", enviarEvento(evento(chave, TipoEvento.CANCELAMENTO, canc)));
		assertEquals("101", situacao(chave).getCStat());
		// Closing a cancelled MDF-e, reusing the protocol number from the cancellation, gets 218.
		assertEquals("218", enviarEvento(evento(chave, TipoEvento.ENCERRAMENTO, encerramento(canc.getNProt()))));
	}

	@Test
	public void inclusaoCondutorEmMDFeDesconhecido() throws Exception {
		EvIncCondutorMDFe inc = new EvIncCondutorMDFe();
		inc.setDescEvento("Inclusao Condutor");
		inc.setCondutor(new EvIncCondutorMDFe.Condutor());
		inc.getCondutor().setXNome("Fulano de Tal");
		inc.getCondutor().setCPF("12345678909");
		String chave = SefazTeste.novaChave();
		// The event is refused with 217 before the key is authorised, and the same detail succeeds
		// after nProt. evento builds a new TEvento for each send.
		assertEquals("217", enviarEvento(evento(chave, TipoEvento.INCLUSAOCONDUTOR, inc)));
		nProt(chave);
		assertEquals("135", enviarEvento(evento(chave, TipoEvento.INCLUSAOCONDUTOR, inc)));
	}

	@Test
	public void assinarEventoContraOXsd() throws Exception {
		TEvento evento = evento(SefazTeste.novaChave(), TipoEvento.ENCERRAMENTO, encerramento("943000000000001"));
		// assinarTEventoMDFe signs the event and validates it against the schema given.
		TEvento assinado = recepcaoEvento().assinarTEventoMDFe(token, evento, xsd("eventoMDFe", QUALQUER));
		assertNotNull(assinado.getSignature());
		assertNotNull(recepcaoEvento().assinarTEnviMDFe(token, evento).getSignature());
		try {
			// A schema that allows only infEvento rejects the added Signature element, which shows
			// that validation runs on the signed XML.
			recepcaoEvento().assinarTEventoMDFe(token, evento, xsd("eventoMDFe", "<xs:element name=\"infEvento\"/>"));
			fail();
		} catch (SchemaXmlException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("Signature"));
		}
	}

	@Test
	public void fabricasAtendemTodasAsUFs() throws Exception {
		String falhas = "";
		for (String fabrica : new String[] {"consulta.ConsultaFactory", "consultanaoenc.ConsultaNaoEncFactory",
				"recepcaoevento.RecepcaoEventoFactory", "retrecepcao.RetRecepcaoFactory", "consulta.v300.ConsultaFactory",
				"consultanaoenc.v300.ConsultaNaoEncFactory", "recepcao.v300.RecepcaoFactory",
				"recepcaoevento.v300.RecepcaoEventoFactory", "retrecepcao.v300.RetRecepcaoFactory",
				"statusservico.v300.StatusServicoFactory"}) {
			Class<?> classe = Class.forName("br.com.selsario.gwmdfe." + fabrica);
			for (UF uf : UF.values()) {
				try {
					// Calls getInstancia for every UF name on a new instance of each factory. An
					// exception it throws arrives wrapped in InvocationTargetException and is
					// recorded with its cause; a class or method that cannot be found fails the
					// test at once.
					classe.getMethod("getInstancia", String.class).invoke(classe.getConstructor().newInstance(), uf.name());
				} catch (java.lang.reflect.InvocationTargetException ex) {
					falhas += " " + fabrica + "(" + uf + "): " + ex.getCause();
				}
			}
		}
		// An empty string means every factory returned for every UF without throwing; the returned
		// objects themselves are not checked.
		assertEquals("", falhas);
	}

	@Test
	public void enviarListaOsCamposObrigatorios() throws Exception {
		TEnviMDFe envi = enviMDFe(SefazTeste.novaChave());
		envi.setIdLote(null);
		Recepcao<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoFactory<TEnviMDFe, TRetEnviMDFe>().getInstancia("RS");
		// Only the lot is null here, and the message must still say the field has to be filled in.
		CampoObrigatorioException ex = assertThrows(CampoObrigatorioException.class, () -> recepcao.enviar(envi, new TRetEnviMDFe(), token, true));
		assertTrue(ex.getMessage(), ex.getMessage().contains("deve ser informado"));
	}

	@Test
	public void servicosLancamAFalhaEmVezDeDevolverORetornoVazio() throws Exception {
		String chave = SefazTeste.novaChave();
		// The status request is built before the path changes, so only the calls run with the
		// truststore that does not exist.
		TConsStatServ stat = new TConsStatServ();
		stat.setVersao("3.00");
		stat.setTpAmb("2");
		stat.setXServ("STATUS");
		Seguranca.setTsPath("nao-existe.keystore");
		try {
			// Each service must throw rather than return an empty reply: status and the queries
			// with IllegalStateException, sending and events with RemoteException.
			assertThrows(IllegalStateException.class, () -> new StatusServicoFactory<TConsStatServ, TRetConsStatServ>().getInstancia("RS").verificar(stat, new TRetConsStatServ(), token, true));
			assertThrows(RemoteException.class, () -> enviar(token, chave, 'H'));
			assertThrows(IllegalStateException.class, () -> situacao(chave));
			assertThrows(IllegalStateException.class, () -> naoEncerrados('H'));
			assertThrows(RemoteException.class, () -> enviarEvento(evento(chave, TipoEvento.ENCERRAMENTO, encerramento("914300000000001"))));
		} finally {
			// Restored in finally because the truststore path is shared by every test.
			Seguranca.setTsPath("cte.keystore");
		}
	}
}
