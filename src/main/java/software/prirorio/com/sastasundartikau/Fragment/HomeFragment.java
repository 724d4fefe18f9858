/*
 * Builds the home screen: a banner pager with a page indicator, a sideways row of categories, a
 * two-column grid of latest items, and fixed offer image slots. When the device is online,
 * onCreateView starts four separate asynchronous requests. Each reply body goes to a parser that
 * reads a Status field. On success the parser fills a list and attaches an adapter, or, for
 * offers, places images straight into the image views; any other status is shown in an alert. Only
 * the offer request drives the progress dialog. The two click listeners look up the clicked
 * position in the lists the parsers fill, then open a detail screen.
 */
package software.prirorio.com.sastasundartikau.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Activity.ProductDetailActivity;
import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;
import software.prirorio.com.sastasundartikau.Adaptetr.CategoryAdapter;
import software.prirorio.com.sastasundartikau.Adaptetr.LatestItemAdapter;
import software.prirorio.com.sastasundartikau.Adaptetr.ViewPagerAdapter;
import software.prirorio.com.sastasundartikau.Pojo.CategoryData;
import software.prirorio.com.sastasundartikau.Pojo.LatestItemData;
import software.prirorio.com.sastasundartikau.Pojo.OfferData;
import software.prirorio.com.sastasundartikau.Pojo.SliderPagerData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;

public class HomeFragment extends Fragment {
    RecyclerView recyclerView,recyclerViewLatest;
    APIInterface apiService;
    Context context;
    CategoryAdapter categoryAdapter;
    LatestItemAdapter latestItemAdapter;
    /**
     * Shown only for the offer request, and hidden when that request ends, whether it succeeds or
     * fails.
     */
    private ProgressDialog prgDialog;
    /**
     * Each list is replaced by its parser on a successful reply. The category and latest lists are
     * also read by the click listeners, so row position n always maps to the record at index n.
     */
    ArrayList<CategoryData> categoryDataArrayList ;
    ArrayList<SliderPagerData> sliderPagerDataArrayList ;
    ArrayList<LatestItemData> latestItemDataArrayList ;
    ArrayList<OfferData> offerDataArrayList ;
    ImageView offerimg1,offerimg2,offerimg3,offerimg11;

    private ViewPager mpager;
    private static int currentPage = 0;
    public static final Integer[] SLIDER_IMAGES = {R.drawable.slidera,R.drawable.sliderb,R.drawable.sliderc};
    private ArrayList<Integer> sliderImageArray = new ArrayList<Integer>();
    CircleIndicator indicator;
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_home,container,false);
        // A single Retrofit service instance serves all four requests below.
        apiService = APIClient.getRequest().create(APIInterface.class);
        // It cannot be cancelled, so the user waits until the offer request ends.
        prgDialog = new ProgressDialog(getActivity());
        prgDialog.setMessage("please wait...");
        prgDialog.setCancelable(false);
        recyclerView = view.findViewById(R.id.recyclerviewc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Leaves scrolling to the enclosing scroll container instead of this list.
        recyclerView.setNestedScrollingEnabled(false);

        // This horizontal manager replaces the one set just above, so the categories scroll
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        mpager =  view.findViewById(R.id.pager);

        indicator = view.findViewById(R.id.indicator);

        recyclerViewLatest = view.findViewById(R.id.sop_recycler);
        // Two columns, so the at most four latest items fill at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerViewLatest.setLayoutManager(gridLayoutManager);
        recyclerViewLatest.setNestedScrollingEnabled(false);

        offerimg1 = view.findViewById(R.id.offerimg1);
        offerimg2 = view.findViewById(R.id.offerimg2);
        offerimg3 = view.findViewById(R.id.offerimg3);
        // offerimg11 receives the first offer image again at a shorter height; see parseoffers.
        offerimg11 = view.findViewById(R.id.offerimg11);

        // With no connection, none of the requests start and the views stay empty; only an alert
        // is shown.
        if (CommanMethod.isOnline(getActivity())) {

            // The four calls are queued together and their replies may arrive in any order. Each
            // reply touches only its own list and views, so the order does not matter.
            getofferitem();
            getslider();
            getcategory();
            getlatestitem();

        }else {
            CommanMethod.showAlert("No Internet connection",getActivity());
        }

        return view;

    }

    private void getcategory() {
        // The body is requested as raw text and parsed by hand in parsecategory.
        Call<String> stringCall = apiService.getCategory();
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the parsers can
        // update views directly.
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo",response.body());
                parsecategory(response.body());
            }

            // A failed request leaves the category row without an adapter, and no message is
            // shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Expects an object holding a Status string and, on success, a Data array of category objects.
     * A missing field or malformed text throws, and the exception is only logged. The adapter is
     * set only after every entry parses, so a failure part way through shows nothing new.
     */
    private void parsecategory(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("Status");
            // The match ignores case, so "success" or "SUCCESS" also pass; any other value is
            // shown in the alert as it is.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                categoryDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i=0;i<jsonArray.length();i++){

                    CategoryData categoryData = new CategoryData();

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    categoryData.setCatName(jsonObject1.getString("CatName"));
                    categoryData.setActiveIcon(jsonObject1.getString("ActiveIcon"));
                    categoryData.setIcon(jsonObject1.getString("Icon"));
                    categoryData.setCatDescp(jsonObject1.getString("CatDescp"));
                    categoryData.setPKGSTId(jsonObject1.getString("PKGSTId"));
                    // PKCatId is the value the click listener passes on as the sub-category id.
                    categoryData.setPKCatId(jsonObject1.getString("PKCatId"));

                    categoryDataArrayList.add(categoryData);
                }
                // The adapter holds the click listener below, which reads this same list by
                // position.
                categoryAdapter = new CategoryAdapter(categoryDataArrayList,context,itemClickListener);
                recyclerView.setAdapter(categoryAdapter);
            } else {
                CommanMethod.showAlert(status,getActivity());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Opens the sub-category screen with the clicked category's id and name, plus a marker saying
     * the listing is by category.
     */
    CategoryAdapter.ItemClickListener itemClickListener = new CategoryAdapter.ItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent(getActivity(),SubCategoryActivity.class);
            intent.putExtra("subcatid",categoryDataArrayList.get(position).getPKCatId());
            intent.putExtra("suncatname",categoryDataArrayList.get(position).getCatName());
            intent.putExtra("Catbyproduct","Category");
            startActivity(intent);
        }
    };

    private void getslider() {
        Call<String> stringCall = apiService.getBanner();
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo",response.body());
                parseslider(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the same Status and Data format as the category reply; each banner entry becomes one
     * pager page.
     */
    private void parseslider(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                sliderPagerDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i=0;i<jsonArray.length();i++){

                    SliderPagerData sliderPagerData = new SliderPagerData();

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // SliderImage holds only a path; the pager adapter adds the host prefix when
                    // it loads the image.
                    sliderPagerData.setSliderImage(jsonObject1.getString("SliderImage"));
                    sliderPagerData.setPKSliderId(jsonObject1.getString("PKSliderId"));
                    sliderPagerData.setSliderCaption(jsonObject1.getString("SliderCaption"));
                    sliderPagerData.setSliderTitle(jsonObject1.getString("SliderTitle"));

                    sliderPagerDataArrayList.add(sliderPagerData);
                }
                // The hosting activity serves as the context, and the adapter builds its inflater
                // from it.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity(),sliderPagerDataArrayList);
                mpager.setAdapter(viewPagerAdapter);
                indicator.setViewPager(mpager);
            } else {
                CommanMethod.showAlert(status,getActivity());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void getlatestitem() {
        Call<String> stringCall = apiService.getLatest();
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo",response.body());
                parselatestitem(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the same Status and Data format; only the first few entries become grid items.
     */
    private void parselatestitem(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                latestItemDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // show at most the first four latest items
                for (int i=0;i<Math.min(4, jsonArray.length());i++){

                    // For a Data array of ten entries, only indices 0 to 3 become items; for two
                    // entries, only 0 and 1 do.
                    LatestItemData latestItemData = new LatestItemData();

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Only the category, the first image path and the product id are kept; the id
                    // is what a click passes on.
                    latestItemData.setCategory(jsonObject1.getString("Category"));
                    latestItemData.setPath1(jsonObject1.getString("Path1"));
                    latestItemData.setPKProductId(jsonObject1.getString("PKProductId"));

                    latestItemDataArrayList.add(latestItemData);
                }
                latestItemAdapter = new LatestItemAdapter(getActivity(),latestItemDataArrayList,latestItemClickListener);
                recyclerViewLatest.setAdapter(latestItemAdapter);

            } else {
                CommanMethod.showAlert(status,getActivity());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Opens the product detail screen for the id of the clicked latest item.
     */
    LatestItemAdapter.ItemClickListener latestItemClickListener = new LatestItemAdapter.ItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent(getActivity(),ProductDetailActivity.class);
            intent.putExtra("Productid",latestItemDataArrayList.get(position).getPKProductId());
            startActivity(intent);
        }
    };

    private void getofferitem() {
        // The dialog is shown before the call is queued, and both callbacks hide it, so it closes
        // whatever the reply holds.
        prgDialog.show();
        Call<String> stringCall = apiService.getofferitem();
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo",response.body());
                parseoffers(response.body());
                // parseoffers catches its own exceptions, so this line still runs when the reply
                // fails to parse.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
            }
        });
    }

    /**
     * Places offer images by index instead of through an adapter. Entry 0 fills two slots and
     * entries 1 and 2 fill one each; entries from index 3 on load no image. With only two entries,
     * the third slot keeps whatever it showed before.
     */
    private void parseoffers(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                offerDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i=0;i<jsonArray.length();i++){

                    OfferData offerData = new OfferData();

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    if (i==0){
                        // Picasso's resize scales the bitmap to the given pixel size. The first
                        // offer is loaded twice: at 500 by 250 for its own slot, and at 500 by 150
                        // for the shorter slot.
                        Picasso.get().load("http://shop.example" + jsonObject1.getString("OfferImage")).placeholder(R.color.light).resize(500,250).error(R.color.light).into(offerimg1);
                        Picasso.get().load("http://shop.example" + jsonObject1.getString("OfferImage")).placeholder(R.color.light).resize(500,150).error(R.color.light).into(offerimg11);
                    }if (i==1){
                        Picasso.get().load("http://shop.example" + jsonObject1.getString("OfferImage")).placeholder(R.color.light).resize(500,250).error(R.color.light).into(offerimg2);
                    }if (i==2){
                        Picasso.get().load("http://shop.example" + jsonObject1.getString("OfferImage")).placeholder(R.color.light).resize(500,250).error(R.color.light).into(offerimg3);
                    }

                    offerDataArrayList.add(offerData);
                }

            } else {
                // A reply whose Status is not a success puts its Status text in the alert, and
                // every offer slot keeps its earlier content.
                CommanMethod.showAlert(status,getActivity());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
