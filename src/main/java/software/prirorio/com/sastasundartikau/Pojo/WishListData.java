/*
 * Carries one wish-list entry as mutable Strings. These are the entry, product and user ids, plus
 * the product's name, description, selling price, path and ship charge, and the category and
 * subcategory each as an id and a name. Every field starts as "" and setters store what they are
 * given, so unset fields read back as empty, not null.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class WishListData {

	private String PKWishListId="";
	/**
	 * The field and its accessors keep the PKPRoductId spelling, so getPKPRoductId and
	 * setPKPRoductId are the names to call.
	 */
	private String PKPRoductId="";
	private String PKUserId="";
	private String ProductName="";
	private String ProdDescp="";
	private String SellingPrice="";
	private String Path="";
	private String shipCharge="";
	/**
	 * Category and subcategory ids are stored next to their names, CatName and SubCatName, with no
	 * check that the pairs agree.
	 */
	private String PKCatId="";
	private String CatName="";
	private String PKSubCatId="";
	private String SubCatName="";

	public String getPKWishListId() {
		return PKWishListId;
	}

	public void setPKWishListId(String PKWishListId) {
		this.PKWishListId = PKWishListId;
	}

	public String getPKPRoductId() {
		return PKPRoductId;
	}

	public void setPKPRoductId(String PKPRoductId) {
		this.PKPRoductId = PKPRoductId;
	}

	public String getPKUserId() {
		return PKUserId;
	}

	public void setPKUserId(String PKUserId) {
		this.PKUserId = PKUserId;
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

	public String getSellingPrice() {
		return SellingPrice;
	}

	public void setSellingPrice(String sellingPrice) {
		SellingPrice = sellingPrice;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getShipCharge() {
		return shipCharge;
	}

	public void setShipCharge(String shipCharge) {
		this.shipCharge = shipCharge;
	}

	public String getPKCatId() {
		return PKCatId;
	}

	public void setPKCatId(String PKCatId) {
		this.PKCatId = PKCatId;
	}

	public String getCatName() {
		return CatName;
	}

	public void setCatName(String catName) {
		CatName = catName;
	}

	public String getPKSubCatId() {
		return PKSubCatId;
	}

	public void setPKSubCatId(String PKSubCatId) {
		this.PKSubCatId = PKSubCatId;
	}

	public String getSubCatName() {
		return SubCatName;
	}

	public void setSubCatName(String subCatName) {
		SubCatName = subCatName;
	}
}
