/*
 * Exercises Bean Validation constraints on the project's forms and on small annotated beans, all
 * through one shared validator. Each test builds a bean and runs it through violations, which
 * turns every ConstraintViolation into a sorted "property:messageTemplate" string. The test then
 * compares that set with the templates it expects. The order test first refreshes a Spring context
 * holding the userDAO bean named by ExistBean, plus a BeansLocator, and closes the context when
 * done. The upload test also turns a valid form into an ImportContext and checks what that context
 * carries.
 */
package ar.com.weldevio.common.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.MapUserDAO;
import ar.com.weldevio.common.form.constraint.CollectionValidation;
import ar.com.weldevio.common.form.constraint.ExistBean;
import ar.com.weldevio.common.form.constraint.PasswordNotEmpty;
import ar.com.weldevio.common.form.constraint.RangeBigDecimal;
import ar.com.weldevio.common.form.constraint.TimeOrder;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.crudable.ImportableBean;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.util.BeansLocator;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Form validation, through Hibernate Validator.
 */
public class ValidatorsTest {

	/**
	 * Built once from the default provider on the classpath and reused by every test and by
	 * violations.
	 */
	private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * The email, name and surname are fixed so only the two passwords vary; with equal passwords
	 * the form gives no violations at all.
	 */
	static class SignUpForm extends UserSignUpForm<User> {
		private static final long serialVersionUID = 1L;

		SignUpForm(String password, String passwordVerification) {
			setEmail("ana@example.com");
			setName("Ana");
			setSurname("Diaz");
			setPassword(password);
			setPasswordVerification(passwordVerification);
		}

		@Override
		protected User createEmptyItem() {
			return new User();
		}
	}

	/**
	 * The test shows what this class-level constraint accepts: a null endTime passes, and equal
	 * times fail with the violation reported on startTime.
	 */
	@TimeOrder
	static class Meeting {
		Date startTime;
		Date endTime;

		Meeting(Date startTime, Date endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
		}
	}

	/**
	 * Item validator for CollectionValidation that rejects only null items, so any non-null string
	 * passes.
	 */
	public static class NotNullItem implements ConstraintValidator<Annotation, Object> {
		@Override
		public boolean isValid(Object value, ConstraintValidatorContext context) {
			return value != null;
		}
	}

	static class Order {
		/**
		 * The test shows 5 passes, while 5.9 and 0.5 both fail with values.out.of.range.
		 */
		@RangeBigDecimal(range = @Range(min = 1, max = 5))
		BigDecimal amount;

		/**
		 * Three items, or a null item among two, both give lines:values.invalid.
		 */
		@CollectionValidation(size = @Size(min = 1, max = 2), itemValidatorBy = NotNullItem.class)
		List<String> lines;

		@ExistBean(beanName = "userDAO", byProperty = "email")
		String buyer;

		/**
		 * The amount is parsed from a string so that the test can pass exact decimals such as
		 * "5.9".
		 */
		Order(String amount, List<String> lines, String buyer) {
			this.amount = new BigDecimal(amount);
			this.lines = lines;
			this.buyer = buyer;
		}
	}

	/**
	 * @return each violation as "property:message template"
	 */
	private static Set<String> violations(Object bean) {
		// A TreeSet makes the comparison ignore the order of the violations, but two violations
		// with the same path and template collapse into one.
		Set<String> result = new TreeSet<String>();
		for (ConstraintViolation<Object> violation : VALIDATOR.validate(bean)) {
			result.add(violation.getPropertyPath() + ":" + violation.getMessageTemplate());
		}
		return result;
	}

	/**
	 * Differing passwords give a single notEquals violation, placed on passwordVerification rather
	 * than on password.
	 */
	@Test
	public void signUpPasswordsMustBeEqual() {
		assertEquals(Collections.emptySet(), violations(new SignUpForm("0123456789", "0123456789")));
		assertEquals(Collections.singleton("passwordVerification:{usersignupform.messages.passwords.notEquals}"),
				violations(new SignUpForm("0123456789", "9876543210")));
	}

	@Test
	public void signUpPasswordsMustBothBeFilled() {
		// A null verification puts both the notEmpty and the notEquals templates on
		// passwordVerification.
		assertEquals(new TreeSet<String>(Arrays.asList("passwordVerification:{usersignupform.messages.password.notEmpty}",
				"passwordVerification:{usersignupform.messages.passwords.notEquals}")), violations(new SignUpForm("0123456789", null)));
		// For a null password only PasswordNotEmpty violations are counted, whatever else fires;
		// there must be exactly one, and it must point at password.
		int passwordNotEmpty = 0;
		for (ConstraintViolation<SignUpForm> violation : VALIDATOR.validate(new SignUpForm(null, "0123456789"))) {
			if (violation.getConstraintDescriptor().getAnnotation() instanceof PasswordNotEmpty) {
				assertEquals("password", violation.getPropertyPath().toString());
				passwordNotEmpty++;
			}
		}
		assertEquals(1, passwordNotEmpty);
	}

	@Test
	public void recoveryPasswordNeedsEmailOrUsername() {
		RecoveryPasswordForm form = new RecoveryPasswordForm();
		// An empty form reports notEmpty on both fields, and setting only the username clears
		// both, so either field alone is enough.
		assertEquals(new TreeSet<String>(Arrays.asList("email:{recoverypasswordform.messages.values.notEmpty}",
				"username:{recoverypasswordform.messages.values.notEmpty}")), violations(form));
		form.setUsername("ana.diaz");
		assertEquals(Collections.emptySet(), violations(form));
	}

	@Test
	public void startTimeMustComeBeforeEndTime() {
		Date now = new Date();
		Date later = new Date(now.getTime() + 1000);
		assertEquals(Collections.emptySet(), violations(new Meeting(now, later)));
		assertEquals(Collections.emptySet(), violations(new Meeting(now, null)));
		assertEquals(Collections.singleton("startTime:{timeOrder.messages.startTime.greaterThan.endTime}"), violations(new Meeting(now, now)));
	}

	@Test
	public void orderChecksRangeItemsAndExistingBean() {
		// The supplier builds a userDAO holding one user. Refresh must run before validating so
		// the beans exist, and the context is closed in finally even when an assertion fails.
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean("userDAO", MapUserDAO.class, () -> new MapUserDAO(MapUserDAO.user("u1", "ana@example.com")));
		context.registerBean(BeansLocator.class);
		context.refresh();
		try {
			assertEquals(Collections.emptySet(), violations(new Order("5", Arrays.asList("a"), "ana@example.com")));
			assertEquals(new TreeSet<String>(Arrays.asList("amount:values.out.of.range", "buyer:values.not.exists",
					"lines:values.invalid")), violations(new Order("5.9", Arrays.asList("a", null), "bob@example.com")));
			// 0.5 is below the minimum and three lines exceed the size, while the buyer is valid,
			// so there are two violations.
			assertTrue(violations(new Order("0.5", Arrays.asList("a", "b", "c"), "ana@example.com")).size() == 2);
		} finally {
			context.close();
		}
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void uploadNeedsFilesPagesAndAnImportable() {
		UploadFilesForm form = new UploadFilesForm();
		// The form starts invalid in three ways: "1,x" contains a non-number, the only file is
		// empty, and no importable is set.
		form.setPages("1,x");
		form.getFiles().add(new MockMultipartFile("files", "empty.xls", null, new byte[0]));
		assertEquals(new TreeSet<String>(Arrays.asList("files:{uploadfilesform.messages.files.invalid.size}",
				"importable:{uploadfilesform.messages.importable.notNull}", "pages:{uploadfilesform.messages.pages.notEmpty}")),
				violations(form));
		// A decimal page number, or a value beyond the int range, is also rejected.
		for (String pages : new String[] { "1.5", "99999999999" }) {
			form.setPages(pages);
			assertTrue(violations(form).contains("pages:{uploadfilesform.messages.pages.notEmpty}"));
		}
		// With a one-byte file added beside the empty one, the files check passes and the whole
		// form validates.
		MultipartFile file = new MockMultipartFile("files", "people.XLS", null, new byte[1]);
		form.getFiles().add(file);
		form.setPages("1,3");
		form.setHasHeader(false);
		// The importable comes from a crud built over User with strategy name "users"; the raw
		// cast is why the unchecked and rawtypes warnings are suppressed.
		form.setImportable((ImportableBean) new Crudables().createCrudBuilder(User.class).importable("users", "Users").buildCrud().getData());
		assertEquals(Collections.emptySet(), violations(form));
		// "1,3" becomes pages 1 and 3, and the uppercase .XLS extension still maps to
		// TIPO_EXCEL_97.
		ImportContext context = form.createImportContextBuilder(file).buildImportContext();
		assertEquals("users", context.getStrategyName());
		assertEquals(Arrays.asList(1, 3), Arrays.asList(context.getPages()));
		assertEquals(DefaultFileTypes.TIPO_EXCEL_97, context.getFileType());
		assertEquals(false, context.hasHeader());
	}

	/**
	 * A .csv name is not a supported type, so the check throws.
	 */
	@Test(expected = NotFileTypeSupportableException.class)
	public void uploadRejectsAnUnsupportedFile() {
		new UploadFilesForm().checkFileTypeSupportable(new MockMultipartFile("files", "people.csv", null, new byte[1]));
	}

}
