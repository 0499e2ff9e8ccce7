/*
 * Serves a list of Fragments as pages through FragmentPagerAdapter. The page count is the list
 * size, and each position returns the fragment at that index, so the list must be non-null and
 * every requested position must lie inside it.
 */
package com.telralia.remote.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RegisterFragmentPageAdapter extends FragmentPagerAdapter {
	public List<Fragment> fragments;

	public RegisterFragmentPageAdapter(FragmentManager fm,
			List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}



}
