package ar.com.weldevio.webapp;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.instanceOf;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.weldevio.common.form.controller.ImportEntityController;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.util.ImportError;
import ar.com.weldevio.common.form.util.SelectableBean;
import ar.com.weldevio.common.form.util.SelectableBeanList;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.impl.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Importing users from an .xls and exporting them to one.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = { WebConfig.class, SecurityConfig.class })
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
public class ImportExportTest {

	@Autowired
	WebApplicationContext context;
	// DirtiesContext rebuilds the context after each test, so this DAO always starts with only the
	// user from webapp.properties.
	@Autowired
	InMemoryUserDAO userDAO;

	MockMvc mvc;
	// One session carries the import's state from upload to confirm to finish. JUnit makes a new
	// instance for each test, so each test gets a fresh session.
	MockHttpSession session = new MockHttpSession();

	@Before
	public void setUp() {
		mvc = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
	}

	// Builds an .xls in memory. Each array is one row, written as string cells from column 0.
	static byte[] workbook(String[]... rows) throws Exception {
		try (Workbook workbook = new HSSFWorkbook(); ByteArrayOutputStream output = new ByteArrayOutputStream()) {
			Sheet sheet = workbook.createSheet();
			for (int i = 0; i < rows.length; i++) {
				Row row = sheet.createRow(i);
				for (int j = 0; j < rows[i].length; j++) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
			}
			workbook.write(output);
			return output.toByteArray();
		}
	}

	static MockMultipartFile file(String name, byte[] content) {
		// The part name must be "files". The content type is the same for every file, so the .txt
		// case below shows the type is not taken from it.
		return new MockMultipartFile("files", name, "application/octet-stream", content);
	}

	// pages names the sheet to read, counted from 1. "2" on a one-sheet workbook is refused below.
	ResultActions upload(String pages, MockMultipartFile... files) throws Exception {
		MockMultipartHttpServletRequestBuilder request = multipart("/app/import");
		for (MockMultipartFile file : files) {
			request.file(file);
		}
		// A multipart POST needs the CSRF token just as a form POST does.
		return mvc.perform(request.param("importable", "user").param("pages", pages).session(session)
				.with(user(StartTest.ADMIN)).with(csrf()));
	}

	@Test
	public void importConfirmsTheGoodRowsAndReportsTheOthers() throws Exception {
		// Four data rows: two good, one with an empty email, and one with an 80-character name and
		// no password cell.
		byte[] people = workbook(new String[] { "email", "name", "password" },
				new String[] { "carla@example.com", "Carla", "carla-password" }, new String[] { "dan@example.com", "Dan", "dan-password" },
				new String[] { "", "Nobody", "no-password" }, new String[] { "long@example.com", new String(new char[80]).replace('\0', 'N') });
		mvc.perform(get("/app/import").param("type", "user").with(user(StartTest.ADMIN))).andExpect(view().name("app/import/import"));
		// Two files in one upload give a single list. The second file's header has one column and
		// its data row has two cells.
		upload("1", file("people.xls", people), file("more.xls", workbook(new String[] { "email" }, new String[] { "eve@example.com", "Eve" })))
				.andExpect(view().name("app/import/confirm"))
				.andExpect(model().attribute("confirmForm", hasProperty("selectableBeanList", hasProperty("selectables",
						everyItem(hasProperty("bean", instanceOf(String.class)))))));
		// At this point every selectable holds text, not a User.
		SelectableBeanList toConfirm = (SelectableBeanList) session.getAttribute(ImportEntityController.ITEMS_TO_CONFIRM);
		// 5 = 4 data rows from people.xls + 1 from more.xls. Header rows are not counted.
		assertEquals(5, toConfirm.size());

		// Indices 0 to 3 are the rows of people.xls. Eve, at index 4, is left unselected and so is
		// not imported.
		mvc.perform(post("/app/import/confirm").session(session).with(user(StartTest.ADMIN)).with(csrf())
				.param("selectableBeanList.selectables[0].select", "true").param("selectableBeanList.selectables[1].select", "true")
				.param("selectableBeanList.selectables[2].select", "true").param("selectableBeanList.selectables[3].select", "true"))
				.andExpect(view().name("app/import/success"));
		assertNotNull(userDAO.findUniqueOrNull("email", "carla@example.com"));
		assertNotNull(userDAO.findUniqueOrNull("email", "dan@example.com"));
		assertNull(userDAO.findUniqueOrNull("email", "eve@example.com"));
		// 3 = the seeded admin + carla + dan. Both invalid rows were selected but not saved.
		assertEquals(3, userDAO.findAll().size());
		List<String> reasons = new ArrayList<String>();
		for (SelectableBean failed : ((SelectableBeanList) session.getAttribute(ImportEntityController.ITEMS_NO_OK)).getSelectables()) {
			reasons.add(((ImportError) failed.getBean()).getReason());
		}
		// Failed rows are reported in row order, one reason each.
		assertThat(reasons, contains(startsWith("The field email is required."), startsWith("The field name has 80 characters, more than 75.")));

		// Finishing removes all three session attributes and goes back to the import form.
		mvc.perform(get("/app/import/finish").session(session).with(user(StartTest.ADMIN))).andExpect(redirectedUrl("/app/import?actionUrl=%2Fapp%2Fimport%2Ffinish"));
		assertNull(session.getAttribute(ImportEntityController.ITEMS_TO_CONFIRM));
		assertNull(session.getAttribute(ImportEntityController.ITEMS_NO_OK));
		assertNull(session.getAttribute(ImportEntityController.IMPORTABLE_BEAN));
	}

	@Test
	public void importErrorsShowTheFormAgainWithTheirMessage() throws Exception {
		byte[] people = workbook(new String[] { "email", "name" }, new String[] { "carla@example.com", "Carla" });
		// Each upload below fails on a different check and returns to the form with a global error
		// code.
		upload("2", file("people.xls", people)).andExpect(view().name("app/import/import"))
				.andExpect(model().attributeHasErrors("itemForm"))
				.andExpect(model().attribute("org.springframework.validation.BindingResult.itemForm",
						hasProperty("globalError", hasProperty("code", is("uploadfileform.messages.error.invalidPageNumber")))));
		upload("1", file("people.txt", people)).andExpect(model().attribute("org.springframework.validation.BindingResult.itemForm",
				hasProperty("globalError", hasProperty("code", is("uploadfileform.messages.error.fileTypeNotSupported")))));
		// The name ends in .xls but the bytes are not a workbook.
		upload("1", file("people.xls", "not a workbook".getBytes())).andExpect(model().attribute(
				"org.springframework.validation.BindingResult.itemForm",
				hasProperty("globalError", hasProperty("code", is("uploadfileform.messages.error.invalidFile")))));
		((Crudables) context.getBean("crudables")).getCrud("user").getData().setImportStrategyName("nothing");
		// The strategy is looked up by bean name at upload, and "nothing" names no bean.
		// DirtiesContext undoes the change after the test.
		upload("1", file("people.xls", people)).andExpect(model().attribute("org.springframework.validation.BindingResult.itemForm",
				hasProperty("globalError", hasProperty("code", is("uploadfileform.messages.error.strategyNotFound")))));
	}

	@Test
	public void aRowThatTheStrategyCannotReadMakesTheFileInvalid() throws Exception {
		((ConfigurableApplicationContext) context).getBeanFactory().registerSingleton("strict", new UserDataStrategy() {
			@Override
			public User read(List<String> cells) {
				// Both the one-cell header and the two-cell data row trip this check.
				if (cells.size() < 3) {
					throw new IllegalArgumentException("no password");
				}
				return super.read(cells);
			}
		});
		((Crudables) context.getBean("crudables")).getCrud("user").getData().setImportStrategyName("strict");
		// An exception from read makes the whole file invalid, not just one row's error.
		upload("1", file("people.xls", workbook(new String[] { "email" }, new String[] { "carla@example.com", "Carla" })))
				.andExpect(view().name("app/import/import")).andExpect(model().attribute("org.springframework.validation.BindingResult.itemForm",
						hasProperty("globalError", hasProperty("code", is("uploadfileform.messages.error.invalidFile")))));
	}

	@Test
	public void importWithoutImportableShowsItsMessage() throws Exception {
		// Only "type" is sent, never "importable", so the form's importable field stays null.
		mvc.perform(multipart("/app/import").file(file("people.xls", new byte[1])).param("type", "unknown").param("pages", "1")
				.with(user(StartTest.ADMIN)).with(csrf())).andExpect(view().name("app/import/import"))
				.andExpect(model().attributeHasFieldErrorCode("itemForm", "importable", "NotNull"));
	}

	@Test
	public void exportWritesAFileThatOpensAgain() throws Exception {
		// "user" selects the data strategy and "all" selects the search strategy. The name
		// parameter becomes the sheet name read below.
		byte[] data = mvc.perform(get("/app/user/export/all").param("exportType", "xls").param("name", "users").with(user(StartTest.ADMIN)))
				.andExpect(header().string("Content-Type", "application/vnd.ms-excel")).andReturn().getResponse().getContentAsByteArray();
		try (Workbook workbook = new HSSFWorkbook(new ByteArrayInputStream(data))) {
			Sheet sheet = workbook.getSheet("users");
			// Row 0 is the header from UserDataStrategy.getHeader.
			assertEquals("email", sheet.getRow(0).getCell(0).getStringCellValue());
			User admin = userDAO.findAll().iterator().next();
			assertEquals(admin.getEmail(), sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals(admin.getName(), sheet.getRow(1).getCell(1).getStringCellValue());
			// getLastRowNum counts from 0, so 1 means the header plus the one seeded user.
			assertEquals(1, sheet.getLastRowNum());
		}
	}

	@Test
	public void aFailedExportRedirectsWithItsMessage() throws Exception {
		// "nothing" is no registered search strategy, so the export fails and redirects with a
		// flash message.
		mvc.perform(get("/app/user/export/nothing").param("exportType", "xls").param("name", "users").with(user(StartTest.ADMIN)))
				.andExpect(redirectedUrl(WebConfig.EXPORT_ERROR_URL))
				.andExpect(flash().attribute("errorMessage", hasProperty("messages", contains(hasProperty("message", is("export.internal.error"))))));
	}

	private static <T> org.hamcrest.Matcher<T> is(T value) {
		return org.hamcrest.Matchers.is(value);
	}

}
