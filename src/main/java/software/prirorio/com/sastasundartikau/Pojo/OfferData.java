/*
 * Holds one offer row as six text fields, each empty until set, read and written through plain
 * accessors. OfferImage stores text only, not image data, and TimeStamp stays a string, so any
 * consumer must interpret both itself. Setters accept null and store it as given.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class OfferData {

    private String PKOfferId="";
    private String OfferImage="";
    private String OfferHead="";
    private String OfferDescp="";
    private String FKRowStatusId="";
    private String TimeStamp="";
    public String getPKOfferId(){return PKOfferId;}
    public void setPKOfferId(String value){PKOfferId=value;}

    public String getOfferImage(){return OfferImage;}
    public void setOfferImage(String value){OfferImage=value;}

    public String getOfferHead(){return OfferHead;}
    public void setOfferHead(String value){OfferHead=value;}

    public String getOfferDescp(){return OfferDescp;}
    public void setOfferDescp(String value){OfferDescp=value;}

    public String getFKRowStatusId(){return FKRowStatusId;}
    public void setFKRowStatusId(String value){FKRowStatusId=value;}

    public String getTimeStamp(){return TimeStamp;}
    public void setTimeStamp(String value){TimeStamp=value;}



}
