/*
 * Supplies the form that creates and edits users: form() returns a new UserForm, and that form
 * calls createEmptyItem when it needs a blank User to fill.
 */
package ar.com.weldevio.webapp;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.UserSignUpForm;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.bean.impl.User;

/**
 * Gives the user type its form.
 */
public class UserFormFactory extends ModelFormFactory {

	/**
	 * The form that creates and edits a user.
	 */
	public static class UserForm extends UserSignUpForm<User> {

		private static final long serialVersionUID = -6211693307536870932L;

		@Override
		protected User createEmptyItem() {
			return new User();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends PersistentEntity> ItemForm<T> form() {
		// Casting through ItemForm<?> lets the compiler accept the unchecked cast to whatever T
		// the caller names.
		return (ItemForm<T>) (ItemForm<?>) new UserForm();
	}

}
