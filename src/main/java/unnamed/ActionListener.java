package unnamed;

/**
 * A page handler: started with the chosen page, shows its dialog and takes the dialog's button
 * ids.
 */
public interface ActionListener
{
  public abstract void start(PageRequest paramPageRequest);
  
  public abstract void showDialog();
  
  public abstract void handleEvent(DialogData paramDialogData, int paramInt);
}
