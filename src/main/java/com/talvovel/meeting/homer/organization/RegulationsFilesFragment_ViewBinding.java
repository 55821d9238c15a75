/*
 * Binds RegulationsFilesFragment's webView field to the WebView with id webView inside the given
 * view; unbind sets it back to null.
 */
package com.talvovel.meeting.homer.organization;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class RegulationsFilesFragment_ViewBinding implements Unbinder {
  private RegulationsFilesFragment target;

  @UiThread
  public RegulationsFilesFragment_ViewBinding(RegulationsFilesFragment target, View source) {
    this.target = target;

    // Throws when the view has no such WebView, naming the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RegulationsFilesFragment target = this.target;
    // Unbind works once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
