/*
 * Tests doActions, which runs form actions in sequence, keeps each result at its position and
 * passes failures to an error handler. It also tests selection over a form's list of wrapped rows.
 */
package ar.com.weldevio.common.form;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ar.com.weldevio.common.form.action.ErrorActionHandler;
import ar.com.weldevio.common.form.action.FormAction;
import ar.com.weldevio.common.form.util.SelectableBean;
import ar.com.weldevio.common.form.util.SelectableBeanList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Actions on a form, and forms of selectable rows.
 */
public class ActionFormTest {

	/**
	 * Builds an action that throws its argument when it is a RuntimeException and otherwise
	 * returns it as the result.
	 */
	private static FormAction action(final Object result) {
		return new FormAction() {
			@Override
			@SuppressWarnings("unchecked")
			protected <H, T extends ActionForm> H doAction(T form) {
				if (result instanceof RuntimeException) {
					throw (RuntimeException) result;
				}
				return (H) result;
			}
		};
	}

	@Test
	public void actionsKeepTheirResultsByPosition() {
		final List<Throwable> errors = new ArrayList<Throwable>();
		IllegalStateException failure = new IllegalStateException();
		// The second action throws: the handler records the exception, its slot holds null, and
		// the third action still runs. There is no slot 3 because only three actions are given.
		ActionsResult result = new RecoveryPasswordForm().doActions(new ErrorActionHandler() {
			@Override
			public <H extends Throwable, T extends ActionForm> void handlerError(T form, H error) {
				errors.add(error);
			}
		}, action("first"), action(failure), action(3));
		assertEquals("first", result.getResultAt(0));
		assertNull(result.getResultAt(1));
		assertEquals(Integer.valueOf(3), result.getResultAt(2));
		assertFalse(result.hasResultAt(3));
		assertSame(failure, errors.get(0));
	}

	/**
	 * Without an error handler, the action's exception reaches the caller.
	 */
	@Test(expected = RuntimeException.class)
	public void theDefaultHandlerThrows() {
		new RecoveryPasswordForm().doActions(action(new IllegalStateException()));
	}

	@Test
	public void selectedRowsAreFoundByIndex() {
		SelectableRowsForm form = new SelectableRowsForm(new ArrayList<Serializable>(Arrays.asList("a", "b", "c")));
		form.getSelectableBeanList().getAt(0).setSelect(true);
		form.getSelectableBeanList().getAt(2).setSelect(true);
		assertArrayEquals(new Integer[] { 0, 2 }, form.getSelectedIndex());
		List<Serializable> selected = new ArrayList<Serializable>();
		for (SelectableBean bean : form.getSelected()) {
			selected.add(bean.getBean());
		}
		assertEquals(Arrays.asList("a", "c"), selected);
		SelectableBeanList list = form.getSelectableBeanList();
		// Index 7 is past the three rows, so only row 1 is returned; getAt(3) likewise gives null.
		assertEquals(1, list.getSelectablesAt(new Integer[] { 1, 7 }).size());
		assertNull(list.getAt(3));
	}

}
