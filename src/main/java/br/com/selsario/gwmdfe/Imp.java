/*
 * Derives settings by naming convention: the state comes from the last two letters of the subclass
 * name, and the layout version from the package suffix.
 */
package br.com.selsario.gwmdfe;

public abstract class Imp<Envio> {

	protected String getCUF() {
		String name = this.getClass().getName();
		String ufS = name.substring(name.length() - 2);
		UF uf = UF.valueOf(ufS);
		return uf.getcUF() + "";
	}
	
	protected String getVersao(Envio envio) {
		String packageName = envio.getClass().getPackage().getName();
		String packageS = packageName.substring(packageName.length() - 3);
		// A package ending in v100 yields "100", which becomes "1.00".
		String versao = packageS.charAt(0) + "." + packageS.substring(packageS.length() - 2);
		return versao;
	}

}
