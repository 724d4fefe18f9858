/*
 * Carries one category row as nine text fields with plain accessors, all starting as the empty
 * string. CategoryData declares the same nine fields in a different order, and the two classes
 * share no supertype, so moving data between them means copying each field through its accessor.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class CategoryActivityData {

    private String PKCatId="";

    private String CatName="";

    public String getCatDescp() {
        return CatDescp;
    }

    public void setCatDescp(String catDescp) {
        CatDescp = catDescp;
    }

    /**
     * Declared below its accessors; Java lets instance methods use a field declared later in the
     * class body, so this order has no effect.
     */
    private String CatDescp="";


    private String PKGSTId="";

    private String FKRowStatusId="";

    private String TimeStamp="";

    private String Icon="";

    private String ActiveIcon="";

    private String File="";

    public String getPKCatId(){return PKCatId;}
    public void setPKCatId(String value){PKCatId=value;}

    public String getCatName(){return CatName;}
    public void setCatName(String value){CatName=value;}

    public String getPKGSTId(){return PKGSTId;}
    public void setPKGSTId(String value){PKGSTId=value;}

    public String getFKRowStatusId(){return FKRowStatusId;}
    public void setFKRowStatusId(String value){FKRowStatusId=value;}

    public String getTimeStamp(){return TimeStamp;}
    public void setTimeStamp(String value){TimeStamp=value;}

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getActiveIcon() {
        return ActiveIcon;
    }

    public void setActiveIcon(String activeIcon) {
        ActiveIcon = activeIcon;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }
}
