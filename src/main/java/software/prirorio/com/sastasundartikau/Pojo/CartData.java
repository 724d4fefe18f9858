/*
 * Carries one cart item row as seventeen text fields with getters and setters. Every field starts
 * as the empty string, so a freshly built object reports "" rather than null for anything not yet
 * set. Quantities, prices and charges are kept as text, so callers that total them must parse the
 * strings and handle the empty default. Setters keep whatever they are given, null included, with
 * no checks and no updates to other fields.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class CartData {

    private String PKCartItemsId="";

    private String PKCartId="";

    private String PKUserId="";

    private String PKProductId="";

    private String ProductName="";

    private String Quantity="";

    private String SellingPrice="";

    /**
     * Unlike its neighbours this field name starts in lower case; its accessors are still named
     * getShipCharge and setShipCharge.
     */
    private String shipCharge="";

    private String TotalPrice="";

    private String Date="";

    private String Path="";

    private String Discount="";

    private String DiscountPrice="";

    /**
     * Stored independently of Discount and DiscountPrice; nothing here derives one from the
     * others, so a caller must set each value it needs.
     */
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
     * The parameter shares the field's name, so this. is needed; a bare assignment would write the
     * parameter to itself and leave the field unchanged.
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

    public String getDiscount(){return Discount;}
    public void setDiscount(String value){Discount=value;}

    public String getDiscountPrice(){return DiscountPrice;}
    public void setDiscountPrice(String value){DiscountPrice=value;}

    public String getPriceAfterDiscount(){return PriceAfterDiscount;}
    public void setPriceAfterDiscount(String value){PriceAfterDiscount=value;}

    public String getPKProdColorId() {
        return PKProdColorId;
    }

    public void setPKProdColorId(String PKProdColorId) {
        this.PKProdColorId = PKProdColorId;
    }

    public String getColorCode() {
        return ColorCode;
    }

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
