package ar.com.weldevio.webapp;

import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.dao.generic.GenericDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The application's users, kept in memory by uid for as long as the application runs.
 */
public class InMemoryUserDAO implements GenericDAO<User, String> {

	/**
	 * The map is sorted by uid, so findAll and the property search go in uid order. It rejects
	 * null keys.
	 */
	private Map<String, User> users = new ConcurrentSkipListMap<String, User>();

	/**
	 * @param users
	 *            the users the application starts with
	 */
	public InMemoryUserDAO(User... users) {
		// Each starting user goes through persist, so one without a uid gets one.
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
		// The null check is needed because ConcurrentSkipListMap.get(null) throws.
		return code != null ? users.get(code) : null;
	}

	@Override
	public Object findUniqueOrNull(String property, String value) {
		for (User user : users.values()) {
			if (Objects.equals(value, ReflectionHelper.getFieldValue(user, property))) {
				return user;
			}
		}
		return null;
	}

	/**
	 * A user without uid gets a new one.
	 */
	@Override
	public User persist(User entity) {
		// The entity itself is changed. Its uid is assigned before it is stored, so it can never
		// be null as a key.
		if (entity.getUid() == null || entity.getUid().isEmpty()) {
			entity.setUid(UUID.randomUUID().toString());
		}
		users.put(entity.getUid(), entity);
		return entity;
	}

	@Override
	public User merge(User entity) {
		// A user with a known uid replaces the stored one.
		return persist(entity);
	}

	@Override
	public void delete(User entity) {
		users.remove(entity.getUid());
	}

}
