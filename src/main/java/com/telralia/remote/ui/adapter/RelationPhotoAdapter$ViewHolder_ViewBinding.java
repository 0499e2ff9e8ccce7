/*
 * Binds the two image views of one relation-photo row, img and imgDel, to a
 * RelationPhotoAdapter.ViewHolder. The constructor looks up both as required ImageViews. unbind
 * clears them and the target, and throws if it runs a second time.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class RelationPhotoAdapter$ViewHolder_ViewBinding<T extends RelationPhotoAdapter.ViewHolder> implements Unbinder {
  public T target;

  @UiThread
  public RelationPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.imgDel = null;

    this.target = null;
  }
}
