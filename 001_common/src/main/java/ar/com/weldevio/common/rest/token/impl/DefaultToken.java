/*
 * Holds a login token whose value is fixed at construction, while its validity window, creation
 * date and username are set afterward; all five fields belong to Jackson's TokenBasicView.
 * isActive compares the window with the current time. getCreation and isActive throw
 * NullPointerException unless their dates were set first.
 */
package ar.com.weldevio.common.rest.token.impl;

import ar.com.weldevio.common.rest.token.Token;
import ar.com.weldevio.common.rest.util.JsonViews;

import com.fasterxml.jackson.annotation.JsonView;

import java.util.Date;

public class DefaultToken implements Token {
	private static final long serialVersionUID = 1928845956674252538L;

	@JsonView(JsonViews.TokenBasicView.class)
	private Date validFrom;
	@JsonView(JsonViews.TokenBasicView.class)
	private Date validTo;
	@JsonView(JsonViews.TokenBasicView.class)
	private Date creation;
	@JsonView(JsonViews.TokenBasicView.class)
	private String value;
	@JsonView(JsonViews.TokenBasicView.class)
	private String username;

	public DefaultToken(String value) {
		this.value = value;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public void setCreation(Date creation) {
		this.creation = creation;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public boolean isActive() {
		Date now = new Date();
		// Both bounds are exclusive: with validFrom at 10:00 and now also at 10:00, before(now) is
		// false, so the token is not yet active.
		if (validFrom.before(now) && validTo.after(now)) {
			return true;
		}

		return false;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public long getCreation() {
		return creation.getTime();
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public boolean equalsValue(String value) {
		// A token built with a null value throws NullPointerException here, while a null argument
		// simply gives false.
		return getValue().equals(value);
	}
}
