package unnamed;

import java.util.Vector;

/**
 * Menu groups of the recharge pages: element i holds the MenuItem[] of item i of the page whose
 * items carry 24770 (menuGroups), resp. 24771 (otherMenuGroups).
 */
public final class PageRegistry
{
  public static Vector menuGroups = new Vector();
  public static Vector otherMenuGroups = new Vector();
}
