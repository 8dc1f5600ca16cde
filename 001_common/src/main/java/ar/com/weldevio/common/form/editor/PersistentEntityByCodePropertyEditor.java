package ar.com.weldevio.common.form.editor;

import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.dao.generic.GenericDAO;

import java.beans.PropertyEditorSupport;

/**
 * Editor for persistent entities. Allow using PersistentEntity by code instead of by id. Useful for select dropdowns
 * that allows to the user to see by names instead of id's. (what's more ugly than a select with number values?)
 * 
 * 
 */
public class PersistentEntityByCodePropertyEditor<T extends PersistentEntity>
		extends PropertyEditorSupport {

	/**
	 * Entities are looked up by their String code, not by id.
	 */
	private GenericDAO<T, String> genericDAO;

	/**
	 * @param genericDAO
	 *            Used to find the entities using their codes;
	 */
	public PersistentEntityByCodePropertyEditor(GenericDAO<T, String> genericDAO) {
		super();
		this.genericDAO = genericDAO;
	}

	/**
	 * Get element by code
	 */
	@Override
	public void setAsText(String text) {
		// An unknown code binds null and does not raise an error.
		setValue(genericDAO.findUniqueOrNullByCode(text));
	}

}
