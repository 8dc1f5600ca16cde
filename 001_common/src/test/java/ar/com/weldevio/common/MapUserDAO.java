/*
 * In-memory GenericDAO for tests that keeps users keyed by uid in insertion order; persist and
 * merge both store or replace by uid, and every lookup reads the same map.
 */
package ar.com.weldevio.common;

import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.dao.generic.GenericDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test DAO of users kept in a map by uid.
 */
public class MapUserDAO implements GenericDAO<User, String> {

	private Map<String, User> users = new LinkedHashMap<String, User>();

	/**
	 * Example: user("u1", null) gives a user named "Name u1" with a null email.
	 */
	public static User user(String uid, String email) {
		User user = new User();
		user.setUid(uid);
		user.setEmail(email);
		user.setName("Name " + uid);
		user.setPassword("secret-password");
		return user;
	}

	public MapUserDAO(User... users) {
		for (User user : users) {
			persist(user);
		}
	}

	@Override
	public Collection<User> findAll() {
		return new ArrayList<User>(users.values());
	}

	@Override
	public User findUniqueOrNullByCode(String code) {
		return users.get(code);
	}

	@Override
	public Object findUniqueOrNull(String property, String value) {
		for (User user : users.values()) {
			// value must not be null; the first user in insertion order whose property equals it
			// wins.
			if (value.equals(ReflectionHelper.getFieldValue(user, property))) {
				return user;
			}
		}
		return null;
	}

	@Override
	public User persist(User entity) {
		// A user without a uid gets "u" plus the next map size, so the first one in an empty DAO
		// becomes "u1".
		if (entity.getUid() == null) {
			entity.setUid("u" + (users.size() + 1));
		}
		users.put(entity.getUid(), entity);
		return entity;
	}

	@Override
	public User merge(User entity) {
		return persist(entity);
	}

	@Override
	public void delete(User entity) {
		users.remove(entity.getUid());
	}

}
