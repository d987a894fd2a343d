package br.com.selsario.gwmdfe.retrecepcao.imp.v300;

/**
 * Cliente SOAP do servico MDFeRetRecepcao, o mesmo do leiaute 1.00.
 */
public class MDFeRetRecepcaoStub extends br.com.selsario.gwmdfe.retrecepcao.imp.MDFeRetRecepcaoStub {

	public MDFeRetRecepcaoStub(String endPoint) {
		super(endPoint);
	}
}
