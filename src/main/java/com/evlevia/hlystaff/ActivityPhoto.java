/*
 * Shows a swipeable full-screen gallery of the image URLs in ImageUtil.imgUrls, opened at the URL
 * given in the intent's "url" extra. ImagePagerAdapter builds one zoomable PhotoView per page and
 * loads it through the shared ImageLoader, showing a single spinner while a load runs and an error
 * picture with a toast when one fails. The current page is saved across recreation, and tapping an
 * image, the back button or the back key closes the screen.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evlevia.hlystaff.util.ImageUtil;
import com.evlevia.hlystaff.widget.HackyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ActivityPhoto extends Activity {

    /**
     * Bundle key for the pager position kept across recreation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * One spinner serves every page: any page's load start shows it, and any page's completion or
     * failure hides it.
     */
    ProgressBar spinner;
    HackyViewPager pager;

    DisplayImageOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        Intent intent = getIntent();


        ImageButton mBtn = (ImageButton) findViewById(R.id.ibtn_back);
        mBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        String url = intent.getStringExtra("url");

        spinner  = (ProgressBar)findViewById(R.id.loading);

        pager = (HackyViewPager) findViewById(R.id.view_pager);
        // The adapter holds the shared list itself, so its page count is that list's size.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(ImageUtil.imgUrls);
        pager.setAdapter(pagerAdapter);
        // Opens on the saved page after recreation, else on the tapped image (the first when it is
        // not in the list).
        if (savedInstanceState != null) {
            pager.setCurrentItem(savedInstanceState.getInt(STATE_POSITION));
        } else {
            pager.setCurrentItem(ImageUtil.imgUrls.indexOf(url));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so a recreated screen reopens on the same page.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the viewer, and the event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pages are the PhotoView objects themselves: instantiateItem adds and returns the view,
     * isViewFromObject compares a view with that key, and destroyItem removes it again.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private List<String> images;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<String> images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built each time the pager asks for a page; tapping it closes the whole
            // screen.
            PhotoView photoView = new PhotoView(container.getContext());


            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityPhoto.this.finish();
                }
            });

            ImageLoader.getInstance().displayImage(images.get(position), photoView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Turns the loader's failure type into a short toast text.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(ActivityPhoto.this, message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                    PhotoView photoView = (PhotoView) view;
                    // The failed page shows an error picture rather than staying blank.
                    photoView.setImageResource(R.drawable.ic_error);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                    // Clears the view's background once the bitmap is shown.
                    view.setBackground(null);

                }
            });

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps nothing to save; the page position is kept by the activity in
            // onSaveInstanceState.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
