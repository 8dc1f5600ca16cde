/*
 * Produces new instances of a chosen SocialUser subtype for callers.
 */
package ar.com.weldevio.common.social.builder;

import ar.com.weldevio.common.social.bean.SocialUser;

public interface SocialUserFactory<T extends SocialUser>{
	T createSocialUser();
}
