/*
 * Runs a mutual-TLS HTTPS server whose handler maps each request path to a service and operation,
 * parses the SOAP envelope and has responder build the reply as XML text. Accepted MDF-e from a
 * lot are stored with their protocol, and later consultas, events and non-closed queries read and
 * update that record. Because responder is synchronized, these maps and the protocol counter
 * change for one request at a time. Unlike the real SEFAZ service, nothing survives a restart.
 */
package sefaz;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the SEFAZ SVRS MDF-e web services (mdfe.svrs.rs.gov.br and mdfe-homologacao.svrs.rs.gov.br)
 * used by the tests and the README, not the real service. HTTPS on 127.0.0.1:443 requiring a client
 * certificate, SOAP 1.2, state kept in memory per environment (tpAmb 2 when the Host starts with
 * mdfe-homologacao, else 1). Certificates come from stubs/certs.sh. Unsupported tpEvento: cStat 489.
 */
public class ServidorSefaz {

    static final String SOAP = "http://www.w3.org/2003/05/soap-envelope";
    static final String DSIG = XMLSignature.XMLNS;
    static final String VER_APLIC = "SVRS-STANDIN";
    static final String SENHA = "sefaz123";

    /** Path -> {service, operation}. */
    private static final Map<String, String[]> SERVICOS = Map.of(
            "/ws/MDFerecepcao/MDFeRecepcao.asmx", new String[] {"MDFeRecepcao", "mdfeRecepcaoLote"},
            "/ws/MDFeRetRecepcao/MDFeRetRecepcao.asmx", new String[] {"MDFeRetRecepcao", "mdfeRetRecepcao"},
            "/ws/MDFeConsulta/MDFeConsulta.asmx", new String[] {"MDFeConsulta", "mdfeConsultaMDF"},
            "/ws/MDFeStatusServico/MDFeStatusServico.asmx", new String[] {"MDFeStatusServico", "mdfeStatusServicoMDF"},
            "/ws/MDFeRecepcaoEvento/MDFeRecepcaoEvento.asmx", new String[] {"MDFeRecepcaoEvento", "mdfeRecepcaoEvento"},
            "/ws/MDFeConsNaoEnc/MDFeConsNaoEnc.asmx", new String[] {"MDFeConsNaoEnc", "mdfeConsNaoEnc"});

    /**
     * The real service registers more event types than these three.
     */
    private static final Map<String, String> EVENTOS = Map.of(
            "110111", "Cancelamento", "110112", "Encerramento", "110114", "Inclusao Condutor");

    private final HttpsServer servidor;
    private final Map<String, Ambiente> ambientes = Map.of("1", new Ambiente("1"), "2", new Ambiente("2"));
    private long sequencia;

    private ServidorSefaz(HttpsServer servidor) {
        this.servidor = servidor;
    }

    /** Starts the stand-in with the certificates that certs.sh wrote to pasta. */
    public static ServidorSefaz iniciar(File pasta) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(pasta, "sefaz.p12"), SENHA.toCharArray()), SENHA.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(KeyStore.getInstance(new File(pasta, "cte.keystore"), SENHA.toCharArray()));
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters p) {
                SSLParameters sp = ssl.getDefaultSSLParameters();
                sp.setNeedClientAuth(true);
                sp.setProtocols(new String[] {"TLSv1.3", "TLSv1.2"});
                p.setSSLParameters(sp);
            }
        });
        ServidorSefaz s = new ServidorSefaz(https);
        https.createContext("/", s::atender);
        https.start();
        return s;
    }

    public void parar() {
        servidor.stop(0);
    }

    /** args[0] = folder filled by certs.sh (default target/sefaz); runs until killed. */
    public static void main(String[] args) throws Exception {
        iniciar(new File(args.length > 0 ? args[0] : "target/sefaz"));
        System.out.println("SEFAZ SVRS MDF-e stand-in on https://127.0.0.1:443");
    }

    private void atender(HttpExchange x) throws IOException {
        try (x) {
            String[] servico = SERVICOS.get(x.getRequestURI().getPath());
            if (servico == null || !"POST".equals(x.getRequestMethod())) {
                x.sendResponseHeaders(servico == null ? 404 : 405, -1);
                return;
            }
            int codigo = 200;
            String corpo;
            try {
                corpo = responder(servico, x.getRequestHeaders().getFirst("Host"), x.getRequestBody().readAllBytes());
            } catch (Exception e) {
                codigo = 500;
                corpo = "<env:Envelope xmlns:env=\"" + SOAP + "\"><env:Body><env:Fault><env:Code><env:Value>env:Sender"
                        + "</env:Value></env:Code><env:Reason><env:Text xml:lang=\"en\">" + esc(String.valueOf(e))
                        + "</env:Text></env:Reason></env:Fault></env:Body></env:Envelope>";
            }
            byte[] b = corpo.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
            x.sendResponseHeaders(codigo, b.length);
            x.getResponseBody().write(b);
        }
    }

    private synchronized String responder(String[] servico, String host, byte[] corpo) throws Exception {
        Document doc = novoDocumento(corpo);
        Element body = (Element) doc.getElementsByTagNameNS(SOAP, "Body").item(0);
        Element msg = primeiroFilho(primeiroFilho(body));
        Element cab = (Element) doc.getElementsByTagNameNS(SOAP, "Header").item(0);
        String cUF = cab == null ? null : texto(cab, "cUF");
        Pedido p = new Pedido(msg, ambientes.get(host != null && host.startsWith("mdfe-homologacao") ? "2" : "1"),
                cUF == null ? "43" : cUF);
        String ret;
        switch (servico[1]) {
            case "mdfeRecepcaoLote": ret = recepcao(p); break;
            case "mdfeRetRecepcao": ret = retRecepcao(p); break;
            case "mdfeConsultaMDF": ret = consulta(p); break;
            case "mdfeStatusServicoMDF": ret = status(p); break;
            case "mdfeRecepcaoEvento": ret = evento(p); break;
            default: ret = naoEncerrados(p);
        }
        return "<env:Envelope xmlns:env=\"" + SOAP + "\"><env:Body><" + servico[1] + "Result xmlns=\""
                + "http://www.portalfiscal.inf.br/mdfe/wsdl/" + servico[0] + "\">" + ret + "</" + servico[1]
                + "Result></env:Body></env:Envelope>";
    }

    private String status(Pedido p) {
        String tpAmb = texto(p.msg, "tpAmb");
        // Always answers 107, in operation, whereas the real service also reports when it is
        // stopped or out of service.
        return p.abre("retConsStatServMDFe") + e("tpAmb", tpAmb == null ? p.amb.tpAmb : tpAmb)
                + e("verAplic", VER_APLIC) + e("cStat", "107") + e("xMotivo", "Servico em Operacao")
                + e("cUF", p.cUF) + e("dhRecbto", p.data(agora())) + e("tMed", "1") + "</retConsStatServMDFe>";
    }

    private String recepcao(Pedido p) {
        String inicio = p.abre("retEnviMDFe") + e("tpAmb", p.amb.tpAmb) + e("cUF", p.cUF) + e("verAplic", VER_APLIC);
        List<Element> mdfes;
        try {
            Element envi = isolar(p.msg);
            mdfes = filhos(envi, "MDFe");
            for (Element m : mdfes) {
                String id = filhos(m, "infMDFe").get(0).getAttribute("Id");
                if (!id.startsWith("MDFe")) {
                    throw new IllegalArgumentException(id);
                }
            }
        } catch (Exception e) {
            mdfes = List.of();
        }
        // Unlike the real service, which checks the whole message against the MDF-e schema before
        // answering 215, this only requires an enviMDFe root and MDFe-prefixed infMDFe Ids.
        if (!"enviMDFe".equals(p.msg.getLocalName()) || mdfes.isEmpty()) {
            return inicio + e("cStat", "215") + e("xMotivo", "Rejeicao: Falha no schema XML") + "</retEnviMDFe>";
        }
        OffsetDateTime agora = agora();
        List<Prot> prots = new ArrayList<>();
        for (Element m : mdfes) {
            Element inf = filhos(m, "infMDFe").get(0);
            Prot pr = new Prot(inf.getAttribute("Id").substring(4), p.amb.tpAmb, agora);
            if (!assinaturaValida(inf, m)) {
                pr.rejeitar("297", "Rejeicao: Assinatura difere do calculado");
            } else if (!dvValido(pr.chMDFe)) {
                pr.rejeitar("236", "Rejeicao: Chave de Acesso com digito verificador invalido");
            } else if (p.amb.mdfes.containsKey(pr.chMDFe)) {
                pr.rejeitar("204", "Rejeicao: Duplicidade de MDF-e");
            } else {
                pr.nProt = numero("9" + p.amb.tpAmb + "43");
                pr.digVal = texto(m, DSIG, "DigestValue");
                p.amb.mdfes.put(pr.chMDFe, new Mdfe(pr, xml(m)));
            }
            prots.add(pr);
        }
        String nRec = numero("43" + p.amb.tpAmb);
        p.amb.lotes.put(nRec, prots);
        return inicio + e("cStat", "103") + e("xMotivo", "Lote recebido com sucesso") + "<infRec>" + e("nRec", nRec)
                + e("dhRecbto", p.data(agora)) + e("tMed", "1") + "</infRec></retEnviMDFe>";
    }

    private String retRecepcao(Pedido p) {
        String nRec = texto(p.msg, "nRec");
        // Each lot is settled when it is received, so this never answers 105, lot in processing,
        // as the real service can.
        List<Prot> prots = p.amb.lotes.get(nRec);
        StringBuilder sb = new StringBuilder(p.abre("retConsReciMDFe")).append(e("tpAmb", p.amb.tpAmb))
                .append(e("verAplic", VER_APLIC)).append(e("nRec", nRec))
                .append(prots == null ? e("cStat", "106") + e("xMotivo", "Lote nao localizado")
                        : e("cStat", "104") + e("xMotivo", "Lote processado"))
                .append(e("cUF", p.cUF));
        for (Prot pr : prots == null ? List.<Prot>of() : prots) {
            sb.append(pr.xml(p));
        }
        return sb.append("</retConsReciMDFe>").toString();
    }

    private String consulta(Pedido p) {
        Mdfe m = p.amb.mdfes.get(texto(p.msg, "chMDFe"));
        if (m == null) {
            return resposta(p, "retConsSitMDFe", "217", "Rejeicao: MDF-e nao consta na base de dados da SEFAZ", "");
        }
        String motivo = m.situacao.equals("100") ? "Autorizado o uso do MDF-e"
                : m.situacao.equals("132") ? "Encerramento de MDF-e homologado" : "Cancelamento de MDF-e homologado";
        return resposta(p, "retConsSitMDFe", m.situacao, motivo, m.prot.xml(p));
    }

    private String naoEncerrados(Pedido p) {
        String cnpj = texto(p.msg, "CNPJ");
        StringBuilder sb = new StringBuilder();
        for (Mdfe m : p.amb.mdfes.values()) {
            if (m.situacao.equals("100") && m.prot.chMDFe.substring(6, 20).equals(cnpj)) {
                sb.append("<infMDFe>").append(e("chMDFe", m.prot.chMDFe)).append(e("nProt", m.prot.nProt))
                        .append("</infMDFe>");
            }
        }
        return sb.length() > 0
                ? resposta(p, "retConsMDFeNaoEnc", "111", "Consulta nao encerrados localizou MDF-e nessa situacao", sb.toString())
                : resposta(p, "retConsMDFeNaoEnc", "112", "Consulta nao encerrados nao localizou MDF-e nessa situacao", "");
    }

    private String evento(Pedido p) throws Exception {
        Element ev = isolar(p.msg);
        Element inf = filhos(ev, "infEvento").get(0);
        String ch = texto(inf, "chMDFe"), tpEvento = texto(inf, "tpEvento");
        Element det = filhos(inf, "detEvento").isEmpty() ? null : primeiroFilho(filhos(inf, "detEvento").get(0));
        String nProtEvento = det == null ? null : texto(det, "nProt");
        Mdfe m = p.amb.mdfes.get(ch);
        String cStat, motivo;
        if (!assinaturaValida(inf, ev)) {
            cStat = "297"; motivo = "Rejeicao: Assinatura difere do calculado";
        } else if (!dvValido(ch)) {
            cStat = "236"; motivo = "Rejeicao: Chave de Acesso com digito verificador invalido";
        } else if (m == null) {
            cStat = "217"; motivo = "Rejeicao: MDF-e nao consta na base de dados da SEFAZ";
        } else if (tpEvento == null || !EVENTOS.containsKey(tpEvento)) {
            cStat = "489"; motivo = "Rejeicao: Tipo de evento nao suportado";
        } else if (!tpEvento.equals("110114") && !m.prot.nProt.equals(nProtEvento)) {
            cStat = "222"; motivo = "Rejeicao: Protocolo de Autorizacao de Uso difere do cadastrado";
        } else if (m.situacao.equals("132")) {
            cStat = "609"; motivo = "Rejeicao: MDF-e ja encerrado";
        } else if (m.situacao.equals("101")) {
            cStat = "218"; motivo = "Rejeicao: MDF-e ja esta cancelado na base de dados da SEFAZ";
        } else {
            cStat = "135"; motivo = "Evento registrado e vinculado a MDF-e";
        }
        String nProt = cStat.equals("135") ? numero("9" + p.amb.tpAmb + "43") : null;
        StringBuilder sb = new StringBuilder(p.abre("retEventoMDFe"))
                .append(nProt == null ? "<infEvento>" : "<infEvento Id=\"ID" + nProt + "\">")
                .append(e("tpAmb", p.amb.tpAmb)).append(e("verAplic", VER_APLIC))
                .append(e("cOrgao", texto(inf, "cOrgao"))).append(e("cStat", cStat)).append(e("xMotivo", motivo));
        if (nProt != null) {
            if (!tpEvento.equals("110114")) {
                m.situacao = tpEvento.equals("110112") ? "132" : "101";
            }
            m.eventos.add(xml(ev));
            sb.append(e("chMDFe", ch)).append(e("tpEvento", tpEvento)).append(e("xEvento", EVENTOS.get(tpEvento)))
                    .append(e("nSeqEvento", texto(inf, "nSeqEvento"))).append(e("dhRegEvento", p.data(agora())))
                    .append(e("nProt", nProt));
        }
        return sb.append("</infEvento></retEventoMDFe>").toString();
    }

    /** Reply whose header is tpAmb, verAplic, cStat, xMotivo, cUF. */
    private static String resposta(Pedido p, String raiz, String cStat, String motivo, String resto) {
        return p.abre(raiz) + e("tpAmb", p.amb.tpAmb) + e("verAplic", VER_APLIC) + e("cStat", cStat)
                + e("xMotivo", motivo) + e("cUF", p.cUF) + resto + "</" + raiz + ">";
    }

    /** Checks the enveloped signature of pai that references inf by its Id. */
    static boolean assinaturaValida(Element inf, Element pai) {
        try {
            inf.setIdAttribute("Id", true);
            Element sig = (Element) pai.getElementsByTagNameNS(DSIG, "Signature").item(0);
            // The signature is checked only against the key of the certificate it carries; the
            // real service also checks that certificate's validity and chain and rejects failures
            // with its own codes.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Base64.getMimeDecoder().decode(texto(sig, DSIG, "X509Certificate"))));
            DOMValidateContext ctx = new DOMValidateContext(cert.getPublicKey(), sig);
            ctx.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            XMLSignature s = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx);
            return ("#" + inf.getAttribute("Id")).equals(s.getSignedInfo().getReferences().get(0).getURI())
                    && s.validate(ctx);
        } catch (Exception e) {
            return false;
        }
    }

    /** 44 digits, the last one the mod-11 check digit of the first 43. */
    static boolean dvValido(String ch) {
        if (ch == null || !ch.matches("[0-9]{44}")) {
            return false;
        }
        int soma = 0;
        for (int i = 42, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
            soma += (ch.charAt(i) - '0') * peso;
        }
        int resto = soma % 11;
        return ch.charAt(43) - '0' == (resto < 2 ? 0 : 11 - resto);
    }

    private String numero(String inicio) {
        return inicio + String.format("%0" + (15 - inicio.length()) + "d", ++sequencia);
    }

    static OffsetDateTime agora() {
        return OffsetDateTime.now(ZoneId.of("America/Sao_Paulo"));
    }

    static Document novoDocumento(byte[] xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return xml == null ? dbf.newDocumentBuilder().newDocument()
                : dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    /** Copy of the message in a document of its own, as it was signed (without the SOAP ancestors). */
    static Element isolar(Element msg) throws Exception {
        Document d = novoDocumento(null);
        Element r = (Element) d.importNode(msg, true);
        d.appendChild(r);
        if (r.getNamespaceURI() != null && !r.hasAttribute("xmlns")) {
            r.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", r.getNamespaceURI());
        }
        return r;
    }

    static String xml(Element e) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(e), new StreamResult(w));
            return w.toString();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    static Element primeiroFilho(Node pai) {
        for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("sem elemento em " + pai.getNodeName());
    }

    /** Child elements by local name, in any namespace. */
    static List<Element> filhos(Element pai, String nome) {
        List<Element> l = new ArrayList<>();
        for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nome.equals(n.getLocalName())) {
                l.add((Element) n);
            }
        }
        return l;
    }

    static String texto(Element pai, String nome) {
        return texto(pai, "*", nome);
    }

    static String texto(Element pai, String ns, String nome) {
        Node n = pai.getElementsByTagNameNS(ns, nome).item(0);
        return n == null ? null : n.getTextContent().trim();
    }

    static String e(String nome, String valor) {
        return valor == null ? "" : "<" + nome + ">" + esc(valor) + "</" + nome + ">";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Request message with its environment and the header's cUF. */
    static class Pedido {
        final Element msg;
        final Ambiente amb;
        final String cUF, versao, ns;

        Pedido(Element msg, Ambiente amb, String cUF) {
            this.msg = msg;
            this.amb = amb;
            this.cUF = cUF;
            this.versao = msg.getAttribute("versao");
            this.ns = msg.getNamespaceURI() == null ? "" : msg.getNamespaceURI();
        }

        /** Reply root in the request's namespace (xmlns first) and version. */
        String abre(String raiz) {
            return "<" + raiz + " xmlns=\"" + esc(ns) + "\" versao=\"" + esc(versao) + "\">";
        }

        String data(OffsetDateTime t) {
            return t.format(DateTimeFormatter.ofPattern(versao.startsWith("1") ? "yyyy-MM-dd'T'HH:mm:ss"
                    : "yyyy-MM-dd'T'HH:mm:ssXXX"));
        }
    }

    static class Ambiente {
        final String tpAmb;
        final Map<String, List<Prot>> lotes = new HashMap<>();
        final Map<String, Mdfe> mdfes = new LinkedHashMap<>();

        Ambiente(String tpAmb) {
            this.tpAmb = tpAmb;
        }
    }

    /** Authorized MDF-e: situacao 100 authorized, 132 closed, 101 cancelled. */
    static class Mdfe {
        final Prot prot;
        final String xml;
        final List<String> eventos = new ArrayList<>();
        String situacao = "100";

        Mdfe(Prot prot, String xml) {
            this.prot = prot;
            this.xml = xml;
        }
    }

    static class Prot {
        final String chMDFe, tpAmb;
        final OffsetDateTime dhRecbto;
        String nProt, digVal, cStat = "100", xMotivo = "Autorizado o uso do MDF-e";

        Prot(String chMDFe, String tpAmb, OffsetDateTime dhRecbto) {
            this.chMDFe = chMDFe;
            this.tpAmb = tpAmb;
            this.dhRecbto = dhRecbto;
        }

        void rejeitar(String cStat, String xMotivo) {
            this.cStat = cStat;
            this.xMotivo = xMotivo;
        }

        String xml(Pedido p) {
            return "<protMDFe versao=\"" + esc(p.versao) + "\"><infProt>" + e("tpAmb", tpAmb) + e("verAplic", VER_APLIC)
                    + e("chMDFe", chMDFe) + e("dhRecbto", p.data(dhRecbto)) + e("nProt", nProt) + e("digVal", digVal)
                    + e("cStat", cStat) + e("xMotivo", xMotivo) + "</infProt></protMDFe>";
        }
    }
}
