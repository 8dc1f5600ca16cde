/*
 * Holds sign-up input for a User-typed item and copies it to and from that item. Each field
 * carries bean validation rules, and the class carries the PasswordsNotEqual and PasswordNotEmpty
 * constraints. doUpdateItemForm fills the form from an existing item, doUpdateItem writes the form
 * back into an item, and doClear empties the form.
 */
package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.constraint.PasswordNotEmpty;
import ar.com.weldevio.common.form.constraint.PasswordsNotEqual;
import ar.com.weldevio.core.bean.impl.User;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotBlank;

@PasswordsNotEqual
@PasswordNotEmpty(triggerFieldName = "passwordVerification")
public abstract class UserSignUpForm<T extends User> extends ItemForm<T> {

	private static final long serialVersionUID = -4992276540990741695L;
	public static final String DEFAULT_ROLE_USER = "ROLE_USER";
	
	@Size(min = 5, max = 75, message = "{usersignupform.messages.email.invalid.size}")
    @NotBlank(message = "{usersignupform.messages.email.notEmpty}")
    @Email(message = "{usersignupform.messages.email.invalid.format}")
	private String email;
	@Size(min = 10, max = 25, message = "{usersignupform.messages.password.invalid.size}")
    @NotBlank(message = "{usersignupform.messages.password.notEmpty}")
	private String password;
	/**
	 * Uses the same 10 to 25 length rule and the same message keys as password, so a failure on
	 * either field shows the same text.
	 */
	@Size(min = 10, max = 25, message = "{usersignupform.messages.password.invalid.size}")
	@NotBlank(message = "{usersignupform.messages.password.notEmpty}")
	private String passwordVerification;
	@Size(min = 2, max = 75, message = "{usersignupform.messages.name.invalid.size}")
	@NotBlank(message = "{usersignupform.messages.name.notEmpty}")
	private String name;
	@Size(min = 2, max = 75, message = "{usersignupform.messages.surname.invalid.size}")
	@NotBlank(message = "{usersignupform.messages.surname.notEmpty}")
	private String surname;
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getPasswordVerification() {
		return passwordVerification;
	}
	
	public void setPasswordVerification(String passwordVerification) {
		this.passwordVerification = passwordVerification;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getSurname() {
		return surname;
	}
	
	public void setSurname(String surname) {
		this.surname = surname;
	}

	@Override
	public void doUpdateItemForm(T item) {
		this.setEmail(item.getEmail());
		this.setName(item.getName());
		this.setPassword(item.getPassword());
		// The verification field is seeded with the stored password, so both password fields start
		// out equal when the form is loaded from an item.
		this.setPasswordVerification(item.getPassword());
		this.setUid(item.getUid());
	};
	
	@Override
	protected void doUpdateItem(T item) {
		item.setEmail(this.getEmail());
		item.setName(this.getName());
		item.setPassword(this.getPassword());
		// The username is always overwritten with the email, so the login name follows any email
		// change.
		item.setUsername(this.getEmail());
	};
	
	@Override
	public String toString() {
		// Only email, name and surname are printed; neither password field is included in the
		// output.
		StringBuffer sb = new StringBuffer();
		sb.append("UserSignUpForm [")
			.append(new StringBuilder("Email: ").append(this.getEmail()).append(", ").toString())
			.append(new StringBuilder("Name: ").append(this.getName()).append(", ").toString())
		 	.append(new StringBuilder("Surname: ").append(this.getSurname()).append("].").toString());
		return sb.toString();
	}


	@Override
	protected void doClear() {
		// Sets all five input fields to null.
		this.email = null;
		this.name = null;
		this.password = null;
		this.passwordVerification = null;
		this.surname = null;
	}
	
}
