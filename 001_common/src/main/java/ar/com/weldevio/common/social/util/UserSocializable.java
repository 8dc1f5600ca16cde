/*
 * Marks types that accept an associated SocialUser subtype through a setter.
 */
package ar.com.weldevio.common.social.util;

import ar.com.weldevio.common.social.bean.SocialUser;

public interface UserSocializable<T extends SocialUser>{
	void setSocialUser(T socialUser);
}
