package br.com.selsario.gwmdfe.recepcao.imp.v300;

/**
 * Cliente SOAP do servico MDFeRecepcao, o mesmo do leiaute 1.00.
 */
public class MDFeRecepcaoStub extends br.com.selsario.gwmdfe.recepcao.imp.MDFeRecepcaoStub {

	public MDFeRecepcaoStub(String endPoint) {
		super(endPoint);
	}
}
