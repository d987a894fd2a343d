/*
 * Read-only record of one validation failure (container, field, message and optional solution)
 * that toString renders as one standardized line.
 */
package br.com.selsario.gwmdfe.validacao;

import java.io.Serializable;

/**
 * Classe que modela a estrutura de um erro de validacao e gera em uma mensagem padronizada o erro ocorrido
 * durante a validacao.
 */
public class ErroValidacao implements Serializable {

    private String container;
    private String campo;
    private String mensagem;
    private String solucao;

    public ErroValidacao(String container, String campo, String mensagem) {
        this.container = container;
        this.campo = campo;
        this.mensagem = mensagem;
        // The three-argument form sets an empty solution, which toString then leaves out.
        solucao = "";
    }

    public ErroValidacao(String container, String campo, String mensagem, String solucao) {
        this.container = container;
        this.campo = campo;
        this.mensagem = mensagem;
        this.solucao = solucao;
    }

    public String getContainer() {
        return container;
    }

    public String getCampo() {
        return campo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public String getSolucao() {
        return solucao;
    }

    @Override
    public String toString() {
        // The solution part appears only when it is non-null and non-blank, and the text ends with
        // a literal backslash and n, not a line break; container "Ide", field "cUF", message "deve
        // ser informado" gives " * No(a) Ide o campo cUF deve ser informado. " plus that ending.
        return " * No(a) " + container + " o campo " + campo + " " + mensagem + ". "
                + ((solucao != null && !solucao.trim().equals("")) ? " Solu\ufffd\ufffdo:" + solucao : "") + "\\n";
    }
}
