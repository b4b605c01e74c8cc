/*
 * Empty handleEvent and showDialog defaults that ActionListener subclasses override as needed.
 */
package unnamed;

public abstract class BaseCommandHandler
  implements ActionListener
{
  public void handleEvent(DialogData paramDialogData, int paramInt) {}
  
  public void showDialog() {}
}
