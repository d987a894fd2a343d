package br.com.selsario.gwmdfe.recepcaoevento.imp.v300;

/**
 * Cliente SOAP do servico MDFeRecepcaoEvento, o mesmo do leiaute 1.00.
 */
public class MDFeRecepcaoEventoStub extends br.com.selsario.gwmdfe.recepcaoevento.imp.MDFeRecepcaoEventoStub {

	public MDFeRecepcaoEventoStub(String endPoint) {
		super(endPoint);
	}
}
