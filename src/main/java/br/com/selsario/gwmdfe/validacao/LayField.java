/*
 * Runtime field annotation read by Valido.validar to decide, per field, whether a value is
 * required and which catalogued rule or domain it must satisfy.
 */
package br.com.selsario.gwmdfe.validacao;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation que redefine as propriedades no leiaute da sefaz
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.FIELD
})
@Documented
public @interface LayField
{

    // type selects the branch in Valido: NUMERICO and ALFA_NUMERICO read a String getter, while
    // value 3 makes Valido validate a nested object or collection.
    public static final int NUMERICO = 1;
    public static final int ALFA_NUMERICO = 2;
    public static final int DECIMAL = 3;
    public static final int CONTAINER = 3;
    
    public int type() default LayField.ALFA_NUMERICO;
    public int qtdDigitos() default 0;
    public boolean obrigatorio() default false;
    public String descricao() default "";
    // An expressao starting with D names a domain, any other non-empty text a regular expression
    // code.
    public String expressao() default "";
    public String xGet() default "";

}
