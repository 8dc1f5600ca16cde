/*
 * Checks that the string value matches an existing record by asking a DAO from BeansLocator for a
 * unique match on the annotation's property. The DAO is looked up by bean name first. The lookup
 * by bean type runs only when the name gives no match. Any exception during lookup or query is
 * rethrown wrapped in a RuntimeException.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.ExistBean;
import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.core.dao.generic.GenericDAO;
import ar.com.weldevio.core.util.BeansLocator;

import java.io.Serializable;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class ExistBeanValidator extends AbstractValidator implements
		ConstraintValidator<ExistBean, String> {

	private ExistBean existBean;

	@Override
	public void initialize(ExistBean constraintAnnotation) {
		this.existBean = constraintAnnotation;
	}

	/**
	 * Returns true if a bean with the given value in the configured property
	 * is found by the dao, looked up by bean name or by bean type.
	 */
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) {
		boolean isValid = false;
		String property = this.existBean.byProperty();
		try {
			// A null value is replaced with a single space, so the query still runs with a
			// non-null argument.
			String code = value != null ? value : " ";

			String beanName = this.existBean.beanName();
			if (StringHelper.isNotEmpty(this.existBean.beanName()) && BeansLocator.containsBean(beanName)) {	
				GenericDAO<Object, Serializable> dao = (GenericDAO<Object, Serializable>) BeansLocator.getBeanByName(beanName);
				if (dao != null) {
					Object bean = dao.findUniqueOrNull(property, code);
					isValid = bean != null;
				}	
			}
			// The type lookup runs both when the name is blank or unknown and when the named DAO
			// found nothing. A type of Object means no type was configured, so it is skipped.
			if (isValid == false) {
				Class<?> beanType = this.existBean.beanType();	
				if (Object.class.equals(beanType) == false && BeansLocator.containsBean(beanType)) {		
					GenericDAO<Object, Serializable> dao = (GenericDAO<Object, Serializable>) BeansLocator.getBean(beanType);
					if (dao != null) {
						Object bean = dao.findUniqueOrNull(property, code);
						isValid = bean != null;
					}	
				}
			}
			
			return isValid;
		} catch (Exception ex) {
			throw new RuntimeException("Exception occurred during validation",ex);
		}	
	}
}
