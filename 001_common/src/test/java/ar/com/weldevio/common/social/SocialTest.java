/*
 * Checks provider lookup and actions in Providers, text-to-Provider editing, connection sets per
 * user, and the ordering of social users.
 */
package ar.com.weldevio.common.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.social.action.NullProviderActions;
import ar.com.weldevio.common.social.bean.FacebookSocialUser;
import ar.com.weldevio.common.social.bean.Provider;
import ar.com.weldevio.common.social.bean.ProviderConnection;
import ar.com.weldevio.common.social.bean.ProviderStatus;
import ar.com.weldevio.common.social.bean.Providers;
import ar.com.weldevio.common.social.bean.UserProvidersConnections;
import ar.com.weldevio.common.social.editor.ProviderPropertyEditor;
import ar.com.weldevio.common.social.util.SocialUserComparator;
import ar.com.weldevio.core.bean.impl.User;

import org.junit.Test;

/**
 * Social providers and connections.
 */
public class SocialTest {

	@Test
	public void providersKeepTheirActions() {
		NullProviderActions facebookActions = new NullProviderActions();
		// Built with TWITTER, and FACEBOOK gets its own actions afterwards.
		Providers providers = new Providers(Provider.TWITTER);
		providers.setProviderActions(Provider.FACEBOOK, facebookActions);
		// The lookup by lowercase name finds FACEBOOK. The actions set for it are reported as
		// having that provider, and TWITTER's actions are a different object.
		assertSame(Provider.FACEBOOK, providers.getProvider("facebook"));
		assertSame(facebookActions, providers.getProviderActions(Provider.FACEBOOK));
		assertTrue(facebookActions.hasProvider(Provider.FACEBOOK));
		assertFalse(providers.getProviderActions(Provider.TWITTER) == facebookActions);
		// Once disabled, a provider can no longer be found by name.
		providers.disableProvider(Provider.FACEBOOK);
		assertNull(providers.getProvider("facebook"));
		ProviderPropertyEditor editor = new ProviderPropertyEditor();
		// The default editor maps "LinkedIn" to LINKEDIN, with case differing from the constant.
		editor.setAsText("LinkedIn");
		assertSame(Provider.LINKEDIN, editor.getValue());
	}

	@Test(expected = RuntimeException.class)
	public void aStrictEditorRejectsUnknownProviders() {
		// The editor built with false throws on a name that matches no provider.
		new ProviderPropertyEditor(false).setAsText("nothing");
	}

	@Test
	public void connectionsAreFoundByProviderAndStatus() {
		// Starts with FACEBOOK connected and TWITTER not connected.
		UserProvidersConnections<User> connections = new UserProvidersConnections<User>(new User(),
				new ProviderConnection(Provider.FACEBOOK, ProviderStatus.CONNECTED), new ProviderConnection(Provider.TWITTER, ProviderStatus.NO_CONNECTED));
		// Re-adding TWITTER with the same status adds nothing, but FACEBOOK with a new status is a
		// third entry. Entries match on both provider and status.
		connections.addConnection(Provider.TWITTER, ProviderStatus.NO_CONNECTED);
		connections.addConnection(Provider.FACEBOOK, ProviderStatus.NO_CONNECTED);
		assertEquals(3, connections.getConnections().size());
		assertTrue(connections.getConnections().contains(new ProviderConnection(Provider.FACEBOOK, ProviderStatus.CONNECTED)));
		assertTrue(connections.getConnections().contains(new ProviderConnection(Provider.TWITTER, ProviderStatus.NO_CONNECTED)));
		assertEquals(2, connections.getConnections(ProviderStatus.NO_CONNECTED).size());
		// FACEBOOK counts as connected while a not-connected entry for it also exists; GITHUB has
		// no entry and is not connected.
		assertTrue(connections.isConnected(Provider.FACEBOOK));
		assertFalse(connections.isConnected(Provider.TWITTER));
		assertFalse(connections.isConnected(Provider.GITHUB));
	}

	@Test
	public void socialUsersOrderBySocialIdThenEmail() {
		// With equal social ids the emails decide, so "b" sorts after "a". A lower social id wins
		// whatever the emails.
		FacebookSocialUser first = new FacebookSocialUser();
		first.setSocialId("1");
		first.setEmail("b@example.com");
		FacebookSocialUser second = new FacebookSocialUser();
		second.setSocialId("1");
		second.setEmail("a@example.com");
		assertTrue(new SocialUserComparator().compare(first, second) > 0);
		second.setSocialId("2");
		assertTrue(new SocialUserComparator().compare(first, second) < 0);
	}

}
