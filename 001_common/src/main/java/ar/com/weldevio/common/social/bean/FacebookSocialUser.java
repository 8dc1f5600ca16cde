/*
 * Persists a Facebook social user in its own table under the FACEBOOK discriminator, with a lazily
 * loaded, cascading many-to-many set of Facebook contacts.
 */
package ar.com.weldevio.common.social.bean;

import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "app_facebook_user")
@DiscriminatorValue("FACEBOOK")
public class FacebookSocialUser extends SocialUser {
	private static final long serialVersionUID = -2425826412944760801L;

	@ManyToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	private Set<FacebookSocialUser> contacts;

	public FacebookSocialUser() {
		// A TreeSet orders contacts by their natural ordering, so each added user must be
		// Comparable, otherwise add throws ClassCastException.
		setContacts(new TreeSet<FacebookSocialUser>());
	}

	@Override
	public <T extends SocialUser> Set<T> getContacts() {
		return (Set<T>) contacts;
	}

	@Override
	public <T extends SocialUser> void setContacts(Set<T> contacts) {
		// The cast is unchecked, so a set of another SocialUser type is accepted here and fails
		// only when its elements are read as FacebookSocialUser.
		this.contacts = (Set<FacebookSocialUser>) contacts;
	}
}
