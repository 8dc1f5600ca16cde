/*
 * Tests property editors that parse form text into a country, a day, a date or a stored entity,
 * and checks the date pattern that CustomToStringBuilder writes.
 */
package ar.com.weldevio.common.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.MapUserDAO;
import ar.com.weldevio.common.date.Day;
import ar.com.weldevio.common.form.editor.CountryPropertyEditor;
import ar.com.weldevio.common.form.editor.DatePropertyEditor;
import ar.com.weldevio.common.form.editor.DayPropertyEditor;
import ar.com.weldevio.common.form.editor.PersistentEntityByCodePropertyEditor;
import ar.com.weldevio.common.form.util.CustomToStringBuilder;
import ar.com.weldevio.common.social.bean.Country;
import ar.com.weldevio.common.util.DateUtil;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.exception.NonBusinessException;

import java.beans.PropertyEditor;

import org.junit.Test;

/**
 * Property editors, and the date pattern of CustomToStringBuilder.
 */
public class EditorsTest {

	/**
	 * Runs a text through an editor and returns the value it produced.
	 */
	private static Object edit(PropertyEditor editor, String text) {
		editor.setAsText(text);
		return editor.getValue();
	}

	@Test
	public void editorsTurnTextIntoValues() {
		// Country names match regardless of case, and an unknown name gives null rather than an
		// error.
		assertSame(Country.ARGENTINA, edit(new CountryPropertyEditor(), "argentina"));
		assertNull(edit(new CountryPropertyEditor(), "Atlantis"));
		// Day names must match exactly: "MONDAY" works, while "monday" throws, as
		// dayEditorRejectsUnknownDays shows.
		assertSame(Day.MONDAY, edit(new DayPropertyEditor(), "MONDAY"));
		// The default date pattern is yyyy-MM-dd; text in any other form throws
		// NonBusinessException.
		assertEquals(DateUtil.createDate("2024-01-31", "yyyy-MM-dd"), edit(new DatePropertyEditor(), "2024-01-31"));
		DatePropertyEditor dateEditor = new DatePropertyEditor("dd/MM/yyyy");
		dateEditor.setAsText("31/01/2024");
		// Empty text resets a value that was set before back to null.
		assertNull(edit(dateEditor, ""));
		User user = MapUserDAO.user("u1", "ana@example.com");
		PersistentEntityByCodePropertyEditor<User> userEditor = new PersistentEntityByCodePropertyEditor<User>(new MapUserDAO(user));
		// The entity is found by its uid through the DAO; an unknown uid gives null.
		assertSame(user, edit(userEditor, "u1"));
		assertNull(edit(userEditor, "u2"));
	}

	@Test
	public void theBuilderWritesDatesWithItsPattern() {
		String text = new CustomToStringBuilder("form", "dd/MM/yyyy").append("birth", DateUtil.createDate("2024-01-31", "yyyy-MM-dd"))
				.append("name", "Ana").toString();
		assertTrue(text, text.endsWith("[birth=31/01/2024,name=Ana]"));
	}

	@Test(expected = NonBusinessException.class)
	public void dateEditorRejectsOtherFormats() {
		new DatePropertyEditor().setAsText("31/01/2024");
	}

	@Test(expected = IllegalArgumentException.class)
	public void dayEditorRejectsUnknownDays() {
		new DayPropertyEditor().setAsText("monday");
	}

}
