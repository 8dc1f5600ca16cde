package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.util.CustomToStringBuilder;
import ar.com.weldevio.common.form.util.FormMode;
import ar.com.weldevio.common.type.Identificable;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * This represent a ItemForm whose property will show in web data view page.
 *
 * @param <T> The item type
 */
public abstract class ItemForm<T extends Identificable> implements Serializable {

	/**
	 * Form copy of an Identificable item, linked to it through the uid and with a mode saying
	 * whether it creates or edits.
	 */
	private static final long serialVersionUID = -4290281980619233499L;

	/**
	 * Unique id.
	 */
	private String uid;
	
	/**
	 * Mode describe the acction made with this form.
	 */
	private FormMode mode;
	
	/**
	 * This method load the form item with the data provided by the item instance.
	 * 
	 * @param item T
	 */
	protected abstract void doUpdateItemForm(T item);
	
	/**
	 * This method load the form item with the data provided by the item instance.
	 * 
	 * @param item T
	 */
	public void updateItemForm(T item) {
		// The uid is set before the subclass copy so doUpdateItemForm can already rely on it.
		setUid(item.getUid());
		doUpdateItemForm(item);
	}
	
	/**
	 * This method create a item instanve with the data provided by the form.
	 */
	public T createItem() {
		T item = createEmptyItem();
		doUpdateItem(item);
		return item;
	}
	
	/**
	 * Create a empty item instance to be able to be updated.
	 * 
	 * @return T
	 */
	protected abstract T createEmptyItem();
	
	/**
	 * This method will update the item data with the data provided by the 
	 * from.
	 * 
	 * @param item T
	 */
	protected abstract void doUpdateItem(T item);
	
	/**
	 * This method will update the item data with the data provided by the 
	 * from.
	 * 
	 * @param item T
	 */
	public void updateItem(T item) {
		doUpdateItem(item);
	}
	
	public ItemForm() {
		super();
	}
	
	/**
	 * Creating a instance of ItemForm with T item provided.
	 * @param item The item
	 */
	public ItemForm(T item) {
		// Calls the abstract doUpdateItemForm from the constructor, so subclass field initialisers
		// have not yet run when it executes.
		super();
		setUid(item.getUid());
		doUpdateItemForm(item);
	}
	
	/**
	 * This represent the unique id of the data represented by this
	 * form item.
	 * 
	 * @return
	 */
	public String getUid() {
		return uid;
	}
	
	/**
	 * Set the unique id of the data represented by this form item.
	 * 
	 * @param uid
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * Check if this form has a data represented by this uid load yet.
	 * @return booelan
	 */
	public boolean hasUid() {
		return StringUtils.isNotBlank(getUid());
	}
	
	/**
	 * Check if this form has a data represented by this uid load yet
	 * and this uid is equals to the uid send in the parameter.
	 * 
	 * @param uid {@link String}
	 * 
	 * @return boolean
	 */
	public boolean hasUid(String uid) {
		// A blank uid never matches, even when the argument is blank too.
		if (hasUid() && getUid().equals(uid)) {
			return true;
		}
		return false;
	}
	
	/**
	 * This process a object item, looking if its uid is equals to this.
	 * 
	 * @param item
	 * @return T 
	 */
	public T processItem(T item) {
		boolean hasUid = hasUid();
		// A non-null item with a null uid throws here.
		boolean isUidEquals = (item != null && item.getUid().equals(getUid()));
		
		// Updates the given item in place only when both uids match; otherwise a fresh item is
		// built and the passed one is left unchanged.
		if (hasUid && isUidEquals) {
			updateItem(item);
			return item;
		}
		
		return createItem();
	}
	
	/**
	 * This method is to support the implementation of {@link ItemForm#clear()}
	 * method.
	 * @see #clear()
	 */
	protected abstract void doClear();
	
	/**
	 * This method will clear all fields of this item, except the the {@link ItemForm#uid}
	 * field which will use in the other methods.
	 * @see {@link #clearUid()}
	 */
	public void clear() {
		doClear();
	}
	
	/**
	 * This method will clear the uid data.
	 */
	public void clearUid() {
		this.uid = null;
	}
	
	public FormMode getMode() {
		return mode;
	}
	
	public void setMode(FormMode mode) {
		this.mode = mode;
	}

	/**
	 * Check if this FormItem is in creation mode.
	 * 
	 * @return 
	 * 	true only if this FormItem mode is creation
	 * 	false other case.
	 */
	public boolean isCreation() {
		return FormMode.CREATION.equals(getMode());
	}
	
	/**
	 * Check if this FormItem is in edition mode.
	 * 
	 * @return 
	 * 	true only if this FormItem mode is edition
	 * 	false other case.
	 */
	public boolean isEdition() {
		return FormMode.EDITION.equals(getMode());
	}
	
	/**
	 * Check if this FormItem is in the mode especified.
	 * 
	 * @return 
	 * 	true only if this FormItem mode is equals to formMode
	 * 	false other case.
	 */
	public boolean is(FormMode formMode) {
		// A null formMode throws, unlike isCreation and isEdition which tolerate a null mode.
		return formMode.equals(getMode());
	}
	
	@Override
	public String toString() {
		return CustomToStringBuilder.reflectionToString(this, ToStringStyle.DEFAULT_STYLE);
	}
	
}
