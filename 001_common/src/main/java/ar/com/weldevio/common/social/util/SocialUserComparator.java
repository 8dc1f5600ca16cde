/*
 * Orders social users by social id, falling back to the users' own natural ordering when the ids
 * are equal.
 */
package ar.com.weldevio.common.social.util;

import ar.com.weldevio.common.social.bean.SocialUser;

import java.util.Comparator;

public class SocialUserComparator implements Comparator<SocialUser>{

	@Override
	public int compare(SocialUser o1, SocialUser o2) {
		int bySocialId = o1.getSocialId().compareTo(o2.getSocialId());
		int byEmail = o1.compareTo(o2);
		return bySocialId == 0?byEmail:bySocialId;
	}

}
