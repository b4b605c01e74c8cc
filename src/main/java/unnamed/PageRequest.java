/*
 * Carries one page request as public mutable fields with no behaviour; consumers take the page
 * code from intParams at index when intParams is set, otherwise from code, and read values and
 * params at that same index.
 */
package unnamed;

public final class PageRequest {
    public static int nextId = 0;
    public int[] intParams = null;
    public int code = -1;
    public String pageKey = "";
    public String pageName = "";
    public String[] values = null;
    public String[] labels = null;
    public String[] hints = null;
    public int[] sizes = null;
    public String[] names = null;
    public String[] options = null;
    public int mode = 0;
    public int channel = 0;
    public int extra = 0;
    public int pageCount = 1;
    public int pageSize = 1;
    public String[] params = null;
    public int index = 0;
    public int offset = 0;
    public int count = 0;
    public int limit = 0;
    public boolean finished;
}
