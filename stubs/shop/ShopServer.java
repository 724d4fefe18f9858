/*
 * Stand-in for the shop's REST server, which can't be had here. It answers every /api/ request
 * that the app makes, on the JDK's HttpServer bound to 127.0.0.1, from the catalogue file beside
 * it (stubs/catalogue.json), and keeps accounts, carts, wish lists, addresses, orders and payments
 * in memory for as long as it runs.
 *
 * Alone:  mvn -q test-compile exec:java -Dexec.mainClass=shop.ShopServer -Dexec.classpathScope=test -Dexec.args=8080
 * then start the app with -DBaseUrl=http://127.0.0.1:8080/api/
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {

    static class Line {
        String id, productId, vendorId, colorId;
        int quantity;
    }

    static class Cart {
        String id, userId;
        boolean ordered;
        List<Line> lines = new ArrayList<>();
    }

    private final HttpServer server;
    private final JSONObject catalogue;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** sub-category id to {PKSubCatId, SubCatName, PKCatId, CatName, PKGSTId} */
    private final Map<String, JSONObject> subCategories = new HashMap<>();
    private final Map<String, String> colorTitles = new HashMap<>();
    private final Map<String, String> vendorNames = new HashMap<>();

    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Set<String>> wishLists = new HashMap<>();
    private final Map<String, JSONObject> addresses = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> payments = new ArrayList<>();
    private int nextId = 1;

    public ShopServer(int port, File catalogueFile) throws IOException, JSONException {
        catalogue = new JSONObject(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8));
        JSONArray cats = catalogue.getJSONArray("Categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = cats.getJSONObject(i);
            JSONArray subs = cat.getJSONArray("SubCategories");
            for (int j = 0; j < subs.length(); j++) {
                JSONObject sub = subs.getJSONObject(j);
                subCategories.put(sub.getString("PKSubCatId"), new JSONObject()
                        .put("PKSubCatId", sub.getString("PKSubCatId")).put("SubCatName", sub.getString("SubCatName"))
                        .put("PKCatId", cat.getString("PKCatId")).put("CatName", cat.getString("CatName"))
                        .put("PKGSTId", cat.getString("PKGSTId")));
            }
        }
        for (JSONObject c : objects(catalogue.getJSONArray("Colors"))) {
            colorTitles.put(c.getString("PKColorId"), c.getString("ColorTitle"));
        }
        for (JSONObject v : objects(catalogue.getJSONArray("Vendors"))) {
            vendorNames.put(v.getString("PKVendorId"), v.getString("VendorName"));
        }
        for (JSONObject p : objects(catalogue.getJSONArray("Products"))) {
            products.put(p.getString("PKProductId"), p);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
    }

    public ShopServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File file = new File(args.length > 1 ? args[1] : "stubs/catalogue.json");
        ShopServer shop = new ShopServer(port, file).start();
        System.out.println("Shop server stand-in at http://127.0.0.1:" + shop.port() + "/api/");
    }

    private void respond(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        String answer;
        int code = 200;
        try {
            JSONObject json = answer(name, form(exchange.getRequestBody()));
            code = json == null ? 404 : 200;
            answer = json == null ? fail("Unknown request " + name).toString() : json.toString();
        } catch (JSONException | RuntimeException e) {
            code = 500;
            answer = "{\"Status\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private synchronized JSONObject answer(String name, Map<String, String> f) throws JSONException {
        switch (name) {
            case "Categories": {
                JSONArray data = new JSONArray();
                for (JSONObject cat : objects(catalogue.getJSONArray("Categories"))) {
                    JSONObject row = new JSONObject(cat.toString());
                    row.remove("SubCategories");
                    data.put(row);
                }
                return ok().put("Data", data);
            }
            case "Sliders":
            case "Offers":
            case "Colors":
                return ok().put("Data", catalogue.getJSONArray(name));
            case "Latest": {
                JSONArray data = new JSONArray();
                List<JSONObject> all = new ArrayList<>(products.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    data.put(view(all.get(i)));
                }
                return ok().put("Data", data);
            }
            case "Register": return register(f);
            case "Login": {
                for (JSONObject user : users) {
                    if (user.getString("EmailAddress").equalsIgnoreCase(v(f, "EmailId")) && user.getString("Pwd").equals(v(f, "Pwd"))) {
                        JSONObject data = new JSONObject(user.toString());
                        data.remove("Pwd");
                        return ok().put("Message", "Login successful").put("Data", data);
                    }
                }
                return fail("Invalid e-mail or password");
            }
            case "Product": {
                JSONObject p = products.get(v(f, "prodId"));
                return p == null ? fail("Product not found") : ok().put("Data", new JSONArray().put(view(p)));
            }
            case "ProdByCat":
                return productList(v(f, "PKCatId"), "", "", "", "");
            case "ProdBySubCat":
                return productList("", v(f, "subcatId"), "", "", "");
            case "ProductFilter":
                return productList(v(f, "PKSubCatId"), v(f, "PKSubCatId"), v(f, "minPrice"), v(f, "maxPrice"), v(f, "colors"));
            case "Seller": {
                JSONObject p = products.get(v(f, "PKProductId"));
                if (p == null) return fail("Product not found");
                JSONArray data = new JSONArray();
                JSONObject stock = p.getJSONObject("Stock");
                for (Iterator<String> it = stock.keys(); it.hasNext(); ) {
                    String vendor = it.next();
                    data.put(new JSONObject().put("ProductName", p.getString("ProductName")).put("PKProductId", p.getString("PKProductId"))
                            .put("VendorName", vendorNames.get(vendor)).put("StockQty", stock.getString(vendor)).put("PKSaleVendorId", vendor));
                }
                return ok().put("Data", data);
            }
            case "ProductColor": {
                JSONObject p = products.get(v(f, "PKProductId"));
                if (p == null) return fail("Product not found");
                JSONArray data = new JSONArray();
                List<String> colors = strings(p.getJSONArray("Colors")), rows = productColors(p);
                for (int i = 0; i < colors.size(); i++) {
                    data.put(new JSONObject().put("ColorTitle", colorTitles.get(colors.get(i))).put("PKColorId", colors.get(i))
                            .put("PKProdColorId", rows.get(i)));
                }
                return ok().put("Data", data);
            }
            case "Stock": {
                JSONObject p = products.get(v(f, "PKProductId"));
                if (p == null) return fail("Product not found");
                if (!p.getJSONObject("Stock").has(v(f, "PKVendorId"))) return fail("This seller does not sell this product");
                return ok().put("Quantity", p.getJSONObject("Stock").getString(v(f, "PKVendorId")));
            }
            case "CartAdd": return cartAdd(f);
            case "CartItems": {
                if (v(f, "PKCartId").isEmpty() || v(f, "PKCartId").equals("0")) {
                    return ok().put("TotalAmount", "0").put("TotalItems", "0").put("Data", new JSONArray());
                }
                Cart cart = openCart(v(f, "userId"), v(f, "PKCartId"));
                if (cart == null) return fail("Cart not found");
                JSONArray data = new JSONArray();
                for (Line line : cart.lines) {
                    data.put(lineView(line));
                }
                return totals(cart, ok()).put("Data", data);
            }
            case "CartQuantityUpdate": {
                Cart cart = carts.get(v(f, "PKCartId"));
                Line line = cart == null || cart.ordered ? null : find(cart, v(f, "PKCartItemsId"));
                if (line == null) return fail("Item not found");
                int quantity = quantity(v(f, "Quantity"));
                if (quantity < 1) return fail("Invalid quantity");
                line.quantity = quantity;
                return totals(cart, ok());
            }
            case "CartItemRemove": {
                for (Cart cart : carts.values()) {
                    Line line = cart.ordered ? null : find(cart, v(f, "PKCartItemsId"));
                    if (line != null) {
                        cart.lines.remove(line);
                        return totals(cart, ok().put("Message", "Item removed"));
                    }
                }
                return fail("Item not found");
            }
            case "WishListAdd": {
                if (user(v(f, "PKUserId")) == null) return fail("Please log in");
                if (!products.containsKey(v(f, "PKProductId"))) return fail("Product not found");
                wishList(v(f, "PKUserId")).add(v(f, "PKProductId"));
                return ok().put("Message", "Added to wish list");
            }
            case "WishListItems": {
                JSONArray data = new JSONArray();
                for (String id : wishList(v(f, "PKUserId"))) {
                    data.put(view(products.get(id)));
                }
                return ok().put("Data", data);
            }
            case "AddressAdd": {
                if (user(v(f, "PKUserId")) == null) return fail("User not found");
                JSONObject address = addresses.get(v(f, "PKUserId"));
                String id = address != null ? address.getString("PKContactInfoId") : String.valueOf(nextId++);
                address = new JSONObject().put("PKContactInfoId", id);
                for (String key : new String[]{"Address", "Landmark", "City", "District", "State", "PinCode"}) {
                    address.put(key, v(f, key));
                }
                addresses.put(v(f, "PKUserId"), address);
                return ok().put("Message", "Address saved").put("PKContactInfoId", id);
            }
            case "AddressShow": {
                JSONObject user = user(v(f, "PKUserId"));
                if (user == null) return fail("User not found");
                JSONObject record = new JSONObject(user.toString());
                record.remove("Pwd");
                JSONObject address = addresses.get(v(f, "PKUserId"));
                for (String key : new String[]{"Address", "Landmark", "City", "District", "State", "PinCode"}) {
                    record.put(key, address == null ? "" : address.getString(key));
                }
                return ok().put("Message", record.put("GSTIN", ""));
            }
            case "OrderSummary": {
                Cart cart = openCart(v(f, "PKUserId"), v(f, "PKCartId"));
                if (cart == null || cart.lines.isEmpty()) return fail("Your cart is empty");
                JSONArray data = new JSONArray();
                for (Line line : cart.lines) {
                    JSONObject p = products.get(line.productId);
                    int rate = catalogue.getJSONObject("GSTRates").getInt(subCategories.get(p.getString("PKSubCatId")).getString("PKGSTId"));
                    int total = lineTotal(line);
                    // prices include GST: this is the GST part of the line's total
                    data.put(lineView(line).put("GSTValue", String.valueOf(Math.round(total * rate / (100.0 + rate)))));
                }
                return amounts(cart, ok()).put("Data", data);
            }
            case "OrderSave": {
                Cart cart = carts.get(v(f, "PKCartId"));
                if (cart == null || cart.ordered || cart.lines.isEmpty()) return fail("Your cart is empty");
                JSONObject amounts = amounts(cart, new JSONObject());
                for (String key : new String[]{"OrderAmount", "ShippingAmount", "TotalAmount"}) {
                    if (!amounts.getString(key).equals(v(f, key))) return fail("The amounts do not match the cart");
                }
                JSONObject user = user(cart.userId);
                String id = String.valueOf(nextId++);
                orders.add(amounts.put("PKOrderId", id).put("PKCartId", cart.id).put("PKUserId", cart.userId)
                        .put("FirstName", user.getString("FirstName")).put("LastName", user.getString("LastName"))
                        .put("Quantity", totals(cart, new JSONObject()).getString("TotalItems")).put("OrderDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()))
                        .put("Status", "Placed"));
                cart.ordered = true;
                return ok().put("Message", "Order placed").put("PKOrderId", id);
            }
            case "PaymentSave": {
                for (JSONObject order : orders) {
                    if (order.getString("PKOrderId").equals(v(f, "PKOrderId")) && order.getString("PKUserId").equals(v(f, "PKUserId"))) {
                        payments.add(new JSONObject().put("PKPaymentId", String.valueOf(nextId++)).put("PKOrderId", v(f, "PKOrderId"))
                                .put("TransactionId", v(f, "TransactionId")).put("PayStatus", v(f, "Status")));
                        order.put("PayStatus", v(f, "Status"));
                        return ok().put("Message", "Payment recorded");
                    }
                }
                return fail("Order not found");
            }
            case "OrderHistory": {
                JSONArray data = new JSONArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).getString("PKUserId").equals(v(f, "PKUserId"))) {
                        data.put(orders.get(i));
                    }
                }
                return ok().put("Data", data);
            }
            default:
                return null;
        }
    }

    private JSONObject register(Map<String, String> f) throws JSONException {
        for (String key : new String[]{"FirstName", "LastName", "EmailAddress", "Pwd", "MobileNum"}) {
            if (v(f, key).isEmpty()) return fail(key + " is required");
        }
        for (JSONObject user : users) {
            if (user.getString("EmailAddress").equalsIgnoreCase(v(f, "EmailAddress"))) {
                return fail("This e-mail address is already registered");
            }
        }
        JSONObject user = new JSONObject().put("PKUserId", String.valueOf(users.size() + 1));
        for (String key : new String[]{"FirstName", "LastName", "EmailAddress", "Pwd", "MobileNum"}) {
            user.put(key, v(f, key));
        }
        users.add(user);
        return ok().put("Message", "Registered successfully, please log in");
    }

    private JSONObject cartAdd(Map<String, String> f) throws JSONException {
        if (user(v(f, "PKUserId")) == null) return fail("Please log in");
        JSONObject p = products.get(v(f, "PKProductId"));
        if (p == null) return fail("Product not found");
        JSONObject stock = p.getJSONObject("Stock");
        if (!stock.has(v(f, "PKVendorId"))) return fail("This seller does not sell this product");
        if (!v(f, "PKProdColorId").isEmpty() && !productColors(p).contains(v(f, "PKProdColorId"))) {
            return fail("This colour is not offered for this product");
        }
        int quantity = quantity(v(f, "Quantity"));
        if (quantity < 1) return fail("Invalid quantity");
        if (quantity > stock.getInt(v(f, "PKVendorId"))) return fail("Only " + stock.getString(v(f, "PKVendorId")) + " in stock");
        Cart cart;
        if (v(f, "PKCartId").isEmpty() || v(f, "PKCartId").equals("0")) {
            cart = new Cart();
            cart.id = String.valueOf(nextId++);
            cart.userId = v(f, "PKUserId");
            carts.put(cart.id, cart);
        } else {
            cart = openCart(v(f, "PKUserId"), v(f, "PKCartId"));
            if (cart == null) return fail("Cart not found");
        }
        Line line = new Line();
        line.id = String.valueOf(nextId++);
        line.productId = p.getString("PKProductId");
        line.vendorId = v(f, "PKVendorId");
        line.colorId = v(f, "PKProdColorId");
        line.quantity = quantity;
        cart.lines.add(line);
        return ok().put("Message", "Added to cart").put("Data", new JSONObject().put("PKCartId", cart.id));
    }

    /** Products of a category or a sub-category, within the price bounds and of the colour; an empty value sets no bound. */
    private JSONObject productList(String catId, String subCatId, String min, String max, String color) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject p : products.values()) {
            JSONObject sub = subCategories.get(p.getString("PKSubCatId"));
            int price = p.getInt("SellingPrice");
            if ((sub.getString("PKCatId").equals(catId) || sub.getString("PKSubCatId").equals(subCatId))
                    && (min.isEmpty() || price >= Integer.parseInt(min)) && (max.isEmpty() || price <= Integer.parseInt(max))
                    && (color.isEmpty() || strings(p.getJSONArray("Colors")).contains(color))) {
                data.put(view(p));
            }
        }
        return ok().put("Data", data);
    }

    /** Every field that a product list or detail answers. */
    private JSONObject view(JSONObject p) throws JSONException {
        JSONObject sub = subCategories.get(p.getString("PKSubCatId"));
        int cost = p.getInt("CostPrice"), selling = p.getInt("SellingPrice");
        return new JSONObject().put("PKProductId", p.getString("PKProductId")).put("ProductName", p.getString("ProductName"))
                .put("SellingPrice", p.getString("SellingPrice")).put("CostPrice", p.getString("CostPrice"))
                .put("DiscountPrice", String.valueOf(cost - selling)).put("Discount", String.valueOf((cost - selling) * 100 / cost))
                .put("ProdDescp", p.getString("ProdDescp")).put("Path1", p.getString("Path1")).put("Path", p.getString("Path1"))
                .put("SubCategory", sub.getString("SubCatName")).put("SubCatName", sub.getString("SubCatName"))
                .put("Category", sub.getString("CatName"));
    }

    /** The product's own colour rows: its id, a 0, and the colour's id. */
    private static List<String> productColors(JSONObject p) throws JSONException {
        List<String> ids = new ArrayList<>();
        for (String color : strings(p.getJSONArray("Colors"))) {
            ids.add(p.getString("PKProductId") + "0" + color);
        }
        return ids;
    }

    private JSONObject lineView(Line line) throws JSONException {
        JSONObject p = products.get(line.productId);
        return new JSONObject().put("PKCartItemsId", line.id).put("ProductName", p.getString("ProductName")).put("Path", p.getString("Path1"))
                .put("SellingPrice", p.getString("SellingPrice")).put("Quantity", String.valueOf(line.quantity))
                .put("TotalPrice", String.valueOf(lineTotal(line)));
    }

    private int lineTotal(Line line) throws JSONException {
        return products.get(line.productId).getInt("SellingPrice") * line.quantity;
    }

    private JSONObject totals(Cart cart, JSONObject answer) throws JSONException {
        int amount = 0, items = 0;
        for (Line line : cart.lines) {
            amount += lineTotal(line);
            items += line.quantity;
        }
        return answer.put("TotalAmount", String.valueOf(amount)).put("TotalItems", String.valueOf(items));
    }

    private JSONObject amounts(Cart cart, JSONObject answer) throws JSONException {
        int amount = totals(cart, new JSONObject()).getInt("TotalAmount");
        int shipping = amount >= catalogue.getInt("FreeShippingFrom") ? 0 : catalogue.getInt("ShippingCharge");
        return answer.put("OrderAmount", String.valueOf(amount)).put("ShippingAmount", String.valueOf(shipping))
                .put("TotalAmount", String.valueOf(amount + shipping));
    }

    private Cart openCart(String userId, String cartId) {
        Cart cart = carts.get(cartId);
        return cart == null || cart.ordered || !cart.userId.equals(userId) ? null : cart;
    }

    private static Line find(Cart cart, String lineId) {
        for (Line line : cart.lines) {
            if (line.id.equals(lineId)) return line;
        }
        return null;
    }

    private JSONObject user(String id) throws JSONException {
        for (JSONObject user : users) {
            if (user.getString("PKUserId").equals(id)) return user;
        }
        return null;
    }

    private Set<String> wishList(String userId) {
        if (!wishLists.containsKey(userId)) wishLists.put(userId, new LinkedHashSet<String>());
        return wishLists.get(userId);
    }

    private static int quantity(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String v(Map<String, String> form, String key) {
        return form.containsKey(key) ? form.get(key) : "";
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("Status", "Success");
    }

    /** The screens show the Status text or the Message, so both carry the reason. */
    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("Status", message).put("Message", message);
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
