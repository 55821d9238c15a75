/*
 * ButterKnife binding for the activity: it finds the required tab container in the given root view
 * (the window's decor view by default) and assigns it to the activity's field. unbind clears that
 * field before the base binding clears its own.
 */
package com.talvovel.meeting.homer.article;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseTabListActivity_ViewBinding;

public class MeetArticleActivity_ViewBinding extends BaseTabListActivity_ViewBinding {
  private MeetArticleActivity target;

  public MeetArticleActivity_ViewBinding(MeetArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetArticleActivity_ViewBinding(MeetArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llTabLayoutParent = Utils.findRequiredViewAsType(source, R.id.ll_tabLayout_parent, "field 'llTabLayoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetArticleActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabLayoutParent = null;

    super.unbind();
  }
}
