package fr.belvevik.optima.core.dao.hibernate.util;

/**
 * alias given to one path of the generated HQL request (the root entity or a joined association)
 * 
 */
public class AliasHQL {

	/**
	 * the path from the root entity, e.g. "terminal.site"
	 */
	private String path;

	/**
	 * Null until setAlias is called; toString then prints "path -> null".
	 */
	private String alias;

	public AliasHQL(String path) {
		this.path = path;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String toString() {
		return path + " -> " + alias;
	}

}
