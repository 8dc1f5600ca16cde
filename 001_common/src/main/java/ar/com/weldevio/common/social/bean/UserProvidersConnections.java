/*
 * Pairs a user with a set of provider connections, each made of a Provider and a ProviderStatus.
 * The set is a TreeSet ordered by ProviderConnection.compareTo, so a connection equal in both
 * provider and status is dropped, while one provider may appear once per status. Queries copy
 * matching connections into new lists, and isConnected reads the first match for a provider.
 */
package ar.com.weldevio.common.social.bean;

import ar.com.weldevio.core.bean.impl.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class UserProvidersConnections<T extends User> {
	private T user;
	private Set<ProviderConnection> connections;

	public UserProvidersConnections(T user) {
		setUser(user);
		// The TreeSet detects duplicates through compareTo rather than equals, and adding a
		// connection whose provider is null throws NullPointerException.
		setConnections(new TreeSet<ProviderConnection>());
	}

	public UserProvidersConnections(T user, ProviderConnection... connections) {
		this(user);
		// A null varargs array leaves the set empty, but a null element inside it throws on add.
		if (connections != null) {
			getConnections().addAll(Arrays.asList(connections));
		}
	}

	/**
	 * @return the user
	 */
	public T getUser() {
		return user;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(T user) {
		this.user = user;
	}

	/**
	 * @return the connections
	 */
	public Set<ProviderConnection> getConnections() {
		return connections;
	}

	/**
	 * @param connections the connections to set
	 */
	public void setConnections(Set<ProviderConnection> connections) {
		this.connections = connections;
	}

	/**
	 * Register new provider connection
	 * 
	 * @param providerConnection the connection to be registered
	 */
	public void addConnection(ProviderConnection providerConnection) {
		getConnections().add(providerConnection);
	}

	/**
	 * @see #addConnection(ProviderConnection)
	 * @see ProviderConnection#ProviderConnection(Provider, ProviderStatus)
	 */
	public void addConnection(Provider userProvider, ProviderStatus status) {
		addConnection(new ProviderConnection(userProvider, status));
	}

	public Collection<ProviderConnection> getConnections(ProviderStatus status) {
		Collection<ProviderConnection> result = new ArrayList<ProviderConnection>();

		for (ProviderConnection providerConnection : getConnections()) {
			// Matches enum constants by identity, and the result keeps the set's
			// provider-then-status order.
			if (providerConnection.isStatus(status)) {
				result.add(providerConnection);
			}
		}

		return result;
	}

	public Collection<ProviderConnection> getConnections(Provider provider) {
		Collection<ProviderConnection> result = new ArrayList<ProviderConnection>();

		for (ProviderConnection providerConnection : getConnections()) {
			// hasProvider compares names case-insensitively and calls provider.getName(), so a
			// null provider throws NullPointerException unless the set is empty.
			if (providerConnection.hasProvider(provider)) {
				result.add(providerConnection);
			}
		}

		return result;
	}

	public boolean isConnected(Provider provider) {
		Collection<ProviderConnection> connections = getConnections(provider);
		// The set sorts by provider and then by status, and CONNECTED is declared before
		// NO_CONNECTED, so when both exist the CONNECTED entry comes first: FACEBOOK holding both
		// statuses gives true. A provider with no connection gives false.
		return !connections.isEmpty() ? connections.iterator().next().isConnected() : false;
	}
}
