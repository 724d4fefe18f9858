/*
 * Holds one slider entry as four text fields, all starting as the empty string, read and written
 * through plain accessors. SliderImage holds text, not image data, and is set without validation.
 */
package software.prirorio.com.sastasundartikau.Pojo;

public class SliderPagerData {
    private String PKSliderId="";
    private String SliderImage="";
    private String SliderTitle="";
    private String SliderCaption="";

    public String getPKSliderId(){return PKSliderId;}
    public void setPKSliderId(String value){PKSliderId=value;}

    public String getSliderImage(){return SliderImage;}
    public void setSliderImage(String value){SliderImage=value;}

    public String getSliderTitle(){return SliderTitle;}
    public void setSliderTitle(String value){SliderTitle=value;}

    public String getSliderCaption(){return SliderCaption;}
    public void setSliderCaption(String value){SliderCaption=value;}

}
