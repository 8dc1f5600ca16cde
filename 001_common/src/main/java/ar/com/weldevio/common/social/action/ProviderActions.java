package ar.com.weldevio.common.social.action;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.social.bean.Provider;
import ar.com.weldevio.common.social.bean.SocialUser;
import ar.com.weldevio.common.type.Identificable;

import org.apache.log4j.Logger;
import org.springframework.social.connect.UserProfile;

/**
 * Per-provider behaviour run on social sign-up. Subclasses implement the provider-specific steps.
 */
public abstract class ProviderActions {
	private static final Logger LOGGER = Logger.getLogger(ProviderActions.class);
	private Provider provider;

	public abstract <T extends SocialUser> T createSocialUser(Object api);

	protected abstract <T extends Identificable> void doUpdateSignupForm(ItemForm<T> itemForm, UserProfile userProfile, Object api);

	public abstract void setSocialUser(Object user, SocialUser socialUser);

	/**
	 * Logs the provider and then delegates, so subclasses override doUpdateSignupForm rather than
	 * this method.
	 */
	public <T extends Identificable> void updateSignupForm(ItemForm<T> userForm, UserProfile userProfile, Object api) {
		LOGGER.info(new StringBuilder("Updating signup form with data from [").append(getProvider()).append("].").toString());
		doUpdateSignupForm(userForm, userProfile, api);
	}

	/**
	 * @return the provider associated to this action
	 */
	public Provider getProvider() {
		return provider;
	}

	/**
	 * Set the provider associated to this action
	 * 
	 * @param provider the provider to be associated
	 */
	public void setProvider(Provider provider) {
		this.provider = provider;
	}

	/**
	 * Check if the given provider is related to the provider associated with this action
	 * 
	 * @param provider the provider to be checked
	 * @return <code>true</code> if the given provider is related to the provider associated with this action, <code>false</code> otherwise
	 */
	public boolean hasProvider(Provider provider) {
		// Throws if no provider has been set. Providers.getProviderActions sets it before handing
		// actions out.
		return getProvider().equals(provider);
	}
}
