/*
 * Contract for anything that produces a ready-to-use MenuList.
 */
package ar.com.weldevio.common.menu.factory;

import ar.com.weldevio.common.menu.MenuList;

public interface MenuListFactory
{
  public MenuList createMenuList();
}
