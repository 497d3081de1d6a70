package com.galleren.slydial.services.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.ActivityMainTabsBinding;
import com.galleren.slydial.services.util.ColorAnimation;
import com.galleren.slydial.services.util.FirebaseEvents;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.view.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base activity that builds a tab bar and switches the shown fragment when a tab is selected
 */


public abstract class TabActivity extends AppCompatActivity {
    public LinearLayout mTabParent;
    public FrameLayout fragmentContainer;
    public ArrayList<Fragment> fragments;
    ArrayList<Drawable> selectedIconsColor;

    ArrayList<String> titles;
    ArrayList<Drawable> icons;
    ArrayList<Boolean> paddingIndexes;
    ArrayList<Boolean> enabledRippleIndexes;
    ArrayList<BadgeView> BadgeViews;
    ArrayList<Integer> selectedTextColors;
    int selectedColor;
    int unSelectedColor;
    HorizontalScrollView scrollTab;
    View separator;
    boolean isFirstAdd=false;

    Activity activity;
    protected ActivityMainTabsBinding binding;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;


        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tabs);
        mTabParent = binding.mTabParent;
        scrollTab = binding.scrollTab;
        separator = binding.separator;
        titles = getTitlesSet();
        icons = getIconsSet();
        selectedColor = getSelectedColor();
        unSelectedColor = getUnSelectedColor();
        selectedIconsColor = getSelectedIconColors();
        paddingIndexes = getPaddingIndexes();
        enabledRippleIndexes = getEnabledRippleIndexes();

        // setSelected calls size() on both colour lists, so null is replaced by an empty list.
        if (selectedIconsColor == null) {
            selectedIconsColor = new ArrayList<>();
        }

        selectedTextColors = getSelectedTextColors();
        if (selectedTextColors == null) {
            selectedTextColors = new ArrayList<>();
        }

        fragments = getFragments();
        BadgeViews = new ArrayList<>();
        // Badges are created one per title. With no titles the list stays empty, and
        // addBadgeToIndex only logs the failure.
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                BadgeViews.add(new BadgeView(this));
            }
        }
        fragmentContainer = binding.activityContent;



        // The tabs are built before the first fragment is shown, because changeFragment selects a
        // tab by child index. The last flag is false, so a listener returning false from
        // beforePageChanged stops the first fragment.
        addtabs();
        changeFragment(0,false);




    }


    public void setTabBackGround(int x) {
        mTabParent.setBackgroundColor(x);
    }

    public void setTabBackGroundDrawable(Drawable x) {
        // View.setBackground exists only from API 16, so older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTabParent.setBackground(x);
        } else {
            mTabParent.setBackgroundDrawable(x);
        }

    }

    private void addtabs() {
        // Tabs are built from icons, so titles, when given, must be at least as long as icons.
        for (int i = 0; i < icons.size(); i++) {
            View tab = activity.getLayoutInflater().inflate(R.layout.tab_item, null);
            tab.setTag(i);
            TextView txt = (TextView) tab.findViewById(R.id.tabTxt);
            ImageView imageView = (ImageView) tab.findViewById(R.id.tabImg);
            if (titles != null) {
                txt.setText(titles.get(i));
            } else {
                txt.setVisibility(View.GONE);
                LinearLayout.LayoutParams imgPrams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                imgPrams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                imgPrams.height = GlobalFunctions.dip2pix(45, activity);
                imageView.setLayoutParams(imgPrams);
                tab.setPadding(0,0,0,0);
                if (paddingIndexes != null&&paddingIndexes.get(i)==true ) {
                    int imgPadding=GlobalFunctions.dip2pix(13, activity);
                    imageView.setPadding(imgPadding,imgPadding,imgPadding,imgPadding);
                }

            }

            imageView.setImageDrawable(icons.get(i));



            mTabParent.addView(tab);
            // With six tabs or fewer, each tab gets an equal share of the screen width, e.g. 1080
            // / 4 = 270 px. With more tabs they keep their wrapped width and the bar scrolls.
            if (icons.size() <= 6) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = (int) ((double) GlobalFunctions.getScreenWidth(activity) / icons.size());
                LinearLayout.LayoutParams txtPrams = (LinearLayout.LayoutParams) txt.getLayoutParams();
                txtPrams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                txt.setLayoutParams(txtPrams);
                tab.setLayoutParams(params);
            }

        }
        // Colours the first tab only. Click listeners are set here, but the fragment is shown
        // later by changeFragment.
        setSelected(0);

    }



    public void showSeparator(int x) {
        separator.setVisibility(View.VISIBLE);
        separator.setBackgroundColor(x);
    }


    public void setSelected(final int index) {
        // The index is stored before the listeners are set, so a click on the tab just selected is
        // ignored.
        setCurrentIndex(index);


        for (int i = 0; i < mTabParent.getChildCount(); i++) {


            mTabParent.getChildAt(i).setTag(i);

            if (fragments == null || i < fragments.size()) {
                // setSelected runs on every selection and replaces these listeners, so a listener
                // set through overrideClickAtIndex on a tab below fragments.size() (on any tab
                // without fragments) lasts only until the next selection. Tabs at or above
                // fragments.size() keep whatever listener they already had.
                mTabParent.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((int) v.getTag() != getCurrentIndex()) {

                            if (fragments != null) {
                                changeFragment((int) v.getTag(),isFirstAdd);
                            }
                            if (mPageChangeListener != null && fragments == null) {
                                onItemClick((int) v.getTag());
                                mPageChangeListener.onPageChanged((int) v.getTag()) ;
                            }
                        }
                    }
                });
            }

            // Four colour modes are chosen by which of the two selected-colour lists are empty.
            // Only one branch runs for a given pair of sizes.
            if ((selectedIconsColor.size() == 0 && selectedTextColors.size() > 0)) {

                if (i == index) {


                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedTextColors.get(i));

                } else {

                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(unSelectedColor);
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);

                }
            }

            if (selectedIconsColor.size() > 0 && selectedTextColors.size() > 0) {

                if (i == index) {


                    // Tabs past the end of selectedIconsColor fall back to tinting the plain icon
                    // with selectedColor.
                    if (i >= selectedIconsColor.size()) {

                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    } else {

                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(selectedIconsColor.get(i));
                    }
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedTextColors.get(i));

                } else {

                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(icons.get(i));
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).clearColorFilter();
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);

                }
            }


            if ((selectedIconsColor.size() > 0 && selectedTextColors.size() == 0)) {

                if (i == index) {


                    if (i >= selectedIconsColor.size()) {
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setColorFilter(selectedColor);
                    } else {
                        ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(selectedIconsColor.get(i));
                    }
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(selectedColor);

                } else {

                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).setImageDrawable(icons.get(i));
                    ((ImageView) mTabParent.getChildAt(i).findViewById(R.id.tabImg)).clearColorFilter();
                    ((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).setTextColor(unSelectedColor);

                }




            }

            if ((selectedIconsColor.size() == 0 && selectedTextColors.size() == 0)) {
                if (i == index) {

                    new ColorAnimation(activity, unSelectedColor, selectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();

                    new ColorAnimation(activity, unSelectedColor, selectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();

                } else {
                    // Only a tab whose text still shows selectedColor, which is the one that was
                    // selected, animates its icon back. The others are set straight to
                    // unSelectedColor.
                    if (((TextView) mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).getCurrentTextColor() == selectedColor) {
                        new ColorAnimation(activity, selectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();

                    } else {
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabImg)).animate();
                        new ColorAnimation(activity, unSelectedColor, unSelectedColor, mTabParent.getChildAt(i).findViewById(R.id.tabTxt)).animate();

                    }
                }

            }

        }

        scrollToPosition(index);


    }

    public void changeFragment(int currentIndex, boolean isFirstAdd) {

        // The flag is kept in this.isFirstAdd, and every later tab click passes it on. So after a
        // call with isFirstAdd true, a veto from beforePageChanged is ignored for clicks as well.
        this.isFirstAdd=isFirstAdd;

        if (mPageChangeListener != null) {


            // if beforePageChanged() returns false the change is cancelled, unless isFirstAdd is set
            if (!mPageChangeListener.beforePageChanged(currentIndex)) {
                if(!isFirstAdd) {
                    return;
                }

            }

            // otherwise onPageChanged() is called and the tab is selected below
            mPageChangeListener.onPageChanged(currentIndex);

        }

        // Only indexes 0 to 4 send an analytics event. Other tabs log nothing.
        switch (currentIndex) {
            case 0:
                GlobalFunctions.addFirebaseEvent(activity.getApplicationContext(), FirebaseEvents.EVENT_Go_To_Home, new HashMap<String, String>());
                break;
            case 1:
                GlobalFunctions.addFirebaseEvent(activity.getApplicationContext(), FirebaseEvents.EVENT_Go_To_History, new HashMap<String, String>());
                break;
            case 2:
                GlobalFunctions.addFirebaseEvent(activity.getApplicationContext(), FirebaseEvents.EVENT_Go_To_Files, new HashMap<String, String>());
                break;
            case 3:
                GlobalFunctions.addFirebaseEvent(activity.getApplicationContext(), FirebaseEvents.EVENT_Go_To_Profile, new HashMap<String, String>());
                break;
            case 4:
                GlobalFunctions.addFirebaseEvent(activity.getApplicationContext(), FirebaseEvents.EVENT_Go_To_FAQ, new HashMap<String, String>());
                break;
        }


        setSelected(currentIndex);
        // A null entry, or no fragments at all, still selects the tab but leaves the previous
        // fragment in the container.
        if (fragments != null && fragments.get(currentIndex) != null) {
            ((FragmentActivity) activity).
                    getSupportFragmentManager()
                    .beginTransaction()
                    .replace(fragmentContainer.getId(), fragments.get(currentIndex))


                    .commitNowAllowingStateLoss();

        }


    }

    private void onItemClick(int index) {
        setSelected(index);
    }

    int currentIndex = 0;

    private void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    PageChangeListener mPageChangeListener;

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.mPageChangeListener = listener;
    }

    public interface PageChangeListener {

        /*
         * This method will be invoked before the tab at the given index is selected.
         * If it returns false the change is cancelled, unless it was requested with isFirstAdd set.
         * */
        boolean beforePageChanged(int index);

        /*
         * This method will be invoked with selected tab index.
         * */
        void onPageChanged(int index);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /*
     * filter color of the selected tab's ImageView and TextView
     * */
    public abstract int getSelectedColor();

    /*
     * filter color of the unselected tabs' ImageView and TextView
     * */
    public abstract int getUnSelectedColor();

    /*
     * if return null you will make error
     * Pass tab icon's array
     * */
    public abstract ArrayList<Drawable> getIconsSet();

    /*
     * get selected icon's color
     * you must make sure number of icons and selected color the same size
     * */
    public abstract ArrayList<Drawable> getSelectedIconColors();

    /*
     * get selected text's color
     * you must make sure number of text and selected color the same size
     * */
    public abstract ArrayList<Integer> getSelectedTextColors();

    /*
     * if return null there is no description under Icons
     * Pass tab title's array
     * */
    public abstract ArrayList<String> getTitlesSet();

    /*
     * get padding index
     * padding by 13dp
     * you must make sure number of paddingIndexes same size as the icons size
     * */
    public abstract ArrayList<Boolean> getPaddingIndexes();

    /*
     * which tabs get the ripple background from setWhiteRippleEffect(); null means all tabs
     * */
    public abstract ArrayList<Boolean> getEnabledRippleIndexes();

    public abstract ArrayList<Fragment> getFragments();

    public void setWhiteRippleEffect(boolean isWhite) {

        // Does nothing if called before onCreate has built the tab bar.
        if (mTabParent == null) {
            return;
        }
        for (int i = 0; i < mTabParent.getChildCount(); i++) {
            boolean isEnabled = true;
            if (enabledRippleIndexes != null) {
                try {
                    // A missing or null entry throws, which is caught, so that tab keeps the
                    // default of enabled.
                    isEnabled = enabledRippleIndexes.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (isEnabled) {
                if (isWhite)
                    mTabParent.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_effect_white));
                else
                    mTabParent.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_effect_cerise));
            }

        }
    }

    private void scrollToPosition(int index) {//will Animate our ScrollView
        try {
            int screenWidth = scrollTab.getWidth();
            int halfWidth = screenWidth / 2;
            int elementIndexWidth = ((ViewGroup) scrollTab.getChildAt(0)).getChildAt(index).getWidth();
            int elementIndexLeftBoundary = ((ViewGroup) scrollTab.getChildAt(0)).getChildAt(index).getLeft();
            int elementIndexHalfWidth = elementIndexWidth / 2;
            // Centres the tab in the scroll view. With a width of 1080, a tab left of 1200 and a
            // tab width of 200, the centre is 1300 and the scroll target is 1300 - 540 = 760.
            // HorizontalScrollView clamps targets outside its range.
            int elementIndexCenter = elementIndexLeftBoundary + elementIndexHalfWidth;
            int newScrollPosition = elementIndexCenter - halfWidth;

            ValueAnimator animator = ValueAnimator.ofInt(scrollTab.getScrollX(), newScrollPosition);
            animator.setDuration(500);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int x = (Integer) animator.getAnimatedValue();

                    scrollTab.scrollTo(x, 0);
                }
            });

            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * @param position : this for the tab index you want to add Badge in it -> index start from 0
     * @param txtColor : the text color in the Badge
     * @param bgColor : backGround of the Badge Color
     * @param count : the number you want to see inside the Badge
     * */

    public void addBadgeToIndex(int position, int txtColor, int bgColor, int count) {
        try {
            // A position with no badge, or no tab, throws, and the exception is only logged.
            BadgeView badgeViewtem = BadgeViews.get(position);
            badgeViewtem.setVisibility(View.VISIBLE);
            badgeViewtem.setTargetView(mTabParent.getChildAt(position));
            badgeViewtem.setTextColor(txtColor);
            badgeViewtem.setBackground(15, bgColor);
            badgeViewtem.setBadgeCount(count);
            badgeViewtem.setBadgeGravity(Gravity.LEFT);
            badgeViewtem.setBadgeMargin(8, 3, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeBadgeAtIndex(int position) {
        try {
            BadgeView badgeViewtem = BadgeViews.get(position);
            badgeViewtem.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * @param position : this for the tab index you want to override its onclick listener in it -> index start from 0
     * @param listener : the listener you want to override with
     * */

    public void overrideClickAtIndex(int position, View.OnClickListener listener) {
        try {
            // getChildAt returns null past the last tab, and the resulting exception is caught and
            // logged.
            View tabItem = mTabParent.getChildAt(position);
            tabItem.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
