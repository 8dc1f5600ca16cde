/*
 * Checks that LocalServerLocation writes uploads inside its directory, refuses paths that leave
 * it, and keeps files marked as not deleted. Also checks that WebServerLocation finds its
 * directory through the servlet context of the request bound to the thread. The temporary folder
 * is created under target, and the rule removes it after each test.
 */
package ar.com.weldevio.common.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.core.exception.NonBusinessException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Server file locations.
 */
public class ServerLocationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder(new File("target"));

	@Test
	public void localLocationStoresAndDeletesFiles() throws Exception {
		// The local location takes a path relative to the working directory, so the absolute temp
		// folder is relativized against user.dir.
		String relative = new File(System.getProperty("user.dir")).toPath().relativize(folder.getRoot().getAbsoluteFile().toPath()).toString();
		ServerLocation location = new LocalServerLocation(relative);
		location.transferTo(new MockMultipartFile("file", "a.txt", null, "hello".getBytes()), "a.txt");
		File stored = new File(folder.getRoot(), "a.txt");
		assertArrayEquals("hello".getBytes(), Files.readAllBytes(stored.toPath()));
		// A file marked as not deleted makes deleteFile return false, and the stored.exists check
		// below confirms the file is still there.
		location.addNonDeletedFile("a.txt");
		assertFalse(location.deleteFile("a.txt"));
		// The file sits next to the temp folder and is reached with "../"; deleteFile must refuse
		// it, so the test deletes it itself.
		File outside = new File(folder.getRoot().getParentFile(), folder.getRoot().getName() + "-outside.txt");
		assertTrue(outside.createNewFile());
		assertFalse(location.deleteFile("../" + outside.getName()));
		assertTrue(outside.delete());
		assertTrue(stored.exists());
		location.transferTo(new MockMultipartFile("file", "b.txt", null, "bye".getBytes()), "b.txt");
		assertTrue(location.deleteFile("b.txt"));
		assertFalse(new File(folder.getRoot(), "b.txt").exists());
		// A second delete of a removed file returns false.
		assertFalse(location.deleteFile("b.txt"));
	}

	@Test(expected = NonBusinessException.class)
	public void localLocationRefusesADestinationOutsideIt() {
		new LocalServerLocation("target").transferTo(new MockMultipartFile("file", new byte[1]), "../escape.txt");
	}

	@Test
	public void webLocationStoresUnderTheServletContext() throws Exception {
		// The servlet context is rooted at the temp folder, and its request is bound to the
		// thread; the reset in finally keeps it from reaching other tests.
		MockServletContext servletContext = new MockServletContext("file:" + folder.getRoot().getAbsolutePath());
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest(servletContext)));
		try {
			// The uploads directory is created before the location writes into it.
			folder.newFolder("uploads");
			ServerLocation location = new WebServerLocation("uploads");
			location.transferTo(new MockMultipartFile("file", "c.txt", null, "web".getBytes()), "c.txt");
			assertTrue(new File(folder.getRoot(), "uploads/c.txt").exists());
			assertTrue(location.deleteFile("c.txt"));
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
	}

}
