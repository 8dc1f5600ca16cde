/*
 * Wraps the ordered return values of ActionForm.doActions, one entry per action. Callers fetch
 * each value by position and cast it to the type they expect.
 */
package ar.com.weldevio.common.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class contains the result of many actions executed in the same the survey of a {@link ActionForm}.
 */
public class ActionsResult {

	public List<Object> result;

	public ActionsResult() {
		super();
		setResult(new ArrayList<Object>());
	}
	
	/**
	 * A null list throws NullPointerException in addAll.
	 */
	public ActionsResult(List<?> result) {
		this();
		getResult().addAll(result);
	}
	
	/**
	 * A null array leaves the result empty.
	 */
	public ActionsResult(Object ... result) {
		this();
		if (result != null) {
			getResult().addAll(Arrays.asList(result));
		}
	}
	
	protected List<Object> getResult() {
		return result;
	}
	
	protected void setResult(List<Object> result) {
		this.result = result;
	}
	
	public <H> H getResultAt(int number) {
		// The cast is unchecked, so a wrong expected type fails later with ClassCastException
		// where the caller assigns the value. An index at or beyond size returns null.
		return (H) (hasResultAt(number) ? getResult().get(number) : null);
	}
	
	public boolean hasResultAt(int number) {
		// A negative number passes this check, and get then throws IndexOutOfBoundsException.
		if (getResult().size() > number) {
			return true;
		}
		
		return false;
	}
	
	public boolean hasResults() {
		return !getResult().isEmpty();
	}
	
}
