/*
 * Carries one cart line as twenty-seven text fields: it repeats all seventeen CartData fields and
 * adds ten more, among them PKVendorId, CatName, GSTValue, the CGST and SGST rate and amount
 * fields, ProdSubTotal and PayType. It does not extend CartData, so filling one from the other
 * means copying field by field. Each field starts as the empty string and every setter assigns
 * exactly what it is given, null included. Nothing here derives one value from another, so totals
 * such as ProdSubTotal or PriceAfterDiscount hold only what a caller stored, and any arithmetic
 * must first parse the text and handle the empty default.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class OrderSummaryData {

    private String PKCartItemsId="";

    private String PKCartId="";

    private String PKUserId="";

    private String PKProductId="";

    private String ProductName="";

    private String Quantity="";

    private String SellingPrice="";

    /**
     * Lower-case name unlike the other fields; it is accessed through getShipCharge and
     * setShipCharge.
     */
    private String shipCharge="";

    private String TotalPrice="";

    private String Date="";

    private String Path="";

    private String PKVendorId="";

    private String PKCatId="";

    private String CatName="";

    private String GSTValue="";

    /**
     * The CGST and SGST rate and amount pairs are stored separately; no amount is computed from
     * its rate here, so a caller that changes a rate must also set the matching amount.
     */
    private String CGSTRate="";

    private String CGSTAmount="";

    private String SGSTRate="";

    private String SGSTAmount="";

    /**
     * ProdSubTotal is caller-supplied text; it is not recalculated from Quantity, SellingPrice or
     * the tax amount fields.
     */
    private String ProdSubTotal="";

    private String PayType="";

    private String Discount="";

    private String DiscountPrice="";

    private String PriceAfterDiscount="";

    private String PKProdColorId="";

    private String ColorCode="";

    private String ColorTitle="";

    public String getPKCartItemsId(){return PKCartItemsId;}
    public void setPKCartItemsId(String value){PKCartItemsId=value;}

    public String getPKCartId(){return PKCartId;}
    public void setPKCartId(String value){PKCartId=value;}

    public String getPKUserId(){return PKUserId;}
    public void setPKUserId(String value){PKUserId=value;}

    public String getPKProductId(){return PKProductId;}
    public void setPKProductId(String value){PKProductId=value;}

    public String getProductName(){return ProductName;}
    public void setProductName(String value){ProductName=value;}

    public String getQuantity(){return Quantity;}
    public void setQuantity(String value){Quantity=value;}

    public String getSellingPrice(){return SellingPrice;}
    public void setSellingPrice(String value){SellingPrice=value;}

    public String getShipCharge() {
        return shipCharge;
    }

    /**
     * this. is needed because the parameter shadows the field; without it the field keeps its old
     * value.
     */
    public void setShipCharge(String shipCharge) {
        this.shipCharge = shipCharge;
    }

    public String getTotalPrice(){return TotalPrice;}
    public void setTotalPrice(String value){TotalPrice=value;}

    public String getDate(){return Date;}
    public void setDate(String value){Date=value;}

    public String getPath(){return Path;}
    public void setPath(String value){Path=value;}

    public String getPKVendorId(){return PKVendorId;}
    public void setPKVendorId(String value){PKVendorId=value;}

    public String getPKCatId(){return PKCatId;}
    public void setPKCatId(String value){PKCatId=value;}

    public String getCatName(){return CatName;}
    public void setCatName(String value){CatName=value;}

    public String getGSTValue(){return GSTValue;}
    public void setGSTValue(String value){GSTValue=value;}

    public String getCGSTRate(){return CGSTRate;}
    public void setCGSTRate(String value){CGSTRate=value;}

    public String getCGSTAmount(){return CGSTAmount;}
    public void setCGSTAmount(String value){CGSTAmount=value;}

    public String getSGSTRate(){return SGSTRate;}
    public void setSGSTRate(String value){SGSTRate=value;}

    public String getSGSTAmount(){return SGSTAmount;}
    public void setSGSTAmount(String value){SGSTAmount=value;}

    public String getProdSubTotal(){return ProdSubTotal;}
    public void setProdSubTotal(String value){ProdSubTotal=value;}

    public String getPayType(){return PayType;}
    public void setPayType(String value){PayType=value;}

    public String getDiscount(){return Discount;}
    public void setDiscount(String value){Discount=value;}

    public String getDiscountPrice(){return DiscountPrice;}
    public void setDiscountPrice(String value){DiscountPrice=value;}

    public String getPriceAfterDiscount(){return PriceAfterDiscount;}
    public void setPriceAfterDiscount(String value){PriceAfterDiscount=value;}

    public String getPKProdColorId() {
        return PKProdColorId;
    }

    /**
     * Same shadowing as setShipCharge: the parameter carries the field's name, so this. is what
     * targets the field.
     */
    public void setPKProdColorId(String PKProdColorId) {
        this.PKProdColorId = PKProdColorId;
    }

    public String getColorCode() {
        return ColorCode;
    }

    /**
     * The parameter is colorCode in lower camel case, so the bare name ColorCode already refers to
     * the field.
     */
    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getColorTitle() {
        return ColorTitle;
    }

    public void setColorTitle(String colorTitle) {
        ColorTitle = colorTitle;
    }
}
