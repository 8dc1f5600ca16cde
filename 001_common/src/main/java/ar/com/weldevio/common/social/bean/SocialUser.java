package ar.com.weldevio.common.social.bean;

import java.io.Serializable;
import java.util.Set;

/**
 * A user of a social network, known there by its social id; social users are ordered by email.
 */
public abstract class SocialUser implements Serializable, Comparable<SocialUser> {

	/**
	 * Fixed, so users serialized earlier can still be read after a compatible change.
	 */
	private static final long serialVersionUID = 4125390873201960227L;

	private String socialId;
	private String email;

	/**
	 * @return the user's id in the social network
	 */
	public String getSocialId() {
		return socialId;
	}

	/**
	 * @param socialId
	 *            the user's id in the social network
	 */
	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}

	/**
	 * @return the user's email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the user's email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the user's contacts in the same social network
	 */
	public abstract <T extends SocialUser> Set<T> getContacts();

	/**
	 * @param contacts
	 *            the user's contacts in the same social network
	 */
	public abstract <T extends SocialUser> void setContacts(Set<T> contacts);

	/**
	 * Orders by email; users without one come first.
	 */
	@Override
	public int compareTo(SocialUser other) {
		// A null email sorts first and two nulls compare as 0: null against "a@x" gives -1, and
		// "a@x" against null gives 1.
		if (email == null || other.getEmail() == null) {
			return email == null ? (other.getEmail() == null ? 0 : -1) : 1;
		}
		// Case sensitive, so "B@x" sorts before "a@x".
		return email.compareTo(other.getEmail());
	}

}
