/*
 * Callback with one void method that receives two string ids and an int.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public interface ClickItem {
    void getCartId(String cartId, String ProdId, int InternetType);
}
