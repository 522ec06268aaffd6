/*
 * Supplies the four fragments of a bottom-tab pager by position. It builds a new instance on each
 * request, so the state-saving pager base can drop and recreate off-screen tabs.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.sqwl.mvp.ui.fragment.dialog.HomeFragment;
import com.android.sqwl.mvp.ui.fragment.dialog.MyFragment;
import com.android.sqwl.mvp.ui.fragment.dialog.OrderFragment;
import com.android.sqwl.mvp.ui.fragment.dialog.PlaceOrderFragment;

public class BottomTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Positions 0 to 3 each have a case in getItem; the default branch only covers a position
     * outside that range.
     */
    private static final int itemCount = 4;

    public BottomTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return new HomeFragment();
            }
            case 1: {
                // The order-placing tab gets the argument "orderType" = "fragment", set before it
                // is attached so it survives the fragment being recreated.
                PlaceOrderFragment fragment = new PlaceOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("orderType", "fragment");
                fragment.setArguments(bundle);
                return fragment;
            }
            case 2: {
                return new OrderFragment();
            }
            case 3: {
                return new MyFragment();
            }
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return itemCount;
    }

}
