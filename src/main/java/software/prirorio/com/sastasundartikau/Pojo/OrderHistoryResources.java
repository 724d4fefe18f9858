/*
 * Carries one order history row as twenty-two text fields: order, cart, user, status and payment
 * ids, name, email and mobile fields, status text, and product name, price and quantity values.
 * Every field starts as the empty string and setters assign directly, so nothing here validates a
 * value or keeps related fields consistent. Amounts such as TotalAmount, OrderAmount and
 * shippingAmount are text, so summing them needs parsing that handles the empty default.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class OrderHistoryResources {

    private String PKOrderId="";

    private String PKCartId="";

    private String PKUserId="";

    private String FirstName="";

    private String LastName="";

    private String EmailId="";

    private String Mobile="";

    private String TotalAmount="";

    /**
     * PKOrderStatusId and Status are stored apart; changing one does not update the other.
     */
    private String PKOrderStatusId="";

    private String Status="";

    private String OrderDate="";

    private String PKPaymentId="";

    private String TransactionId="";

    /**
     * PayStatus is independent of Status; one row can carry both with unrelated text.
     */
    private String PayStatus="";

    private String OrderAmount="";

    /**
     * Lower-case name unlike the other fields; its accessors are getShippingAmount and
     * setShippingAmount.
     */
    private String shippingAmount="";

    private String ProductName="";

    private String SellingPrice="";

    private String Discount="";

    /**
     * PriceAfterDisc and PriceAfterGst are set by the caller; this class computes neither from
     * SellingPrice or Discount.
     */
    private String PriceAfterDisc="";

    private String PriceAfterGst="";

    private String Quantity="";




    public String getPKOrderId(){return PKOrderId;}
    public void setPKOrderId(String value){PKOrderId=value;}

    public String getPKCartId(){return PKCartId;}
    public void setPKCartId(String value){PKCartId=value;}

    public String getPKUserId(){return PKUserId;}
    public void setPKUserId(String value){PKUserId=value;}

    public String getFirstName(){return FirstName;}
    public void setFirstName(String value){FirstName=value;}

    public String getLastName(){return LastName;}
    public void setLastName(String value){LastName=value;}

    public String getEmailId(){return EmailId;}
    public void setEmailId(String value){EmailId=value;}

    public String getMobile(){return Mobile;}
    public void setMobile(String value){Mobile=value;}

    public String getTotalAmount(){return TotalAmount;}
    public void setTotalAmount(String value){TotalAmount=value;}

    public String getPKOrderStatusId(){return PKOrderStatusId;}
    public void setPKOrderStatusId(String value){PKOrderStatusId=value;}

    public String getStatus(){return Status;}
    public void setStatus(String value){Status=value;}

    public String getOrderDate(){return OrderDate;}
    public void setOrderDate(String value){OrderDate=value;}

    public String getPKPaymentId(){return PKPaymentId;}
    public void setPKPaymentId(String value){PKPaymentId=value;}

    public String getTransactionId(){return TransactionId;}
    public void setTransactionId(String value){TransactionId=value;}

    public String getPayStatus(){return PayStatus;}
    public void setPayStatus(String value){PayStatus=value;}

    public String getOrderAmount(){return OrderAmount;}
    public void setOrderAmount(String value){OrderAmount=value;}

    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * this. separates the field from the same-named parameter; without it the assignment would
     * only rewrite the parameter.
     */
    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getProductName(){return ProductName;}
    public void setProductName(String value){ProductName=value;}

    public String getSellingPrice(){return SellingPrice;}
    public void setSellingPrice(String value){SellingPrice=value;}

    public String getDiscount(){return Discount;}
    public void setDiscount(String value){Discount=value;}

    public String getPriceAfterDisc(){return PriceAfterDisc;}
    public void setPriceAfterDisc(String value){PriceAfterDisc=value;}

    public String getPriceAfterGst(){return PriceAfterGst;}
    public void setPriceAfterGst(String value){PriceAfterGst=value;}

    public String getQuantity(){return Quantity;}
    public void setQuantity(String value){Quantity=value;}
}
