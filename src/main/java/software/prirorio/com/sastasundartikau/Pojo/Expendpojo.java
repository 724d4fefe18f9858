/*
 * Pairs a CatName with an Icon, both text and both empty until set.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class Expendpojo {
    private String CatName="";
    private String Icon="";

    public String getCatName(){return CatName;}
    public void setCatName(String value){CatName=value;}

    public String getIcon(){return Icon;}
    public void setIcon(String value){Icon=value;}

}
