/*
 * Declares the view references and bindable variables of the item_file layout and leaves the
 * setters to a concrete subclass. Instances come from the static inflate methods, which inflate
 * R.layout.item_file, or from bind, which wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Callers then set the file entry
 * and the two visibility flags, and the getters return the stored fields.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.view.CustomTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Every view field is final and assigned once in the constructor from the views the subclass
 * passes in.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout bottomWrapper2;

  @NonNull
  public final CustomTextView currentPosition;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView duration;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final CustomTextView length;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final SwipeLayout slFile;

  @NonNull
  public final LinearLayout texts;

  @Bindable
  protected boolean mButtonsVisible;

  @Bindable
  protected FileEntry mFileentry;

  @Bindable
  protected boolean mIsFileEntryVisible;

  /**
   * _localFieldCount is how many observable variables the subclass tracks; it goes to
   * ViewDataBinding unchanged together with the component and root.
   */
  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout body, LinearLayout bottomWrapper2, CustomTextView currentPosition,
      CustomTextView date, CustomTextView duration, ImageView ivDelete, ImageView ivSchedule,
      ImageView ivSend, CustomTextView length, LinearLayout llContent, ContentLoadingProgressBar loader,
      CustomTextView name, ImageButton playPause, AppCompatSeekBar progress, SwipeLayout slFile,
      LinearLayout texts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.bottomWrapper2 = bottomWrapper2;
    this.currentPosition = currentPosition;
    this.date = date;
    this.duration = duration;
    this.ivDelete = ivDelete;
    this.ivSchedule = ivSchedule;
    this.ivSend = ivSend;
    this.length = length;
    this.llContent = llContent;
    this.loader = loader;
    this.name = name;
    this.playPause = playPause;
    this.progress = progress;
    this.slFile = slFile;
    this.texts = texts;
  }

  /**
   * The subclass must assign mButtonsVisible in this setter for getButtonsVisible to reflect the
   * new value; the same holds for the other two setters and their fields.
   */
  public abstract void setButtonsVisible(boolean buttonsVisible);

  public boolean getButtonsVisible() {
    return mButtonsVisible;
  }

  public abstract void setFileentry(@Nullable FileEntry fileentry);

  @Nullable
  public FileEntry getFileentry() {
    return mFileentry;
  }

  public abstract void setIsFileEntryVisible(boolean isFileEntryVisible);

  public boolean getIsFileEntryVisible() {
    return mIsFileEntryVisible;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended to be called from Java. Use DataBindingUtil.inflate() as a cleaner alternative.
   */
  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no parent layout params and is returned
    // unattached.
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, null, false, component);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended to be called from Java. Use DataBindingUtil.inflate() as a cleaner alternative.
   */
  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended to be called from Java. Use DataBindingUtil.bind() as a cleaner alternative.
   */
  @Deprecated
  public static ItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this view belongs to item_file.
    return (ItemFileBinding)bind(component, view, R.layout.item_file);
  }
}
