/*
 * Fragment pager adapter backed by two parallel lists: fragments sets the page count and the page
 * at each position, and titles gives the label for the same position. The lists are filled
 * independently, so each position needs a title before getPageTitle reads it. makeSwitcherTag and
 * findFragmentAt rebuild FragmentPagerAdapter's fragment tag to find an attached page.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    /**
     * Fraction of the pager width each page takes; 1.0 fills it, and every position gets the same
     * value.
     */
    public float pageWidth = 1.0f;
    public List<Fragment> fragments;

    public static Fragment findFragmentAt(FragmentManager fm, int containerViewId,
                                          int itemId) {
        return fm.findFragmentByTag(makeSwitcherTag(containerViewId, itemId));
    }


    public static String makeSwitcherTag(int viewId, long id) {
        // Example: container id 5 and item id 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + id;

    }

    public int getTitleIndex(String title) {
        // Returns the first match, or -1 when the title is absent.
        return titles.indexOf(title);
    }

    /**
     * Replaces the whole title list and calls notifyDataSetChanged() to refresh the pager.
     */
    public void setTitles(List<String> titles) {
        // The given list itself is kept, so later addTitle calls append to it.
        this.titles = titles;
        notifyDataSetChanged();
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Adds no title, so getPageTitle fails for this position unless addTitle is also called.
     */
    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        this.fragments.add(fragment);
        titles.add(title);
    }

    public void addTitle(String title)
    {
        titles.add(title);
    }

}
