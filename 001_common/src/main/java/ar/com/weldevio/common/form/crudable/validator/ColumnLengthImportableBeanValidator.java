package ar.com.weldevio.common.form.crudable.validator;

import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.lang.reflect.Field;

import javax.persistence.Column;

import org.apache.commons.lang3.StringUtils;

/**
 * Validates the maximum length that can be set in a database column. This validation is done with {@link Column}
 * annotation in attribute level.
 * 
 * @see ImportableBeanValidator
 * 
 *
 * @param <T>
 */
public class ColumnLengthImportableBeanValidator<T extends PersistentEntity> implements ImportableBeanValidator<T> {

	/**
	 * Validate that no attribute of the bean annotated with {@link Column} has a value longer than
	 * {@link Column#length()}.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	@Override
	public void validate(Messages messages, T importableBean) {
		this.validateColumnAnnotation(messages, importableBean);
	}

	/**
	 * Validate that no attribute of the bean annotated with {@link Column} has a value longer than
	 * {@link Column#length()}.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	protected void validateColumnAnnotation(Messages messages, T importableBean) {
		// Only fields carrying Column are checked. A null value has length zero, so it never fails
		// here. Null checks belong to NullableImportableBeanValidator.
		Field[] attributes = ReflectionHelper.getAllFieldWith(Column.class, importableBean.getClass());
		for (Field field : attributes) {
			Column column = field.getAnnotation(Column.class);

			Object fieldValue = ReflectionHelper.getFieldValue(importableBean, field);
			// Any value type is measured through toString(). For example, the number 12345 counts
			// as length 5.
			String fieldValueString = fieldValue != null ? fieldValue.toString() : null;
			int columnLength = column.length();
			int valueLength = StringUtils.length(fieldValueString);
			// An error is added only when the value is strictly longer than the column. A 255
			// character value in a length 255 column passes.
			if (valueLength > columnLength) {
				Object[] args = new Object[] { field.getName(), valueLength, columnLength };
				messages.addMessage(FormConsts.COLUMN_LENGTH_IMPORTABLE_BEAN_VALIDATOR_INVALID_SIZE, args);
			}
		}
	}

}
