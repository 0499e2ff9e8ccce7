/*
 * Hosts three order lists, all, approved and rejected, as tabs over a ViewPager, plus a title-bar
 * action that opens OrderListActivity. initData fills two parallel lists, titles and fragments,
 * matched by index, then attaches the pager adapter, and only then links the TabLayout, because
 * linking reads the adapter's page titles. Pages are kept in the child fragment manager. When a
 * page is selected, a fixed String event naming that page is posted through EventBusHelper.
 */
package com.telralia.remote.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.ui.activity.OrderListActivity;
import com.telralia.remote.wedget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;

public class AllOrderFragment extends BaseFragment{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tl_tab)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /*预约记录*/
    private List<String> titles;
    /**
     * Each fragment must sit at the same index as its tab title in titles; the pager takes its
     * page count from titles.
     */
    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;


    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initData() {
        // The order matters: initTabLayout calls setupWithViewPager, which needs the adapter that
        // initPager sets.
        initPager();
        initTabLayout();
    }

    private void initPager() {
        titleBar.setOnClickAddListener(new TitleBar.OnClickAddListener() {
            @Override
            public void onClickAdd() {
                // activity is the host activity held by BaseFragment.
                startActivity(new Intent(activity, OrderListActivity.class));
            }
        });
        /*预约单*/
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("审核通过");
        titles.add("审核不通过");
        // The index order must match titles: 0 all, 1 approved, 2 rejected.
        fragments = new ArrayList<>();
        fragments.add(new MeetingListFragment());
        fragments.add(new ReviewPastFragment());
        fragments.add(new ReviewNoPastFragment());
        // The pages live in this fragment's child manager, so they come back with its view.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {
        // The first colour is used for tabs that are not selected and the second for the selected
        // tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.gray_33), ContextCompat.getColor(getActivity(), R.color.gray_99));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.blue_3388FF));
        // The elevation value is in pixels.
        ViewCompat.setElevation(tabLayout, 10);
        // Creates one tab per pager page, labelled from getPageTitle, and keeps the tabs and pages
        // selected together.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each event is the target fragment's class name followed by "order_date_refresh".
                // For example, selecting index 1 posts "ReviewPastFragmentorder_date_refresh". Any
                // other position posts nothing.
                switch (position) {
                    case 0:
                        EventBusHelper.getInstance().post("MeetingListFragmentorder_date_refresh");
                        break;
                    case 1:
                        EventBusHelper.getInstance().post("ReviewPastFragmentorder_date_refresh");
                        break;
                    case 2:
                        EventBusHelper.getInstance().post("ReviewNoPastFragmentorder_date_refresh");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the pre-built fragments from the lists rather than creating new ones; getCount and
     * getPageTitle both use titles, so titles and fragments must have the same length.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance each time; FragmentPagerAdapter only calls this
            // when its manager holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
