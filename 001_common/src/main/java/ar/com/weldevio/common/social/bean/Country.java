package ar.com.weldevio.common.social.bean;

/**
 * Countries a user can say they live in; lookups by name ignore case.
 */
public enum Country {
	/**
	 * Each name equals the constant's own name. Lookups go through getByName, not valueOf.
	 */
	ARGENTINA("ARGENTINA"),
	BOLIVIA("BOLIVIA"),
	BRAZIL("BRAZIL"),
	CHILE("CHILE"),
	COLOMBIA("COLOMBIA"),
	ECUADOR("ECUADOR"),
	MEXICO("MEXICO"),
	PARAGUAY("PARAGUAY"),
	PERU("PERU"),
	SPAIN("SPAIN"),
	UNITED_STATES("UNITED_STATES"),
	URUGUAY("URUGUAY"),
	VENEZUELA("VENEZUELA");

	private String name;

	Country(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name of a country, in any case
	 * @return the country with that name, or null when there is none
	 */
	public static Country getByName(String name) {
		for (Country country : values()) {
			// equalsIgnoreCase is false for null, so a null name returns null rather than
			// throwing.
			if (country.getName().equalsIgnoreCase(name)) {
				return country;
			}
		}
		return null;
	}
}
