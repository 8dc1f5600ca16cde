package ar.com.weldevio.common.social.bean;

/**
 * Each constant's name equals its identifier, so getName() matches name() and lookups ignore case.
 * For example "facebook" resolves to FACEBOOK.
 */
public enum Provider {
	FACEBOOK("FACEBOOK"),
	TWITTER("TWITTER"),
	MY_SPACE("MY_SPACE"),
	NING("NING"),
	TAGGED("TAGGED"),
	MY_YEARBOOK("MY_YEARBOOK"),
	MEETUP("MEETUP"),
	BEBO("BEBO"),
	MULTIPLY("MULTIPLY"),
	ORKUT("ORKUT"),
	SKYROCK("SKYROCK"),
	BADOO("BADOO"),
	STUMBLEUPON("STUMBLEUPON"),
	DELICIOUS("DELICIOUS"),
	FOURSQUARE("FOURSQUARE"),
	MYOPERA("MYOPERA"),
	KIWIBOX("KIWIBOX"),
	HI5("HI5"),
	FLICKR("FLICKR"),
	FOTKI("FOTKI"),
	FOTOLOG("FOTOLOG"),
	LAST_FM("LAST_FM"),
	BUZZNET("BUZZNET"),
	REVERBNATION("REVERBNATION"),
	CROSS_TV("CROSS_TV"),
	WEREAD("WEREAD"),
	FLIXTER("FLIXTER"),
	GAIAONLINE("GAIAONLINE"),
	BLACKPLANET("BLACKPLANET"),
	CARE2("CARE2"),
	CARINGBRIDGE("CARINGBRIDGE"),
	DEVIANTART("DEVIANTART"),
	IBIBO("IBIBO"),
	VAMPIREFREAKS("VAMPIREFREAKS"),
	CAFEMOM("CAFEMOM"),
	RAVELRY("RAVELRY"),
	ASMALLWORLD("ASMALLWORLD"),
	WAYN("WAYN"),
	COUCHSURFING("COUCHSURFING"),
	TRAVBUDDY("TRAVBUDDY"),
	CELLUFUN("CELLUFUN"),
	MOCOSPACE("MOCOSPACE"),
	ITSMY("ITSMY"),
	STICKAM("STICKAM"),
	FUNNYORDIE("FUNNYORDIE"),
	YOUTUBE("YOUTUBE"),
	CLASSMATES("CLASSMATES"),
	MYLIFE("MYLIFE"),
	MYHERITAGE("MYHERITAGE"),
	LINKEDIN("LINKEDIN"),
	FOCUS("FOCUS"),
	VIADEO("VIADEO"),
	WEEWORLD("WEEWORLD"),
	HABBO("HABBO"),
	TUENTI("TUENTI"),
	WORDPRESS("WORDPRESS"),
	TUMBLR("TUMBLR"),
	XANGA("XANGA"),
	MIXI("MIXI"),
	QZONE("QZONE"),
	DOUBAN("DOUBAN"),
	RENREN("RENREN"),
	VKONTAKTE("VKONTAKTE"),
	ODNOKLASSNIKI("ODNOKLASSNIKI"),
	NK("NK"),
	HYVES("HYVES"),
	NETLOG("NETLOG"),
	STUDIVZ("STUDIVZ"),
	SONICO("SONICO"),
	FRIENDSTER("FRIENDSTER"),
	GOOGLE_PLUS("GOOGLE_PLUS"),
	INSTAGRAM("INSTAGRAM"),
	PINTEREST("PINTEREST"),
	REDDIT("REDDIT"),
	VIMEO("VIMEO"),
	FOUR_CHAN("FOUR_CHAN"),
	SINA_WEIBO("SINA_WEIBO"),
	DROPBOX("DROPBOX"),
	GITHUB("GITHUB"),
	YAMMER("YAMMER"),
	TRIPIT("TRIPIT"),
	PAYPAL("PAYPAL"),
	XING("XING"),
	AMAZON("AMAZON"),
	DAILYMOTION("DAILYMOTION"),
	QQ("QQ"),
	MATCH("MATCH"),
	MEETIC("MEETIC"),
	TRIPADVISOR("TRIPADVISOR"),
	TOPRURAL("TOPRURAL"),
	QUEPASA("QUEPASA"),
	ORTSBO("ORTSBO"),
	ZOOSK("ZOOSK"),
	SPOTIFY("SPOTIFY"),
	FORM("FORM");

	private String	name;

	Provider(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return get the name but in lower case
	 */
	public String getNameLowerCase() {
		return getName().toLowerCase();
	}

	/**
	 * Check if this provider name is equals to this enum names, but in a case insensitive way
	 * 
	 * @param name the name to be checked
	 * @return <code>true</code> if this provider name is equals to this enum names, but in a case insensitive way, <code>false</code> otherwise
	 */
	protected boolean hasName(String name) {
		// Upper-casing the argument is redundant with equalsIgnoreCase. A null name throws.
		return getName().equalsIgnoreCase(name.toUpperCase());
	}

	/**
	 * Retrieve the provider that has the given name
	 * 
	 * @param name the name of the provider to be searched
	 * @return the provider with the given name or <code>null</code> if there is no provider with the given name
	 */
	public static Provider getProvider(String name) {
		for (Provider social : values()) {
			if (social.hasName(name)) {
				return social;
			}
		}

		return null;
	}
}
