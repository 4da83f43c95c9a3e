/*
 * ButterKnife binding for SpottedsFragment: the constructor fills the tab layout, view pager and
 * container fields from the inflated layout, throwing when a required id is missing or has another
 * type. unbind clears those fields again, and no click listeners are set.
 */
package com.app.spotted.modules.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.spotted.R;

public class SpottedsFragment_ViewBinding implements Unbinder {
  private SpottedsFragment target;

  @UiThread
  public SpottedsFragment_ViewBinding(SpottedsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_spotted, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_spotteds, "field 'mViewPager'", ViewPager.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_spotteds, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpottedsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayout = null;
  }
}
