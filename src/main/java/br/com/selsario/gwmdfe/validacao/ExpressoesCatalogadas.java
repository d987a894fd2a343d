/*
 * Fills two lookup tables once, when the class is initialised: regular expressions, and lists of
 * values separated by commas, each under a short code. Nothing writes to the maps after the static
 * block, so the getters only read them, and each returns null for a code that was never added.
 */
package br.com.selsario.gwmdfe.validacao;

import java.util.HashMap;
import java.util.Map;

/**
 * Catalogo das expressoes regulares e dominios do leiaute do MDF-e usados em LayField.expressao.
 */
public class ExpressoesCatalogadas
{

    private static final Map<String, ExpressaoRegular> EXPRESSOES = new HashMap<String, ExpressaoRegular>();
    private static final Map<String, Dominio> DOMINIOS = new HashMap<String, Dominio>();

    /**
     * Runs before any getter can be called, so a lookup never sees a half-filled map. A code added
     * twice keeps only its last rule, because put replaces the earlier entry.
     */
    static
    {
        addExpressao("ER01", "[0-9]{14}");
        addExpressao("ER02", "[0-9]{11}");
        addExpressao("ER03", "[0-9]{44}");
        addExpressao("ER04", "[0-9]{15}");
        addExpressao("ER05", "[0-9]{7}");
        addExpressao("ER06", "[A-Z]{2,3}[0-9]{4}|[A-Z]{3,4}[0-9]{3}|[A-Z0-9]{7}");
        addExpressao("ER07", "[0-9]{8}|ISENTO");
        addExpressao("ER08", "[0-9]{2,14}|ISENTO");
        // Accepts 0, or one to six digits with no leading zero: 007 fails, while 7 and 999999
        // pass.
        addExpressao("ER09", "0|[1-9][0-9]{0,5}");
        addExpressao("ER10", "[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}([-+][0-9]{2}:[0-9]{2})?");
        addExpressao("ER11", "[0-9]{1,15}");
        addExpressao("ER12", "[1-9][0-9]?");
        addExpressao("ER13", "MDFe[0-9]{44}");
        addExpressao("ER14", "ID[0-9]{52}");
        // The first and last characters must lie between ! and the upper bound of the class, which
        // excludes space, and spaces may appear only in between; the second branch covers a
        // one-character value.
        addExpressao("ER32", "[!-\u00ff]{1}[ -\u00ff]{0,}[!-\u00ff]{1}|[!-\u00ff]{1}");
        // Accepts yyyy-MM-dd only for years 2000 to 2099: days 01 to 28 in any month, 29 and 30
        // outside month 02, and 31 in the seven long months. Month 02 day 29 needs a year suffix
        // that is a multiple of four: 16 matches [13579][26], 24 matches [02468][048], and 23
        // matches neither.
        addExpressao("ER33", "(((20(([02468][048])|([13579][26]))-02-29))|(20[0-9][0-9])-((((0[1-9])|(1[0-2]))-((0[1-9])|(1\\d)|(2[0-8])))|((((0[13578])|(1[02]))-31)|(((0[1,3-9])|(1[0-2]))-(29|30)))))");

        addDominio("D01", "1,2");
        addDominio("D02", "AC,AL,AM,AP,BA,CE,DF,ES,GO,MA,MG,MS,MT,PA,PB,PE,PI,PR,RJ,RN,RO,RR,RS,SC,SE,SP,TO,EX");
        addDominio("D03", "0,1,2");
        addDominio("D04", "00,01,02,03,04,05");
        addDominio("D05", "110111,110112,110114,310620");
        addDominio("D06", "11,12,13,14,15,16,17,21,22,23,24,25,26,27,28,29,31,32,33,35,41,42,43,50,51,52,53");
    }

    private static void addExpressao(String codigo, String regra)
    {
        EXPRESSOES.put(codigo, new ExpressaoRegular(codigo, regra));
    }

    private static void addDominio(String codigo, String valores)
    {
        DOMINIOS.put(codigo, new Dominio(codigo, valores));
    }

    /**
     * Null for a code that is not catalogued.
     */
    public static ExpressaoRegular getExpressaoRegular(String codigo)
    {
        return EXPRESSOES.get(codigo);
    }

    public static Dominio getDominio(String codigo)
    {
        // Like getExpressaoRegular, returns null for a code not added in the static block, where
        // only D01 to D06 are added.
        return DOMINIOS.get(codigo);
    }
}
