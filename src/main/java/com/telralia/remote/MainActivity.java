/*
 * Fills the pager with four fragment pages and builds the tab bar in code inside the fl_tabs
 * container; selecting a tab jumps the pager to the same index. Tabs and fragments are added in
 * pairs by addPage, so tab position i always matches fragments[i]. Other screens switch pages only
 * by selecting tabs. initData needs the vpMain and tabBar set in initView.
 */
package com.telralia.remote;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.ui.adapter.RegisterFragmentPageAdapter;
import com.telralia.remote.ui.fragment.AllOrderFragment;
import com.telralia.remote.ui.fragment.MyViewPager;
import com.telralia.remote.ui.fragment.OrderListFragment;
import com.telralia.remote.ui.fragment.PersonFragment;
import com.telralia.remote.ui.fragment.TalkRecordFragment;
import com.telralia.remote.wedget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: its pages in a NoScrollViewPager, switched by the MyViewPager tab bar below.
 */
public class MainActivity extends BaseActivity {
    public NoScrollViewPager vpMain;
    public MyViewPager tabBar;
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        vpMain = findViewById(R.id.vp_main);
        // Made in code rather than inflated, so it must exist before initData adds tabs to it.
        tabBar = new MyViewPager(this);
        ((ViewGroup) findViewById(R.id.fl_tabs)).addView(tabBar);
    }

    @Override
    public void initData() {
        addPage("预约", new OrderListFragment());
        addPage("记录", new AllOrderFragment());
        addPage("通话", new TalkRecordFragment());
        addPage("我的", new PersonFragment());
        // A limit equal to the page count, 4, keeps every fragment alive, so switching tabs does
        // not recreate any of them.
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(new RegisterFragmentPageAdapter(getSupportFragmentManager(), fragments));
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps to the page without the slide animation.
                vpMain.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** A booking was made: the records show it. */
    public void onOrderSubmitted() {
        // Tab 1 is 记录, the second page added; selecting it fires onTabSelected, which is what
        // moves the pager.
        tabBar.getTabAt(1).select();
    }

    /** A refused booking is made again (flag 22 from CheckFailActivity): back on the booking tab. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default 0 means a new intent without this flag leaves the current page alone.
        if (intent.getIntExtra("flag", 0) == 22) {
            tabBar.getTabAt(0).select();
        }
    }

    /**
     * The fragment and its tab are added together so that their indexes stay equal; adding only
     * one of them would misalign the tabs and the pages.
     */
    private void addPage(String title, Fragment fragment) {
        fragments.add(fragment);
        tabBar.addTab(tabBar.newTab().setText(title));
    }
}
