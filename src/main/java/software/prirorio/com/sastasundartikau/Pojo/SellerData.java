/*
 * Holds one stock row as six text fields, each empty until its setter runs, with accessors that
 * read and assign directly. StockQty is text, so a caller checking stock must parse it and decide
 * what the empty default means. PKProductId and ProductName are kept without any check that they
 * match.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class SellerData {
    private String PKSaleVendorId="";
    private String PKStockId="";
    private String PKProductId="";
    private String ProductName="";
    private String StockQty="";
    private String VendorName="";

    public String getPKSaleVendorId(){return PKSaleVendorId;}
    public void setPKSaleVendorId(String value){PKSaleVendorId=value;}

    public String getPKStockId(){return PKStockId;}
    public void setPKStockId(String value){PKStockId=value;}

    public String getPKProductId(){return PKProductId;}
    public void setPKProductId(String value){PKProductId=value;}

    public String getProductName(){return ProductName;}
    public void setProductName(String value){ProductName=value;}

    public String getStockQty(){return StockQty;}
    public void setStockQty(String value){StockQty=value;}

    public String getVendorName(){return VendorName;}
    public void setVendorName(String value){VendorName=value;}

}
