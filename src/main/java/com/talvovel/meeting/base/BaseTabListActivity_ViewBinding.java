/*
 * Sets the two view fields of a BaseTabListActivity by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. unbind may run only once, because the
 * cleared target makes a second call throw.
 */
package com.talvovel.meeting.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvovel.meeting.R;

public class BaseTabListActivity_ViewBinding implements Unbinder {
  private BaseTabListActivity target;

  @UiThread
  public BaseTabListActivity_ViewBinding(BaseTabListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabListActivity_ViewBinding(BaseTabListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
