package ar.com.weldevio.core.bean.impl;

import ar.com.weldevio.core.bean.PersistentEntity;

import javax.persistence.Column;

/**
 * An application user; the email is also the name the user logs in with.
 */
public class User extends PersistentEntity {

	private static final long serialVersionUID = -3196587462411958147L;

	/**
	 * Column only shapes the table; the 75-character limit and not-null rule are enforced when
	 * stored, not by this class.
	 */
	@Column(nullable = false, length = 75)
	private String email;

	@Column(nullable = false, length = 75)
	private String name;

	/**
	 * The column holds at most 25 characters of password.
	 */
	@Column(length = 25)
	private String password;

	@Column(length = 75)
	private String username;

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the name the user logs in with
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username
	 *            the name the user logs in with
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Leaves the password out, so that a rendered user never shows it.
	 */
	@Override
	public String toString() {
		// The username is left out too. uid "u1", email "a@x" and name "N" give "User [u1, a@x,
		// N]".
		return "User [" + getUid() + ", " + email + ", " + name + "]";
	}

}
