/*
 * Closes an MDF-e by sending a closing event. main reads the key, CNPJ, protocol, closing city and
 * certificate from six command-line arguments or from Swing dialogs, then calls encerrar with
 * tpAmb 1 and fixed trust-store settings. encerrar builds a TEvento whose detail carries the
 * EvEncMDFe made by doEncMDFe. It picks the RecepcaoEvento for the key's first two digits and
 * sends the event with a Token built from the certificate. doXmlEvento saves the sent event and
 * its response to a file only for status 135, and main reports any other status on the console or
 * in a dialog.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.excessoes.ExcecaoViolacaoNegocio;
import br.com.selsario.gwmdfe.jaxb.v300.EvEncMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TEvento;
import br.com.selsario.gwmdfe.jaxb.v300.TProcEvento;
import br.com.selsario.gwmdfe.jaxb.v300.TRetEvento;
import br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEvento;
import br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEventoFactory;
import br.com.selsario.gwmdfe.recepcaoevento.v300.TipoEvento;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MDFeFachada300 {

	private static final Logger LOG = LogManager.getLogger(MDFeFachada300.class);

	/**
	 * Função principal de acesso ao sistema.
	 */
	public static void main(String[] args) {

		// Missing arguments, a non-numeric protocol or a cancelled dialog returning null all throw
		// here; the catches below only log, so the user then sees nothing.
		try {

			StringBuilder msgRetorno = new StringBuilder();

			String chaveMDFe;
			String cnpj;
			long protocolo;
			String cidadeEncerramento;
			String caminhoCertificado;
			String senhaCertificado;

			// se executado via linha de comando
			if (args != null && args.length > 0) {

				// The arguments are positional: key, CNPJ, protocol, closing city code,
				// certificate path, certificate password.
				chaveMDFe = args[0];
				cnpj = args[1];
				protocolo = Long.parseLong(args[2]);
				cidadeEncerramento = args[3];
				caminhoCertificado = args[4];
				senhaCertificado = args[5];

			} else {
				// execuntado através de GUI (Interface Gráfica)

				chaveMDFe = JOptionPane.showInputDialog("Informe a chave de acesso");

				// The dialog path does not ask for the CNPJ but cuts it from the key: substring(6,
				// 20) takes the 14 characters at indexes 6 to 19.
				cnpj = chaveMDFe.substring(6, 20);
				protocolo = Long.parseLong(JOptionPane.showInputDialog("Informe o protocolo"));
				cidadeEncerramento = JOptionPane.showInputDialog("Informe a cidade de encerramento");

				caminhoCertificado = JOptionPane.showInputDialog("Informe o caminho do certificado");
				senhaCertificado = JOptionPane.showInputDialog("Informe a senha do certificado");
			}

			RetornoRecepcao<TEvento, TRetEvento> retorno = encerrar(chaveMDFe, cnpj, protocolo, cidadeEncerramento,
					caminhoCertificado, senhaCertificado, 1, "cte.keystore", "TRUSTSTORE_PASSWORD");

			// When the status is 135, msgRetorno stays empty, so success prints an empty line or
			// shows an empty dialog; any other status gives text such as status-reason.
			if (Integer.parseInt(retorno.gettRetEnviMDfe().getInfEvento().getCStat()) != 135) {

				msgRetorno.append(retorno.gettRetEnviMDfe().getInfEvento().getCStat()).append("-")
						.append(retorno.gettRetEnviMDfe().getInfEvento().getXMotivo());
			}

			// The same args test as above picks the output, so the answer goes back the way the
			// input came.
			if (args != null && args.length > 0) {
				System.out.println(msgRetorno);

			} else {
				JOptionPane.showMessageDialog(null, msgRetorno.toString());
			}

		} catch (JAXBException ex) {
			LOG.error(ex, ex);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | KeyStoreException
				| IOException | NoSuchAlgorithmException | CertificateException ex) {
			LOG.error(ex, ex);
		} catch (Exception ex) {
			LOG.error(ex, ex);
		}
	}

	/**
	 * 
	 * @param chaveMDFe
	 *            chave de acesso do mdfe a encerrar.
	 * @param caminhoCertificado
	 *            Caminho do certificado A1.
	 * @param senhaCertificado
	 *            Senha do certificado A1.
	 * @param tpAmb
	 *            Tipo de ambiente (1 - Produção, 2 - Homologação).
	 * @param keyPath
	 *            Caminho TrustKeyStore.
	 * @param keyPass
	 *            Senha TrustKeyStore.
	 * @return RetornoRecepcao
	 * @throws ParseException
	 * @throws JAXBException
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws KeyStoreException
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 * @throws Exception
	 */
	public static RetornoRecepcao<TEvento, TRetEvento> encerrar(String chaveMDFe, String cnpj, long protocolo,
			String cidadeEncerramento, String caminhoCertificado, String senhaCertificado, int tpAmb, String keyPath,
			String keyPass) throws ParseException, JAXBException, ClassNotFoundException, InstantiationException,
			IllegalAccessException, KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException,
			Exception {

		TEvento evento = null;
		String seqEvento = null;
		EvEncMDFe eemdf = null;
		String TpEvento = null;
		StringBuilder id = null;
		TRetEvento retEvento = null;
		String cUF = null;
		XMLGregorianCalendar dhEmi = null;
		Calendar c = null;
		StringBuilder hr = null;
		TEvento.InfEvento infEvento = null;
		TEvento.InfEvento.DetEvento detEvento = null;
		String versao = null;
		String xmlEncerramento = null;
		RecepcaoEvento<TEvento, TRetEvento> recEvento = null;
		Token token = null;

		// The finally block only clears locals and empties the two builders; the returned retorno
		// is untouched, and exceptions still reach the caller.
		try {
			evento = new TEvento();

			seqEvento = "01".intern();
			versao = "3.00".intern();

			TpEvento = String.valueOf(TipoEvento.ENCERRAMENTO.getCodigo());
			// The Id is the literal ID, then the closing event type code, the full key and
			// sequence 01, in that order.
			id = new StringBuilder("ID").append(TpEvento).append(chaveMDFe).append(seqEvento);

			retEvento = new TRetEvento();

			// A null or one-character key leaves cUF empty, and Integer.parseInt on it throws
			// NumberFormatException when the service is chosen, before anything is sent.
			cUF = chaveMDFe != null && chaveMDFe.length() > 1 ? chaveMDFe.substring(0, 2) : "";

			dhEmi = Apoio.converterDataToGregorianCalendarFusoHorario(new Date(), new Date());

			// For the prefixes 13 and 11 the calendar is read in GMT-4; for any other prefix it
			// uses the JVM default zone.
			if (StringUtils.equals(cUF, "13".intern()) || StringUtils.equals(cUF, "11".intern())) {
				c = Calendar.getInstance(TimeZone.getTimeZone("GMT-4"));
			} else {
				c = Calendar.getInstance();
			}
			hr = new StringBuilder(Apoio.fillZero(String.valueOf(c.get(java.util.Calendar.HOUR_OF_DAY)), 2)).append(":")
					.append(Apoio.fillZero(String.valueOf(c.get(java.util.Calendar.MINUTE)), 2)).append(":")
					.append(Apoio.fillZero(String.valueOf(c.get(java.util.Calendar.SECOND)), 2));

			infEvento = new TEvento.InfEvento();
			detEvento = new TEvento.InfEvento.DetEvento();

			infEvento.setCNPJ(cnpj);
			infEvento.setCOrgao(cUF);
			infEvento.setChMDFe(chaveMDFe);
			infEvento.setTpAmb(String.valueOf(tpAmb));
			// Any .000 fragment is dropped from the calendar text, so a timestamp with zero
			// milliseconds is sent without fractional seconds.
			infEvento.setDhEvento(dhEmi.toString().replace(".000".intern(), ""));

			detEvento.setVersaoEvento(versao);

			infEvento.setDetEvento(detEvento);

			evento.setInfEvento(infEvento);
			evento.setVersao(versao);
			evento.getInfEvento().setNSeqEvento(seqEvento);
			evento.getInfEvento().setTpEvento(TpEvento);
			evento.getInfEvento().setId(id.toString());

			eemdf = doEncMDFe(protocolo, cidadeEncerramento);

			// The closing detail is marshalled to text, and the default MDF-e namespace
			// declaration is cut from it; the result becomes the any-content of detEvento.
			xmlEncerramento = Apoio.marshall(eemdf, true);
			evento.getInfEvento().getDetEvento().setAny(
					Apoio.toElement(xmlEncerramento.replace("xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "")));

			recEvento = new RecepcaoEventoFactory<TEvento, TRetEvento>()
					.getInstancia(UF.getUF(Integer.parseInt(cUF)).name());
			// Only tpAmb 1 maps to P; every other value, including 2, maps to H.
			recEvento.setStUtilizacao(infEvento.getTpAmb().equals("1") ? 'P' : 'H');

			token = new Token(caminhoCertificado, senhaCertificado);

			// The trust-store path and password go through static Seguranca calls and are set
			// before enviar is called.
			Seguranca.setTsPath(keyPath);
			Seguranca.setTsPass(keyPass);

			RetornoRecepcao<TEvento, TRetEvento> retorno = recEvento.enviar(evento, retEvento, token, false);

			// If doXmlEvento throws, encerrar throws as well, so the caller gets no retorno even
			// though the event was already sent.
			doXmlEvento(evento, retorno.gettRetEnviMDfe(), "");

			return retorno;

		} finally {
			evento = null;
			seqEvento = null;
			eemdf = null;
			TpEvento = null;
			retEvento = null;
			cUF = null;
			dhEmi = null;
			c = null;
			infEvento = null;
			detEvento = null;
			versao = null;
			xmlEncerramento = null;
			recEvento = null;

			if (id != null) {
				id.delete(0, id.length());
				id = null;
			}

			if (hr != null) {
				hr.delete(0, hr.length());
				hr = null;
			}
		}
	}

	/**
	 * Today's date goes in as yyyy-MM-dd and the protocol as decimal text. The state code is the
	 * city code's first two characters, so 1234567 gives 12, and a null or one-character code
	 * gives an empty one.
	 */
	private static EvEncMDFe doEncMDFe(long numProtocoloAutorizacao, String codCidadeEncerramento)
			throws ParseException {

		EvEncMDFe encMDFe = new EvEncMDFe();
		String cUF = codCidadeEncerramento != null && codCidadeEncerramento.length() > 1
				? codCidadeEncerramento.substring(0, 2) : "";

		encMDFe.setDescEvento("Encerramento".intern());
		encMDFe.setDtEnc(Apoio.getFormatData(new Date(), "yyyy-MM-dd".intern()));
		encMDFe.setNProt(String.valueOf(numProtocoloAutorizacao));
		encMDFe.setCMun(codCidadeEncerramento);
		encMDFe.setCUF(cUF);

		return encMDFe;
	}

	/**
	 * Cria aquivo XML.
	 * 
	 * @param tEnviMDFe
	 * @param retEvento
	 * @param homePath
	 * @throws ExcecaoViolacaoNegocio
	 */
	private static void doXmlEvento(TEvento tEnviMDFe, TRetEvento retEvento, String homePath)
			throws ExcecaoViolacaoNegocio {

		TProcEvento proc = null;
		File file = null;
		int cStat = 0;
		StringBuilder pathFile = null;

		try {

			// Nothing is written when the response is null or its status is anything but 135.
			if (retEvento != null) {

				cStat = Integer.parseInt(retEvento.getInfEvento().getCStat());

				if (cStat == 135) {

					proc = new TProcEvento();

					proc.setEventoMDFe(tEnviMDFe);
					proc.setRetEventoMDFe(retEvento);
					proc.setVersao("3.00".intern());

					// new File("") does not exist, but getAbsoluteFile resolves it to the working
					// directory, so encerrar's call writes <key>-env.xml there; the key comes from
					// the response.
					File path = new File(homePath);

					if (!path.exists()) {
						path.mkdirs();
					}
					pathFile = new StringBuilder();

					pathFile.append(path.getAbsoluteFile()).append(File.separator)
							.append(retEvento.getInfEvento().getChMDFe()).append("-env.xml");

					file = new File(pathFile.toString());

					// A marshalling error or a file that cannot be opened is logged and rethrown
					// as an ExcecaoViolacaoNegocio with no message or cause.
					try {
						Apoio.marshall(proc, true, file);
					} catch (JAXBException ex) {
						LOG.error(ex, ex);
						throw new ExcecaoViolacaoNegocio();
					} catch (FileNotFoundException ex) {
						LOG.error(ex, ex);
						throw new ExcecaoViolacaoNegocio();
					}

					// If marshalling left no file, an empty file is created in its place.
					if (!file.exists()) {
						try {
							file.createNewFile();
						} catch (IOException ex) {
							LOG.error(ex, ex);
						}
					}

				}
			}
		} finally {
			proc = null;
			file = null;

			if (pathFile != null) {
				pathFile.delete(0, pathFile.length());
				pathFile = null;
			}
		}
	}
}
