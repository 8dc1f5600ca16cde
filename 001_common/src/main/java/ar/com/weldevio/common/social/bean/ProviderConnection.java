package ar.com.weldevio.common.social.bean;

/**
 * Pairs a provider with a connection status.
 */
public class ProviderConnection implements Comparable<ProviderConnection> {
	private Provider userProvider;
	private ProviderStatus status;

	public ProviderConnection(Provider userProvider, ProviderStatus status) {
		setStatus(status);
		setUserProvider(userProvider);
	}

	/**
	 * @return the userProvider
	 */
	public Provider getUserProvider() {
		return userProvider;
	}

	/**
	 * @param userProvider the userProvider to set
	 */
	public void setUserProvider(Provider userProvider) {
		this.userProvider = userProvider;
	}

	/**
	 * @return the status
	 */
	public ProviderStatus getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(ProviderStatus status) {
		this.status = status;
	}

	/**
	 * @see ProviderStatus#isConnected()
	 */
	public boolean isConnected() {
		return getStatus().isConnected();
	}

	/**
	 * @see ProviderStatus#isNotConnected()
	 */
	public boolean isNotConnected() {
		return getStatus().isNotConnected();
	}

	/**
	 * Compares by identity, which is correct for enum constants.
	 */
	public boolean isStatus(ProviderStatus status) {
		if (getStatus() == status) {
			return true;
		}

		return false;
	}

	/**
	 * Check if this connection provider is equals to the given provider
	 * 
	 * @param provider the provider to be checked
	 * @return <code>true</code> if the given provider is equals to the connection provider for this connection, <code>false</code> if both providers are different
	 */
	public boolean hasProvider(Provider provider) {
		// Matches by name, ignoring case. It throws if either provider is null.
		return getUserProvider().hasName(provider.getName());
	}

	/**
	 * Orders by provider, then by status; the result is 0 only when both match.
	 */
	@Override
	public int compareTo(ProviderConnection o) {
		int byProvider = getUserProvider().compareTo(o.getUserProvider());
		return byProvider != 0 ? byProvider : getStatus().compareTo(o.getStatus());
	}

	/**
	 * A null argument throws on unboxing.
	 */
	public void setStatus(Boolean connected) {
		if (connected) {
			setStatus(ProviderStatus.CONNECTED);
		}
		else {
			setStatus(ProviderStatus.NO_CONNECTED);
		}
	}
}
