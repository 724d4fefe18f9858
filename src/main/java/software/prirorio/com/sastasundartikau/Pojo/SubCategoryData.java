/*
 * Holds one product record as plain mutable text. Each field is a String initialised to "", so a
 * getter returns empty rather than null until its setter runs. Setters store the argument exactly
 * as given, with no parsing, trimming or checks, and no field is derived from another.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class SubCategoryData {

	/**
	 * The PK-prefixed ids and display values such as Category and Color are kept side by side.
	 * Nothing here ties an id to its name, so whoever fills the object must set both.
	 */
	private String PKProductId="";
   private String ProductCode="";
   private String ProductName="";
   private String ProdDescp="";
  	private String Category="";
   private String SubCategory="";
   private String Color="";
   private String Finish="";
   /**
    * Prices, charges and discounts are text, so they must be parsed before any arithmetic. Parsing
    * the "" default with Double.parseDouble throws NumberFormatException.
    */
   private String CostPrice="";
   private String SellingPrice="";
  	private String shipCharge="";
   private String Warranty="";
   private String Highlights="";
   private String Specifications="";
   private String Path1="";
	private String PKCatId="";
	private String PKSubCatId="";
	private String PKColorId="";
	private String PKFinishId="";
	/**
	 * Discount and DiscountPrice are independent fields: setting one recomputes neither the other
	 * nor SellingPrice.
	 */
	private String Discount="";
	private String DiscountPrice="";

	/**
	 * Like every getter here, it returns the stored reference directly, and it reads "" only if
	 * the setter was never called.
	 */
	public String getPKProductId() {
		return PKProductId;
	}

	/**
	 * Passing null stores null, which undoes the empty-string default for that field.
	 */
	public void setPKProductId(String PKProductId) {
		this.PKProductId = PKProductId;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getProdDescp() {
		return ProdDescp;
	}

	public void setProdDescp(String prodDescp) {
		ProdDescp = prodDescp;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getSubCategory() {
		return SubCategory;
	}

	public void setSubCategory(String subCategory) {
		SubCategory = subCategory;
	}

	public String getColor() {
		return Color;
	}

	public void setColor(String color) {
		Color = color;
	}

	public String getFinish() {
		return Finish;
	}

	public void setFinish(String finish) {
		Finish = finish;
	}

	public String getCostPrice() {
		return CostPrice;
	}

	public void setCostPrice(String costPrice) {
		CostPrice = costPrice;
	}

	public String getSellingPrice() {
		return SellingPrice;
	}

	public void setSellingPrice(String sellingPrice) {
		SellingPrice = sellingPrice;
	}

	public String getShipCharge() {
		return shipCharge;
	}

	public void setShipCharge(String shipCharge) {
		this.shipCharge = shipCharge;
	}

	public String getWarranty() {
		return Warranty;
	}

	public void setWarranty(String warranty) {
		Warranty = warranty;
	}

	public String getHighlights() {
		return Highlights;
	}

	public void setHighlights(String highlights) {
		Highlights = highlights;
	}

	public String getSpecifications() {
		return Specifications;
	}

	public void setSpecifications(String specifications) {
		Specifications = specifications;
	}

	public String getPath1() {
		return Path1;
	}

	public void setPath1(String path1) {
		Path1 = path1;
	}

	public String getPKCatId() {
		return PKCatId;
	}

	public void setPKCatId(String PKCatId) {
		this.PKCatId = PKCatId;
	}

	public String getPKSubCatId() {
		return PKSubCatId;
	}

	public void setPKSubCatId(String PKSubCatId) {
		this.PKSubCatId = PKSubCatId;
	}

	public String getPKColorId() {
		return PKColorId;
	}

	public void setPKColorId(String PKColorId) {
		this.PKColorId = PKColorId;
	}

	public String getPKFinishId() {
		return PKFinishId;
	}

	public void setPKFinishId(String PKFinishId) {
		this.PKFinishId = PKFinishId;
	}

	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	public String getDiscountPrice() {
		return DiscountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		DiscountPrice = discountPrice;
	}
}
