package ar.com.weldevio.core.bean;

import ar.com.weldevio.common.type.Identificable;

/**
 * Base of the entities that the CRUD controllers handle. The uid is the code that a DAO finds an
 * entity by, and entities are ordered by it.
 */
public abstract class PersistentEntity implements Identificable {

	private static final long serialVersionUID = 6020743296233880839L;

	private String uid;

	/**
	 * @see ar.com.weldevio.common.type.Identificable#getUid()
	 */
	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * @param uid
	 *            the unique code of this entity
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Orders by uid; entities without one come first.
	 */
	@Override
	public int compareTo(Identificable other) {
		String otherUid = other.getUid();
		// Null uids sort first, and two null uids compare as 0, so a sorted set keeps only one
		// entity without a uid.
		if (uid == null || otherUid == null) {
			return uid == null ? (otherUid == null ? 0 : -1) : 1;
		}
		// Compares as text, so uid "10" sorts before "9".
		return uid.compareTo(otherUid);
	}

}
