// Stand-in for DslTabLayout's ViewPager2Delegate (served only by JitPack, not by Maven Central):
// keeps the selected tab and the ViewPager2 page in step, both ways.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate {
    public static void install(ViewPager2 viewPager, DslTabLayout tabLayout) {
        tabLayout.setOnTabSelectedListener(index -> {
            // A hidden pager has no laid-out pages to scroll through: it jumps, and shows the page once shown.
            if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, viewPager.isShown());
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position);
            }
        });
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
    }
}
