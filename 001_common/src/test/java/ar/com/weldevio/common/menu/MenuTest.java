/*
 * Builds a small menu tree through an anonymous MenuListFactoryImpl, then checks lookups,
 * visibility, breadcrumbs and the printed form.
 */
package ar.com.weldevio.common.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ar.com.weldevio.common.menu.factory.MenuListFactoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Menus and breadcrumbs.
 */
public class MenuTest {

	/**
	 * Builds Admin > Users > Import plus a hidden Help, which gives two top-level menus.
	 */
	private static MenuList menuList() {
		return new MenuListFactoryImpl() {
			@Override
			protected void buildMenuList(MenuList menuList) {
				Menu admin = menuList.createMenu("Admin");
				Menu users = admin.createMenuItem("Users", "/app/user/list");
				users.createMenuItem("Import", "/app/import");
				menuList.createMenu("Help").doNotVisible();
			}
		}.createMenuList();
	}

	@Test
	public void breadcrumbFollowsTheMenuOwners() {
		MenuList menuList = menuList();
		assertEquals(2, menuList.menues());
		// The link lookup on the list finds Users at level 1 but not Import one level deeper, so
		// Import is reached through Users. Name lookup ignores case.
		Menu users = menuList.getMenuByLink("/app/user/list");
		assertEquals(1, users.getLevel());
		assertSame(users, menuList.getMenuByName("users"));
		assertNull(menuList.getMenuByLink("/app/import"));
		// Import's owners, turned into an array, give the breadcrumb Admin, Users, Import in that
		// order.
		Breadcrumb breadcrumb = new Breadcrumb("/app/import", users.getMenuByLink("/app/import").getOwners().toArray(new Menu[3]));
		List<String> names = new ArrayList<String>();
		for (Menu menu : breadcrumb.getMenues()) {
			names.add(menu.getName());
		}
		assertEquals(Arrays.asList("Admin", "Users", "Import"), names);
		assertEquals("Breadcrumb: \"/app/user/list\": \n0- Admin.\n0- Users.\n", menuList.getBreadcrumbAt("/app/user/list").toString());
		assertFalse(menuList.getMenuByName("Help").isVisible());
	}

	@Test
	public void menusPrintOneTabPerLevel() {
		// Each level adds one tab, and the number is the menu's position among its siblings.
		assertEquals("0- Admin [E:true V:true].\n"
				+ "\t0- Users [E:true V:true] [\"/app/user/list\"].\n"
				+ "\t\t0- Import [E:true V:true] [\"/app/import\"].\n\n\n"
				+ "1- Help [E:true V:false].\n", menuList().toString());
	}

}
