/*
 * Binds MainActivity's bottom bar to its bottomBarLayout field. By default the bar is looked up in
 * the window's decor view, and unbind clears the field. Because unbind nulls target, a second call
 * throws IllegalStateException.
 */
package com.talvovel.meeting.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvovel.bottombar.BottomBarLayout;
import com.talvovel.meeting.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup throws if the view with this id is missing or is not a BottomBarLayout.
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarLayout = null;
  }
}
