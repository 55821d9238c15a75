/*
 * Connects the back image in ScanActivity to its onClick through a debouncing listener, and
 * disconnects it on unbind. The one-argument constructor binds against the activity window's decor
 * view.
 */
package com.talvovel.meeting.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View imgBack;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    imgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so unbind works once and a second call throws instead of touching
    // the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
