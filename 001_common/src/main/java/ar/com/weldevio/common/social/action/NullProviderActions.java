/*
 * Supplies ProviderActions that do nothing: the signup form update only logs, createSocialUser
 * returns null and setSocialUser ignores its arguments. Providers hands out an instance of it when
 * no actions were registered for a provider.
 */
package ar.com.weldevio.common.social.action;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.social.bean.SocialUser;
import ar.com.weldevio.common.type.Identificable;

import org.apache.log4j.Logger;
import org.springframework.social.connect.UserProfile;

public class NullProviderActions extends ProviderActions {
	private static final Logger LOGGER = Logger.getLogger(NullProviderActions.class);

	@Override
	protected <T extends Identificable> void doUpdateSignupForm(ItemForm<T> itemForm, UserProfile userProfile, Object api) {
		LOGGER.info("Updating user signup form with empty information.");
	}

	@Override
	public <T extends SocialUser> T createSocialUser(Object api) {
		return null;
	}

	@Override
	public void setSocialUser(Object user, SocialUser socialUser) {
	}
}
