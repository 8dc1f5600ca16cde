/*
 * Holds the email and username a user enters to recover a password, checked by Bean Validation.
 * The class-level @ValuesNotEmpty constraint looks at both properties together. The field
 * constraints only check format and length.
 */
package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.constraint.ValuesNotEmpty;
import ar.com.weldevio.common.helper.StringHelper;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;

@ValuesNotEmpty(properties = {"email", "username"}, message = "{recoverypasswordform.messages.values.notEmpty}")
public class RecoveryPasswordForm extends ActionForm {
  
	private static final long serialVersionUID = -4992276540990741695L;

	// Under Bean Validation, @Size and @Email accept null, so an absent email passes these checks.
	// A present email must be 5 to 75 characters and well formed.
	@Size(min = 5, max = 75, message = "{usersignupform.messages.email.invalid.size}")
	@Email(message = "{usersignupform.messages.email.invalid.format}")
	private String email;

	// A present username must be 5 to 30 characters. A null username passes.
	@Size(min = 5, max = 30, message = "{usersignupform.messages.username.invalid.size}")
	private String username;

	public RecoveryPasswordForm() {
		super();
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean hasUsername() {
		return StringHelper.isNotEmpty(getUsername());
	}

	public boolean hasEmail() {
		return StringHelper.isNotEmpty(getEmail());
	}
	
}
