/*
 * Builds the songs page as a ViewPager created in code, with two child tabs held by a
 * MainPagerAdapter. Tab 0 lists music and tab 1 lists other audio. The pager and adapter are kept
 * in static fields so SortConfirmListener and the tests can find the current tab without a
 * reference to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** The songs page: an inner pager with the music tab and the other-audio tab. */
public class SongsFragment extends Fragment {
    /**
     * Static and replaced on every onCreateView, so readers always see the most recently built
     * page. They stay null until the page has been created.
     */
    public static ViewPager pager;
    public static MainPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Fragment> tabs = new ArrayList<>();
        // Tab order matters: SortConfirmListener picks a tab by indexing the adapter's fragments
        // with the pager's current item.
        tabs.add(new SortableFragment());
        tabs.add(new ExcludedFragment());
        adapter = new MainPagerAdapter(getChildFragmentManager(), tabs);
        pager = new ViewPager(requireContext());
        // The pager needs a view id before it can host child fragments, and this view has no
        // layout to supply one.
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        return pager;
    }
}
