/*
 * Holds one category row as nine text fields, each initialised to the empty string, so a getter
 * returns "" until its setter runs. Setters assign without checks, so Icon, ActiveIcon and File
 * keep whatever text is passed, and nothing ties one field's value to another's.
 * CategoryActivityData declares the same fields.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class CategoryData {
    private String PKCatId="";
    private String CatName="";
    private String CatDescp="";
    private String PKGSTId="";
    private String Icon="";
    private String ActiveIcon="";
    private String File="";
    private String FKRowStatusId="";
    private String TimeStamp="";

    public String getPKCatId(){return PKCatId;}
    public void setPKCatId(String value){PKCatId=value;}

    public String getCatName(){return CatName;}
    public void setCatName(String value){CatName=value;}

    public String getCatDescp(){return CatDescp;}
    public void setCatDescp(String value){CatDescp=value;}

    public String getPKGSTId(){return PKGSTId;}
    public void setPKGSTId(String value){PKGSTId=value;}

    public String getIcon(){return Icon;}
    public void setIcon(String value){Icon=value;}

    public String getActiveIcon(){return ActiveIcon;}
    public void setActiveIcon(String value){ActiveIcon=value;}

    public String getFile(){return File;}
    public void setFile(String value){File=value;}

    public String getFKRowStatusId(){return FKRowStatusId;}
    public void setFKRowStatusId(String value){FKRowStatusId=value;}

    /**
     * TimeStamp is kept as text and is never parsed into a date here.
     */
    public String getTimeStamp(){return TimeStamp;}
    public void setTimeStamp(String value){TimeStamp=value;}

}
