/*
 * Holds the model attribute names used for message lists and form inputs, and the dotted message
 * keys for validation and upload errors. Keys follow the pattern prefix.messages.subject.rule,
 * with the prefix naming the form or validator, so a new key should reuse its form's prefix to sit
 * beside its siblings.
 */
package ar.com.weldevio.common.form.util;

/**
 * Form input fields and validation strings. 
 *
 */
public class FormConsts {
	/**
	 * Private constructor, so the class only serves as a holder of constants.
	 */
	private FormConsts() {};
	
	/**
	 * Two separate attribute names keep informational messages and error messages apart, so each
	 * list can be read on its own.
	 */
	public static final String MESSAGES_ATTRIBUTE = "messages";
	
	public static final String ERROR_MESSAGES_ATTRIBUTE = "errorMessages";
	
	//Email/username field. 
	public static final String EMAIL_ATTRIBUTE = "email";
	/**
	 * Each value is the bare field name, which also appears as the subject segment of the matching
	 * usersignupform keys, e.g. "email" in EMAIL_NOT_EMPTY.
	 */
	public static final String PASSWORD_ATTRIBUTE = "password";
	public static final String NAME_ATTRIBUTE = "name";
	public static final String SURNAME_ATTRIBUTE = "surname";
	public static final String USERNAME_ATTRIBUTE = "username";
	public static final String COUNTRY_ATTRIBUTE = "country";
	
	/**
	 * These two keys sit outside the signup form: one under the timeOrder prefix for time
	 * ordering, one under the recoverypasswordform prefix.
	 */
	public static final String START_TIME_GREATER_END_TIME = "timeOrder.messages.startTime.greaterThan.endTime";
	public static final String EMAIL_OR_USERNAME_NOT_EMPTY = "recoverypasswordform.messages.values.notEmpty";
	
	/**
	 * Signup keys use the rules notEmpty, invalid.size and invalid.format under
	 * usersignupform.messages.<field>.
	 */
	public static final String EMAIL_NOT_EMPTY = "usersignupform.messages.email.notEmpty";
	public static final String EMAIL_INVALID_SIZE = "usersignupform.messages.email.invalid.size";
	public static final String EMAIL_INVALID_FORMAT = "usersignupform.messages.email.invalid.format";
	
	public static final String PASSWORD_NOT_EMPTY = "usersignupform.messages.password.notEmpty";
	public static final String PASSWORD_INVALID_SIZE = "usersignupform.messages.password.invalid.size";
	
	/**
	 * Plural subject, since this key concerns both password fields together rather than one field.
	 */
	public static final String PASSWORDS_NOT_EQUALS = "usersignupform.messages.passwords.notEquals";
	
	public static final String NAME_NOT_EMPTY = "usersignupform.messages.name.notEmpty";
	public static final String NAME_INVALID_SIZE = "usersignupform.messages.name.invalid.size";
	
	public static final String SURNAME_NOT_EMPTY = "usersignupform.messages.surname.notEmpty";
	public static final String SURNAME_INVALID_SIZE = "usersignupform.messages.surname.invalid.size";
	
	/**
	 * Username has only a size key in this set, while country and userProvider have only notEmpty
	 * keys.
	 */
	public static final String USERNAME_INVALID_SIZE = "usersignupform.messages.username.invalid.size";
	
	public static final String COUNTRY_NOT_EMPTY = "usersignupform.messages.country.notEmpty";
	
	public static final String USER_PROVIDER_NOT_EMPTY = "usersignupform.messages.userProvider.notEmpty";
	
	
	//Importable bean validators
	public static final String COLUMN_LENGTH_IMPORTABLE_BEAN_VALIDATOR_INVALID_SIZE = "columnLengthImportableBeanValidator.messages.field.invalid.size";	
	/**
	 * Each importable bean validator keeps its own prefix, so keys from different validators with
	 * the same rule remain distinct.
	 */
	public static final String ROLE_IMPORTABLE_BEAN_VALIDATOR_NAME_ALREADY_EXISTS = "roleImportableBeanValidator.messages.role.alreadyExists";
	public static final String MENU_DESCRIPTION_IMPORTABLE_BEAN_VALIDATOR_NAME_ALREADY_EXISTS = "menuDescriptionImportableBeanValidator.messages.name.alreadyExists";
	public static final String ROLE_IMPORTABLE_BEAN_VALIDATOR_CODE_ALREADY_EXISTS = "roleImportableBeanValidator.messages.code.alreadyExists";
	public static final String NULLABLE_IMPORTABLE_BEAN_VALIDATOR_FIELD_NOT_NULL = "nullableImportableBeanValidator.messages.field.notNull";	
	public static final String PROVIDER_TYPE_IMPORTABLE_BEAN_VALIDATOR_NAME_ALREADY_EXISTS = "providerTypeImportableBeanValidator.messages.name.alreadyExists";
	public static final String UNITY_BEAN_VALIDATOR_FIELD_ALREADY_EXISTS = "unityBeanValidator.messages.field.alreadyExists";
	
	//Upload file errors:
	public static final String UPLOAD_FILE_FORM_MAX_ROW_LIMIT = "uploadfileform.messages.error.maxrowlimit";	
	/**
	 * Upload errors share uploadfileform.messages.error; note the singular uploadfileform prefix,
	 * distinct from the plural uploadfilesform keys in Vals.
	 */
	public static final String UPLOAD_FILE_FORM_UNEXPECTED_ERROR = "uploadfileform.messages.error.unexpectedError";	
	public static final String UPLOAD_FILE_FORM_INVALID_FILE = "uploadfileform.messages.error.invalidFile";	
	public static final String UPLOAD_FILE_FORM_FILE_TYPE_NOT_SUPPORTED = "uploadfileform.messages.error.fileTypeNotSupported";	
	public static final String UPLOAD_FILE_FORM_STRATEGY_NOT_FOUND = "uploadfileform.messages.error.strategyNotFound";	
	public static final String UPLOAD_FILE_FORM_INVALID_PAGE_NUMBER = "uploadfileform.messages.error.invalidPageNumber";
}
