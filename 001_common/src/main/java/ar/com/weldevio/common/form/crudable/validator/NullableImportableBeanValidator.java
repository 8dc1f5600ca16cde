package ar.com.weldevio.common.form.crudable.validator;

import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.lang.reflect.Field;

import javax.persistence.Column;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

/**
 * This implementations validates if the model has any null attribute if there are JPA annotations in
 * {@link PersistentEntity} markers.
 * 
 * @see ImportableBeanValidator
 * 
 *
 * @param <T>
 */
public class NullableImportableBeanValidator<T extends PersistentEntity> implements ImportableBeanValidator<T> {

	/**
	 * Validate if any attribute of the bean is null if it has JPA {@link Column#nullable()},
	 * {@link OneToOne#optional()} or {@link ManyToOne#optional()} annotations. All the errors are registered in the
	 * <code>messages</code>.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	@Override
	public void validate(Messages messages, T importableBean) {
		// The three checks run one after another and none stops early. A field that has both
		// Column and ManyToOne and is not nullable under both is reported twice.
		this.validateColumnAnnotation(messages, importableBean);
		this.validateOneToOneAnnotation(messages, importableBean);
		this.validateManyToOneAnnotation(messages, importableBean);
	}

	/**
	 * Validate if any attribute of the bean has {@link ManyToOne} annotation with property
	 * {@link ManyToOne#optional()} equals to false and a null value.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	protected void validateManyToOneAnnotation(Messages messages, T importableBean) {
		Field[] attributes = ReflectionHelper.getAllFieldWith(ManyToOne.class, importableBean.getClass());
		for (Field field : attributes) {
			ManyToOne manyToOne = field.getAnnotation(ManyToOne.class);
			// Only relations marked optional = false are checked. Optional ones may be null.
			if (!manyToOne.optional()) {
				this.validateNullabilityFieldValue(messages, importableBean, field);
			}
		}
	}

	/**
	 * Validate if any attribute of the bean has {@link OneToOne} annotation with property
	 * {@link OneToOne#optional()} equals to false and a null value.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	protected void validateOneToOneAnnotation(Messages messages, T importableBean) {
		Field[] attributes = ReflectionHelper.getAllFieldWith(OneToOne.class, importableBean.getClass());
		for (Field field : attributes) {
			OneToOne oneToOne = field.getAnnotation(OneToOne.class);
			// Same rule as for ManyToOne: only a OneToOne with optional = false must hold a value.
			if (!oneToOne.optional()) {
				this.validateNullabilityFieldValue(messages, importableBean, field);
			}
		}
	}

	/**
	 * Registers an error if the value of the given attribute of the bean is null.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 * @param field
	 *            the attribute
	 */
	protected void validateNullabilityFieldValue(Messages messages, T importableBean, Field field) {
		Object fieldValue = ReflectionHelper.getFieldValue(importableBean, field);
		// Only a null value counts as missing. An empty string passes, so length rules must be
		// checked elsewhere.
		if (fieldValue == null) {
			Object[] args = new Object[] { field.getName() };
			messages.addMessage(FormConsts.NULLABLE_IMPORTABLE_BEAN_VALIDATOR_FIELD_NOT_NULL, args);

		}
	}

	/**
	 * Validate if any attribute of the bean has {@link Column} annotation with property
	 * {@link Column#nullable()} equals to false and a null value.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	protected void validateColumnAnnotation(Messages messages, T importableBean) {
		Field[] attributes = ReflectionHelper.getAllFieldWith(Column.class, importableBean.getClass());
		for (Field field : attributes) {
			Column column = field.getAnnotation(Column.class);
			// Columns marked nullable = false must have a value. Columns left at the default
			// nullable = true are skipped.
			if (!column.nullable()) {
				this.validateNullabilityFieldValue(messages, importableBean, field);
			}
		}
	}

}
