package br.com.selsario.gwmdfe.consultanaoenc.imp.v300;

/**
 * Cliente SOAP do servico MDFeConsNaoEnc, o mesmo do leiaute 1.00.
 */
public class MDFeConsNaoEncStub extends br.com.selsario.gwmdfe.consultanaoenc.imp.MDFeConsNaoEncStub {

	public MDFeConsNaoEncStub(String endPoint) {
		super(endPoint);
	}
}
