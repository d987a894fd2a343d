/*
 * Hand-run checks against the version 1.00 MDF-e classes; main runs only testeValidacaoRodo, which
 * unmarshals a fixed road-modal XML and prints each validation error. The other methods call the
 * status service, do a send followed by a receipt query, and try a regex. Each prints its results
 * to the console, and for each checked exception it catches it prints the stack trace and message.
 * The service methods set up the trust store through Seguranca and build a Token from the
 * certificate before any call.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.ValidacaoException;
import br.com.selsario.gwmdfe.jaxb.v100.Rodo;
import br.com.selsario.gwmdfe.jaxb.v100.TConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v100.TEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsReciMDFe;
import br.com.selsario.gwmdfe.jaxb.v100.TRetConsStatServ;
import br.com.selsario.gwmdfe.jaxb.v100.TRetEnviMDFe;
import br.com.selsario.gwmdfe.recepcao.RecepcaoRS;
import br.com.selsario.gwmdfe.retrecepcao.RetRecepcaoRS;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;
import br.com.selsario.gwmdfe.statusservico.StatusServicoRS;
import br.com.selsario.gwmdfe.validacao.ErroValidacao;

import java.io.File;
import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBException;

public class Teste {
	public static void main(String[] args) {
		Teste.testeValidacaoRodo();
	}

	/**
	 * Builds a status query for environment 2, version 1.00, and prints its validation errors. It
	 * then sends the query whether or not errors were found and prints the reason text of the
	 * answer.
	 */
	private static void testarStatusServico() {
		String caminhoCertificado = "/home/usuario/certificado.pfx";
		String senhaCertificado = "CERTIFICATE_PASSWORD";

		Token token = null;

		try {
			// Configurar TrustKeyStore
			Seguranca.setTsPath("/home/usuario/cte.keystore");
			Seguranca.setTsPass("TRUSTSTORE_PASSWORD");

			File cert = new File(caminhoCertificado);

			token = new Token(caminhoCertificado, senhaCertificado);

			TConsStatServ consStatServ = new TConsStatServ();
			TRetConsStatServ retConsStatServ = new TRetConsStatServ();
			consStatServ.setXServ("STATUS");
			consStatServ.setTpAmb("2");
			consStatServ.setVersao("1.00");
			List<ErroValidacao> erros = consStatServ.validar();
			for (ErroValidacao erroValidacao : erros) {
				System.out.println("AAAAAAAA erro: " + erroValidacao.toString());
			}

			// Consultar status do serviço do MDFe
			StatusServicoRS<TConsStatServ, TRetConsStatServ> servicoSvRS = new StatusServicoRS<>();
			retConsStatServ = servicoSvRS.verificar(consStatServ, retConsStatServ, token, true);

			System.out.println("AAAAAAAAAAAA retorno:" + retConsStatServ.getXMotivo());

		} catch (KeyStoreException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (ValidacaoException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (CertificateException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		}
	}

	/**
	 * Sends an MDFe with no fields set and validates it only after sending. It waits 10 seconds,
	 * then queries the receipt using the receipt number, environment and version copied from the
	 * send response.
	 */
	private static void testarRecepcao() {
		String caminhoCertificado = "/home/usuario/certificado.pfx";
		String senhaCertificado = "CERTIFICATE_PASSWORD";

		Token token = null;

		try {
			// Configurar TrustKeyStore
			Seguranca.setTsPath("/home/usuario/cte.keystore");
			Seguranca.setTsPass("TRUSTSTORE_PASSWORD");

			File cert = new File(caminhoCertificado);

			token = new Token(caminhoCertificado, senhaCertificado);

			// Emitir MDFe
			TEnviMDFe mDFe = new TEnviMDFe();
			TRetEnviMDFe retEnviMDFe = new TRetEnviMDFe();

			Apoio.setDebug(true);
			RecepcaoRS<TEnviMDFe, TRetEnviMDFe> recepcao = new RecepcaoRS<>();
			RetornoRecepcao retorno = recepcao.enviar(mDFe, retEnviMDFe, token, true);

			List<ErroValidacao> erros = mDFe.validar();
			for (ErroValidacao erroValidacao : erros) {
				System.out.println("AAAAAAAA erro: " + erroValidacao.toString());
			}

			retEnviMDFe = (TRetEnviMDFe) retorno.gettRetEnviMDfe();

			System.out.println("AAAAAAAA  retorno" + Apoio.marshall(retEnviMDFe, true));

			// Aguardar Retorno
			Thread.sleep(10000);

			// Consultar Recibo
			TConsReciMDFe consReciMDFe = new TConsReciMDFe();
			TRetConsReciMDFe retConsReciMDFe = new TRetConsReciMDFe();
			// A response without infRec throws NullPointerException here; none of the catches
			// below take it, so it leaves the method.
			consReciMDFe.setNRec(retEnviMDFe.getInfRec().getNRec());
			consReciMDFe.setTpAmb(retEnviMDFe.getTpAmb().toString());
			consReciMDFe.setVersao(retEnviMDFe.getVersao());
			RetRecepcaoRS<TConsReciMDFe, TRetConsReciMDFe> retRecepcaoRS = new RetRecepcaoRS<>();
			retConsReciMDFe = retRecepcaoRS.consultar(consReciMDFe, retConsReciMDFe, token, true);
			System.out.println("AAAAAA retConsReciMDFe:" + retConsReciMDFe.getXMotivo());

		} catch (KeyStoreException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (ValidacaoException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (JAXBException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (CertificateException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (CampoObrigatorioException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		} catch (InterruptedException e) {
			e.printStackTrace();
			System.out.println("ERRO:" + e.getMessage());
		}
	}

	/**
	 * The pattern needs ddd.ddd.ddd-dd with a literal dot and hyphen; 11111111111 has eleven
	 * digits and no separators, so false is printed.
	 */
	private static void testeFormatacao() {
		Pattern pattern = Pattern.compile("[0-9]{3}\\.[0-9]{3}\\.[0-9]{3}\\-[0-9]{2}");
		Matcher matcher = pattern.matcher("11111111111");
		System.out.println(matcher.matches());

	}

	private static void testeValidacaoRodo() {

		List<ErroValidacao> erros = new ArrayList<>();

		// The sample is a road-modal document in the MDF-e default namespace with one traction
		// vehicle, its owner and one driver.
		String modalS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rodo xmlns=\"http://www.portalfiscal.inf.br/mdfe\"><RNTRC>12345678</RNTRC><veicTracao><cInt>10</cInt><placa>ABC1234</placa><tara>0</tara><capKG>0</capKG><capM3>12</capM3><prop><CNPJ>00000000000000</CNPJ><RNTRC>12345678</RNTRC><xNome>TRANSPORTADORA EXEMPLO LTDA</xNome><IE>000000000</IE><UF>PB</UF><tpProp>2</tpProp></prop><condutor><xNome>Fulano de Tal</xNome><CPF>00000000000</CPF></condutor><tpCar>00</tpCar><UF>PB</UF></veicTracao></rodo>";

		Rodo rodo = new Rodo();

		// Uses the unmarshal of br.com.selsario.eutil.Apoio, not the Apoio of this package.
		rodo = (Rodo) br.com.selsario.eutil.Apoio.unmarshal(rodo, modalS);

		// Only validar is inside this try, so anything thrown by the unmarshal above is not
		// handled here.
		try {
			erros.addAll(rodo.validar());
			// Errors are gathered into erros and printed one per line; a ValidacaoException from
			// validar is printed instead.
			for (ErroValidacao erroValidacao : erros) {
				System.out.println("AAAAAAAAA erro:" + erroValidacao.toString());
			}

		} catch (ValidacaoException ex) {
			ex.printStackTrace();
			System.out.println("ERRO:" + ex.getMessage());
		}

	}

}
