/*
 * Holds one product colour row as five text fields, all starting as the empty string, with getters
 * and setters that read and assign them directly. Its fields match AllProductColorData exactly,
 * yet neither class extends the other.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class ColorData {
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
