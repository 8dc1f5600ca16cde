/*
 * Persists a LinkedIn social user in its own table under the LINKEDIN discriminator, adding
 * industry and recommendation count, and keeps a lazily loaded, cascading many-to-many set of
 * LinkedIn contacts.
 */
package ar.com.weldevio.common.social.bean;

import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "app_linkedin_user")
@DiscriminatorValue("LINKEDIN")
public class LinkedInSocialUser extends SocialUser {
	private static final long serialVersionUID = -2425826412944760801L;

	/**
	 * The column holds at most 75 characters.
	 */
	@Column(length = 75)
	private String industry;
	/**
	 * The column is non-null; being a primitive, the value starts at 0 until set.
	 */
	@Column(nullable = false)
	private long numberRecommendations;
	@ManyToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	private Set<LinkedInSocialUser> contacts;

	public LinkedInSocialUser() {
		// A TreeSet orders contacts naturally, so each added user must be Comparable or add throws
		// ClassCastException.
		setContacts(new TreeSet<LinkedInSocialUser>());
	}

	public long getNumberRecommendations() {
		return numberRecommendations;
	}

	public void setNumberRecommendations(long numberRecommendations) {
		this.numberRecommendations = numberRecommendations;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	@Override
	public <T extends SocialUser> Set<T> getContacts() {
		return (Set<T>) contacts;
	}

	@Override
	public <T extends SocialUser> void setContacts(Set<T> contacts) {
		// The unchecked cast accepts any SocialUser set; a wrong element type fails only when an
		// element is read as LinkedInSocialUser.
		this.contacts = (Set<LinkedInSocialUser>) contacts;
	}
}
