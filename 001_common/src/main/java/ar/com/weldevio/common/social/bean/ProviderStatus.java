package ar.com.weldevio.common.social.bean;

/**
 * Each constant defines isConnected; isNotConnected is always its negation.
 */
public enum ProviderStatus {
	CONNECTED("CONNECTED") {
		@Override
		public boolean isConnected() {
			return true;
		}
	},
	NO_CONNECTED("NO_CONNECTED") {
		@Override
		public boolean isConnected() {
			return false;
		}
	};

	private String name;

	ProviderStatus(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see Provider#hasName(String)
	 */
	protected boolean hasName(String name) {
		return getName().equalsIgnoreCase(name.toUpperCase());
	}

	/**
	 * Check if the status argument is related to the <code>CONNECTED</code> status. If this constant refer to the <code>CONNECTED</code> status, the
	 * result <b>has</b> to be <code>true</code>, otherwise, it has to be <code>false</code>
	 * 
	 * @return <code>true</code> if the provider has an active connection to his/her social network, <code>false</code> otherwise
	 * @see ProviderStatus#NO_CONNECTED
	 * @see ProviderStatus#CONNECTED
	 */
	public abstract boolean isConnected();

	/**
	 * The negative version of {@link #isConnected()} method
	 * 
	 * @return <code>true</code> if {@link #isConnected()} returns <code>false</code>, <code>false</code> otherwise
	 * @see #isConnected()
	 */
	public boolean isNotConnected() {
		return !isConnected();
	}

	/**
	 * @see Provider#getProvider(String)
	 */
	public static ProviderStatus getStatus(String name) {
		for (ProviderStatus status : ProviderStatus.values()) {
			if (status.hasName(name)) {
				return status;
			}
		}

		return null;
	}
}
