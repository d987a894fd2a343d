package br.com.selsario.gwmdfe.retrecepcao.v300;

/**
 * Classe para Retorno da Recepção para o uso do método Processa do objeto de Envio da Recepção
 */
public class RetornoRecepcao<E, R> {

  /**
   * Holds the object sent to the reception service and the answer it returned.
   */
  private E tEnviMDFe;
  private R tRetEnviMDfe;
  /**
   * Not set by the constructor; stays null until setRaizAssinada is called.
   */
  private String raizAssinada;

  public RetornoRecepcao(E tEnviMDFe, R tRetEnviMDfe) {
    this.tEnviMDFe = tEnviMDFe;
    this.tRetEnviMDfe = tRetEnviMDfe;
  }

  public E gettEnviMDFe() {
    return tEnviMDFe;
  }

  public void settEnviMDFe(E tEnviMDFe) {
    this.tEnviMDFe = tEnviMDFe;
  }

  public R gettRetEnviMDfe() {
    return tRetEnviMDfe;
  }

  public void settRetEnviMDfe(R tRetEnviMDfe) {
    this.tRetEnviMDfe = tRetEnviMDfe;
  }

  public String getRaizAssinada() {
    return raizAssinada;
  }

  public void setRaizAssinada(String raizAssinada) {
    this.raizAssinada = raizAssinada;
  }

}
