/*
 * Holds one row with five text fields, each defaulting to the empty string, so unread values come
 * back as "" rather than null. Ids such as PKCatId are strings, so comparing them with another
 * object's id must use equals rather than ==.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class CategoriesActivityBasedData {
    private String PKSubCatId="";
    private String SubCatName="";
    private String PKCatId="";
    private String FKRowStatusId="";
    private String TimeStamp="";

    public String getPKSubCatId(){return PKSubCatId;}
    public void setPKSubCatId(String value){PKSubCatId=value;}

    public String getSubCatName(){return SubCatName;}
    public void setSubCatName(String value){SubCatName=value;}

    public String getPKCatId(){return PKCatId;}
    public void setPKCatId(String value){PKCatId=value;}

    public String getFKRowStatusId(){return FKRowStatusId;}
    public void setFKRowStatusId(String value){FKRowStatusId=value;}

    public String getTimeStamp(){return TimeStamp;}
    public void setTimeStamp(String value){TimeStamp=value;}

}
