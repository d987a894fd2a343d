/*
 * Sends the closing event for an issued MDF-e to the state reception service and saves the
 * accepted exchange as XML. main gathers six inputs from arguments or dialogs and calls encerrar.
 * encerrar builds the TEvento with an id, a timestamp and the closing details from doEncMDFe, then
 * picks the reception implementation by the state code in the key's first two digits. It sets the
 * certificate token and the trust-store settings before sending. doXmlEvento runs last and writes
 * a file only when the reply status is 135.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.excessoes.ExcecaoViolacaoNegocio;
import br.com.selsario.gwmdfe.jaxb.v100.EvEncMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TEvento;
import br.com.selsario.gwmdfe.jaxb.v100.TProcEvento;
import br.com.selsario.gwmdfe.jaxb.v100.TRetEvento;
import br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEvento;
import br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEventoFactory;
import br.com.selsario.gwmdfe.recepcaoevento.TipoEvento;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;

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

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MDFeFachada {

	private static final Logger LOG = LogManager.getLogger(MDFeFachada.class);
	
	public static void main(String[] args) {
		try {
			StringBuilder msgRetorno = new StringBuilder();
			String chaveMDFe;
			String cnpj;
			long protocolo;
			String cidadeEncerramento;
			String caminhoCertificado;
			String senhaCertificado;
			// With arguments, all six positions are required in order: key, CNPJ, protocol,
			// closing city code, certificate path, certificate password; fewer causes an index
			// exception caught by the final handler.
			if(args != null && args.length > 0) {
				chaveMDFe = args[0];
				cnpj = args[1];
				protocolo = Long.parseLong(args[2]);
				cidadeEncerramento = args[3];
				caminhoCertificado = args[4];
				senhaCertificado = args[5];
			} else {
				chaveMDFe = JOptionPane.showInputDialog("Informe a chave de acesso");		
				// The CNPJ is read from key positions 6 to 19, after the two-digit state code and
				// four-digit year-month laid down by ChaveAcesso.
				cnpj = chaveMDFe.substring(6,20);
				protocolo = Long.parseLong(JOptionPane.showInputDialog("Informe o protocolo"));
				cidadeEncerramento = JOptionPane.showInputDialog("Informe a cidade de encerramento");
				caminhoCertificado = JOptionPane.showInputDialog("Informe o caminho do certificado");
				senhaCertificado = JOptionPane.showInputDialog("Informe a senha do certificado");
			}
				
			// Environment 1 is passed here as a fixed value, which encerrar maps to 'P'.
			RetornoRecepcao<TEvento, TRetEvento> retorno = encerrar(chaveMDFe, cnpj, protocolo, cidadeEncerramento,
					caminhoCertificado, senhaCertificado, 1, "cte.keystore", "KEYSTORE_PASSWORD");
			// Status 135 is treated as success and leaves the message empty, so a successful run
			// prints or shows a blank text.
			if(Integer.parseInt(retorno.gettRetEnviMDfe().getInfEvento().getCStat()) != 135) {
				msgRetorno.append(retorno.gettRetEnviMDfe().getInfEvento().getCStat()).append("-")
				.append(retorno.gettRetEnviMDfe().getInfEvento().getXMotivo());
			}
			
			if(args != null && args.length > 0) {
				System.out.println(msgRetorno);
			} else {
				JOptionPane.showMessageDialog(null, msgRetorno.toString());
			}
			
		} catch(JAXBException ex) {
			LOG.error(ex, ex);
		} catch (ClassNotFoundException | InstantiationException
				| IllegalAccessException | KeyStoreException | IOException
				| NoSuchAlgorithmException | CertificateException ex) {
			LOG.error(ex, ex);
		} catch (Exception ex) {
			LOG.error(ex, ex);
		}
	}
	
	public static RetornoRecepcao<TEvento, TRetEvento> encerrar(String chaveMDFe, String cnpj, long protocolo, String cidadeEncerramento, 
			String caminhoCertificado, String senhaCertificado, int tpAmb, String keyPath, String keyPass) 
					throws ParseException, JAXBException, ClassNotFoundException, InstantiationException, IllegalAccessException, KeyStoreException, 
					IOException, NoSuchAlgorithmException, CertificateException, Exception {
		
		TEvento tEnviMDFe = null;
		String seqEvento = null;
		EvEncMDFe eemdf = null;
		String TpEvento = null;
		StringBuilder id = null;
		TRetEvento tRetEnviMDfe = null;
		String cUF = null;
		String dt = null;
		StringBuilder hr = null;
		TEvento.InfEvento infEvento = null;
		TEvento.InfEvento.DetEvento detEvento = null;
		StringBuilder dhEvento = null;
		Token token = null;
		RetornoRecepcao<TEvento, TRetEvento> retorno = null;
		try {
			tEnviMDFe = new TEvento();			
			seqEvento = "01";
			TpEvento = String.valueOf(TipoEvento.ENCERRAMENTO.getCodigo());					
			// The id joins "ID", the event type code, the full key and sequence "01", while
			// nSeqEvento below is set to "1".
			id = new StringBuilder("ID").append(TpEvento)
					.append(chaveMDFe).append(seqEvento);	
											
			tRetEnviMDfe = new TRetEvento();
			// A key shorter than two characters leaves cUF empty, which later makes
			// Integer.parseInt throw when the reception service is chosen.
			cUF = chaveMDFe != null && chaveMDFe.length() > 1 ? chaveMDFe.substring(0, 2) : "";
			Calendar c;
	        // These two UF codes take a fixed GMT-4 clock, for the date and the time; all others use
	        // the JVM default zone. The resulting time carries no offset.
	        if ((StringUtils.equals(cUF, "13")) || (StringUtils.equals(cUF, "11"))) {
	            c = Calendar.getInstance(TimeZone.getTimeZone("GMT-4"));
	        } else {
	            c = Calendar.getInstance();
	        }
			// Calendar months start at 0, hence the + 1; date and time are later joined with "T"
			// into dhEvento.
			dt = c.get(Calendar.YEAR) + "-" + Apoio.fillZero(String.valueOf(c.get(Calendar.MONTH) + 1), 2) + "-"
					+ Apoio.fillZero(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), 2);
	        hr = new StringBuilder();
			hr.append(Apoio.fillZero(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), 2)).append(":")
				.append(Apoio.fillZero(String.valueOf(c.get(Calendar.MINUTE)), 2)).append(":")
				.append(Apoio.fillZero(String.valueOf(c.get(Calendar.SECOND)), 2));

			infEvento = new TEvento.InfEvento();
			detEvento = new TEvento.InfEvento.DetEvento();
	        dhEvento = new StringBuilder();
			dhEvento.append(dt).append("T").append(hr);				
			infEvento.setCNPJ(cnpj);
			infEvento.setCOrgao(cUF);
			infEvento.setChMDFe(chaveMDFe);
			infEvento.setTpAmb(String.valueOf(tpAmb));
			infEvento.setDhEvento(dhEvento.toString());
			detEvento.setVersaoEvento("1.00");
			infEvento.setDetEvento(detEvento);
			tEnviMDFe.setInfEvento(infEvento);
			tEnviMDFe.setVersao("1.00");					
			tEnviMDFe.getInfEvento().setNSeqEvento("1");
			tEnviMDFe.getInfEvento().setTpEvento(TpEvento);
			tEnviMDFe.getInfEvento().setId(id.toString());
			
			eemdf = doEncMDFe(protocolo, cidadeEncerramento);
			
			// The closing details are marshalled to text, stripped of the MDF-e default namespace
			// declaration, and attached as the event's free-form element.
			String xmlEncerramento = Apoio.marshall(eemdf, true);
			
			tEnviMDFe.getInfEvento().getDetEvento().setAny(Apoio.toElement(xmlEncerramento.replace("xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "")));
			
			RecepcaoEvento<TEvento, TRetEvento> recepcao = new RecepcaoEventoFactory<TEvento, TRetEvento>()
					.getInstancia(UF.getUF(Integer.parseInt(cUF)).name());
			// tpAmb "1" selects 'P'; any other value selects 'H'.
			recepcao.setStUtilizacao(infEvento.getTpAmb().equals("1") ? 'P' : 'H');
			
			token = new Token(caminhoCertificado, senhaCertificado);
			// The trust-store path and password are stored statically on Seguranca and are set
			// before enviar is called.
			Seguranca.setTsPath(keyPath);
			Seguranca.setTsPass(keyPass);
			
			retorno = recepcao.enviar(tEnviMDFe, tRetEnviMDfe, token, false);
			
			// Passing an empty home path makes the saved XML land in the working directory.
			doXmlEvento(tEnviMDFe, retorno.gettRetEnviMDfe(), "");
			
			return retorno;			
		} finally {
			tEnviMDFe = null;			
			seqEvento = null;
			eemdf = null;
			TpEvento = null;
			tRetEnviMDfe = null;
			cUF = null;
			dt = null;
			infEvento = null;
			detEvento = null;
			token = null;
			retorno = null;
			if(id != null) {
				id.delete(0, id.length());
				id = null;
			}			
			if(hr != null) {
				hr.delete(0, hr.length());
				hr = null;
			}				
			if(dhEvento != null) {
				dhEvento.delete(0, dhEvento.length());
				dhEvento = null;
			}					
		}
	}
	
	/**
	 * The state code is the first two digits of the municipality code, or empty for shorter input.
	 * The closing date comes from new Date() through Apoio.getFormatData and does not use the
	 * GMT-4 calendar chosen in encerrar.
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
	 * Only a reply with status 135 produces output: the sent event and the reply are wrapped in a
	 * TProcEvento and marshalled to <key>-env.xml under homePath. A null reply or any other status
	 * writes nothing; a marshalling failure is logged and rethrown as ExcecaoViolacaoNegocio.
	 */
	private static void doXmlEvento(TEvento tEnviMDFe, 
			TRetEvento retEvento, String homePath) throws ExcecaoViolacaoNegocio {
		TProcEvento proc = null;	
		File file = null;
		int cStat = 0;
		StringBuilder pathFile = null;
		
		try {	
			if(retEvento != null) {
				cStat = Integer.parseInt(retEvento.getInfEvento().getCStat());
				if(cStat == 135) {
					proc = new TProcEvento();
					proc.setEventoMDFe(tEnviMDFe);
					proc.setRetEventoMDFe(retEvento);
					proc.setVersao("1.00");	
					
					// For an empty homePath the exists test fails and mkdirs creates nothing, but
					// getAbsoluteFile resolves to the working directory.
					File path = new File(homePath);				
					if(!path.exists()) {
						path.mkdirs();
					}			
					
					pathFile = new StringBuilder();
					pathFile.append(path.getAbsoluteFile())
						.append(File.separator)
						.append(retEvento.getInfEvento().getChMDFe())
						.append("-env.xml");
					file = new File(pathFile.toString());					
					try {
						Apoio.marshall(proc, true, file);
					} catch (JAXBException | FileNotFoundException ex) {
						LOG.error(ex, ex);
						throw new ExcecaoViolacaoNegocio();
					}				
					// If marshalling left no file, an empty one is created at the same path.
					if(!file.exists()) {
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
			if(pathFile != null) {
				pathFile.delete(0, pathFile.length());
				pathFile = null;
			}
		}
	}
}
