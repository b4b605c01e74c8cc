package unnamed;

import java.util.Stack;

/**
 * The pages that have been opened, the current one on top.
 */
public final class PageStack
  extends Stack
{
  boolean refresh = false;
  
  public final PageRequest current()
  {
    return (PageRequest)peek();
  }
  
  /**
   * True has the current page built anew the next time it is shown.
   */
  public final void setRefresh(boolean paramBoolean)
  {
    this.refresh = paramBoolean;
  }
}
