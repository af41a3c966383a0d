/*
 * Pager adapter that shows one image per page from a list of drawable resource ids. The pager asks
 * for a page through instantiateItem, which inflates the item layout, sets the image for that
 * position, adds the view to the container and returns it as the page key; destroyItem removes
 * that same view. The page count follows the list's current size on each call.
 */
package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import co.hodor.lcvsw.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<Integer> imageResIds;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<Integer> imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    /**
     * Pages are matched by identity, since instantiateItem returns the inflated view itself.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.layout_view_pager_item, container, false);

        ImageView imgView = (ImageView) itemView.findViewById(R.id.image_view);

        // position indexes imageResIds directly, so it must be below the list size.
        imgView.setImageResource(imageResIds.get(position));

        // PagerAdapter leaves attaching the page to this method, so the view must be added here
        // before it is returned.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Removes the page view from the container, the one instantiateItem added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
