/*
 * Holds five text fields for one product colour row, each starting as the empty string, so getters
 * return "" rather than null until set. Setters store the given value as is, without checks.
 * ColorData declares the same five fields, but neither class extends the other.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class AllProductColorData {
    private String PKProdColorId="";
    private String PKProductId="";
    private String PKColorId="";
    private String ColorTitle="";
    private String ColorCode="";
    public String getPKProdColorId(){return PKProdColorId;}
    public void setPKProdColorId(String value){PKProdColorId=value;}

    public String getPKProductId(){return PKProductId;}
    public void setPKProductId(String value){PKProductId=value;}

    public String getPKColorId(){return PKColorId;}
    public void setPKColorId(String value){PKColorId=value;}

    public String getColorTitle(){return ColorTitle;}
    public void setColorTitle(String value){ColorTitle=value;}

    public String getColorCode(){return ColorCode;}
    public void setColorCode(String value){ColorCode=value;}

}
