/*
 * Pairs a sent object with its response as two generic values, plus a signed-root string that is
 * set on its own. The constructor fills only the pair, so raizAssinada stays null until
 * setRaizAssinada is called.
 */
package br.com.selsario.gwmdfe;

public class RetornoGenerico<Envio, Retorno> {
    private Envio envioMDFe;
    private Retorno retornoMDfe;
    private String raizAssinada;

    public RetornoGenerico(Envio envioMDFe, Retorno retornoMDfe) {
        this.envioMDFe = envioMDFe;
        this.retornoMDfe = retornoMDfe;
    }

    public Envio getEnvioMDFe() {
        return envioMDFe;
    }

    public void setEnvioMDFe(Envio envioMDFe) {
        this.envioMDFe = envioMDFe;
    }

    public Retorno getRetornoMDfe() {
        return retornoMDfe;
    }

    public void setRetornoMDfe(Retorno retornoMDfe) {
        this.retornoMDfe = retornoMDfe;
    }

    public String getRaizAssinada() {
        return raizAssinada;
    }

    public void setRaizAssinada(String raizAssinada) {
        this.raizAssinada = raizAssinada;
    }
}
