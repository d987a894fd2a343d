/*
 * Validates an object by reflection over its own declared fields that carry LayField. For each one
 * it calls the matching getter, checks presence, then applies a catalogued regex or domain through
 * validarCampo, or recurses into nested Valido objects and collections. All errors go into one
 * list, labelled with a reference taken from the campoRef getter or the class name. Reflection and
 * other failures are turned into ValidacaoException instead of being returned as errors.
 */
package br.com.selsario.gwmdfe.validacao;

import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.exceptions.ValidacaoException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * classe abstrata que prove a validacao automatica atraves de annotation
 *
 */
public abstract class Valido implements Validavel
{

    private final static Logger LOG = LogManager.getLogger(Valido.class);
    private static String SEPARADOR = "|";
    private static String RETORNO = "\r\n";
    /**
     * Holds a field name, not a value; being transient, default serialization of a Serializable
     * subclass leaves it out.
     */
    private transient String campoRef;
    @Override
    public String getCampoReferencia()
    {
        return campoRef;
    }

    public void setCampoReferencia(String campo)
    {
        this.campoRef = campo;
    }

    @Override
    public List<ErroValidacao> validar() throws ValidacaoException
    {
        // getDeclaredFields returns only this runtime class's fields, so annotated fields declared
        // in a superclass are not checked.
        Field[] fields = this.getClass().getDeclaredFields();
        String referencia = "";
        String descricao = "";
        LayField item;
        List<ErroValidacao> erros = new ArrayList<ErroValidacao>();
        Method metodo;

        try
        {
            if (this != null)
            {

                // When campoRef names a field, the String from the getter that Apoio.makeMethod
                // finds labels every error; a class Ide whose reference getter returns null or
                // empty falls back to "Ide".
                if (this.getCampoReferencia() != null && !this.getCampoReferencia().equals(""))
                {
                    metodo = Apoio.makeMethod(this.getCampoReferencia(), "get", this);
                    referencia = (String) metodo.invoke(this);
                    if (referencia == null || referencia.equals(""))
                    {
                        referencia = this.getClass().getSimpleName();
                    }
                }
                else
                {
                    referencia = this.getClass().getSimpleName();
                }

                for (Field f : fields)
                {
                    item = f.getAnnotation(LayField.class);
                    if (item != null)
                    {
                        // The label is the annotation's descricao, or the field name when
                        // descricao is empty.
                        descricao = (item.descricao().equals("") ? f.getName() : item.descricao());

                        // xGet lets a field be read through a differently named getter; otherwise
                        // the field name is used.
                        metodo = Apoio.makeMethod(((item.xGet() != null && !item.xGet().equals("")) ? item.xGet() : f.getName()), "get", this);

                        if (item.type() == LayField.ALFA_NUMERICO)
                        {
                            // The result is cast to String, so a getter of another type throws
                            // ClassCastException, wrapped below as ValidacaoException.
                            String retorno = (String) metodo.invoke(this);
                            if (retorno == null && item.obrigatorio())
                            {
                                erros.add(getErro(referencia, descricao, "deve ser informado"));
                            }
                            else if (retorno != null && retorno.trim().equals("") && item.obrigatorio())
                            {
                                erros.add(getErro(referencia, descricao, "deve ser informado"));
                            }
                            else
                            {
                                // Optional values, including null, still reach validarCampo, whose
                                // helpers skip null.
                                validarCampo(item, retorno, erros, referencia, f);
                            }

                        }
                        else if (item.type() == LayField.NUMERICO)
                        {
                            if (item.obrigatorio())
                            {
                                String retorno = (String) metodo.invoke(this);
                                // For a required number, blank text and the exact text "0" after
                                // trimming both count as missing: " 0 " gives "deve ser
                                // informado", while "00" goes on to the rule check.
                                if (retorno != null && !retorno.trim().equals("") && !retorno.trim().equals("0"))
                                {
                                    validarCampo(item, retorno, erros, referencia, f);
                                }
                                else
                                {
                                    erros.add(getErro(referencia, descricao, "deve ser informado"));
                                }

                            }
                            else
                            {
                                // An optional number is checked only when it is filled.
                                String retorno = (String) metodo.invoke(this);
                                if (retorno != null && !retorno.trim().equals(""))
                                {
                                    validarCampo(item, retorno, erros, referencia, f);
                                }
                            }
                        }
                        else if (item.type() == LayField.DECIMAL)
                        {
                            // This branch takes any object; a null result is an error only when
                            // the field is required.
                            Object obj = metodo.invoke(this);
                            if (obj != null)
                            {
                                // A nested object is validated with its own reference label, and
                                // its errors are appended after those found so far.
                                if (obj instanceof Validavel)
                                {
                                    Valido val = (Valido) obj;
                                    erros.addAll(val.validar());
                                }
                                else if (obj instanceof ArrayList)
                                {
                                    // Only ArrayList and HashSet, including their subclasses, are
                                    // walked; null elements are skipped, an element that is not a
                                    // Valido throws ClassCastException, and any other collection
                                    // type passes unchecked.
                                    for (Object ob : (ArrayList) obj)
                                    {
                                        Valido val = (Valido) ob;
                                        if (val != null)
                                        {
                                            erros.addAll(val.validar());
                                        }
                                    }

                                }
                                else if (obj instanceof HashSet)
                                {
                                    // HashSet iteration order is unspecified, so errors from set
                                    // elements may come in a different order between runs.
                                    for (Object ob : (HashSet) obj)
                                    {
                                        Valido val = (Valido) ob;
                                        if (val != null)
                                        {
                                            erros.addAll(val.validar());
                                        }
                                    }

                                }
                            }
                            else
                            {
                                if (item.obrigatorio())
                                {
                                    erros.add(getErro(referencia, descricao, "deve ser informado."));
                                }
                            }
                        }
                    }

                }
            }
        }
        catch (IllegalArgumentException ex)
        {
            // A reflection failure is printed and thrown as a ValidacaoException.
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new ValidacaoException(String.valueOf(ex));
        }
        catch (IllegalAccessException ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new ValidacaoException(String.valueOf(ex));
        }
        catch (InvocationTargetException ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            // The message uses the cause, that is, the exception thrown inside the invoked getter.
            throw new ValidacaoException(String.valueOf(ex.getCause()));
        }
        catch (ValidacaoException ex)
        {
            // A ValidacaoException from a nested validar is rethrown as is, so the Throwable catch
            // does not wrap it again.
            throw ex;
        }
        catch (Throwable e)
        {
            // Anything else, such as a ClassCastException or a PatternSyntaxException from a
            // catalogued rule, becomes a ValidacaoException carrying its text.
            throw new ValidacaoException(String.valueOf(e));
        }

        return erros;
    }

    /**
     * Every error built here uses the three-argument ErroValidacao, so no solution text is
     * attached.
     */
    private ErroValidacao getErro(String container, String campo, String mensagem)
    {
        return new ErroValidacao(container, campo, mensagem);
    }

    private void validarCampo(LayField item, String retorno, List<ErroValidacao> erros, String referencia, Field f)
    {
        // An empty expressao means no format check; otherwise the first character picks the kind,
        // "D" for a domain and anything else for a regex code.
        if (!item.expressao().equals(""))
        {
            if (item.expressao().substring(0, 1).equals("D"))
            {
                validarDominio(item, retorno, erros, referencia, f);
            }
            else
            {
                validarRegra(item, retorno, erros, referencia, f);
            }
        }
    }

    private void validarRegra(LayField item, String retorno, List<ErroValidacao> erros, String referencia, Field f)
    {
        if (!item.expressao().equals(""))
        {
            // An unknown code or a null value skips the check, so no error is added.
            ExpressaoRegular expressao = ExpressoesCatalogadas.getExpressaoRegular(item.expressao());
            if (expressao != null && retorno != null)
            {
                // The pattern is compiled on each call and matches() needs the whole value to fit:
                // a rule [0-9]{2} accepts "12" but rejects "123".
                Pattern pattern = Pattern.compile(expressao.getRegra());
                if (!pattern.matcher(retorno).matches())
                {
                    String nomeCampo = (item.descricao().equals("") ? f.getName() : item.descricao());
                    // The rejected value is echoed in brackets so the message shows what was read.
                    erros.add(getErro(referencia, nomeCampo, "esta com valor inv\ufffdlido [" + retorno + "]"));
                }
            }

        }

    }

    private void validarDominio(LayField item, String retorno, List<ErroValidacao> erros, String referencia, Field f)
    {
        if (!item.expressao().equals(""))
        {
            Dominio dominio = ExpressoesCatalogadas.getDominio(item.expressao());
            // Membership is an exact, case-sensitive string match, and an unknown domain code
            // or a null value skips the check.
            if (dominio != null && retorno != null && !dominio.getValoresValidos().contains(retorno))
            {
                String nomeCampo = (item.descricao().equals("") ? f.getName() : item.descricao());
                // The accepted values appear through the list's toString, such as [1, 2, 3],
                // followed by the rejected value in brackets.
                erros.add(getErro(referencia, nomeCampo, "era esperado valores entre " + dominio.getValoresValidos() + " e n\ufffdo [" + retorno + "]"));
            }
        }
    }

}
