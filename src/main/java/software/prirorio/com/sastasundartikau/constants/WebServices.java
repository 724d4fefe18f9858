/*
 * Builds each endpoint's full URL as a public static String by appending an endpoint name to
 * BaseUrl. All of them are concatenated once, when the class initialises, so the BaseUrl system
 * property must be set before first use. Assigning BaseUrl later leaves these fields unchanged.
 */
package software.prirorio.com.sastasundartikau.constants;

public class WebServices  {

// The system property BaseUrl, when set, points the app at another server (a local one in tests).
public static String BaseUrl = System.getProperty("BaseUrl", "https://shop.example/api/");

	/**
	 * Each value is fixed at load time: with the default base ending in /api/, Register becomes
	 * that base followed by Register.
	 */
	public static String Register = BaseUrl + "Register";
	public static String Login = BaseUrl + "Login";
	public static String Categories = BaseUrl + "Categories";
	public static String Sliders = BaseUrl + "Sliders";
	public static String Latest = BaseUrl + "Latest";
	public static String Offers = BaseUrl + "Offers";
	public static String ProdBySubCat = BaseUrl + "ProdBySubCat";
	/**
	 * Field names and path segments differ here and at ChangePassword: ProductDetail uses Product,
	 * and ChangePassword uses ChangePwd.
	 */
	public static String ProductDetail = BaseUrl + "Product";
	public static String Seller = BaseUrl + "Seller";
	public static String ProductColor = BaseUrl + "ProductColor";
	public static String Stock = BaseUrl + "Stock";
	public static String CartAdd = BaseUrl + "CartAdd";
	public static String CartItems = BaseUrl + "CartItems";
	public static String ProdByCat = BaseUrl + "ProdByCat";
	public static String WishListAdd = BaseUrl + "WishListAdd";
	public static String WishListItems = BaseUrl + "WishListItems";
	public static String AddressAdd = BaseUrl + "AddressAdd";
	public static String AddressShow= BaseUrl + "AddressShow";
	public static String OrderSummary = BaseUrl + "OrderSummary";
	public static String OrderHistory = BaseUrl + "OrderHistory";
	public static String OrderSave = BaseUrl + "OrderSave";
	public static String PaymentSave = BaseUrl + "PaymentSave";
	public static String ProductFilter = BaseUrl + "ProductFilter";
	public static String Colors = BaseUrl + "Colors";
	public static String CartQuantityUpdate = BaseUrl + "CartQuantityUpdate";
	public static String CartItemRemove = BaseUrl + "CartItemRemove";

	public static String ForgotPassword = BaseUrl + "ForgotPassword";
	public static String ChangePassword = BaseUrl + "ChangePwd";

}
