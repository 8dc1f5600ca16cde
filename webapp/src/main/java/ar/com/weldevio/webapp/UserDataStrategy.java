package ar.com.weldevio.webapp;

import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.data.strategy.DataStrategy;

import java.util.Arrays;
import java.util.List;

/**
 * Imports users from the columns email, name and password, and exports their email and name.
 * The email is also the name the user logs in with.
 */
public class UserDataStrategy implements DataStrategy<User> {

	@Override
	public String[] getHeader() {
		// The password column that read takes third is never exported, so an exported file has
		// only these two columns.
		return new String[] { "email", "name" };
	}

	/**
	 * Empty cells give null values, which the importable's validators report.
	 */
	@Override
	public User read(List<String> cells) {
		User user = new User();
		user.setEmail(cell(cells, 0));
		// The login name is always the email, the same rule WebConfig follows for the seeded user.
		user.setUsername(user.getEmail());
		user.setName(cell(cells, 1));
		user.setPassword(cell(cells, 2));
		return user;
	}

	@Override
	public List<Object> write(User user) {
		return Arrays.<Object>asList(user.getEmail(), user.getName());
	}

	private String cell(List<String> cells, int column) {
		// Cells past the end of a short row count as empty, so a two-cell row gives a null
		// password instead of an index error.
		String text = column < cells.size() ? cells.get(column).trim() : "";
		return text.isEmpty() ? null : text;
	}

}
