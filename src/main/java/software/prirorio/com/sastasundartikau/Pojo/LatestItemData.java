/*
 * Carries one product row as twenty-one text fields with direct getters and setters. Each field
 * starts as the empty string, so a partly filled object returns "" for the rest rather than null.
 * Prices, charges and discounts are all text, and nothing here computes one from another, so
 * callers that need arithmetic must parse them and cope with the empty default. Names and ids are
 * held side by side, for example Category beside PKCatId and Color beside PKColorId, and the class
 * never checks that each pair agrees.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class LatestItemData {
    private String PKProductId="";

    private String ProductCode="";

    private String ProductName="";

    private String ProdDescp="";

    private String Category="";

    private String SubCategory="";

    private String Color="";

    private String Finish="";

    /**
     * CostPrice and SellingPrice are independent strings; no ordering between them is enforced.
     */
    private String CostPrice="";

    private String SellingPrice="";

    /**
     * Lower-case name unlike the other fields; it is reached through getShipCharge and
     * setShipCharge.
     */
    private String shipCharge="";

    private String Warranty="";

    private String Highlights="";

    private String Specifications="";

    private String Path1="";

    private String PKCatId="";

    private String PKSubCatId="";

    private String PKColorId="";

    private String PKFinishId="";

    private String Discount="";

    /**
     * DiscountPrice and Discount are stored separately; setting one leaves the other as it was.
     */
    private String DiscountPrice="";

    public String getPKProductId(){return PKProductId;}
    public void setPKProductId(String value){PKProductId=value;}

    public String getProductCode(){return ProductCode;}
    public void setProductCode(String value){ProductCode=value;}

    public String getProductName(){return ProductName;}
    public void setProductName(String value){ProductName=value;}

    public String getProdDescp(){return ProdDescp;}
    public void setProdDescp(String value){ProdDescp=value;}

    public String getCategory(){return Category;}
    public void setCategory(String value){Category=value;}

    public String getSubCategory(){return SubCategory;}
    public void setSubCategory(String value){SubCategory=value;}

    public String getColor(){return Color;}
    public void setColor(String value){Color=value;}

    public String getFinish(){return Finish;}
    public void setFinish(String value){Finish=value;}

    public String getCostPrice(){return CostPrice;}
    public void setCostPrice(String value){CostPrice=value;}

    public String getSellingPrice(){return SellingPrice;}
    public void setSellingPrice(String value){SellingPrice=value;}

    public String getShipCharge() {
        return shipCharge;
    }

    /**
     * this. is required because the parameter has the field's name; without it the field would
     * never change.
     */
    public void setShipCharge(String shipCharge) {
        this.shipCharge = shipCharge;
    }

    public String getWarranty(){return Warranty;}
    public void setWarranty(String value){Warranty=value;}

    public String getHighlights(){return Highlights;}
    public void setHighlights(String value){Highlights=value;}

    public String getSpecifications(){return Specifications;}
    public void setSpecifications(String value){Specifications=value;}

    public String getPath1(){return Path1;}
    public void setPath1(String value){Path1=value;}

    public String getPKCatId(){return PKCatId;}
    public void setPKCatId(String value){PKCatId=value;}

    public String getPKSubCatId(){return PKSubCatId;}
    public void setPKSubCatId(String value){PKSubCatId=value;}

    public String getPKColorId(){return PKColorId;}
    public void setPKColorId(String value){PKColorId=value;}

    public String getPKFinishId(){return PKFinishId;}
    public void setPKFinishId(String value){PKFinishId=value;}

    public String getDiscount(){return Discount;}
    public void setDiscount(String value){Discount=value;}

    public String getDiscountPrice(){return DiscountPrice;}
    public void setDiscountPrice(String value){DiscountPrice=value;}

}
