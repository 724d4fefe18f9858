/*
 * Supplies a ViewPager with one page per slider record. Each page is inflated from a layout, and
 * Picasso loads its image from a fixed host prefix joined to the record's image path. The page
 * view itself is the key object that the pager keeps, so destroyItem and isViewFromObject both
 * work on that same view.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.SliderPagerData;
import software.prirorio.com.sastasundartikau.R;

public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<SliderPagerData> images ;
    LayoutInflater inflater;
    Context context;
    public ViewPagerAdapter(Context context, ArrayList<SliderPagerData> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it detaches exactly
        // that page.
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is added to the container by hand further down.
        View myImageLayout = inflater.inflate(R.layout.view_pager_image, view, false);
        ImageView myImage = myImageLayout
                .findViewById(R.id.image);
        Picasso.get().load("http://shop.example"+images.get(position).getSliderImage()).placeholder(R.color.light).error(R.color.light).into(myImage);
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
