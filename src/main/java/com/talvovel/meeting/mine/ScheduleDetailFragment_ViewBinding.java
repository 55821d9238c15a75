/*
 * Binds ScheduleDetailFragment's recyclerView field to the view with id recyclerView under the
 * given root, and failing if it is absent or of another type. unbind clears the field. The binding
 * can be undone only once.
 */
package com.talvovel.meeting.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class ScheduleDetailFragment_ViewBinding implements Unbinder {
  private ScheduleDetailFragment target;

  @UiThread
  public ScheduleDetailFragment_ViewBinding(ScheduleDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailFragment target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
