/*
 * Declares the Retrofit calls to the shop server, one endpoint per method: GET for plain listings
 * and form-encoded POST where arguments are needed. Each @Field value is sent as a form parameter
 * named by the annotation, not by the Java parameter. Every method returns Call<String>, so
 * nothing runs until execute or enqueue, and the raw body comes back as text for the caller to
 * parse. Paths start with "/", so they resolve from the host root: against a base ending in /api/,
 * "/api/Login" gives /api/Login, not /api/api/Login.
 */
package software.prirorio.com.sastasundartikau.constants;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterface {
	//Login
	@FormUrlEncoded
	@POST("/api/Login")
	Call<String> getLogin(@Field("EmailId") String email,
	                      @Field("Pwd") String password);

	@GET("/api/Categories")
	Call<String> getCategory();

	@GET("/api/Sliders")
	Call<String> getBanner();

	/**
	 * Signup sends the address as EmailAddress while getLogin sends EmailId, so the two endpoints
	 * expect different field names.
	 */
	@FormUrlEncoded
	@POST("/api/Register")
	Call<String> Signup(@Field("FirstName") String fname,
	                    @Field("LastName") String lname,
	                    @Field("EmailAddress") String email,
	                    @Field("Pwd") String password,
	                    @Field("MobileNum") String phone);

	@GET("/api/Latest")
	Call<String> getLatest();

	@GET("/api/Offers")
	Call<String> getofferitem();


	@FormUrlEncoded
	@POST("/api/Product")
	Call<String> getproductDetailitem(@Field("prodId") String prodId);

	@FormUrlEncoded
	@POST("/api/ProdBySubCat")
	Call<String> getproductbysubcatitem(@Field("subcatId") String subcatId);


	@FormUrlEncoded
	@POST("/api/Seller")
	Call<String> getproductbyselleritem(@Field("PKProductId") String productId);

	/**
	 * This is an overload. With a product id it posts to ProductColor for that product; with no
	 * argument it GETs the whole Colors list, and Java picks by argument count.
	 */
	@FormUrlEncoded
	@POST("/api/ProductColor")
	Call<String> getProductColor(@Field("PKProductId") String productId);

	@GET("/api/Colors")
	Call<String> getProductColor();

	@FormUrlEncoded
	@POST("/api/Stock")
	Call<String> Stock(@Field("PKProductId") String productId,
	                   @Field("PKVendorId") String seller);

	/**
	 * Quantity and TotalAmount travel as text, so the caller formats the numbers, and the cart is
	 * named by PKCartId alongside the user.
	 */
	@FormUrlEncoded
	@POST("/api/CartAdd")
	Call<String> Addtocart(@Field("PKUserId") String uid,
	                       @Field("PKCartId") String cartId,
	                       @Field("PKProductId") String PKProductId,
	                       @Field("PKVendorId") String PKVendorId,
	                       @Field("PKProdColorId") String PKProdColorId,
	                       @Field("Quantity") String Quantity,
	                       @Field("TotalAmount") String TotalAmount
	);

	/**
	 * This and the next two methods send the identical CartItems request with the same userId and
	 * PKCartId fields; only the Java names differ.
	 */
	@FormUrlEncoded
	@POST("/api/CartItems")
	Call<String> validateShowCart(@Field("userId") String code,
	                              @Field("PKCartId") String pkid);

	@FormUrlEncoded
	@POST("/api/CartItems")
	Call<String> validateShowCartmain(@Field("userId") String code,
	                                  @Field("PKCartId") String pkid);

	@FormUrlEncoded
	@POST("/api/CartItems")
	Call<String> validateShowCart1(@Field("userId") String code,
	                               @Field("PKCartId") String pkid);

	/**
	 * The Java parameter is named code but is sent as PKCatId.
	 */
	@FormUrlEncoded
	@POST("/api/ProdByCat")
	Call<String> getproductbycatitem(@Field("PKCatId") String code);

	@FormUrlEncoded
	@POST("/api/WishListAdd")
	Call<String> Addwishlist(@Field("PKUserId") String uid,
	                         @Field("PKProductId") String PKProductId
	);

	@FormUrlEncoded
	@POST("/api/WishListItems")
	Call<String> validateShowwishlist(@Field("PKUserId") String code
	);

	@FormUrlEncoded
	@POST("/api/AddressAdd")
	Call<String> addadress(@Field("PKContactInfoId") String PKContactInfoId,
	                       @Field("PKUserId") String uid,
	                       @Field("Address") String address,
	                       @Field("Landmark") String landmark,
	                       @Field("City") String city,
	                       @Field("District") String district,
	                       @Field("State") String state,
	                       @Field("PinCode") String pincode
	);

	@FormUrlEncoded
	@POST("/api/AddressShow")
	Call<String> Getadress(@Field("PKUserId") String uid
	);

	@FormUrlEncoded
	@POST("/api/OrderSummary")
	Call<String> getordersumary(@Field("PKUserId") String uid,
	                            @Field("PKCartId") String cartId
	);

	@FormUrlEncoded
	@POST("/api/OrderHistory")
	Call<String> getorderhistory(@Field("PKUserId") String uid);

	/**
	 * Names cross over here: the parameter TotalAmount is sent as OrderAmount and TotalCartAmount
	 * as TotalAmount, so argument position, not parameter name, decides what the server receives.
	 */
	@FormUrlEncoded
	@POST("/api/OrderSave")
	Call<String> Ordersave(@Field("PKCartId") String cartId,
	                          @Field("OrderAmount") String TotalAmount,
	                          @Field("ShippingAmount") String ShippingAmount,
	                            @Field("TotalAmount") String TotalCartAmount
	);

	@FormUrlEncoded
	@POST("/api/PaymentSave")
	Call<String> SavePaymentMethod(@Field("PKUserId") String uid,
	                               @Field("PKOrderId") String OrderId,
	                               @Field("TransactionId") String Trid,
	                               @Field("Status") String Status
	);

	/**
	 * Min price, max price and colors each go as one string, so several colours must be packed
	 * into a single value before the call. This endpoint expects PKSubCatId, whereas
	 * getproductbysubcatitem sends subcatId.
	 */
	@FormUrlEncoded
	@POST("/api/ProductFilter")
	Call<String> getproductbysubcatitemfilter(@Field("PKSubCatId") String PKSubCatId,
	                               @Field("minPrice") String minPrice,
	                               @Field("maxPrice") String maxPrice,
																						 @Field("colors") String colors
	);

	@FormUrlEncoded
	@POST("/api/CartQuantityUpdate")
	Call<String> editcart(@Field("PKCartItemsId") String PKCartItemsId,
	                               @Field("Quantity") String Quantity,
	                               @Field("PKCartId") String PKCartId
	);

	@FormUrlEncoded
	@POST("/api/CartItemRemove")
	Call<String> validateReemoveCartlist(@Field("PKCartItemsId") String PKCartItemsId
	);


}
