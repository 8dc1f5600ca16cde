/*
 * Template for menu factories: createMenuList gets an empty list from an overridable hook, lets
 * the subclass fill it in buildMenuList, then returns it.
 */
package ar.com.weldevio.common.menu.factory;

import ar.com.weldevio.common.menu.MenuList;

public abstract class MenuListFactoryImpl implements MenuListFactory
{
  protected abstract void buildMenuList( MenuList menuList );
  
  protected MenuList createEmptyMenuList()
  {
    return new MenuList();
  }
  
  @Override
  public MenuList createMenuList()
  {
    MenuList menuList = createEmptyMenuList();
    buildMenuList( menuList );
    return menuList;
  }
}
