/*
 * Holds direct references to the views of the fragment_pdf_viewer layout: a PDF view, a video view
 * inside a frame, three image views, and a loading indicator with a loading container. inflate
 * always inflates detached, adds the root to the parent only when asked, and then hands the root
 * to bind. bind looks up each required view by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. Unlike the data binding classes, it uses plain
 * view binding and keeps no state beyond its final view fields.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentPdfViewerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorLoading;

  @NonNull
  public final ImageView ivLoadingIcon;

  @NonNull
  public final ImageView ivPrinterMaterial;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoView videoView;

  private FragmentPdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorLoading, @NonNull ImageView ivLoadingIcon,
      @NonNull ImageView ivPrinterMaterial, @NonNull ImageView ivView,
      @NonNull LinearLayout loadingView, @NonNull PDFView pdfView,
      @NonNull FrameLayout videoFrame, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.indicatorLoading = indicatorLoading;
    this.ivLoadingIcon = ivLoadingIcon;
    this.ivPrinterMaterial = ivPrinterMaterial;
    this.ivView = ivView;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
    this.videoFrame = videoFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here, so the explicit addView below is the only attach; the parent
    // is still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.indicator_loading;
      // findViewById matches rootView itself as well as any descendant, so how deeply a view is
      // nested does not matter.
      AVLoadingIndicatorView indicatorLoading = rootView.findViewById(id);
      if (indicatorLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_icon;
      ImageView ivLoadingIcon = rootView.findViewById(id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      id = R.id.iv_printer_material;
      ImageView ivPrinterMaterial = rootView.findViewById(id);
      if (ivPrinterMaterial == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentPdfViewerBinding((LinearLayout) rootView, indicatorLoading, ivLoadingIcon,
          ivPrinterMaterial, ivView, loadingView, pdfView, videoFrame, videoView);
    }
    // Converts the numeric id into its resource name for the message. For example, if only
    // video_view is absent, id still holds R.id.video_view and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
