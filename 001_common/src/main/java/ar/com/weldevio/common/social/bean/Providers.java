package ar.com.weldevio.common.social.bean;

import ar.com.weldevio.common.social.action.NullProviderActions;
import ar.com.weldevio.common.social.action.ProviderActions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionData;

/**
 * Holds the set of enabled providers and the actions registered for them. The TreeSet keeps
 * providers in declaration order.
 */
public class Providers {
	private Set<Provider> providers;
	private Map<Provider, ProviderActions> actions;

	public Providers() {
		actions = new HashMap<Provider, ProviderActions>();
		setProviders(new TreeSet<Provider>());
	}

	/**
	 * A null varargs array leaves the set empty. A null element throws, because TreeSet rejects
	 * null.
	 */
	public Providers(Provider... providers) {
		this();
		if (providers != null) {
			getProviders().addAll(Arrays.asList(providers));
		}
	}

	/**
	 * @return the providers
	 */
	public Set<Provider> getProviders() {
		return providers;
	}

	/**
	 * @param providers the providers to set
	 */
	public void setProviders(Set<Provider> providers) {
		this.providers = providers;
	}

	/**
	 * Enable the provided provider for being managed. Once a provider is enabled, it is possible to provide a {@link ProviderActions} to be executed when
	 * the user logged in using the chosen social network provider
	 * 
	 * @param provider the provider to be enabled
	 * @see #setProviderActions(Provider, ProviderActions)
	 */
	public void enableProvider(Provider provider) {
		getProviders().add(provider);
	}

	/**
	 * Disable the provided provider from managed ones leaving all the provider actions related to it (for reuse purposes)
	 * 
	 * @param provider the provider to be disabled
	 */
	public void disableProvider(Provider provider) {
		getProviders().remove(provider);
	}

	/**
	 * Check if the given provider is enable or disable at this moment
	 * 
	 * @param provider the provider to be checked
	 */
	public boolean isEnableProvider(Provider provider) {
		return getProviders().contains(provider);
	}

	/**
	 * @return all the providers in a vector instance of the set
	 */
	public Provider[] getProvidersArray() {
		return getProviders().toArray(new Provider[getProviders().size()]);
	}

	/**
	 * Set the provider actions to be executed if the user wants to perform a log in using the chosen social network provider
	 * 
	 * @param provider the social network provider related to the provider actions
	 * @param providerActions the provider actions to be executed
	 */
	public void setProviderActions(Provider provider, ProviderActions providerActions) {
		// Registering actions also enables the provider. Disabling it later keeps the actions.
		enableProvider(provider);
		actions.put(provider, providerActions);
	}

	/**
	 * Unlike Provider.getProvider, this only finds enabled providers. It returns null otherwise.
	 */
	public Provider getProvider(String providerId) {
		for (Provider social : getProviders()) {
			if (social.hasName(providerId)) {
				return social;
			}
		}

		return null;
	}

	/**
	 * @param provider the provider associated with the providerActions to be retrieved
	 * @return the {@link ProviderActions} instance for the given provider or a {@link NullProviderActions} if the given {@link Provider} hasn't been
	 *         set on this {@link Providers} instance; {@link NullProviderActions} instances do nothing.
	 */
	public ProviderActions getProviderActions(Provider provider) {
		// Binds the provider to the shared actions instance, or to the no-op fallback, on every
		// lookup, so hasProvider and logging see it.
		ProviderActions providerActions = actions.get(provider);
		if (providerActions == null) {
			providerActions = new NullProviderActions();
		}
		providerActions.setProvider(provider);

		return providerActions;
	}

	/**
	 * @see #getProviderActions(Provider)
	 * @see #getProvider(String)
	 */
	public ProviderActions getProviderActions(Connection<?> connection) {
		// An unknown or disabled provider id resolves to null, which yields NullProviderActions.
		ConnectionData connectionData = connection.createData();
		Provider provider = getProvider(connectionData.getProviderId());

		return getProviderActions(provider);
	}
}
